// Stands in for the vendor UI kit's bottom tab dialog: a page a data point (its choices, or a number
// field over its range); confirm hands the chosen value to the listener.
package com.tuya.smart.uispecs.component.shortcutview.api

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.widget.EditText
import com.tuya.smart.uispecs.R
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils

/** One page: a title and either choices (label, value) or a number range. */
class ContentViewPagerBean(
    val title: String?,
    val options: List<Pair<String, Any>>,
    val checked: Int = -1,
    val min: Int = 0,
    val max: Int = 0,
    val value: Int = 0,
    val unit: String = ""
)

object ShortcutDialogUtil {
    @JvmStatic
    fun showBottomTabDialog(
        context: Context,
        pages: List<ContentViewPagerBean>,
        listener: FamilyDialogUtils.SingleChooseConfirmAndCancelListener?
    ): Dialog? {
        val page = pages.firstOrNull() ?: return null
        val builder = AlertDialog.Builder(context).setTitle(page.title)
            .setNegativeButton(R.string.ty_cancel) { _, _ -> listener?.onCancel(null) }
        if (page.options.isNotEmpty()) {
            var chosen = page.checked
            builder.setSingleChoiceItems(page.options.map { it.first }.toTypedArray(), page.checked) { _, which ->
                chosen = which
                listener?.onChoose(page.options[which].second)
            }.setPositiveButton(R.string.ty_confirm) { _, _ ->
                listener?.onConfirm(if (chosen >= 0) page.options[chosen].second else -1)
            }
        } else {
            val field = EditText(context).apply {
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                hint = "${page.min} - ${page.max} ${page.unit}".trim()
                setText(page.value.toString())
            }
            builder.setView(field).setPositiveButton(R.string.ty_confirm) { _, _ ->
                val number = field.text.toString().toIntOrNull()
                listener?.onConfirm(if (number == null) -1 else number.coerceIn(page.min, page.max))
            }
        }
        return builder.show()
    }
}
