/*
 * Keeps one preference flag per permission under a prefixed key: markDenied sets it, and
 * shouldRequest returns its opposite, so a permission never marked is still requested.
 */
package com.rn.io.utils;

import com.obraren.tool.utils.PrefsUtils;

// Remembers each permission that was denied once, so that it is not asked for again.
public final class PermissionRecords {
    private static final String KEY_PREFIX = "permission_denied_";

    public static boolean shouldRequest(String permission) {
        return !PrefsUtils.getBoolean(KEY_PREFIX + permission, false);
    }

    public static void markDenied(String permission) {
        PrefsUtils.putBoolean(KEY_PREFIX + permission, true);
    }
}
