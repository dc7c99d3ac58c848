// Stands in for the vendor pairing bundle's UI kit: state kept across its pages (EZ runs that failed).
package com.tuya.smart.activator.ui.kit.constant

object ActivatorContext {
    var ezConfigFailureCount = 0
}
