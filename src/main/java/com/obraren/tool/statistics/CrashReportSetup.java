/*
 * Starts a crash reporter and keeps it in step with a boolean in the app's default shared
 * preferences. start builds an instance, keeps it in a static field, registers it as a preference
 * listener and reads the flag, which defaults to true. When the flag is set, configureReporter
 * hands the CrashReporter singleton a report Uri, the NOTIFICATION interaction mode, a bundle of
 * notification and dialog resource ids and the application context, then starts it. Later changes
 * to the flag either run configureReporter again or stop the reporter.
 */
package com.obraren.tool.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.quavafen.scan.StringTransform;
import com.obraren.tool.statistics.internal.crashreport.CrashReportLog;
import com.obraren.tool.statistics.internal.crashreport.CrashReporter;
import com.obraren.tool.statistics.internal.crashreport.ReportingInteractionMode;

public class CrashReportSetup implements
        SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The tag used for logging.
     */
    public static final String TAG = StringTransform.decode("");

    // Keys of the resource bundle handed to the reporter
    public static final String KEY_NOTIF_ICON = StringTransform.decode("");

    public static final String KEY_NOTIF_TICKER = StringTransform.decode("");

    public static final String KEY_NOTIF_TITLE = StringTransform.decode("");

    public static final String KEY_NOTIF_TEXT = StringTransform.decode("");

    public static final String KEY_DIALOG_ICON = StringTransform.decode("");

    public static final String KEY_DIALOG_TITLE = StringTransform.decode("");

    public static final String KEY_DIALOG_TEXT = StringTransform.decode("");

    public static final String KEY_EXTRA_1 = StringTransform.decode("");

    public static final String KEY_EXTRA_2 = StringTransform.decode("");

    public static final String KEY_EXTRA_3 = StringTransform.decode("");

    /**
     * The boolean preference name used to track if crash reporting is enabled.
     */
    private static final String KEY_ENABLED = StringTransform.decode("");
    /**
     * Set by initialize. configureReporter dereferences it, so it must never run before
     * initialize.
     */
    private Context context = null;
    SharedPreferences preferences = null;
    private static CrashReportSetup current; // preferences hold their listeners weakly

    /**
     * @param context of any kind.
     */
    public static void start(Context context) {
        // Each call replaces the instance held in current, so the previous one loses this strong
        // reference.
        current = new CrashReportSetup();
        current.initialize(context);
    }

    private void configureReporter() {
        CrashReportLog.log(TAG,
                StringTransform.decode("") + context.getPackageName()
                + StringTransform.decode(""));
        // Create the singleton
        CrashReporter reporter = CrashReporter.getInstance();

        // Set up for your app:
        reporter.setReportUri(getReportUri());
        // Every setting is applied before reporter.start(), so the reporter starts with the Uri,
        // mode, resources and context already in place.
        reporter.setInteractionMode(getInteractionMode());
        reporter.setResources(getResourceBundle());
        reporter.setContext(context.getApplicationContext());
        reporter.start();
    }

    private void initialize(Context context) {
        this.context = context;

        // The listener is registered before the flag is read, so a change made from this point on
        // reaches onSharedPreferenceChanged.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.registerOnSharedPreferenceChangeListener(this);
        boolean enabled = false;
        try {
            // A missing key counts as enabled. A value stored under the key with another type
            // makes getBoolean throw ClassCastException, and the catch leaves enabled false.
            enabled = preferences.getBoolean(KEY_ENABLED, true);
        } catch (Exception ex) {
            // Treat as disabled, but don't crash.
        }

        if (enabled) {
            configureReporter();
        } else {
            CrashReportLog.log(TAG,
                    StringTransform.decode("") + this.context.getPackageName()
                    + StringTransform.decode(""));
        }


        if (3 * 666555 < 0) {
            System.out.println(StringTransform.decode(""));
        }
    }


    /**
     * Resource ids used for the crash notification and dialog.
     */
    public Bundle getResourceBundle() {
        // Keys are the KEY_ constants above and values are resource ids. The three KEY_EXTRA keys
        // are never put into this bundle.
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_NOTIF_ICON, android.R.drawable.stat_notify_error);
        bundle.putInt(KEY_NOTIF_TICKER, R.string.crash_notif_ticker_text);
        bundle.putInt(KEY_NOTIF_TITLE, R.string.crash_notif_title);
        bundle.putInt(KEY_NOTIF_TEXT, R.string.crash_notif_text);

        bundle.putInt(KEY_DIALOG_ICON, android.R.drawable.ic_dialog_info);
        bundle.putInt(KEY_DIALOG_TITLE, R.string.crash_dialog_title);
        bundle.putInt(KEY_DIALOG_TEXT, R.string.crash_dialog_text);
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
        return bundle;
    }

    public String getEndpointPath() {
        String result = StringTransform.decode("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.decode(""));
        }
        return result;
    }

    /**
     * @return the report Uri
     */
    public Uri getReportUri() {
        // The Uri is the concatenation of a prefix, the result of getEndpointPath and a suffix,
        // parsed in one step.
        Uri myUri = Uri.parse(StringTransform.decode("")
                + getEndpointPath() + StringTransform.decode(""));
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
        return myUri;
    }

    /**
     * Whether to send reports silently or to prompt the user first.
     *
     * @return the mode to use when reporting.
     */
    ReportingInteractionMode getInteractionMode() {
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
        // Always NOTIFICATION, whatever the preferences hold.
        return ReportingInteractionMode.NOTIFICATION;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences,
            String key) {
        // Changes to any other key are ignored.
        if (KEY_ENABLED.equals(key)) {
            Boolean enabled = false;
            try {
                // Reads through the field rather than the parameter; both refer to the default
                // preferences the listener was registered on. The fallbacks match initialize:
                // absent means true, wrong type means false.
                enabled = this.preferences.getBoolean(KEY_ENABLED,
                        true);
            } catch (Exception ex) {
                // Treat as disabled, but don't crash.
            }
            if (enabled) {
                // Each true value calls configureReporter again, which reapplies every setting and
                // calls start on the same singleton.
                this.configureReporter();
            } else {
                // Disable stuff
                CrashReporter.getInstance().stop();
            }
        }

        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
    }
}
