/*
 * Presenter for the image preview screen. The Context it holds is cast to ImagePreviewActivity for
 * permission requests, toasts and UI-thread posting. checkSelfPermission returns true only when
 * write-storage permission is already granted. Otherwise it starts a request with code 1 and
 * returns false, so the caller must act on the activity's permission result. downloadPicture skips
 * empty URLs, passes the rest to DownloadPictureUtil, logs each callback and shows a toast for
 * success or failure.
 */
package com.tuya.smart.gallery.preview.presenter

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.gallery.preview.activity.ImagePreviewActivity
import com.tuya.smart.gallery.preview.contract.ImagePreviewContract
import com.tuya.smart.gallery.preview.tool.download.DownloadPictureUtil
import com.tuya.smart.gallery.preview.tool.download.IDownloadResult
import com.tuya.smart.utils.FamilyToastUtil

class ImagePreviewPresenter(view: Context) : BasePresenter(), ImagePreviewContract.Presenter {

    /**
     * This is typed as Context, but every use casts it to ImagePreviewActivity.
     */
    private var mView: Context? = null;

    init {
        mView = view;
    }

    override fun checkSelfPermission(context: Context): Boolean {
        //保存图片需要存储权限
        val isPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
        // The permission dialog answers asynchronously, so this method cannot report the user's
        // choice.
        if (isPermission != PackageManager.PERMISSION_GRANTED) {
            // When a rationale is due it is shown first; permission is then requested in every case,
            // and false is still returned.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    mView as ImagePreviewActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                FamilyToastUtil.showFamilyToast(mView as ImagePreviewActivity, "storage permission is needed to save pictures");
            }
            //请求权限
            ActivityCompat.requestPermissions(
                mView as ImagePreviewActivity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1
            )
            // false means only that a request was made; the result arrives in the activity's
            // onRequestPermissionsResult with request code 1.
            return false;
        } else {
            //已经申请了权限可以执行其他操作
            return true;
        }
    }

    override fun downloadPicture(url: String) {
        // An empty URL returns at once, so no download starts and no toast is shown.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        DownloadPictureUtil.downloadPicture(
            mView as ImagePreviewActivity,
            url, object : IDownloadResult() {

                // The toast is posted through runOnUiThread so it shows on the main thread,
                // whatever thread delivers this callback.
                override fun onDownloadSuccess(filePah: String?) {
                    L.e(TAG, "onDownloadSuccess $filePah");
                    (mView as ImagePreviewActivity).runOnUiThread(Runnable {
                        FamilyToastUtil.showFamilyToast(mView as ImagePreviewActivity, "download success");
                    })
                }

                // Progress is only logged; nothing in the UI shows it.
                override fun onDownloadProgress(progress: Int) {
                    L.e(TAG, "onDownloadProgress $progress");
                }

                // On failure the error is logged and a toast is posted to the main thread, the
                // same way as on success.
                override fun onDownloadFailed() {
                    L.e(TAG, "onDownloadFailed");
                    (mView as ImagePreviewActivity).runOnUiThread(Runnable {
                        FamilyToastUtil.showFamilyToast(mView as ImagePreviewActivity, "download failed");
                    })
                }
            }
        )
    }

    companion object {
        private const val TAG = "ImagePreviewPresenter"
    }
}
