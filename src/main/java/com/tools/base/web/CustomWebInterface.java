/*
 * Holds the activity it was built with; the class declares no other members.
 */
package com.tools.base.web;

import android.app.Activity;

// The JS bridge put on the app's web views; the code names no method that the pages call.
public class CustomWebInterface {
    private final Activity activity;

    public CustomWebInterface(Activity activity) {
        this.activity = activity;
    }
}
