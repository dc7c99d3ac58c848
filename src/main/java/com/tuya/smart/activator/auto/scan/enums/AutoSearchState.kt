/*
 * The states a device auto-search passes through, from start to stop or finish; success carries
 * one result plus the list so far, and failure carries an integer error type.
 */
package com.tuya.smart.activator.auto.scan.enums

import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean

sealed class AutoSearchState {

    object Start : AutoSearchState()

    object InProgress : AutoSearchState()

    data class Success(val result: TyActivatorScanDeviceBean, val list: List<TyActivatorScanDeviceBean>) :
        AutoSearchState()

    data class Failure(val errorType: Int) : AutoSearchState() {
        companion object {
            /**
             * An error type value that callers can put into Failure.errorType.
             */
            const val SCAN_ERROR_LIMIT_GATEWAYS = 120
        }
    }

    object Stop : AutoSearchState()

    data class Finished(
        val devList: List<TyActivatorScanDeviceBean>
    ) : AutoSearchState()
}
