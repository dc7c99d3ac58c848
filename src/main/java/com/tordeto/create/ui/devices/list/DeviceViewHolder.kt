/*
 * Binds one device to a row view. It fades offline rows, shows a power toggle only where it can be
 * used, and fills in the icon, the name and a status line. Every call rewrites each field and
 * listener, so a recycled row carries nothing over from the device it showed before.
 */
package com.tordeto.create.ui.devices.list

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.text.inSpans
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ItemDeviceBinding
import com.tordeto.create.domain.devices.Device
import com.tordeto.create.domain.devices.DeviceStatusFactory
import com.tordeto.create.ui.devices.pairing.wifi_tutorial.TypefaceSpanCompat
import com.tordeto.create.ui.views.CutOutView
import com.tordeto.create.utils.ResourcesWrapper

class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun configure(
        device: Device,
        onItemClickedListener: ((Device) -> Unit)?,
        onTogglePowerClickedListener: ((Device) -> Unit)?,
    ) {
        val binding = ItemDeviceBinding.bind(itemView)

        // Offline rows are drawn at half strength: 255 * 0.5 = 127.5 truncates to a background
        // alpha of 127, while online rows get 255.
        val alpha = if (device.isOnline) 1f else 0.5f
        itemView.background.alpha = (255 * alpha).toInt()

        // The toggle appears only for devices that support it and are online. Its on/off image is
        // updated only while it is visible.
        val showPower = device.canTogglePower && device.isOnline

        binding.devicePowerButton.isVisible = showPower

        if (showPower) {
            binding.devicePowerButton.apply {
                val power = if(device.isPoweredOn) {
                    R.drawable.ic_device_power
                } else {
                    R.drawable.ic_device_power_off
                }
                setImageResource(power)
            }
        }

        // For a CutOutView, every child fades with the same alpha and the cut-out area follows the
        // toggle's visibility. The invalidate call then redraws the row with the new background
        // alpha.
        if(itemView is CutOutView) {
            (itemView as ViewGroup).children.forEach {
                it.alpha = alpha
            }
            (itemView as CutOutView).setShowCutOutArea(showPower)
        }
        itemView.invalidate()

        binding.deviceIconView.setImageDrawable(device.model.icon)
        binding.deviceTextView.text = device.name

        // Both listeners are set again on each bind, so a click reports the device shown now
        // rather than one bound earlier to this recycled row.
        itemView.setOnClickListener {
            onItemClickedListener?.invoke(device)
        }

        binding.devicePowerButton.setOnClickListener {
            onTogglePowerClickedListener?.invoke(device)
        }

        // An offline status shows its full status text in red semibold, while any other status
        // shows the shorter card text unstyled.
        val status = DeviceStatusFactory.create(device)

        binding.deviceStatusTextView.text = if (status.isOffline) {
            SpannableStringBuilder().apply {
                inSpans(
                    ForegroundColorSpan(ResourcesWrapper.getColor(com.tuya.ota.R.color.red)),
                    TypefaceSpanCompat(ResourcesWrapper.getFont(R.font.public_sans_semibold)!!)
                ) {
                    append(status.getStatus())
                }
            }
        } else {
            status.getCardStatus()
        }

        binding.deviceStatusIcon.setImageDrawable(status.getIcon())
        // The icon view is hidden whenever the status has no icon.
        binding.deviceStatusIcon.isVisible = status.getIcon() != null
    }
}
