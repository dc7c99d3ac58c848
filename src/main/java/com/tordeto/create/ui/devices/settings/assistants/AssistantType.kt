/*
 * Parcelable choice between the two voice assistants, passed as a screen argument.
 */
package com.tordeto.create.ui.devices.settings.assistants

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AssistantType : Parcelable {
    Alexa,
    GoogleHome
}
