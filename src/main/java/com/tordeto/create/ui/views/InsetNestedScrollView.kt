package com.tordeto.create.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView whose content stays clear of the system bars at the bottom: the bottom window
 * inset is added to the padding the view was given.
 */
class InsetNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var basePaddingBottom: Int? = null

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val base = basePaddingBottom ?: paddingBottom.also { basePaddingBottom = it }
        @Suppress("DEPRECATION")
        setPadding(paddingLeft, paddingTop, paddingRight, base + insets.systemWindowInsetBottom)
        return insets
    }
}
