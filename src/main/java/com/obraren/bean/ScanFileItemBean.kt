package com.obraren.bean

import android.os.Parcelable
import java.io.File
import kotlinx.android.parcel.Parcelize

//扫描结果Item
@Parcelize
data class ScanFileItemBean(
    val file: File?,
    val fileType: String,
    val icon: Int
) : Parcelable
