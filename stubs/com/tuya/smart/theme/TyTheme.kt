// Stands in for the vendor theme kit: the theme's spacing dimensions (dp) by name and its accent colour.
package com.tuya.smart.theme

object TyTheme {
    private val dimens = mapOf("P1" to 4f, "P2" to 8f, "P3" to 12f, "P4" to 16f, "P5" to 20f, "P6" to 24f)

    fun getDimen(name: String): Float = dimens[name] ?: 0f

    /** The theme's accent colour (M2). */
    fun getM2(): Int = 0xFF1E6FD9.toInt()

    /** The theme's background colour B4 (popovers). */
    val b4: Int = 0xFFFFFFFF.toInt()
}
