/*
 * Wraps the generated view-binding bind call, turning a View that is already inflated into a
 * ControllerDeviceListBinding for that layout.
 */
package com.tordeto.create.ui.devices.list

import android.view.View

import com.tordeto.create.dev.databinding.ControllerDeviceListBinding

private object ControllerBindingFunction : Function1<View, ControllerDeviceListBinding> {
  override fun invoke(view: View): ControllerDeviceListBinding = ControllerDeviceListBinding.bind(view)
}
