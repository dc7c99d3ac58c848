/*
 * Starts a download of the photo's original URL when a preview action item is clicked, with the
 * activity as context; photos with no originalUrl are skipped.
 */
package com.tuya.smart.gallery.preview.impl

import android.app.Activity
import com.tuya.smart.gallery.preview.tool.download.DownloadPictureUtil
import com.tuya.smart.gallery.preview.tool.download.IDownloadResult
import com.tuya.smart.gallerypick.bean.PhotoInfo
import com.tuya.smart.gallerypick.preview.listener.IPreviewItemClickListener

class DownloadPreviewItemClickListener : IPreviewItemClickListener {

    override fun onActionItemClick(context: Activity, position: Int,photoInfo:PhotoInfo) {
        photoInfo.originalUrl?.let {
            DownloadPictureUtil.downloadPicture(
                context,
                it,
                object : IDownloadResult() {
                    override fun onDownloadSuccess(filePath: String?) {

                    }

                    override fun onDownloadProgress(progress: Int) {

                    }

                    override fun onDownloadFailed() {

                    }
                })
        };
    }
}
