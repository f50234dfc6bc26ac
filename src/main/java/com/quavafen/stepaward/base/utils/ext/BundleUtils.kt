/*
 * Stores one key/value Pair in a Bundle by checking the value's runtime type and calling the
 * matching typed put method. The order of the when branches decides which method is used when a
 * value fits several types. A value that fits none throws IllegalArgumentException.
 */
package com.quavafen.stepaward.base.utils.ext

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.quavafen.scan.StringTransform
import java.io.Serializable

/**
 * 将Pair压入bundle中
 * @param bundle bundle
 * @param pair Pair<String, Any>
 */
object BundleUtils {
    @JvmStatic
    fun putPair(bundle: Bundle, pair: Pair<String, Any>) {
        // Branches are tried top to bottom. A String is a CharSequence, so it is stored by
        // putCharSequence before its own branch is reached. Kotlin primitive arrays are Java
        // arrays, which implement Serializable, so an IntArray reaches putSerializable ahead of
        // putIntArray. A Byte, which is not listed, is also Serializable and is stored the same
        // way. A Bundle is not Serializable and falls through to its own branch.
        when (val data = pair.second) {
            is Int -> bundle.putInt(pair.first, data);
            is Long -> bundle.putLong(pair.first, data);
            is CharSequence -> bundle.putCharSequence(pair.first, data);
            is String -> bundle.putString(pair.first, data);
            is Float -> bundle.putFloat(pair.first, data);
            is Double -> bundle.putDouble(pair.first, data);
            is Char -> bundle.putChar(pair.first, data);
            is Short -> bundle.putShort(pair.first, data);
            is Boolean -> bundle.putBoolean(pair.first, data);
            is Serializable -> bundle.putSerializable(pair.first, data);
            is Bundle -> bundle.putBundle(pair.first, data);
            is Parcelable -> bundle.putParcelable(pair.first, data);
            is IntArray -> bundle.putIntArray(pair.first, data);
            is LongArray -> bundle.putLongArray(pair.first, data);
            is FloatArray -> bundle.putFloatArray(pair.first, data);
            is DoubleArray -> bundle.putDoubleArray(pair.first, data);
            is CharArray -> bundle.putCharArray(pair.first, data);
            is ShortArray -> bundle.putShortArray(pair.first, data);
            is BooleanArray -> bundle.putBooleanArray(pair.first, data);
            else -> {
                // The message carries the key and the value's runtime class name. For example, a
                // plain Object stored under key "id" reports both "id" and java.lang.Object.
                val exception = IllegalArgumentException(StringTransform.decode("") + pair.first + StringTransform.decode("") + data.javaClass.getName());
                for (i in 0 until 10) {
                }
                throw exception;
            }
        }
        if (Build.BRAND == StringTransform.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.decode(""));
        }
    }
}
