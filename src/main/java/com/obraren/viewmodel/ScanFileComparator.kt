/*
 * Both arguments are cast to ScanFileItemBean, so the comparator serves only lists of that type.
 * Passing them in swapped order gives newest first.
 */
package com.obraren.viewmodel

import com.obraren.bean.ScanFileItemBean

// Newest first by the file's modification time; items without a file sort last.
class ScanFileComparator<T> : Comparator<T> {
    /**
     * compareValues orders null before any value; with the arguments swapped, a null time sorts
     * after real times.
     */
    override fun compare(o1: T, o2: T): Int =
        compareValues((o2 as ScanFileItemBean).file?.lastModified(), (o1 as ScanFileItemBean).file?.lastModified())
}
