/*
 * Fetches remote homepage configuration and data-point formulas when the block runs. Config values
 * go into local and secure preference storage; then the custom panel service reloads and the block
 * drops itself from the container's auto-start list. While the network request is in flight,
 * formulas from a cached JSON file are applied on an IO thread. The remote result, guarded by
 * formulaLock and a flag, wins in either order and is then written back to that file. A statistics
 * event about the CPU is also sent outside the international region.
 */
package com.tuya.smart.homepage.common.block.common

import android.os.Build
import android.os.Bundle
import android.os.Process
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSON
import com.tuya.smart.android.base.database.StorageHelper
import com.tuya.smart.android.common.utils.MD5
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil
import com.tuya.smart.api.MicroContext
import com.tuya.smart.asynclib.schedulers.ThreadEnv
import com.tuya.smart.base.utils.TYPathUtils
import com.tuya.smart.device.list.api.bean.DpFormula
import com.tuya.smart.device.list.api.service.AbsDeviceListService
import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.homepage.api.LogicContainer
import com.tuya.smart.homepage.bean.ConfigBean
import com.tuya.smart.homepage.business.ConfigBusiness
import com.tuya.smart.homepage.getService
import com.tuya.smart.homepage.utils.StatUtil
import com.tuya.smart.panel.custom.service.api.AbsCustomPanelService
import com.tuya.tyutils.config.TYAppConfig
import com.tuya.tyutils.config.TYRegionEnum
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.util.HashMap

/**
 * 远程配置
 */
class ConfigBlock(private val container: LogicContainer, lifecycleOwner: LifecycleOwner)
    : BaseLogicBlock(lifecycleOwner, "config") {
    /**
     * Built on first use; onDestroy reads it too, so it is created there if run never executed.
     */
    private val business by lazy { ConfigBusiness() }

    private val formulaLock = Any()

    // Read and written only under formulaLock.
    private var remoteFormulaApplied = false

    /**
     * Rebuilt on each access: a file in the app's internal cache directory, named by the MD5 hash
     * of a fixed string.
     */
    private val file: File
        get() = File(TYPathUtils.getInternalCacheDirectory(MicroContext.getApplication(), null),
                MD5.md5("homepage_dp_formula.json"))

    override fun run(bundle: Bundle?) {
        business.getConfig(object : Business.ResultListener<ConfigBean>{
            override fun onSuccess(businessResponse: BusinessResponse?, configBean: ConfigBean?, apiName: String?) {
                // A null body stores nothing and skips removeFromAutoStart, just like a failure.
                if (configBean == null) {
                    return
                }
                StorageHelper.setBooleanValue("ipc_switch", configBean.isIpcSwitch)
                StorageHelper.setIntValue("ipc_threshold", configBean.ipcThreshold)
                StorageHelper.setStringValue("auth_guide_category", configBean.authGuideCategory)
                StorageHelper.setStringValue("auth_guide_url", configBean.authGuideUrl)
                TYSecurityPreferenceGlobalUtil.set("group_guide_url", configBean.deviceGroupGuideUrl)
                TYSecurityPreferenceGlobalUtil.set("panel_common_config",configBean.panelCommonConfig)
                // Reloaded only after the new preferences above are written.
                val service = MicroContext.findServiceByInterface<AbsCustomPanelService>(AbsCustomPanelService::class.java.name) as AbsCustomPanelService?
                service?.reloadConfig()
                container.removeFromAutoStart("config")
            }

            override fun onFailure(businessResponse: BusinessResponse?, configBean: ConfigBean?, apiName: String?) {

            }

        })
        // Apply the cached formulas before the remote ones arrive
        ThreadEnv.io().execute {
            if (file.exists()) {
                FileReader(file).use {
                    val s = it.readText()
                    // parseArray can give null here, which the check below turns into a no-op.
                    val cached = JSON.parseArray(s, DpFormula::class.java)
                    synchronized(formulaLock) {
                        // If the remote list was applied first, the stale cache is skipped; if the
                        // cache wins the race, the remote callback overwrites it later.
                        if (!remoteFormulaApplied && cached != null) {
                            saveFormula(ArrayList(cached))
                        }
                    }
                }
            }
        }
        business.getDpTransformMap(object : Business.ResultListener<ArrayList<DpFormula>> {
            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ArrayList<DpFormula>?, apiName: String?) {
                synchronized(formulaLock) {
                    // The flag is set under the same lock before applying, so a cache read
                    // finishing afterwards cannot replace the remote list.
                    remoteFormulaApplied = true
                    saveFormula(bizResult)
                }
                // Writing the file here lets the next run start from this list.
                ThreadEnv.io().execute {
                    val file = file
                    // If the file cannot be created, caching is skipped and only the in-memory
                    // formulas change.
                    if (!file.exists() && !file.createNewFile()) {
                        return@execute
                    }
                    FileWriter(file).use {
                        it.write(JSON.toJSONString(bizResult))
                    }
                }
            }

            // On failure, any formulas already loaded from the cache stay in place.
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: ArrayList<DpFormula>?, apiName: String?) {

            }

        })
        // Sent right away; it does not wait for either request.
        trackEvent()
    }

    private fun saveFormula(dpFormulas: List<DpFormula>?) {
        // Any missing service, config or manager along the chain makes this a no-op.
        getService(AbsDeviceListService::class)?.deviceListConfig?.dpFormulaManager?.setDpFormulas(dpFormulas)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Errors while cancelling are printed rather than thrown.
        kotlin.runCatching {
            if (!business.isCanceled){
                business.onDestroy()
            }
        }.onFailure { it.printStackTrace() }
    }

    private fun trackEvent() {
        // International-region apps send no event.
        if (TYAppConfig.getRegionType() == TYRegionEnum.INTERNATION)return
        val map = HashMap<String, String>()
        map["is64bitCPU"] = is64bitCPU().toString()
        StatUtil.setStatEvent("ty_f9e8alis5v9aqu3gu01dggow5ujj8e7t", map)
    }

    private fun is64bitCPU(): Boolean {
        var cpu64bit = false
        try {
            // API 23+ asks the process itself; API 21–22 and older check whether the ABI string
            // contains arm64, so an x86_64 device on API 22, for example, reports false.
            cpu64bit = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Process.is64Bit()
            } else if (Build.VERSION.SDK_INT >= 21) {
                val abis = Build.SUPPORTED_ABIS
                val abi = if (abis.isNotEmpty()) abis[0] else null
                abi?.contains("arm64") == true
            } else {
                val abi = Build.CPU_ABI
                abi.contains("arm64")
            }
        } catch (e: Exception) {
        }

        // Stays false if any step above threw.
        return cpu64bit
    }
}
