/*
 * Custom checkbox row for one pairing check step, with a title, message and optional error text.
 * Setting isChecked, by click or in code, updates the inner checkbox and then notifies an
 * enclosing PairingDeviceStatusCheckGroup. The checked flag survives view-state saving through a
 * nested SavedState.
 */
package com.tordeto.create.ui.devices.pairing.device_check

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ItemPairingDeviceCheckBinding
import com.tordeto.create.utils.ResourcesWrapper

class PairingDeviceStatusCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated without attaching; init adds the root to this frame.
     */
    private val binding by lazy { ItemPairingDeviceCheckBinding.inflate(LayoutInflater.from(context), this, false) }

    /**
     * Fires on every assignment, even when the value is unchanged, and also when state is
     * restored.
     */
    var isChecked: Boolean = false
        set(value) {
            binding.checkbox.isChecked = value
            field = value
            (parent as? PairingDeviceStatusCheckGroup)?.also {
                // The index counts all of the group's children, not only checkboxes. If this
                // view's parent is not a group, no callback runs.
                it.onCheckStatusChange(it.children.indexOf(this), value)
                it.onItemCheckStatusChanged()
            }
        }

    init {
        addView(binding.root)
        // A tap anywhere on the row toggles the state through the setter, so the group is
        // notified.
        binding.root.setOnClickListener { isChecked = !isChecked }
        // Android saves a view's state only when it has an id, so rows without one come back
        // unchecked.
        isSaveEnabled = true
    }

    fun configure(checkStep: DeviceCheckStep) {
        binding.checkboxTitle.text = checkStep.title
        binding.checkboxMessage.text = checkStep.message
    }

    fun showError(textId: Int) {
        // Error mode tints the box red and shows the message given by the string resource id.
        // hideError restores the accent tint.
        binding.checkbox.buttonTintList = ColorStateList.valueOf(ResourcesWrapper.getColor(R.color.lightRed))
        binding.errorText.visibility = View.VISIBLE
        binding.errorText.setText(textId)
    }

    fun hideError() {
        binding.checkbox.buttonTintList = ColorStateList.valueOf(ResourcesWrapper.getColor(com.tuya.ota.R.color.colorAccent))
        binding.errorText.visibility = View.GONE
    }

    override fun onSaveInstanceState(): Parcelable? {
        // If the superclass returns null, no state is saved for this view.
        return super.onSaveInstanceState()?.let { SavedState(it) }
            ?.apply { isChecked = this@PairingDeviceStatusCheckbox.isChecked }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        if (state is SavedState) {
            // Goes through the setter, so the group's callbacks fire during restore.
            isChecked = state.isChecked
            binding.checkbox.isChecked = isChecked
        }
    }

    companion object {
        class SavedState : View.BaseSavedState {
            var isChecked: Boolean = false

            constructor(parcel: Parcel) : super(parcel) {
                // The flag is stored as one byte: 1 for checked, 0 for unchecked. Any nonzero byte
                // reads as checked.
                isChecked = parcel.readByte() != 0.toByte()
            }

            constructor(parcelable: Parcelable) : super(parcelable)

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                super.writeToParcel(parcel, flags)
                parcel.writeByte(if (isChecked) 1 else 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
