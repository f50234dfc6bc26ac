/*
 * Holds compile-time constants for the build (package name, build type, channel, version), fully
 * qualified class names kept as strings, three boolean flags, one int limit and a long run of
 * reserved string entries. Nothing here computes anything; other code reads these fields directly.
 */
package com.quavafen.scan;

public final class AppConstants {
    /**
     * Static final primitive and String fields are inlined into the classes that read them, so
     * changing a value here means recompiling those classes too.
     */
    public static final boolean featureFlagA = false;
    public static final String reservedA = "";
    public static final String reservedB = "";
    public static final String reservedC = "";
    public static final String reservedD = "";
    public static final String reservedE = "";
    public static final String reservedF = "";
    /**
     * The package name is com.quiet.coax, not the Java package com.quavafen.scan, and the
     * class-name strings below use that same com.quiet.coax prefix.
     */
    public static final String packageName = "com.quiet.coax";
    public static final String buildType = "release";
    public static final String channelName = "swiftscan";
    public static final String versionName = "1.0.0";
    /**
     * This field is a boxed Integer, not an int, so unlike the fields around it it is not a
     * compile-time constant and is read at runtime.
     */
    public static final Integer versionCode = 94;

    /**
     * Class names are plain strings, so the compiler does not check that these classes exist, and
     * renaming or moving one will not update these values.
     */
    public static final String xmStepOsAdActivityName = "com.quiet.coax.XmStepOsAdActivity";
    public static final String yourLsActivityName = "com.quiet.coax.YourLSActivityName";
    public static final String xmStepLsActivityName = "com.quiet.coax.XmStepLSActivity";
    public static final String reservedG = "";
    public static final String reservedH = "";
    public static final boolean featureFlagI = true;

    public static final String reservedL = "";
    public static final String reservedM = "";
    public static final String reservedN = "";
    public static final String reservedO = "";
    public static final String reservedP = "";
    public static final String reservedQ = "";
    public static final String reservedR = "";
    public static final boolean featureFlagS = false;
    public static final String reservedS = "";
    public static final String reservedT = "";
    public static final String reservedU = "";
    public static final int limitValue = 100;
    public static final String reservedV = "";
    public static final String humidityClassName = "me.m.humidity.C";
    public static final String reservedW = "";
    public static final String reservedX = "";
    public static final String reservedZ = "";

    public static final String reservedLowerA0 = "";
    public static final String reservedLowerG = "";
    public static final String reservedLowerH = "";
    public static final String reservedLowerI = "";
    public static final String reservedLowerJ = "";
    public static final String reservedLowerK = "";
    public static final String reservedLowerL = "";
    public static final String reservedLowerM = "";
    public static final String reservedLowerN = "";
    public static final String reservedLowerO = "";
    public static final String reservedLowerQ = "";
    public static final String reservedLowerR = "";
    public static final String reservedLowerT = "";
    public static final String reservedLowerU = "";
    public static final String reservedLowerV = "";
    public static final String reservedLowerX = "";
    public static final String reservedLowerY = "";
    public static final String reservedLowerZ = "";
}
