// Stands in for the vendor pairing bundle's UI kit: a line of tips that shows them in turn (one every 3 s)
// while it plays.
package com.tuya.smart.activator.ui.kit.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ActivatorMarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var tips: List<CharSequence> = emptyList()
    private var index = 0
    private var playing = false
    private val next = object : Runnable {
        override fun run() {
            if (!playing || tips.isEmpty()) return
            index = (index + 1) % tips.size
            text = tips[index]
            postDelayed(this, 3000L)
        }
    }

    fun setTips(list: List<CharSequence>) {
        tips = list
        index = 0
        text = list.firstOrNull()
    }

    fun startPlay() {
        if (playing) return
        playing = true
        postDelayed(next, 3000L)
    }

    fun stopPlay() {
        playing = false
        removeCallbacks(next)
    }
}
