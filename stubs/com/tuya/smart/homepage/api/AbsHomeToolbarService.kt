// Stands in for the vendor home bundle's API: the home toolbar (its service is toolbar/HomeToolbarService).
package com.tuya.smart.homepage.api

import android.content.Context
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.homepage.IToolbarDataSource

abstract class AbsHomeToolbarService : MicroService() {
    abstract fun initToolbar(context: Context, lifecycleOwner: LifecycleOwner, toolbar: Toolbar, dataSource: IToolbarDataSource)
}
