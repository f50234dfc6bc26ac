package com.obraren.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

//扫描结果页-扫描格式
@Parcelize
data class ScanFormatBean(
    val scanTitle: String,          //扫描格式
    val scanItemList: List<ScanItemBean>
) : Parcelable
