/*
 * CrashReporter is one shared instance. start installs it as the process-wide default
 * uncaught-exception handler and remembers the handler it replaced; stop swaps that handler back
 * in. The setters must be called before a crash: uncaughtException reads context for the files
 * directory, and the notification path reads mode and the resource ids in resources. On a crash
 * the stack trace is kept in lastReport, written to a file and optionally announced in a
 * notification. The exception then always goes on to the remembered handler.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.obraren.tool.statistics.CrashReportSetup;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

/** Keeps a report of each uncaught exception (a file under files/crash), notifies, then hands it on. */
public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    private static final CrashReporter INSTANCE = new CrashReporter();
    private static final String CHANNEL_ID = "crash_report";

    private Uri reportUri;
    private ReportingInteractionMode mode;
    private Bundle resources;
    private Context context;
    private Thread.UncaughtExceptionHandler previous;
    /**
     * Guards start; a second start would otherwise record this reporter as its own previous
     * handler and pass each crash back to itself without end.
     */
    private boolean started;
    private String lastReport;

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void setReportUri(Uri reportUri) {
        this.reportUri = reportUri;
    }

    public void setInteractionMode(ReportingInteractionMode mode) {
        this.mode = mode;
    }

    public void setResources(Bundle resources) {
        this.resources = resources;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public synchronized void start() {
        if (started) return;
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        started = true;
    }

    public synchronized void stop() {
        if (!started) return;
        Thread.setDefaultUncaughtExceptionHandler(previous);
        previous = null;
        started = false;
    }

    public String getLastReport() {
        return lastReport;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Captured first, so the exception is still passed on even if stop clears previous while
        // this handler runs.
        Thread.UncaughtExceptionHandler next = previous;
        try {
            StringWriter text = new StringWriter();
            ex.printStackTrace(new PrintWriter(text));
            lastReport = text.toString();
            File dir = new File(context.getFilesDir(), "crash");
            // If the directory is missing and cannot be made, no file is written, but lastReport
            // and the notification still happen.
            if (dir.isDirectory() || dir.mkdirs()) {
                // One file per crash, named by the current time in milliseconds, as in
                // crash/<millis>.txt.
                try (FileWriter out = new FileWriter(new File(dir, System.currentTimeMillis() + ".txt"))) {
                    out.write(lastReport);
                }
            }
            if (mode == ReportingInteractionMode.NOTIFICATION) notifyCrash();
        } catch (Exception e) {
            CrashReportLog.log(CrashReportSetup.TAG, e.toString());
        } finally {
            // Runs in every case, so the previous handler still receives the original thread and
            // exception.
            if (next != null) next.uncaughtException(thread, ex);
        }
    }

    private void notifyCrash() {
        // The bundle holds resource ids under CrashReportSetup keys. A missing key reads as 0,
        // getString(0) throws Resources.NotFoundException, and uncaughtException logs it.
        String title = context.getString(resources.getInt(CrashReportSetup.KEY_NOTIF_TITLE));
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Creating a channel that already exists only updates its name; on platforms without
        // notification channels the compat call does nothing.
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID,
                NotificationManagerCompat.IMPORTANCE_HIGH).setName(title).build());
        // A fixed tag and id make a later crash replace the earlier notification rather than add a
        // second one.
        manager.notify(CHANNEL_ID, 1, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(resources.getInt(CrashReportSetup.KEY_NOTIF_ICON))
                .setTicker(context.getString(resources.getInt(CrashReportSetup.KEY_NOTIF_TICKER)))
                .setContentTitle(title)
                .setContentText(context.getString(resources.getInt(CrashReportSetup.KEY_NOTIF_TEXT)))
                .setAutoCancel(true)
                .build());
    }
}
