// Stands in for the vendor theme kit: the theme's spacing dimensions (dp) by name, its accent colour and the app's UI mode.
package com.tuya.smart.theme

object TyTheme {
    private val dimens = mapOf("P1" to 4f, "P2" to 8f, "P3" to 12f, "P4" to 16f, "P5" to 20f, "P6" to 24f)

    fun getDimen(name: String): Float = dimens[name] ?: 0f

    /** The theme's accent colour (M2). */
    fun getM2(): Int = 0xFF1E6FD9.toInt()

    /** The theme's link colour (M4). */
    val m4: Int = 0xFF1E6FD9.toInt()

    /** The B1 palette; N4 is its muted text colour. */
    class Palette {
        fun getN4(): Int = 0xFF9B9B9B.toInt()

        /** Its icon colour. */
        fun getN3(): Int = 0xFF666666.toInt()
    }

    fun B1(): Palette = Palette()

    /** The theme's page background colour (B2). */
    val b2: Int = 0xFFF5F5F5.toInt()

    /** Whether a colour is light (dark text and icons go on it). */
    fun isLightColor(color: Int): Boolean =
        (0.299 * android.graphics.Color.red(color) + 0.587 * android.graphics.Color.green(color) + 0.114 * android.graphics.Color.blue(color)) >= 160

    /** The app's UI mode (StandInStore.appUiMode): 1 dark, 3 following the system, else light. */
    fun getAppUiMode(): Int = com.tuya.smart.standin.StandInStore.get().appUiMode

    /** The theme's background colour B4 (popovers). */
    val b4: Int = 0xFFFFFFFF.toInt()

    /** The B4 palette (popovers). */
    fun B4(): Palette = Palette()

    /** A colour as it shows disabled (at 30% opacity). */
    fun disableColor(color: Int): Int = (color and 0x00FFFFFF) or (0x4D shl 24)
}
