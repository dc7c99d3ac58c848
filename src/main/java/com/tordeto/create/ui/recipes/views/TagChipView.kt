/*
 * Builds a tappable-to-remove tag: the function styles a Material Chip's background, font, size,
 * text color and close icon, and passes close-icon clicks to the caller.
 */
package com.tordeto.create.ui.recipes.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.ikohs.home.R
import com.tordeto.create.utils.ResourcesWrapper

fun createTagChipView(context: Context, text: String, onCloseClicked: (View) -> Unit): Chip =
    Chip(context).apply {
        chipBackgroundColor = ColorStateList.valueOf(context.getColor(R.color.electricBlueSecondary))
        closeIcon = ContextCompat.getDrawable(context, R.drawable.ic_tag_close)

        this.text = text
        typeface = ResourcesWrapper.getFont(R.font.public_sans_regular)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(context.getColor(R.color.text_secondary))
        isCloseIconVisible = true
        // The chip does not remove itself; the caller gets the clicked view and decides what to
        // do, such as removing the chip from its parent.
        setOnCloseIconClickListener { onCloseClicked.invoke(it) }
    }
