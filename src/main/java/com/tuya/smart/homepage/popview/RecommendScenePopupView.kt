/*
 * When asked isCanShow, this popup registers the lifecycle callback on the application and then
 * shows the wrapped dialog. It returns false without showing if the activity is gone, canShow is
 * false or the callback is null.
 */
package com.tuya.smart.homepage.popview

import androidx.fragment.app.Fragment
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.scene.business.interfaces.IShowDialog

internal class RecommendScenePopupView(
    fragment: Fragment,
    private val dialog: IShowDialog,
    name: String,
    private val canShow: Boolean
) : ActivityPopupView(fragment, name, canShow) {

    override fun isCanShow(): Boolean {
        val activity = activity.get()
        if (activity == null || !canShow) return false
        val callback = callback ?: return false
        activity.application.registerActivityLifecycleCallbacks(callback)
        dialog.show()
        L.d("SceneRecommend", "show recommend dialog")
        return true
    }
}
