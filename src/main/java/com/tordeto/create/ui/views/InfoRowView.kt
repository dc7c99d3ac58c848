/*
 * A vertical LinearLayout that inflates a title and subtitle row into itself. It fills both texts
 * from XML attributes when constructed, and code can later read or replace them through two String
 * properties.
 */
package com.tordeto.create.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tordeto.create.dev.databinding.ItemInfoRowBinding

class InfoRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Bound lazily because bind looks up the child text views, which exist only after init has
     * inflated the layout into this view.
     */
    private val binding: ItemInfoRowBinding by lazy {
        ItemInfoRowBinding.bind(this)
    }

    init {
        orientation = VERTICAL
        inflate(context, com.ikohs.home.R.layout.item_info_row, this)

        context.obtainStyledAttributes(attrs, com.tordeto.create.dev.R.styleable.InfoRowView).run {
            // Index 1 holds the title, index 0 the subtitle
            getText(1)?.let {
                binding.titleTextView.text = it
            }
            getText(0)?.let {
                binding.subtitleTextView.text = it
            }
            // The typed array must not be read after recycle.
            recycle()
        }
    }

    var titleText: String
        get() = binding.titleTextView.text.toString()
        set(value) {
            binding.titleTextView.text = value
        }

    var subtitleText: String
        get() = binding.subtitleTextView.text.toString()
        set(value) {
            binding.subtitleTextView.text = value
        }

}
