package com.obraren.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

//Scan Result Item Model
@Parcelize
data class ScanItemBean(
    val scanType: String,
    val title: String,
    val description: String,
    val isFree: Boolean,
    var icon: Int //图片
) : Parcelable
