/*
 * Opens the gallery preview screen for a list of photos. loadPhotoWithUri packs the photos, the
 * start index and the display flags from the config into a Bundle under fixed keys, then routes it
 * to the preview screen. Action items do not go into the bundle; they go into the PreviewAction
 * singleton, which handles clicks on the preview.
 */
package com.tuya.smart.gallery.preview

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.gallerypick.bean.PhotoInfo
import com.tuya.smart.gallerypick.bean.PreviewConfigBean
import kotlin.LazyThreadSafetyMode

class ImagePreviewManager {


    fun loadPhotoWithUri(context: Context, index: Int, configBean: PreviewConfigBean, photoInfos: ArrayList<PhotoInfo>) {

        val bundle = Bundle()
        bundle.putParcelableArrayList("picture_content", photoInfos)

        // A null actionItems leaves whatever items an earlier call stored.
        configBean.actionItems?.let {
            PreviewAction.instance.actionItems = it
        }

        bundle.putInt("position", index)
        bundle.putBoolean("isDragClose", configBean.panToDismiss)
        bundle.putFloat("maxZoomScale",configBean.maxZoomScale)
        bundle.putBoolean("isShowIndicator",configBean.showIndexIndicator)
        bundle.putBoolean("isDisplayTitle",configBean.displayActionTitle)
        bundle.putBoolean("isContainAction",configBean.containActionItem)

        // Only an Activity context opens the screen. Any other context returns silently, though
        // the action items have already been stored.
        if (context is Activity){
            val builder = UrlRouter.makeBuilder(context, GalleryPreviewRouter.ACTIVITY_GALLERY_PREVIEW,bundle)
            UrlRouter.execute(builder)
        }
    }


    companion object {
        /**
         * Created on first access, with synchronized initialization.
         */
        val instance: ImagePreviewManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ImagePreviewManager()
        }
    }
}
