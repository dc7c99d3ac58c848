/*
 * Backs a ViewPager with one zoomable Fresco image page per PhotoInfo in the list. instantiateItem
 * inflates a page, sets its zoom limit and turns the photo's originalUrl into a URI: http and
 * https values are parsed directly, and anything else is treated as a local file path. A single
 * tap on a page is passed to the registered click listener. The list and maxZoomScale are read
 * only when a page is built, so changing them affects later pages. getItemPosition returns
 * POSITION_NONE, so each notifyDataSetChanged, such as the one after a removal, rebuilds every
 * page.
 */
package com.tuya.smart.gallery.preview.adapter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.drawable.ScalingUtils
import com.tuya.smart.gallery.preview.R
import com.tuya.smart.gallery.preview.widget.draweeview.AbstractAnimatedZoomableController
import com.tuya.smart.gallery.preview.widget.draweeview.DoubleTapGestureListener
import com.tuya.smart.gallery.preview.widget.draweeview.ZoomableDraweeViewSupport
import com.tuya.smart.gallerypick.bean.PhotoInfo
import java.io.File

class ImagePreviewAdapter(context: Context, photoList: List<PhotoInfo>, maxScale: Float) : PagerAdapter() {

    private var mContext: Context
    /**
     * This holds the caller's list itself, not a copy, so removeItemAtPosition's removals show in
     * the caller's list too.
     */
    private var list = photoList;
    private var maxZoomScale: Float = maxScale;

    private var galleryViewClickListener: OnGalleryViewClickListener? = null;

    init {
        mContext = context
    }

    interface OnGalleryViewClickListener {
        fun onGalleryViewClick();
    }

    fun setGalleryViewClickListener(listener: OnGalleryViewClickListener) {
        galleryViewClickListener = listener;
    }

    /**
     * This swaps the backing list without notifying the pager, so pages already shown stay until
     * notifyDataSetChanged is called.
     */
    fun setData(list: ArrayList<PhotoInfo>) {
        this.list = list;
    }

    val data: List<PhotoInfo>
        get() = list

    fun setMaxScale(maxScale: Float) {
        this.maxZoomScale = maxScale;
    }

    fun removeItemAtPosition(position: Int) {
        // Positions at or past the end are ignored; for example, with 3 photos, position 3 does
        // nothing.
        if (list.isNotEmpty() && position < list.size) {
            (list as ArrayList).removeAt(position);
            notifyDataSetChanged();
        }
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return ""
    }

    /**
     * Each page is keyed by its own root view, because instantiateItem returns the inflated view
     * as the key object.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }

    /**
     * POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged, so
     * pages after a removed item show the shifted photos.
     */
    override fun getItemPosition(any: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val normalPreview: View = getNormalPreview(mContext!!, position)
        container.addView(normalPreview);
        return normalPreview;
    }

    /**
     * The controller is cleared only while the position still indexes the list; the view is
     * removed from the container in every case.
     */
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        if (list.isNotEmpty() && position < list.size) {
            (any as? ZoomableDraweeViewSupport)?.setController(null)
        }
        container.removeView(any as View?)
    }

    private fun getNormalPreview(context: Context, position: Int): View {
        val view: View = View.inflate(context, R.layout.layout_normal_view, null);
        val normalPhotoDraweeView =
            view.findViewById<ZoomableDraweeViewSupport>(R.id.zd_photo_view)
        val zoomableController =
            normalPhotoDraweeView.zoomableController as AbstractAnimatedZoomableController
        // Each page takes the zoom limit current at the time it is built.
        zoomableController.setMaxScaleFactor(maxZoomScale)
        val info = list[position];
        var uri: Uri? = null;
        val originalUrl = info.originalUrl
        if (!TextUtils.isEmpty(originalUrl)) {
            uri = if (originalUrl!!.startsWith("http://") || originalUrl.startsWith("https://")) {
                Uri.parse(list[position].originalUrl)
            } else {
                Uri.fromFile(File(originalUrl))
            }
        }
        normalPhotoDraweeView.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
        normalPhotoDraweeView.setAllowTouchInterceptionWhileZoomed(true)
        normalPhotoDraweeView.setIsLongpressEnabled(false)
        normalPhotoDraweeView.setTapListener(object : DoubleTapGestureListener(
            normalPhotoDraweeView
        ) {
            // The tap goes to the listener first and then to the parent's own single-tap handling,
            // whose return value is passed back.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (galleryViewClickListener != null) {
                    galleryViewClickListener!!.onGalleryViewClick();
                }
                return super.onSingleTapConfirmed(e)
            }
        })
        // A new controller is built for each page, and animated images start playing as soon as
        // they load.
        val controller: AbstractDraweeController<*, *> = Fresco.newDraweeControllerBuilder()
            .setUri(uri)
            .setAutoPlayAnimations(true) //自动播放gif动画
            .build()
        normalPhotoDraweeView.controller = controller
        // 空的点击监听，点击不做任何处理
        normalPhotoDraweeView.setOnClickListener {
        }
        return view;
    }

    companion object {
        private const val TAG = "ImagePreviewAdapter"
    }
}
