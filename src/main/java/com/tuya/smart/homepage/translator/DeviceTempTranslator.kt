/*
 * For a home item, finds the device's enum dp coded temp_unit_convert and caches the Celsius or
 * Fahrenheit sign its value selects. The inherited formula matching then converts toward the
 * device's unit instead of the app-wide one. Caches are keyed by the item id's hash code. idCache
 * also records which dp to watch, so shouldUpdateDps can refresh the unit.
 */
package com.tuya.smart.homepage.translator

import android.util.SparseArray
import com.tuya.smart.commonbiz.bean.IDpDisplayBean
import com.tuya.smart.homepage.bean.DpFormula
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager
import com.tuya.smart.homepage.view.bean.HomeItemUIBean
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuyasmart.stencil.utils.TemperatureUtils

/**
 *
 * 根据设备dp点值的变化来更新温度单位
 *
 */
@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class DeviceTempTranslator : TempDpTranslator() {
    private val unitCache: SparseArray<String?> by lazy {
        SparseArray()
    }
    private val idCache: SparseArray<String?> by lazy {
        SparseArray()
    }
    /**
     * This is the hash of the id from the previous accept call. A repeat call for the same id
     * skips the schema scan and reuses the cache.
     */
    private var lastHash = -1

    override fun accept(uiBean: HomeItemUIBean, original: IDpDisplayBean, list: List<DpFormula>): DpFormula? {
        val id = uiBean.id
        val newHash = id.hashCode()
        if (lastHash == newHash) {
            return super.accept(uiBean, original, list)
        }
        lastHash = newHash
        // The id's unit is dropped before rescanning. When device data, product, schema or the
        // matching dp is missing, getDst returns an empty string and super.accept yields null.
        unitCache.remove(lastHash)
        val data = FamilyHomeDataManager.getInstance().getClickData(uiBean)
        if (data == null || data !is DeviceBean) {
            return super.accept(uiBean, original, list)
        }
        val productBean = data.productBean
        if (productBean == null) return super.accept(uiBean, original, list)
        productBean.also {
            val schemaInfo = it.schemaInfo
            if (schemaInfo == null) return super.accept(uiBean, original, list)
            val schemaMap = schemaInfo.schemaMap
            if(schemaMap == null) return super.accept(uiBean, original, list)
            schemaMap.forEach {
                if (it.value.schemaType == "enum" && it.value.code == "temp_unit_convert") {
                    saveUnit(lastHash, it.key,
                        data.dps?.let { dps ->
                            dps[it.key]?.toString()
                        }?: "",
                        false
                    )
                }
            }
        }
        return super.accept(uiBean, original, list)
    }

    private fun saveUnit(hash: Int, dpId: String, dp: String?, skipId: Boolean) {
        // Only "c" and "f" map to a sign. Any other value, or a missing dp, stores null, and
        // proceed then returns true.
        val unit = (dp?: "").let {
            when (it) {
                "c" -> TemperatureUtils.TEMPER_CELSIUS_SIGN
                "f" -> TemperatureUtils.TEMPER_FAHRENHEIT_SIGN
                else -> null
            }
        }
        translatorLog("$hash save to cache:$unit")
        if (!skipId) idCache.put(hash, dpId)
        unitCache.put(hash, unit)
    }

    /**
     * True lets DpTranslator move to the next translator when no device unit is cached. False,
     * with a unit cached but no formula matched, ends the chain.
     */
    override fun proceed(uiBean: HomeItemUIBean, dp: IDpDisplayBean): Boolean {
        return unitCache[uiBean.id.hashCode()] == null
    }

    override fun getDst(data: HomeItemUIBean): String {
        return unitCache[data.id.hashCode()] ?: ""
    }

    fun shouldUpdateDps(id: String, map: Map<String, Any>): Boolean {
        val idHash = id.hashCode()
        // Only a dp id recorded by accept is looked up, and only a non-null map value for it
        // counts as a change. The unit is then re-saved without touching idCache.
        val newCache = idCache[idHash]?.let { map[it] }
        val ret = newCache != null
        if (ret) {
            saveUnit(idHash, idCache[idHash]!!,
                newCache.toString(),
                true)
            translatorLog("$idHash dp changed, need update, unit is ${unitCache[idHash]}")
        }
        return ret
    }
}
