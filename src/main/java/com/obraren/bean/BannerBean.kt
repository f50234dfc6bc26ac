package com.obraren.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

//扫描tab实体
@Parcelize
data class BannerBean(
    val scanType: String,
    val img: Int
) : Parcelable
