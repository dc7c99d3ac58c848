package com.tordeto.create.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A plain container for the views laid over a screen's content.
 */
class ContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
