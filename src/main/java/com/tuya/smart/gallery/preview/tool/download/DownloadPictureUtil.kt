/*
 * Fetches the encoded bytes of an image URL through the Fresco image pipeline, writes them to a
 * local file and reports progress, failure or the saved file path to an IDownloadResult.
 * downloadPicture saves into the app's external Pictures directory through
 * FileUtils.createNewFile, and loadOriginalImageToCache saves into the app cache directory through
 * FileUtils.createCacheFile. Apart from that target, both methods take the same path: subscribe,
 * copy the pooled buffer into a byte array, write it out, then close the buffer references.
 */
package com.tuya.smart.gallery.preview.tool.download

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.memory.PooledByteBufferInputStream
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.tuya.smart.gallery.preview.tool.util.FileUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors

object DownloadPictureUtil {

    /**
     * A cached pool creates threads on demand and reuses idle ones. Both methods share it for the
     * lifetime of the process.
     */
    private val downloadExecutor = Executors.newCachedThreadPool()

    /**
     * 下载图片
     *
     * @param context      上下问
     * @param url          下载的图片链接
     * @param downloadResult 下载图片的回调信息
     */
    fun downloadPicture(context: Context, url: String, downloadResult: IDownloadResult) {
        // An empty URL returns at once without any callback, so the listener hears nothing.
        if (TextUtils.isEmpty(url)) {
            return
        }

        val uri = Uri.parse(url)
        val dataSource = Fresco.getImagePipeline().fetchEncodedImage(
            ImageRequestBuilder.newBuilderWithSource(uri).build(), context
        )

        // Callbacks run on a shared background executor, never on the main
        // thread, so listeners must switch threads before touching views.
        dataSource.subscribe(object : BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {

            override fun onNewResultImpl(dataSource: DataSource<CloseableReference<PooledByteBuffer>?>) {
                // A result that is not final is reported as a failure and nothing is written.
                if (!dataSource.isFinished) {
                    downloadResult.onDownloadFailed()
                    return
                }
                val result = dataSource.result
                // A null result returns without any callback.
                if (result == null) {
                    return
                }
                // The clone keeps the pooled buffer alive while it is streamed. Both references
                // are closed in finally, so the pooled memory is released even when writing
                // throws.
                val clone = result.clone()
                try {
                    val buffer = clone.get()
                    val stream = PooledByteBufferInputStream(buffer)
                    // The name is the text after the last File.separator, which is "/" on Android:
                    // "a/b/cat.png" gives "cat.png". Any query string stays in the name, and a URL
                    // with no separator is used whole.
                    val fileName =
                        url.substring(url.lastIndexOf(File.separator) + 1)
                    val file: File? = FileUtils.createNewFile(context, fileName)
                    if (file == null) {
                        downloadResult.onDownloadFailed()
                    } else {
                        // The whole image is read into memory before the write, and readFromStream
                        // also closes the stream. An existing file with the same name is
                        // overwritten.
                        val data = FileUtils.readFromStream(stream)
                        FileUtils.writeToStream(file.toString(), data)
                        downloadResult.onDownloadSuccess(file.toString())
                    }
                } catch (e: IOException) {
                    downloadResult.onDownloadFailed()
                    e.printStackTrace()
                } finally {
                    result.close()
                    clone.close()
                }
            }

            override fun onProgressUpdate(dataSource: DataSource<CloseableReference<PooledByteBuffer>?>) {
                // Pipeline progress runs from 0 to 1 and is truncated to a percent, so 0.456
                // reports 45.
                val progress = (dataSource.progress * 100).toInt()
                downloadResult.onDownloadProgress(progress)
            }

            override fun onFailureImpl(dataSource: DataSource<CloseableReference<PooledByteBuffer>?>) {
                // Pipeline failures, such as network or decode errors, end here with no file
                // created.
                downloadResult.onDownloadFailed()
            }

        }, downloadExecutor)
    }

    /**
     * 加载大图到磁盘缓存
     *
     * @param context      上下问
     * @param url          下载的图片链接
     * @param downloadResult 下载图片的回调信息
     */
    fun loadOriginalImageToCache(context: Context, url: String, downloadResult: IDownloadResult) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        val uri = Uri.parse(url)
        val dataSource = Fresco.getImagePipeline().fetchEncodedImage(
            ImageRequestBuilder.newBuilderWithSource(uri).build(), context
        )
        dataSource.subscribe(object : BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            override fun onNewResultImpl(dataSource: DataSource<CloseableReference<PooledByteBuffer>?>) {
                if (!dataSource.isFinished) {
                    downloadResult.onDownloadFailed()
                    return
                }
                val result = dataSource.result
                if (result == null) {
                    return
                }
                val clone = result.clone()
                try {
                    val buffer = clone.get()
                    val stream = PooledByteBufferInputStream(buffer)
                    val fileName =
                        url.substring(url.lastIndexOf(File.separator) + 1)
                    // This is the only difference from downloadPicture: the file goes in the cache
                    // directory. A repeated URL name reuses and overwrites the same cache file.
                    val file: File? = FileUtils.createCacheFile(context, fileName)
                    if (file == null) {
                        downloadResult.onDownloadFailed()
                    } else {
                        val data = FileUtils.readFromStream(stream)
                        FileUtils.writeToStream(file.toString(), data)
                        downloadResult.onDownloadSuccess(file.toString())
                    }
                } catch (e: IOException) {
                    downloadResult.onDownloadFailed()
                    e.printStackTrace()
                } finally {
                    result.close()
                    clone.close()
                }
            }

            override fun onFailureImpl(dataSource: DataSource<CloseableReference<PooledByteBuffer>?>) {
                downloadResult.onDownloadFailed()
            }

            override fun onProgressUpdate(dataSource: DataSource<CloseableReference<PooledByteBuffer>?>) {
                val progress = (dataSource.progress * 100).toInt()
                downloadResult.onDownloadProgress(progress)
            }
        }, downloadExecutor)
    }
}
