/*
 * Draws one operator row: its label comes from valueStatusMap, its text colour and background from
 * the checked flag, and a click passes the operator string to the callback.
 */
package com.tuya.smart.scene.condition.weather.detail

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.valueStatusMap
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.WeatherValueItemBinding

class WeatherValueViewHolder(
    private val binding: WeatherValueItemBinding,
    private val checkOperator: (String) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {
    fun binding(valueData: Pair<String, Boolean>) {
        val (operator, isChecked) = valueData
        binding.run {
            // The listener is set again on every bind, so a recycled holder reports the operator
            // it currently shows.
            root.setOnClickListener {
                checkOperator(operator)
            }
            // An operator missing from valueStatusMap gives null text, which blanks the label.
            tvValueStatus.text = valueStatusMap[operator]?.run {
                tvValueStatus.context.getString(this)
            }
            tvValueStatus.setTextColor(
                ContextCompat.getColor(
                    tvValueStatus.context,
                    if (isChecked) R.color.ty_theme_color_m1_n1 else R.color.ty_theme_color_b6_n2
                )
            )
            // The unchecked branch sets the background to null, so a recycled row loses the
            // checked drawable.
            tvValueStatus.background = if (isChecked) {
                ContextCompat.getDrawable(root.context, R.drawable.scene_bg_operator_checked)
            } else {
                null
            }
        }
    }
}
