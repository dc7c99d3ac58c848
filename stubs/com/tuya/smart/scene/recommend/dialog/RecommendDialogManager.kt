// Stand-in for the vendor scene bundle's manager of the device recommendation prompt (absent from
// the repo): after a device joins, the recommendations for it; when there are some, the caller is
// told it can show the prompt (RecommendDialogFragment), which opens the first one.
package com.tuya.smart.scene.recommend.dialog

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.interfaces.ILoadDataListener
import com.tuya.smart.scene.business.interfaces.IShowDialog
import com.tuya.smart.scene.core.di.SceneRecommendEntryPoint
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch

class RecommendDialogManager private constructor() {

    private var recommends: List<RecommendScene> = emptyList()
    private var devId: String? = null

    private fun entryPoint(activity: Activity) =
        EntryPointAccessors.fromApplication(activity.applicationContext, SceneRecommendEntryPoint::class.java)

    fun loadRecommendData(activity: Activity, devId: String?, listener: ILoadDataListener?) {
        devId ?: return // no device, no recommendation for it
        val owner = activity as? FragmentActivity ?: return
        owner.lifecycleScope.launch {
            val list = entryPoint(activity).LoadDeviceRecommendListUseCase()(devId to COUNT).data.orEmpty()
            this@RecommendDialogManager.devId = devId
            recommends = list
            if (list.isNotEmpty()) listener?.canShow(object : IShowDialog {
                override fun show() {
                    RecommendDialogFragment.newInstance(devId).show(owner.supportFragmentManager, RecommendDialogFragment::class.java.name)
                }
            })
        }
    }

    /** Shows the prompt when at least two recommendations suit the home's devices. */
    fun matchScene(activity: Activity) {
        val owner = activity as? FragmentActivity ?: return
        owner.lifecycleScope.launch {
            if (entryPoint(activity).LoadRecommendMatchTwoUseCase()(Unit).data == true) {
                RecommendDialogFragment.newInstance(null).show(owner.supportFragmentManager, RecommendDialogFragment::class.java.name)
            }
        }
    }

    fun onDestroy() {
        recommends = emptyList()
        devId = null
    }

    companion object {
        private const val COUNT = 20
        private val single by lazy { RecommendDialogManager() }

        @JvmStatic
        fun getInstance(): RecommendDialogManager = single
    }
}
