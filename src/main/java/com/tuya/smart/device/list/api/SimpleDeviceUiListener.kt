/*
 * Gives empty device view callbacks over SimpleLifecycleWrapper, so subclasses override only the
 * hooks they need.
 */
package com.tuya.smart.device.list.api

import android.view.View
import com.tuya.smart.device.list.api.ui.IDeviceUiListener
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper

open class SimpleDeviceUiListener : SimpleLifecycleWrapper(), IDeviceUiListener {
    override fun onViewCreated(view: View) {
    }

    override fun onViewBind(view: View) {
    }

    override fun onViewRecycled(view: View) {
    }
}
