/*
 * Three strings, name, from and to, made Parcelable by @Parcelize for Bundles.
 */
package com.image.scanner.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TranslateItemBean(
    val name: String,
    val from: String,
    val to: String
) : Parcelable
