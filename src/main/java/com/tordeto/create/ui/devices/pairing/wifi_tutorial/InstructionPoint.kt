/*
 * Models the tutorial's list entries: a single message resource, a notice whose title and message
 * may each be null, or the APPlaceholder singleton.
 */
package com.tordeto.create.ui.devices.pairing.wifi_tutorial

import androidx.annotation.StringRes

sealed class InstructionPoint {
    data class Normal(@StringRes val messageId: Int) : InstructionPoint()
    data class SpecialNotice(@StringRes val titleId: Int?, @StringRes val messageId: Int?) : InstructionPoint()
    object APPlaceholder : InstructionPoint()
}
