package com.tordeto.create.ui.devices.pairing

/**
 * The error thrown to notify that the given pairing mode for the model failed.
 */
data class PairingError(val deviceModel: String, val pairingMode: String) :
    Throwable("Pairing of $deviceModel using $pairingMode failed")
