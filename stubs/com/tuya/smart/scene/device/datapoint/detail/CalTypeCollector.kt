// Stands in for the vendor scene bundle's navigation of the condition detail screen (absent from
// the repo): a duration option opens the duration screen for a result, with the time set so far.
package com.tuya.smart.scene.device.datapoint.detail

import androidx.lifecycle.ViewModelProvider
import com.tuya.smart.scene.device.datapoint.CalTypeNav
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel

fun calTypeCollector(activity: DeviceConditionDetailActivity): suspend (CalTypeNav) -> Unit = { nav ->
    when (nav) {
        is CalTypeNav.CalTypePir -> DeviceCalTypeActivity.launchForResult(
            activity, activity.calTypeForResult, nav.datapointKey,
            ViewModelProvider(activity)[ConditionDatapointListViewModel::class.java]
                .datapointDetail.value?.extraInfo?.timeWindow ?: 0L
        )
    }
}
