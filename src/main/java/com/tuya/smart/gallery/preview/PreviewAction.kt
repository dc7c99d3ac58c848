/*
 * Keeps the preview's action items in one lazily created singleton and runs the click listener of
 * the item picked on the preview screen. ImagePreviewManager fills the list before routing, and
 * the list persists across previews.
 */
package com.tuya.smart.gallery.preview

import android.app.Activity
import com.tuya.smart.gallery.preview.impl.DownloadPreviewItemClickListener
import com.tuya.smart.gallerypick.bean.PhotoInfo
import com.tuya.smart.gallerypick.bean.PreviewActionItem
import kotlin.LazyThreadSafetyMode

class PreviewAction {

    companion object {
        val instance: PreviewAction by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PreviewAction()
        }
    }

    var actionItems: ArrayList<PreviewActionItem>? = null


    fun invokeItemClick(context: Activity, itemIndex: Int, photoPosition: Int, photoInfo: PhotoInfo) {
        // A null list, or an itemIndex at or past the end, does nothing.
        if (actionItems != null && itemIndex < actionItems!!.size) {
            // The stored download listener is not called. A new DownloadPreviewItemClickListener
            // handles the click instead, so any state held by the stored instance is not used.
            if (actionItems!![itemIndex].clickListener is DownloadPreviewItemClickListener) {
                val downloadPreviewItemClickListener = DownloadPreviewItemClickListener()
                downloadPreviewItemClickListener.onActionItemClick(
                    context,
                    photoPosition,
                    photoInfo
                )
            } else {
                // Other items call their own listener. A null listener makes this a no-op.
                actionItems!![itemIndex].clickListener?.onActionItemClick(
                    context,
                    photoPosition,
                    photoInfo
                )
            }
        }
    }


}
