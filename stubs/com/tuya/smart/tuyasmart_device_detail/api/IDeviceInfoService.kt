// Stands in for the device-detail bundle's device-info contract (absent from the repo), as its repository calls it.
package com.tuya.smart.tuyasmart_device_detail.api

import com.tuya.smart.tuyasmart_device_detail.bean.InstructionBean
import com.tuya.smart.tuyasmart_device_detail.bean.RecommendGoodsBean

interface IDeviceInfoService {
    fun checkDeviceSupportShare(devId: String, callback: IResultCallback<Int>)
    fun checkSupportRemoteControl(devId: String, callback: IResultCallback<Boolean>)
    fun querySupportRecommendGoods(site: String, pid: String, callback: IResultCallback<RecommendGoodsBean>)
    fun queryGatewayEnable(gwId: String, callback: IResultCallback<Boolean>)
    fun getMigrationDeviceState(gwId: String, callback: IResultCallback<Map<String, Any>>)
    fun queryShowInstruction(pid: String, callback: IResultCallback<InstructionBean>)
    fun onDestroy()
}
