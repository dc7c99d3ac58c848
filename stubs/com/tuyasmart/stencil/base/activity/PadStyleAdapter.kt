// Stands in for the vendor stencil's tablet style of a screen: whether it shows as a popup there.
package com.tuyasmart.stencil.base.activity

interface PadStyleAdapter {
    fun isPopupStyle(): Boolean
}
