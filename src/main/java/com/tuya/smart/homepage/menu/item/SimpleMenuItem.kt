/*
 * Base menu item holding a name, a data source and a LiveData visibility flag. checkVisibility
 * passes the current home id to the data source and writes its answer into the LiveData. Observers
 * are then notified, and able2Show reads the last value. setDataSource must be called before
 * checkVisibility or getDataSource, or they throw.
 */
package com.tuya.smart.homepage.menu.item

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.homepage.menu.api.IMenuDataSource
import com.tuya.smart.homepage.menu.api.IMenuItem
import com.tuya.smart.homepage.menu.api.MenuVisibilityListener

abstract class SimpleMenuItem(private val name: String) : IMenuItem {

    //在Homepage业务内, 使用by扩展属性获取IoC服务类
    private val service: AbsFamilyService? by lazy {
        createFamilyService()
    }

    private val data: MutableLiveData<Boolean> by lazy {
        createLiveData<Boolean>()
    }

    private var dataSourceField : IMenuDataSource? = null

    override fun name(): String = this.name

    override fun isEnabled(): Boolean = true

    override fun setDataSource(dataSource: IMenuDataSource) {
        this.dataSourceField = dataSource
    }

    fun getDataSource(): IMenuDataSource {
        // Throws instead of returning null, so a missing setDataSource fails at the first
        // visibility check.
        return dataSourceField ?: throw UninitializedPropertyAccessException("lateinit property dataSource has not been initialized")
    }

    override fun checkVisibility(bundle: Bundle?) {
        getDataSource().checkVisibility(currentHomeId, bundle, object : MenuVisibilityListener{
            override fun visible(visible: Boolean) {
                // LiveData.setValue must run on the main thread, so the data source has to call
                // back on it.
                data.value = visible
            }
        })
    }

    /**
     * Until the first answer arrives the value is null, which counts as not showable.
     */
    override fun able2Show(): Boolean = data.value ?: false

    override fun observe(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        this.data.observe(lifecycleOwner, observer)
    }

    /**
     * Final, so subclasses put their open action in openDetailPage2.
     */
    final override fun openDetailPage(context: Context) {
        openDetailPage2(context)
    }

    abstract fun openDetailPage2(context: Context)

    fun setStatus(visible: Boolean) {
        data.value = visible
    }

    /**
     * Read on every access, so it follows the home switches of the family service; 0 when that
     * service is absent.
     */
    val currentHomeId: Long
        get() = service?.currentHomeId ?: 0L


}
