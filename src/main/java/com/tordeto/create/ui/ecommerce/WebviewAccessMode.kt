/*
 * Tells analytics whether the magazine page was opened by a click or a deeplink.
 */
package com.tordeto.create.ui.ecommerce

enum class WebviewAccessMode {
    CLICK,
    DEEPLINK
}
