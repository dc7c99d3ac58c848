/*
 * LinearLayoutManager that maps the isVertical flag to an orientation and turns off predictive
 * item animations.
 */
package com.tordeto.create.utils

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CompatLinearLayoutManager(
    context: Context,
    isVertical: Boolean = true,
    isReversed: Boolean = false
) : LinearLayoutManager(context, if (isVertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL, isReversed) {

    /**
     * Returning false makes RecyclerView skip predictive animations.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
