// Stand-in for MMKV, whose native library loads only on a device.
package com.tencent.mmkv;

import android.content.Context;

public class MMKV {
    public static String initialize(Context context) {
        // Only returns the path, unlike MMKV, which sets up its storage there.
        return context.getFilesDir() + "/mmkv";
    }
}
