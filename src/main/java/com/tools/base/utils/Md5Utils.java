/*
 * Computes MD5 digests and writes them as lowercase hex. Each thread gets its own MessageDigest
 * from a ThreadLocal. md5 hashes the bytes and converts them with toHexString, and md5WithCharset
 * encodes a string first and rethrows any failure unchecked.
 */
package com.tools.base.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    // Hex 字符
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    // 线程安全的MD5摘要
    private static final ThreadLocal<MessageDigest> md5Digest = new ThreadLocal<MessageDigest>() {
        @Override
        protected MessageDigest initialValue() {
            try {
                return MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // A null digest here makes md5 throw NoSuchAlgorithmException instead.
                return null;
            }
        }
    };

    public static String toHexString(byte[] b) {
        // Two characters per byte, high nibble first: byte 0x3A gives "3a". The masks keep
        // negative bytes from sign-extending into an out-of-range index.
        char[] buff = new char[b.length << 1];
        int j = 0;
        for (int i = 0; i < b.length; i++) {
            buff[j++] = HEX_DIGITS[(b[i] & 0xf0) >>> 4];
            buff[j++] = HEX_DIGITS[b[i] & 0x0f];
        }
        return new String(buff);
    }

    public static String md5WithCharset(String s, String charset) {
        try {
            return md5(s.getBytes(charset));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String md5(byte[] b) throws NoSuchAlgorithmException {
        try {
            MessageDigest digest = md5Digest.get();
            if (digest != null) {
                return toHexString(digest.digest(b));
            } else {
                throw new NoSuchAlgorithmException("MessageDigest get MD5 instance error");
            }
        } finally {
            // The thread's digest is dropped after every call, so the next call on that thread
            // builds a fresh instance through initialValue.
            md5Digest.remove();
        }
    }
}
