/*
 * Unchecks the other PairingModeRadioButton children when one reports itself checked, and passes
 * the chosen view id to a listener.
 */
package com.tordeto.create.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children

class PairingModeRadioGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var selectedItemId: Int? = null
        private set

    var onItemSelectedListener: ((Int) -> Unit)? = null

    /**
     * selectedItemId is set before the listener runs, so the listener can read it; unchecking a
     * button never clears it.
     */
    internal fun onItemSelected(id: Int) {
        selectedItemId = id
        onItemSelectedListener?.invoke(id)
        children
            .mapNotNull { child -> child as? PairingModeRadioButton }
            .filter { it.id != id }
            .forEach { it.isChecked = false }
    }
}
