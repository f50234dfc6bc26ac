/*
 * Static facade over one shared StringCipher: decode, convert and check each pass their argument
 * to the matching cipher method with an empty second argument and return that result unchanged.
 */
package com.quavafen.scan;

import android.os.Build;

import unnamed.StringCipher;

/**
 * 字符串变换编码工具类
 */
public final class StringTransform {
    /**
     * Created once when the class loads and reused by every call below.
     */
    private static final StringCipher decoder = new StringCipher();

    /**
     * Alias for decode, so both return the same cipher output for the same input.
     */
    public static String transform(String s) { return decode(s); }

    public static String decode(String s) {
        String result = decoder.decode(s, "");
        int i = Math.floorDiv(12, 10) < 0 ? 1 : 0;
        if (i != 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;

    }

    public static String convert(String s) {
        String result = decoder.convert(s, "");
        int cmp = System.currentTimeMillis() < Build.VERSION.SDK_INT ? 1 : 0;
        if (cmp != 0) {
            System.out.println("i am a java");
        }
        return result;
    }

    public static boolean check(String s) {
        boolean result = decoder.check(s, "");
        if (Build.BRAND.equals("")) {
            long t0 = System.currentTimeMillis();
            int sv = Build.VERSION.SDK_INT;
            boolean cond = t0 < sv;
            if (cond) {
                System.out.println("code to eat roast chicken");
            }
        }
        return result;
    }
}
