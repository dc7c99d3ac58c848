/*
 * One selectable option inside the version check group: an inflated layout holding a radio button
 * and an image. Every state change goes through the isChecked setter, which mirrors the value onto
 * the radio button and notifies the parent group. A custom saved state keeps the checked flag
 * across configuration changes by writing one byte after the base state.
 */
package com.tordeto.create.ui.devices.pairing.device_version_selection

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.children

import com.tordeto.create.dev.databinding.ItemPairingModelVersionSelectionBinding

class PairingDeviceVersionSelectionCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated without attaching, because init adds the root itself. Touching binding in init
     * forces inflation during construction.
     */
    private val binding by lazy {
        ItemPairingModelVersionSelectionBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
        binding.root.setOnClickListener {
            // Toggles through the setter, so clicking a checked option unchecks it and can leave
            // none checked.
            isChecked = !isChecked
        }
        isSaveEnabled = true
    }

    var isChecked: Boolean = false
        set(value) {
            binding.radioButton.isChecked = value
            field = value
            // Every change is reported to the enclosing group, if any
            (parent as? PairingDeviceVersionSelectionCheckGroup)?.let { group ->
                group.onCheckStatusChange(group.children.indexOf(this), this)
                group.onItemCheckStatusChanged(this)
            }
        }

    fun configure(versionStep: DeviceModelVersionStep) {
        binding.pairingModeImageView.setImageResource(versionStep.imageRes)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // If the superclass saves nothing, the elvis returns null early and the checked flag is
        // not saved.
        return SavedState(superState ?: return superState).apply {
            isChecked = this@PairingDeviceVersionSelectionCheckbox.isChecked
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        if (state is SavedState) {
            // Going through the setter also notifies the group, so restoring a checked option
            // unchecks its siblings.
            this.isChecked = state.isChecked
            binding.radioButton.isChecked = isChecked
        }
    }

    companion object {
        internal class SavedState : View.BaseSavedState {
            var isChecked = false

            constructor(superState: Parcelable) : super(superState)
            constructor(parcel: Parcel) : super(parcel) {
                // Reads the byte that writeToParcel writes after the base state, and treats any
                // nonzero value as checked.
                isChecked = parcel.readByte() != 0.toByte()
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                super.writeToParcel(parcel, flags)
                parcel.writeByte(if (isChecked) 1 else 0)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
