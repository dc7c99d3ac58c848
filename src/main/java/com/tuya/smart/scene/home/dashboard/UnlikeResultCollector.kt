/*
 * Shows a success toast when a request to mark a recommended scene as unwanted succeeds; any
 * result that has not succeeded is ignored without feedback.
 */
package com.tuya.smart.scene.home.dashboard

import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.core.domain.recommend.UnlikeRecommendResult
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.succeeded
import com.tuya.smart.widget.common.toast.api.TYCommonToastStyleEnum
import kotlinx.coroutines.flow.FlowCollector

class UnlikeResultCollector(private val fragment: SceneDashboardFragment) : FlowCollector<Result<UnlikeRecommendResult>> {

    override suspend fun emit(value: Result<UnlikeRecommendResult>) {
        with(fragment) {
            // The result's payload is never read; only the success flag decides.
            if (value.succeeded) {
                UIUtil.showToast(
                    requireContext(),
                    getString(R.string.ty_scene_recom_not_interest_toast),
                    TYCommonToastStyleEnum.SUCCESS
                )
            }
        }
    }

}
