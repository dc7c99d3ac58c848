/*
 * Steps where the pairing wizard can start, parcelled by name.
 */
package com.tordeto.create.ui.devices.pairing

enum class PairingWizardNavigation {
    CREDENTIALS,
    APWIFI,
    SUCCESS
}
