/*
 * Checks base library helpers under Robolectric: the bus's rules for keys and lifecycle owners,
 * what FileUtils2 delete calls return, the one-second countdown, and the record of denied
 * permissions. Extending AppTestBase resets ARouter and membership state after each test.
 */
package com.quiet.coax.base;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import androidx.fragment.app.FragmentActivity;

import com.obraren.tool.core.bus.BusUtils;
import com.obraren.tool.utils.FileUtils2;
import com.quiet.coax.AppTestBase;
import com.rn.io.utils.PermissionRecords;
import com.tools.base.utils.Timer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest extends AppTestBase {
    @Test
    public void busKeysAndOwners() {
        List<Object> forever = new ArrayList<>(), nullKey = new ArrayList<>(), owned = new ArrayList<>();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // A null owner observes with no lifecycle, so posts made after the host is destroyed still
        // arrive: a and c.
        BusUtils.observe("t4_forever", null, forever::add);
        BusUtils.observeInt(null, nullKey::add);
        // This observer is tied to the activity and removed when it is destroyed, so d never
        // reaches owned.
        BusUtils.observeString("t4_owned", host.get(), owned::add);
        nullKey.clear(); // the bus is sticky: drop what the null key held before

        BusUtils.post("t4_forever", "a");
        // A null key works as a channel of its own and receives 7 and none of the named posts.
        BusUtils.post(null, 7);
        BusUtils.post("t4_owned", "b");
        host.pause().stop().destroy();
        BusUtils.post("t4_forever", "c");
        BusUtils.post("t4_owned", "d");

        assertEquals(Arrays.asList("a", "c"), forever);
        assertEquals(Arrays.asList(7), nullKey);
        assertEquals(Arrays.asList("b"), owned);
    }

    @Test
    public void fileUtils2TrueOnlyWhenAFileIsGone() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File file = new File(dir, "t4.txt");
        assertTrue(file.createNewFile());
        File full = new File(dir, "t4dir/inner");
        assertTrue(full.mkdirs());

        // A null path yields false instead of throwing.
        assertFalse(FileUtils2.delete(null));
        assertTrue(FileUtils2.delete(file.getPath()));
        assertFalse(file.exists());
        // Deleting a file that is already gone reports false.
        assertFalse(FileUtils2.deleteFile(file.getPath()));
        // deleteFile on the t4dir directory, which still holds inner, returns false.
        assertFalse(FileUtils2.deleteFile(full.getParent()));
    }

    @Test
    public void countdownTicksEverySecondThenEnds() {
        List<Long> ticks = new ArrayList<>();
        boolean[] done = {false};
        Timer.INSTANCE.start(3000L, t -> { ticks.add(t); return Unit.INSTANCE; }, () -> { done[0] = true; return Unit.INSTANCE; });
        // The first tick comes at once, with the full 3000 ms left.
        shadowMainLooper().idle();
        assertEquals(Arrays.asList(3000L), ticks);
        // 2999 ms of looper time brings the ticks at 1000 and 2000 ms elapsed. The finish at 3000
        // is still 1 ms away.
        shadowMainLooper().idleFor(Duration.ofMillis(2999));
        assertEquals(Arrays.asList(3000L, 2000L, 1000L), ticks);
        assertFalse(done[0]);
        // The last millisecond brings onFinish and no fourth tick.
        shadowMainLooper().idleFor(Duration.ofMillis(1));
        assertTrue(done[0]);
        assertEquals(3, ticks.size());
    }

    @Test
    public void permissionAskedUntilDeniedOnce() {
        String camera = "android.permission.CAMERA";
        assertTrue(PermissionRecords.shouldRequest(camera));
        PermissionRecords.markDenied(camera);
        assertFalse(PermissionRecords.shouldRequest(camera));
        // Marks are kept per permission name, so a different permission is still requested.
        assertTrue(PermissionRecords.shouldRequest("android.permission.READ_EXTERNAL_STORAGE"));
    }
}
