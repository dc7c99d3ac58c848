// Stands in for the vendor widget kit's start/end time picker: two platform time pickers; each
// change reports both times as "HH:mm".
package com.tuya.smart.uispecs.component.timepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TimePicker

class SETimerPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val startPicker = TimePicker(context)
    private val endPicker = TimePicker(context)
    private var listener: ((String, String) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(startPicker)
        addView(endPicker)
        startPicker.setOnTimeChangedListener { _, _, _ -> notifyChange() }
        endPicker.setOnTimeChangedListener { _, _, _ -> notifyChange() }
    }

    fun setStartEndTime(is12Hour: Boolean, start: String?, end: String?) {
        startPicker.setIs24HourView(!is12Hour)
        endPicker.setIs24HourView(!is12Hour)
        set(startPicker, start)
        set(endPicker, end)
    }

    fun setOnTimePickerChangeListener(listener: (String, String) -> Unit) {
        this.listener = listener
    }

    private fun set(picker: TimePicker, time: String?) {
        val parts = time?.split(":") ?: return
        parts[0].toIntOrNull()?.let { picker.hour = it }
        parts.getOrNull(1)?.toIntOrNull()?.let { picker.minute = it }
    }

    private fun notifyChange() {
        listener?.invoke(format(startPicker), format(endPicker))
    }

    private fun format(picker: TimePicker) = String.format("%02d:%02d", picker.hour, picker.minute)
}
