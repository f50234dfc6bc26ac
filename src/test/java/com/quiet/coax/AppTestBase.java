/*
 * Subclasses inherit resetAppState as a JUnit @After hook, so it runs after each of their tests
 * even when the test fails. Passing null to setMemberForTest restores the non-member default.
 */
package com.quiet.coax;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;

import unnamed.MemberManager;

/** ARouter keeps static state across the tests of one Robolectric sandbox, and so does the membership stand-in:
 *  every test that runs the app resets both afterwards (ARouter's destroy() works in debug mode only). */
public abstract class AppTestBase {
    @After
    public void resetAppState() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        MemberManager.setMemberForTest(null);
    }
}
