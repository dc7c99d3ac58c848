// Stands in for the vendor UI kit's navigation title of the home tab: the home's name.
package com.tuya.smart.uibizcomponents.home.nav

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

class TYHomeNav @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val nameView = TextView(context).also { addView(it) }

    var homeName: String?
        get() = nameView.text?.toString()
        set(value) { nameView.text = value }
}
