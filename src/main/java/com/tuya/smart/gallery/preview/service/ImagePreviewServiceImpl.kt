/*
 * Implements AbsImagePreviewService by overriding initPhotoWithUri with a body that does nothing
 * with the index, photo list or config list.
 */
package com.tuya.smart.gallery.preview.service

import com.tuya.smart.gallerypick.api.AbsImagePreviewService
import com.tuya.smart.gallerypick.bean.PhotoInfo
import com.tuya.smart.gallerypick.bean.PreviewConfigBean

class ImagePreviewServiceImpl : AbsImagePreviewService() {
    override fun initPhotoWithUri(
        index: Int,
        photoInfos: ArrayList<PhotoInfo>,
        configBeans: ArrayList<PreviewConfigBean>
    ) {

    }
}
