/*
 * Two helpers queue popups into PopViewManager, both at priority 4096. Each reads the currently
 * showing popup to decide the new entry's canShow flag. A recommendation dialog is blocked only
 * while a scan response view is showing. A scan response can show only when nothing else is
 * showing; otherwise it falls back to an automatic scan.
 */
package com.tuya.smart.homepage.popview

import androidx.fragment.app.Fragment
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homepage.popview.api.PopViewParam
import com.tuya.smart.scene.business.interfaces.IShowDialog
import com.tuya.smart.scene.business.util.MicroServiceUtil

/**
 * A null dialog or a missing recommend service returns early, so nothing is queued. A null
 * activity name becomes "", which matches no activity class name, so the callback never fires.
 */
fun showDeviceRecommendationDialog(fragment: Fragment, dialog: IShowDialog?) {
    if (dialog == null) return

    L.d("SceneRecommend", "add recommendation dialog to popup queue")

    val service = MicroServiceUtil.getRecommendService() ?: return
    val dialogActivity = service.getRecommendDialogActivityName()
    val showingDialog = PopViewManager.getInstance().showingDialog?.popView
    if (showingDialog == null) {
        L.d("SceneRecommend", "no showing dialog")
    }
    PopViewManager.getInstance().show(
        PopViewParam.Builder().dialog(
            RecommendScenePopupView(
                fragment,
                dialog,
                (dialogActivity ?: ""),
                showingDialog !is ScanResponsePopupView
            )
        ).priority(4096).build()
    )
}

/**
 * Nothing showing gives canShow true. Any showing popup gives canShow false, and the view then
 * starts an auto scan instead.
 */
fun showScanResponse(fragment: Fragment) {
    L.d("SceneRecommend", "add scan view to popup queue")

    val showingDialog = PopViewManager.getInstance().showingDialog?.popView
    if (showingDialog == null) {
        L.d("SceneRecommend", "no showing dialog")
    }
    PopViewManager.getInstance().show(
        PopViewParam.Builder().dialog(
            ScanResponsePopupView(
                fragment,
                showingDialog == null
            )
        ).priority(4096).build()
    )
}
