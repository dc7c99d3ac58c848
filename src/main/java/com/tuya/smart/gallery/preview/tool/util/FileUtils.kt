/*
 * Provides file helpers for the image download and preview code: copying a stream into bytes,
 * writing bytes to a path, creating target files in external Pictures or the cache directory,
 * checking existence, asking the media scanner to index a file, and measuring images.
 * getWidthHeight tries three size sources in order: a bounds-only decode, the EXIF size tags and a
 * full decode. It then swaps width and height according to the rotation that getOrientation reads
 * from EXIF.
 */
package com.tuya.smart.gallery.preview.tool.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.media.MediaScannerConnection
import android.os.Environment
import android.text.TextUtils
import com.tuya.smart.android.common.utils.L
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileUtils {

    /**
     * InputStream流转byteArray
     *
     * @param inStream 输入流
     * @return 数组
     * @throws IOException 抛出文件操作异常
     */
    @Throws(IOException::class)
    fun readFromStream(inStream: InputStream): ByteArray {
        val outStream = ByteArrayOutputStream()
        // The stream is copied in 1 KB chunks until read returns -1 at the end of the stream.
        val buffer = ByteArray(1024)
        var len: Int
        while (inStream.read(buffer).also { len = it } != -1) {
            outStream.write(buffer, 0, len)
        }
        outStream.flush()
        outStream.close()
        // The caller's input stream is closed here too, so it cannot be reused afterwards.
        inStream.close()
        return outStream.toByteArray()
    }

    /**
     * 将图片的数据回填到文件流中
     *
     * @param filePath 文件路径
     * @param data     图片二进制
     * @throws IOException 抛出文件异常
     */
    @Throws(IOException::class)
    fun writeToStream(filePath: String, data: ByteArray) {
        // FileOutputStream truncates an existing file. The stream is closed in finally even when
        // the write fails.
        val fileOutputStream = FileOutputStream(
            filePath
        )
        try {
            fileOutputStream.write(data)
            fileOutputStream.flush()
        } finally {
            fileOutputStream.close()
        }
    }

    /**
     * 创建新文件
     *
     * @param context         上下文
     * @param fileName        文件名
     * @return 创建文件结果
     */
    fun createNewFile(context: Context, fileName: String?): File? {
        // A null or empty name yields null before any disk access.
        if (TextUtils.isEmpty(fileName)) {
            return null
        }
        var file: File? = null
        // The directory can be null when external storage is unavailable, so mkdirs uses a safe
        // call.
        val appDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val newFile = File(appDir, fileName!!)
        try {
            appDir?.mkdirs()
            // A false result, which means the file already exists, is ignored, so the existing
            // file is returned and later overwritten.
            newFile.createNewFile()
            file = newFile
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * Creates the file in the app cache directory and makes that directory first if missing. An
     * IOException returns null.
     */
    fun createCacheFile(context: Context, fileName: String): File? {
        val appFile = File(context.cacheDir.absolutePath)
        val file = File(context.cacheDir.absolutePath, fileName)
        try {
            if (!appFile.exists()) {
                appFile.mkdirs()
            }
            file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return file
    }


    /**
     * 根据网络的图片地址获取图片的名字
     *
     * @param url 图片的地址
     * @return 图片的名字
     */
    fun getFileName(url: String): String {
        // Uses the same rule as the download code: "a/b/cat.png" gives "cat.png".
        return url.substring(url.lastIndexOf(File.separator) + 1)
    }

    /**
     * 判断文件是否存在
     *
     * @param filePath 文件路径
     * @return true:文件存在，false文件不存在
     */
    fun exists(filePath: String): Boolean {
        if (TextUtils.isEmpty(filePath)) {
            return false
        }
        val file = File(filePath)
        // A directory at the path gives false.
        return file.exists() && file.isFile
    }

     /**
     * 扫描某个文件
     *
     * @param reactContext rn 上下文
     * @param path          图片或视频绝对路径
     */
    fun fileScan(reactContext: Context?, path: String) {
        if (reactContext == null) return

        // The media scanner indexes the path so that gallery apps can see the file. A null MIME
        // type lets the scanner infer it from the extension, and the completion callback only
        // logs.
        MediaScannerConnection.scanFile(
            reactContext,
            arrayOf(path), null
        ) { s, _ ->
            L.i("TAG", "Finished scanning $s")
        }
    }

    /**
     * 获取图片文件的宽/高
     *
     * @param imagePath 图片绝对路径
     * @return 宽/高
     */
    fun getWidthHeight(imagePath: String): IntArray {
        if (imagePath.isEmpty()) {
            return intArrayOf(0, 0)
        }
        val options = BitmapFactory.Options()
        // A bounds-only decode reads the size without allocating pixels. When it fails, outWidth
        // and outHeight are -1.
        options.inJustDecodeBounds = true
        try {
            BitmapFactory.decodeFile(imagePath, options)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var outHeight = options.outHeight
        var outWidth = options.outWidth

        if (outHeight == -1 || outWidth == -1) {
            try {
                val exif = ExifInterface(imagePath)
                // A missing tag yields 1, which passes the check below. A full decode therefore
                // runs only when EXIF reports a size of 0 or less, or when the bounds decode
                // failed and EXIF threw.
                outHeight = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 1)
                outWidth = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 1)
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        }
        if (outWidth <= 0 || outHeight <= 0) {
            // A full decode allocates pixels, so the bitmap is recycled as soon as its size is
            // read.
            val bitmap: Bitmap? = BitmapFactory.decodeFile(imagePath)
            if (bitmap != null) {
                outWidth = bitmap.width
                outHeight = bitmap.height
                try {
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val orientation = getOrientation(imagePath)
        // A 4000x3000 file tagged as rotated 90 degrees returns [3000, 4000], its size as
        // displayed.
        return if (orientation == 90 || orientation == 270) {
            intArrayOf(outHeight, outWidth)
        } else {
            intArrayOf(outWidth, outHeight)
        }
    }

    private fun getOrientation(imagePath: String): Int {
        try {
            val exifInterface = ExifInterface(imagePath)
            val result = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            // Transpose, transverse and flip orientations fall to the else branch and count as 0.
            when (result) {
                ExifInterface.ORIENTATION_ROTATE_90 -> return 90
                ExifInterface.ORIENTATION_ROTATE_180 -> return 180
                ExifInterface.ORIENTATION_ROTATE_270 -> return 270
                ExifInterface.ORIENTATION_NORMAL -> return 0
                ExifInterface.ORIENTATION_UNDEFINED -> return 0
                else -> return 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    fun getImageDownloadPath(context: Context): String {
        // Returns the relative path "Pictures/Download/", not an absolute directory.
        return Environment.DIRECTORY_PICTURES + "/Download/"
    }

    fun getImageCachePath(context: Context): String {
        // Returns the same directory that createCacheFile writes into.
        return context.cacheDir.absolutePath
    }

}
