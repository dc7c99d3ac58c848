/*
 * A ConstraintLayout row that inflates the preferences row layout into itself and sets it up from
 * XML attributes: icon, icon padding, text start padding and text. The setters bind again against
 * the children already inflated rather than keeping a binding field. Enabling or disabling the row
 * passes the same state to its text, icon and arrow children, so their enabled-state styling
 * follows the row.
 */
package com.tordeto.create.ui.user_profile.preferences

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ItemPreferencesRowBinding
import com.tordeto.create.dev.R as DevR

class RowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // Inflating with this as the root attaches the layout's children directly to the row,
        // which the bind() calls here and in the setters depend on.
        inflate(context, R.layout.item_preferences_row, this)
        val binding = ItemPreferencesRowBinding.bind(this)

        val outValue = TypedValue()
        // Resolves the theme's selectableItemBackground to a resource id, giving the row the
        // theme's pressed-state feedback.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)

        // When attrs is null, as when the row is built in code, every read falls back: no icon,
        // zero paddings, and the text from the layout.
        val styledAttributes = context.obtainStyledAttributes(attrs, DevR.styleable.RowView)

        val iconDrawable = styledAttributes.getDrawable(DevR.styleable.RowView_rv_icon)
        if (iconDrawable != null) {
            binding.rowIconView.setImageDrawable(iconDrawable)
        } else {
            // GONE removes the icon from layout entirely. setRowIcon and setRowIconResource set
            // the image but do not change this visibility.
            binding.rowIconView.visibility = View.GONE
        }

        // The same value is used on all four sides, and toInt truncates it, for example 7.6px
        // becomes 7.
        val iconPadding = styledAttributes.getDimension(DevR.styleable.RowView_rv_icon_padding, 0f)
        binding.rowIconView.setPadding(
            iconPadding.toInt(),
            iconPadding.toInt(),
            iconPadding.toInt(),
            iconPadding.toInt()
        )

        val rowTextPaddingLeft =
            styledAttributes.getDimension(DevR.styleable.RowView_rv_row_text_padding_start, 0f)
        // Relative padding, so "start" is the right side in RTL. Top, end and bottom keep their
        // values from the layout.
        binding.rowTextView.setPaddingRelative(
            rowTextPaddingLeft.toInt(),
            binding.rowTextView.paddingTop,
            binding.rowTextView.paddingEnd,
            binding.rowTextView.paddingBottom
        )

        val rowText = styledAttributes.getText(DevR.styleable.RowView_rv_text)
        if (rowText != null) {
            binding.rowTextView.text = rowText
        }

        styledAttributes.recycle()
    }

    fun setRowIcon(drawable: Drawable?) {
        val binding = ItemPreferencesRowBinding.bind(this)
        binding.rowIconView.setImageDrawable(drawable)
    }

    fun setRowIconResource(@DrawableRes drawableId: Int) {
        val binding = ItemPreferencesRowBinding.bind(this)
        binding.rowIconView.setImageResource(drawableId)
    }

    fun setText(value: String?) {
        val binding = ItemPreferencesRowBinding.bind(this)
        binding.rowTextView.text = value
    }

    /**
     * super only changes the row's own state, so the children are updated explicitly.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        val binding = ItemPreferencesRowBinding.bind(this)
        binding.rowTextView.isEnabled = enabled
        binding.rowIconView.isEnabled = enabled
        binding.moreArrowIcon.isEnabled = enabled
    }

}
