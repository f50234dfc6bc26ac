/*
 * Robolectric tests of small helpers: duration and date formatting, MD5 digests, typed Bundle
 * puts, the channel read from an APK entry name, view visibility toggles with a debounced click,
 * and a state check over SPUtils. The apk helper writes a minimal zip and points sourceDir at it,
 * and resetChannel clears ChannelUtils' cache so each read goes back to that file. Tests that
 * change shared state restore it in finally.
 */
package com.quiet.coax.sdk;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.quavafen.stepaward.base.utils.ext.ActivityStarter;
import com.quavafen.stepaward.base.utils.ext.BundleUtils;
import com.quavafen.stepaward.base.utils.ext.ViewExKt;
import com.quiet.coax.AppTestBase;
import com.tools.base.utils.ChannelUtils;
import com.tools.base.utils.DateUtils;
import com.tools.base.utils.Md5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Pair;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void durationFormats() {
        // Traced: 3,723,456 ms is 1 h (3,600,000) + 2 min (120,000) + 3 s (3,000) + 456 ms, and
        // the last field shows 4, so the part below a second is shown in truncated tenths; 99 ms
        // therefore gives 0.
        assertEquals("01:02:03:4", DateUtils.formatDuration(3_723_456L));
        assertEquals("00:00:00:0", DateUtils.formatDuration(99L));
        assertEquals("00:00:00", DateUtils.formatHms(0));
        // A negative span prints as zero, with no sign.
        assertEquals("00:00:00", DateUtils.formatHms(-5000));
        assertEquals("01:02:03", DateUtils.formatHms(3_723_456L));
        // 360,009,000 ms is 100 h and 9 s: hours are not wrapped at 24 and may take three digits.
        assertEquals("100:00:09", DateUtils.formatHms(360_009_000L));
    }

    @Test
    public void dateParsingAndDays() {
        long before = System.currentTimeMillis();
        // Empty input yields the current time, so only a range can be asserted; text that does not
        // parse yields 0.
        long empty = DateUtils.parseDateToMillis("");
        assertTrue(empty >= before && empty <= System.currentTimeMillis());
        assertEquals(0, DateUtils.parseDateToMillis("not a date"));
        Calendar day = Calendar.getInstance();
        // clear() zeroes every field first, so start is local midnight of that day with no
        // leftover milliseconds.
        day.clear();
        day.set(2024, Calendar.JANUARY, 10);
        long start = day.getTimeInMillis();
        assertEquals(start, DateUtils.parseDateToMillis("2024-01-10"));
        assertEquals(new Date(start), DateUtils.parseIntDate(20240110));
        // 12:05:30 prints as 12:05, so seconds are dropped, not rounded up.
        assertEquals("2024-01-10-12:05", DateUtils.formatMillis(start + 12 * DateUtils.HOUR_MILLIS + 5 * DateUtils.MINUTE_MILLIS + 30_000));

        Date from = new Date(start);
        // Days are counted whole and truncated: 3 days 5 hours gives 3, one millisecond short of a
        // day gives 0, and reversed arguments give a negative count.
        assertEquals(3, DateUtils.daysBetween(from, new Date(start + 3 * DateUtils.DAY_MILLIS + 5 * DateUtils.HOUR_MILLIS)));
        assertEquals(0, DateUtils.daysBetween(from, new Date(start + DateUtils.DAY_MILLIS - 1)));
        assertEquals(-2, DateUtils.daysBetween(new Date(start + 2 * DateUtils.DAY_MILLIS), from));
        // The last millisecond of a day matches its start; one millisecond before the start does
        // not.
        assertTrue(DateUtils.isSameDay(start, start + DateUtils.DAY_MILLIS - 1));
        assertFalse(DateUtils.isSameDay(start - 1, start));
    }

    @Test
    public void md5KnownDigests() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.md5WithCharset("abc", "UTF-8"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Utils.md5(new byte[0]));
        // An unknown charset surfaces as an unchecked RuntimeException.
        assertThrows(RuntimeException.class, () -> Md5Utils.md5WithCharset("abc", "no-such-charset"));
    }

    @Test
    public void bundlePairsPerType() {
        Bundle inner = new Bundle();
        // One value per supported type; autoboxing makes 'c' a Character and (short) 3 a Short, so
        // putPair picks the Bundle method by runtime type, with Date going in as Serializable and
        // Point as Parcelable.
        Object[] values = {7, 8L, new SpannableString("cs"), "s", 1.5f, 2.5, 'c', (short) 3, true, new Date(5),
                inner, new Point(1, 2), new int[]{4}, new boolean[]{true}};
        Bundle b = new Bundle();
        for (int i = 0; i < values.length; i++) BundleUtils.putPair(b, new Pair<>("k" + i, values[i]));
        assertEquals(7, b.getInt("k0"));
        assertEquals(8L, b.getLong("k1"));
        assertEquals("cs", b.getCharSequence("k2").toString());
        assertEquals("s", b.getString("k3"));
        assertEquals(1.5f, b.getFloat("k4"), 0f);
        assertEquals(2.5, b.getDouble("k5"), 0.0);
        assertEquals('c', b.getChar("k6"));
        assertEquals(3, b.getShort("k7"));
        assertTrue(b.getBoolean("k8"));
        assertEquals(new Date(5), b.getSerializable("k9"));
        // The nested Bundle must be stored as the same instance.
        assertSame(inner, b.getBundle("k10"));
        assertEquals(new Point(1, 2), b.getParcelable("k11"));
        assertArrayEquals(new int[]{4}, b.getIntArray("k12"));
        assertArrayEquals(new boolean[]{true}, b.getBooleanArray("k13"));
        // A value with no matching Bundle type throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> BundleUtils.putPair(b, new Pair<>("x", new Object())));
    }

    @Test
    public void channelFromTheApk() throws Exception {
        String sourceDir = app.getApplicationInfo().sourceDir;
        try {
            // The channel is the entry name after META-INF/channel_, so META-INF/channel_t4_x
            // gives t4_x; an APK without such an entry falls back to the fixed default below.
            app.getApplicationInfo().sourceDir = apk("t4.apk", "META-INF/channel_t4_x");
            // Cleared each time, or the value read from the previous file would be returned again.
            resetChannel();
            assertEquals("t4_x", ChannelUtils.getChannel(app));
            app.getApplicationInfo().sourceDir = apk("t4-none.apk", "META-INF/other");
            resetChannel();
            assertEquals("62", ChannelUtils.getChannel(app));
        } finally {
            app.getApplicationInfo().sourceDir = sourceDir;
            resetChannel();
        }
    }

    @Test
    public void viewToggles() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(host);
        host.setContentView(view);
        // Toggling turns visible into gone, and anything not visible, invisible included, into
        // visible.
        ViewExKt.toggleVisibility(view);
        assertTrue(ViewExKt.isGone(view));
        ViewExKt.toggleVisibility(view);
        assertTrue(ViewExKt.isVisible(view));
        ViewExKt.setInvisible(view);
        assertTrue(ViewExKt.isInvisible(view));
        ViewExKt.toggleVisibility(view);
        assertTrue(ViewExKt.isVisible(view));

        int[] clicks = {0};
        // One click runs the action and disables clicking; the view becomes clickable again only
        // after 500 ms of looper time.
        ViewExKt.singleClick(view, () -> { clicks[0]++; return Unit.INSTANCE; }, 500L);
        view.performClick();
        assertEquals(1, clicks[0]);
        assertFalse(view.isClickable());
        shadowMainLooper().idleFor(Duration.ofMillis(500));
        assertTrue(view.isClickable());
    }

    @Test
    public void stateValidOnlyWithTextAndNoBlock() {
        SPUtils sp = SPUtils.getInstance();
        try {
            // Valid only when the state text is stored and neither the blocked nor the restricted
            // flag is true.
            assertFalse(ActivityStarter.isStateValid());
            sp.put(AppState.KEY_STATE_TEXT, "t4");
            assertTrue(ActivityStarter.isStateValid());
            sp.put(AppState.KEY_BLOCKED, true);
            assertFalse(ActivityStarter.isStateValid());
            sp.put(AppState.KEY_BLOCKED, false);
            sp.put(AppState.KEY_RESTRICTED, true);
            assertFalse(ActivityStarter.isStateValid());
        } finally {
            // The default SPUtils store is shared, so it is cleared even when an assertion fails.
            sp.clear();
        }
    }

    private String apk(String name, String entry) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.putNextEntry(new ZipEntry(entry));
        }
        return file.getPath();
    }

    /** ChannelUtils keeps what it read in statics, which outlive one test's Application. */
    private static void resetChannel() throws Exception {
        // Nulled through reflection with a null target, which works because the fields are static;
        // a renamed field would throw NoSuchFieldException here.
        for (String name : new String[]{"channel", "channelEntry"}) {
            Field field = ChannelUtils.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
