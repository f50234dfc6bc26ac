package com.obraren.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.File

// A row of ScanFileListAdapter (itemType 1-5), or a file inside a row's perItems/moreItems.
class ScanListItemBean(
    val fileType: String,
    val value: Int,
    val file: File,
    override val itemType: Int = 0,
    val time: Long = file.lastModified(),
    val perItems: List<ScanListItemBean>? = null,
    val moreItems: List<ScanListItemBean>? = null
) : MultiItemEntity
