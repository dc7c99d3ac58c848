// Stands in for the vendor pairing bundle's UI kit: the pairing steps in a row, a step and a link after it
// in turn (index 1 is the first step, 3 the second, ...); those up to the current index are marked done.
package com.tuya.smart.activator.ui.kit.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

class ActivatorStepGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var current = 0

    fun setStepData(steps: List<String>) {
        removeAllViews()
        steps.forEachIndexed { i, step ->
            if (i > 0) addView(TextView(context).apply { text = " — " })
            addView(TextView(context).apply { text = step })
        }
        setCurrentStep(current)
    }

    fun setCurrentStep(step: Int) {
        current = step
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).setTextColor(if (i + 1 <= step) Color.rgb(0, 120, 215) else Color.GRAY)
        }
    }
}
