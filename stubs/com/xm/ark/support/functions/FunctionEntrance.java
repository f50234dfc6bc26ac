// Stand-in for the ad SDK's feedback and settings entries: both open a plain screen.
package com.xm.ark.support.functions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xm.ark.adcore.web.CommonWebViewActivity;

public class FunctionEntrance {
    public static void launchUserFeedBackActivity(Context context) {
        open(context);
    }

    public static void launchSettingActivity(Context context, Object config) {
        open(context);
    }

    private static void open(Context context) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
