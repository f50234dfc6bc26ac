/*
 * Deletes one file by path through java.io.File. A null path returns false without touching the
 * disk, and a non-empty directory is not deleted.
 */
package com.obraren.tool.utils

import java.io.File

// True only when a file was there and is gone.
object FileUtils2 {
    @JvmStatic
    fun delete(path: String?): Boolean = path != null && deleteFile(path)

    @JvmStatic
    fun deleteFile(path: String): Boolean = File(path).delete()
}
