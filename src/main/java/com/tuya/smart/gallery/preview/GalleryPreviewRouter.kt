/*
 * Holds the route name that opens the gallery preview screen.
 */
package com.tuya.smart.gallery.preview

class GalleryPreviewRouter {
    companion object {
        const val ACTIVITY_GALLERY_PREVIEW = "gallery_preview"
    }
}
