// Stands in for the device-detail bundle's repository contract (absent from the repo), as its
// repository implements it.
package com.tuya.smart.tuyasmart_device_detail.repository

import android.content.Context
import com.tuya.device.tiny.business.plug.api.bean.ThirdControlBean
import com.tuya.smart.panel.ota.enums.OTACheckStatusEnum
import com.tuya.smart.tuyasmart_device_detail.bean.InstructionBean
import com.tuya.smart.tuyasmart_device_detail.bean.RecommendGoodsBean

interface IDeviceRepository {
    suspend fun queryEvaluationEnable(devId: String): Boolean
    suspend fun getThirdControl(devId: String): List<ThirdControlBean>
    suspend fun getIsSupportOffLine(devId: String): Boolean
    suspend fun getOffLineWarnStatus(devId: String): Boolean
    suspend fun getOffLineWarnText(): String
    suspend fun uploadOffLineWarnStatus(devId: String, isWarn: Boolean): Boolean
    suspend fun checkDeviceSupportShare(devId: String): Int
    suspend fun checkSupportRemoteControl(devId: String): Boolean
    suspend fun checkOtaUpdateStatus(context: Context, devId: String): OTACheckStatusEnum
    suspend fun querySupportRecommendGoods(site: String, pid: String): RecommendGoodsBean
    suspend fun queryGatewayEnable(gwId: String): Boolean
    suspend fun getMigrationDeviceState(gwId: String): Map<String, Any>
    suspend fun queryShowInstruction(pid: String): InstructionBean
    fun onDestroy()
}
