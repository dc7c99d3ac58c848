// Stands in for the sweeper bundle's file helper.
package com.tuya.smart.sweepe.p2p.manager

import android.content.Context
import java.io.File
import java.io.IOException

object FileUtil {
    /** The app's external files folder, else its internal one. */
    fun getSDPath(context: Context): String = (context.getExternalFilesDir(null) ?: context.filesDir).path

    fun createDir(path: String) {
        File(path).mkdirs()
    }

    /** A file is deleted; a folder is emptied (it stays). */
    fun deleteFile(file: File) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { if (it.isDirectory) it.deleteRecursively() else it.delete() }
        } else {
            file.delete()
        }
    }

    /** The file's bytes, or null when it cannot be read. */
    fun readFile(file: File): ByteArray? = try {
        file.readBytes()
    } catch (e: IOException) {
        null
    }
}
