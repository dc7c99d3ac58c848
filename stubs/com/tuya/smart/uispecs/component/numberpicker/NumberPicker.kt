// Stands in for the vendor ui-spec kit's wheel picker: the platform number picker with the number
// of rows it shows.
package com.tuya.smart.uispecs.component.numberpicker

import android.content.Context
import android.util.AttributeSet

class NumberPicker(context: Context, attrs: AttributeSet? = null) : android.widget.NumberPicker(context, attrs) {
    var showItemCount: Int = 3
}
