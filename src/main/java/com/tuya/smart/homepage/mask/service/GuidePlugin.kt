/*
 * Wires the guide feature together and forwards show requests to it. The constructor wraps the
 * context and fragment in a ViewDecorator, creates a UseCaseHandler with a thread-pool scheduler,
 * and passes both to a GuidePresenter. requestShowGuideMaskLayer only delegates.
 */
package com.tuya.smart.homepage.mask.service

import android.content.Context
import androidx.fragment.app.Fragment
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.arch.clean.UseCaseHandler
import com.tuya.smart.arch.clean.UseCaseThreadPoolScheduler
import com.tuya.smart.homepage.mask.api.GuideApi
import com.tuya.smart.homepage.mask.api.MaskContract

class GuidePlugin(context: Context, fragment: Fragment?) : GuideApi {

    private var mPresenter: MaskContract.Presenter? = null

    init {
        L.d(TAG, "Construct GuidePlugin.")
        // A fragment that is not a MaskContract.View is passed as null.
        val decorator = ViewDecorator(ctx = context, fragment as? MaskContract.View<MaskContract.Presenter>)
        val handler = UseCaseHandler.get(UseCaseThreadPoolScheduler())
        mPresenter = GuidePresenter(handler, decorator)
    }

    /**
     * 请求显示蒙层
     */
    override fun requestShowGuideMaskLayer() {
        L.v(TAG, "requestShowGuideMaskLayer.")
        mPresenter?.requestShowGuideMaskLayer()
    }

    companion object {
        private const val TAG = "GuidePlugin"
    }

}
