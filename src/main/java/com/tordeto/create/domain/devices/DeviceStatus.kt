/*
 * Turns a device's raw data-point map into the short status text, optional icon and offline flag
 * shown for it, with wording chosen per device kind. DeviceStatus is a sealed base that holds the
 * Device. Default reads the online and power flags and exposes rawValues, the device model's
 * values keyed by data-point id strings. Each nested subclass reads its own keys with safe casts
 * and falls back to Default.getStatus when none of its own branches apply. getCardStatus returns
 * getStatus unless a subclass builds a spannable line with inline icons, and most properties are
 * getters that re-read rawValues on every call.
 */
package com.tordeto.create.domain.devices

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ImageSpan

import com.ikohs.home.R
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.dpToPx
import com.tordeto.create.utils.VerticalAlignImageSpan

/**
 * Callers get status text, icon and offline flag for one Device; which subclass is built decides
 * how each is derived.
 */
sealed class DeviceStatus(val device: Device) {
    abstract fun getStatus(): CharSequence
    abstract fun getIcon(): Drawable?
    abstract val isOffline: Boolean
    /**
     * Card text is the plain status unless overridden; WindDC, WindDCLight and AirFryer replace it
     * with icon spans.
     */
    open fun getCardStatus() = getStatus()

    /**
     * Open so each device-specific status can extend it and reuse its fallback text and rawValues.
     */
    open class Default(device: Device) : DeviceStatus(device) {
        // Three outcomes: offline gives offlineText, online and powered on gives the online
        // string, online but powered off gives the powered-off string.
        override fun getStatus(): CharSequence =
                if (device.isOnline) handleOnline() else offlineText

        // Only called from getStatus after the online check, so it never produces the offline text
        // itself.
        fun handleOnline(): CharSequence = ResourcesWrapper.getString(
                if (device.isPoweredOn) R.string.create_device_status_online else R.string.create_device_status_powered_off
        )

        // No icon unless a subclass supplies one.
        override fun getIcon(): Drawable? = null
        // Derived from the online flag alone, so power state and raw values never affect it.
        override val isOffline: Boolean get() = !device.isOnline

        // Exposed to subclasses so they can return the offline string as the first branch of their
        // own when blocks.
        internal val offlineText get() = ResourcesWrapper.getString(R.string.create_device_status_offline)

        // When the device has no model, orEmpty yields an empty map, so every lookup is null and
        // each subclass falls back to its default of false, -1, 0 or null.
        protected val rawValues get() = device.tuyaDeviceModel?.rawValues.orEmpty()
    }

    /**
     * Shows temperature text and heat icon only while powered on with an Int under key "3";
     * otherwise the base text and no icon.
     */
    class Towel(device: Device) : Default(device) {
        /**
         * Safe cast: a missing key or a non-Int value gives null, which turns off the temperature
         * branch in both getStatus and getIcon.
         */
        val temp: Int? get() = rawValues["3"] as? Int

        override fun getStatus(): CharSequence =
                if (device.isPoweredOn && temp != null) {
                    // The resource string is used as a format pattern with temp as its only
                    // argument, so temp 45 fills the pattern's placeholder with 45.
                    String.format(ResourcesWrapper.getString(R.string.create_device_status_temperature), temp)
                } else {
                    super.getStatus()
                }

        override fun getIcon(): Drawable? =
                if (device.isPoweredOn && temp != null) {
                    ResourcesWrapper.getDrawable(R.drawable.ic_device_mode_heat)
                } else {
                    null
                }
    }

    /**
     * Same as Towel except the gate is device.isOnline rather than power, so an online heater
     * shows its temperature even when powered off.
     */
    class Heater(device: Device) : Default(device) {
        val temp: Int? get() = rawValues["3"] as? Int

        override fun getStatus(): CharSequence =
                if (device.isOnline && temp != null) {
                    String.format(ResourcesWrapper.getString(R.string.create_device_status_temperature), temp)
                } else {
                    super.getStatus()
                }

        override fun getIcon(): Drawable? =
                if (device.isOnline && temp != null) {
                    ResourcesWrapper.getDrawable(R.drawable.ic_device_mode_heat)
                } else {
                    null
                }
    }

    /**
     * Reports a sensor-on text while online with the flag under key "134" set, without looking at
     * power state.
     */
    class PetCare(device: Device) : Default(device) {
        /**
         * A missing or non-Boolean value counts as off.
         */
        val sensor: Boolean get() = rawValues["134"] as? Boolean ?: false

        /**
         * Online with the sensor flag gives the sensor text, online without it gives the online
         * text, and anything else gives the offline string; the powered-off text of Default is
         * never used here.
         */
        override fun getStatus(): CharSequence {
            return if (device.isOnline && sensor) {
                ResourcesWrapper.getString(R.string.create_device_status_petcare_sensor_on)
            } else if (device.isOnline) {
                ResourcesWrapper.getString(R.string.create_device_status_online)
            } else {
                ResourcesWrapper.getString(R.string.create_device_status_offline)
            }
        }
    }

    /**
     * Reports a UV-enabled text ahead of the usual online and power text.
     */
    class AquaPure(device: Device) : Default(device) {
        val isUVEnabled: Boolean get() = rawValues["10"] as? Boolean ?: false

        /**
         * The UV check comes first and ignores online and power state, so a stored true under key
         * "10" shows the UV text even for an offline device.
         */
        override fun getStatus(): CharSequence =
                if (isUVEnabled) {
                    ResourcesWrapper.getString(R.string.create_device_status_aquapure_uv_enabled)
                } else {
                    super.getStatus()
                }
    }

    /**
     * Air purifier status built from an error code, a sleep flag and a pm25 reading.
     */
    class AirPurePro(device: Device) : Default(device) {
        /**
         * -1 marks a missing reading; getIcon treats any negative value as no icon.
         */
        val pm25: Int get() = rawValues["105"] as? Int ?: -1
        /**
         * Any positive code counts as an error; 0 and a missing value both mean none.
         */
        val error: Int get() = rawValues["4"] as? Int ?: 0
        val sleep: Boolean get() = rawValues["103"] as? Boolean ?: false

        /**
         * Only applies while powered on, with error outranking sleep and sleep outranking the auto
         * text; when powered off the base text decides.
         */
        override fun getStatus(): CharSequence {
            return when {
                device.isPoweredOn && error > 0 -> {
                    ResourcesWrapper.getString(R.string.create_device_status_error)
                }
                device.isPoweredOn && sleep -> {
                    ResourcesWrapper.getString(R.string.create_device_status_sleep)
                }
                device.isPoweredOn -> {
                    ResourcesWrapper.getString(R.string.create_device_airpure_status_auto)
                }
                else -> {
                    super.getStatus()
                }
            }
        }

        /**
         * Thresholds are checked in order: pm25 30 gives green, 120 gives orange, 250 or more
         * gives red, and -1 gives null.
         */
        override fun getIcon(): Drawable? =
                when {
                    pm25 < 0 -> null
                    pm25 < 50 -> ResourcesWrapper.getDrawable(R.drawable.ic_green_ball)
                    pm25 < 250 -> ResourcesWrapper.getDrawable(R.drawable.ic_orange_ball)
                    else -> ResourcesWrapper.getDrawable(R.drawable.ic_red_ball)
                }
    }

    /**
     * Air purifier whose mode string under key "3" picks the status text and whose pm25 under key
     * "2" picks the icon colour.
     */
    class AirPureAdvance(device: Device) : Default(device) {
        val pm25: Int get() = rawValues["2"] as? Int ?: -1
        /**
         * Compares the raw string exactly, including case, with Mode.value; an unknown or missing
         * string gives null, which getStatus sends to the base text.
         */
        val mode: Mode? get() {
            val value = rawValues["3"] as? String
            return if (value != null) Mode.values().find { it.value == value } else null
        }

        override fun getStatus(): CharSequence =
                if (device.isPoweredOn) {
                    // SLEEP, AUTO and MANUAL each have their own string; a null mode falls to the
                    // base text, which here is the online string since the device is powered on
                    // and isOnline is checked there.
                    when (mode) {
                        Mode.SLEEP -> ResourcesWrapper.getString(R.string.create_device_airpure_status_sleep)
                        Mode.AUTO -> ResourcesWrapper.getString(R.string.create_device_airpure_status_auto)
                        Mode.MANUAL -> ResourcesWrapper.getString(R.string.create_device_airpure_status_manual)
                        else -> super.getStatus()
                    }
                } else {
                    super.getStatus()
                }

        /**
         * Same bands as AirPurePro: under 50 green, under 250 orange, otherwise red; a negative
         * value means no reading.
         */
        override fun getIcon(): Drawable? =
                when {
                    pm25 < 0 -> null
                    pm25 < 50 -> ResourcesWrapper.getDrawable(R.drawable.ic_green_ball)
                    pm25 < 250 -> ResourcesWrapper.getDrawable(R.drawable.ic_orange_ball)
                    else -> ResourcesWrapper.getDrawable(R.drawable.ic_red_ball)
                }

        /**
         * Values are matched case-sensitively, so a lowercase "sleep" would not select SLEEP here.
         */
        enum class Mode(val value: String) {
            SLEEP("Sleep"),
            AUTO("Auto"),
            MANUAL("Manual")
        }
    }

    /**
     * Air purifier variant whose mode strings are lowercase and which has no icon of its own.
     */
    class AirPureStudio(device: Device) : Default(device) {
        val mode: Mode? get() {
            val value = rawValues["3"] as? String
            return if (value != null) Mode.values().find { it.value == value } else null
        }

        /**
         * CLOSE maps to the plain online string; an unknown mode or a powered-off device uses the
         * base text.
         */
        override fun getStatus(): CharSequence =
                if (device.isPoweredOn) {
                    when (mode) {
                        Mode.SLEEP -> ResourcesWrapper.getString(R.string.create_device_airpure_status_sleep)
                        Mode.HEAVY -> ResourcesWrapper.getString(R.string.create_device_airpure_status_heavy)
                        Mode.FRESH -> ResourcesWrapper.getString(R.string.create_device_airpure_status_fresh)
                        Mode.CLOSE -> ResourcesWrapper.getString(R.string.create_device_status_online)
                        else -> super.getStatus()
                    }
                } else {
                    super.getStatus()
                }

        /**
         * Lowercase values, unlike AirPureAdvance.Mode, because matching is exact.
         */
        enum class Mode(val value: String) {
            SLEEP("sleep"),
            CLOSE("close"),
            HEAVY("heavy"),
            FRESH("fresh")
        }
    }

    /**
     * Same pattern as Towel, but the temperature is read from key "2".
     */
    class Oil(device: Device) : Default(device) {
        val temp: Int? get() = rawValues["2"] as? Int

        override fun getStatus(): CharSequence =
                if (device.isPoweredOn && temp != null) {
                    String.format(ResourcesWrapper.getString(R.string.create_device_status_temperature), temp)
                } else {
                    super.getStatus()
                }

        override fun getIcon(): Drawable? =
                if (device.isPoweredOn && temp != null) {
                    ResourcesWrapper.getDrawable(R.drawable.ic_device_mode_heat)
                } else {
                    null
                }
    }

    /**
     * Robot status drawn from the power switch, working-status string, error flag and battery
     * level.
     */
    class NetbotS15(device: Device) : Default(device) {
        /**
         * `in` compares with equals, so only the String values "4" or "5" count as charging; an
         * Int 4 would not match.
         */
        val isCharging: Boolean
            get() = rawValues["5"] in listOf(WORKING_STATUS_CHARGING, WORKING_STATUS_CHARGING_2)
        /**
         * True only when key "5" holds the String "0".
         */
        val isStandBy get() = rawValues["5"] == WORKING_STATUS_STANDBY
        val hasError: Boolean get() = rawValues["18"] as? Boolean ?: false
        val battery: Int? get() = rawValues["6"] as? Int

        /**
         * Each property is read once into a local so all branches see the same snapshot of
         * rawValues.
         */
        override fun getStatus(): CharSequence {
            val battery: Int? = battery
            val powerSwitch = rawValues[POWER_SWITCH_DP] as? Boolean ?: false
            val charging = isCharging
            val standby = isStandBy
            val hasError = hasError
            // Priority runs offline, switch off, error while powered, standby, charging with a
            // known battery, then cleaning while powered; charging without a battery value falls
            // through to the later branches.
            return when {
                isOffline -> offlineText
                // A missing switch value is treated as false, so an online device without that key
                // shows the powered-off text.
                !powerSwitch -> ResourcesWrapper.getString(R.string.create_device_status_powered_off)
                device.isPoweredOn && hasError -> ResourcesWrapper.getString(R.string.create_device_status_cleaning_error)
                standby -> ResourcesWrapper.getString(R.string.create_device_status_waiting)
                charging && battery != null -> {
                    String.format(ResourcesWrapper.getString(R.string.create_device_status_charging), battery)
                }
                device.isPoweredOn -> ResourcesWrapper.getString(R.string.create_device_status_cleaning)
                else -> super.getStatus()
            }
        }

        override fun getIcon(): Drawable? = null

        /**
         * Data-point ids and the working-status strings compared against key "5".
         */
        companion object {
            const val MODE_DP = "3"

            const val POWER_SWITCH_DP = "1"

            const val WORKING_STATUS_DP = "5"
            const val WORKING_STATUS_STANDBY = "0"
            const val WORKING_STATUS_CHARGING = "4"
            const val WORKING_STATUS_CHARGING_2 = "5"
        }
    }

    /**
     * Robot status chosen from a named working-status string under key "28" plus the battery
     * level.
     */
    class NetbotS18(device: Device) : Default(device) {
        /**
         * Case-insensitive name match, so "charging" gives CHARGING; any other string gives
         * STANDBY, while a missing or non-String value gives null and ends in the base text.
         */
        val mode: Mode?
            get() =
                (rawValues[WORKING_STATUS_DP] as? String)?.let { status ->
                    Mode.values()
                            .find { it.name.equals(status, true) }
                            ?: Mode.STANDBY
                }
        /**
         * Non-Int or missing battery values give null, which disables the charging text.
         */
        val battery: Int? get() = rawValues[BATTERY_DP] as? Int?

        override fun getStatus(): CharSequence {
            val battery: Int? = battery
            val mode: Mode? = mode
            return when {
                isOffline -> offlineText
                // After offline the order is cleaning modes, charging modes with a battery value,
                // fault, pause, waiting modes, then sleep; a charging mode without a battery
                // matches no later branch and uses the base text.
                mode in listOf(Mode.WORKING, Mode.CLEANNING, Mode.MOPPING) -> ResourcesWrapper.getString(R.string.create_device_status_cleaning)
                mode in listOf(Mode.CHARGING, Mode.DOCKING, Mode.CHARGECOMPLETED) && battery != null -> {
                    String.format(ResourcesWrapper.getString(R.string.create_device_status_charging), battery)
                }
                mode == Mode.FAULT -> ResourcesWrapper.getString(R.string.create_device_status_cleaning_error)
                mode == Mode.PAUSE -> ResourcesWrapper.getString(R.string.create_device_status_paused)
                mode in listOf(Mode.STANDBY, Mode.WORKCOMPLETED) -> ResourcesWrapper.getString(R.string.create_device_status_waiting)
                mode == Mode.SLEEP -> ResourcesWrapper.getString(R.string.create_device_status_sleep)
                else -> super.getStatus()
            }
        }

        override fun getIcon(): Drawable? = null

        /**
         * Entry names are matched against device strings, so renaming one changes which raw value
         * it accepts.
         */
        enum class Mode {
            STANDBY,
            WORKING,
            FAULT,
            SLEEP,
            WORKCOMPLETED,
            CHARGING,
            CHARGECOMPLETED,
            PAUSE,
            CLEANNING,
            MOPPING,
            DOCKING,
        }

        companion object {
            const val POWER_SWITCH_DP = "1"
            const val CLEANING_SWITCH_DP = "25"
            const val OPERATING_MODE_DP = "27"
            const val BATTERY_DP = "14"
            const val WORKING_STATUS_DP = "28"

            const val WORKING_STATUS_CHARGEGO = "chargego"
        }
    }

    /**
     * Robot status from the mode string under key "3", the power switch and the battery level.
     */
    class NetbotS40(device: Device) : Default(device) {
        val mode: Mode?
            get() =
                (rawValues[MODE_SWITCH_DP] as? String)?.let { status ->
                    Mode.values()
                            .find { it.name.equals(status, true) }
                            ?: Mode.STANDBY
                }
        val battery: Int? get() = rawValues[BATTERY_DP] as? Int?

        override fun getStatus(): CharSequence {
            val battery: Int? = battery
            // Offline short-circuits before any raw value is read.
            return if (isOffline) {
                offlineText
            } else {
                when {
                    // Only an explicit false counts; a missing or non-Boolean value gives null,
                    // which is not equal to false, so evaluation moves on to the mode checks.
                    rawValues[POWER_SWITCH_DP] as? Boolean == false -> ResourcesWrapper.getString(R.string.create_device_status_sleep)
                    mode in listOf(Mode.SMART, Mode.WALL_FOLLOW, Mode.MOP, Mode.SPIRAL) -> ResourcesWrapper.getString(R.string.create_device_status_cleaning)
                    // CHARGEGO without a battery reading falls to the base text.
                    mode == Mode.CHARGEGO && battery != null -> {
                        String.format(ResourcesWrapper.getString(R.string.create_device_status_charging), battery)
                    }
                    mode == Mode.STANDBY -> ResourcesWrapper.getString(R.string.create_device_status_waiting)
                    else -> super.getStatus()
                }
            }
        }

        override fun getIcon(): Drawable? = null

        enum class Mode {
            STANDBY,
            SMART,
            WALL_FOLLOW,
            MOP,
            SPIRAL,
            CHARGEGO,
        }

        companion object {
            const val POWER_SWITCH_DP = "1"
            const val MODE_SWITCH_DP = "3"
            const val BATTERY_DP = "6"
        }
    }

    /**
     * Robot status from separate Boolean flags for cleaning, pause and charging, plus an error
     * code and battery level.
     */
    class NetbotLS23(device: Device) : Default(device) {
        val battery: Int? get() = rawValues["106"] as? Int?
        val isCleaning: Boolean get() = rawValues["101"] as? Boolean ?: false
        val isPaused: Boolean get() = rawValues["102"] as? Boolean ?: false
        val isCharging: Boolean get() = rawValues["103"] as? Boolean ?: false
        /**
         * Holds an Int code, not a Boolean; getStatus treats null and 0 alike as no error.
         */
        val hasError: Int? get() = rawValues["122"] as? Int

        override fun getStatus(): CharSequence {
            val battery: Int? = battery
            val cleaning = isCleaning
            val paused = isPaused
            val charging = isCharging
            val error = hasError
            // Every branch needs device.isPoweredOn. Order sets priority: cleaning, charging (only
            // with a battery value), paused, then error. A missing error value or 0 means no
            // error.
            return when {
                (device.isPoweredOn && cleaning) -> ResourcesWrapper.getString(R.string.create_device_status_cleaning)
                (device.isPoweredOn && charging && battery != null) -> {
                    String.format(ResourcesWrapper.getString(R.string.create_device_status_charging), battery)
                }
                (device.isPoweredOn && paused) -> ResourcesWrapper.getString(R.string.create_device_status_paused)
                (device.isPoweredOn && error != null && error != 0) -> ResourcesWrapper.getString(R.string.create_device_status_cleaning_error)
                else -> super.getStatus()
            }
        }

        override fun getIcon(): Drawable? = null
    }

    /**
     * Robot status from a mode string under key "105" and the battery under key "106".
     */
    class NetbotLS27(device: Device) : Default(device) {
        val mode: Mode
            get() {
                // A missing value becomes the empty string, which matches no name, so mode
                // defaults to STANDBY and is never null.
                val status = rawValues[MODE_DP] as? String ?: ""
                return Mode.values().find { it.name.equals(status, true) } ?: Mode.STANDBY
            }
        val battery: Int? get() = rawValues[BATTERY_DP] as? Int?

        override fun getStatus(): CharSequence {
            val battery: Int? = battery
            val mode = mode

            // After offline, any powered-on device reports cleaning before its mode is checked, so
            // mode only picks the text when powered off; charging texts also need a battery value.
            return when {
                isOffline -> offlineText
                device.isPoweredOn -> ResourcesWrapper.getString(R.string.create_device_status_cleaning)
                (mode in listOf(Mode.CHARGRING, Mode.FULLCHARGE) && battery != null) -> {
                    String.format(ResourcesWrapper.getString(R.string.create_device_status_charging), battery)
                }
                (mode == Mode.FAULT) -> ResourcesWrapper.getString(R.string.create_device_status_cleaning_error)
                (mode == Mode.PAUSE) -> ResourcesWrapper.getString(R.string.create_device_status_paused)
                (mode == Mode.TOCHARGE) -> ResourcesWrapper.getString(R.string.create_device_status_to_charge)
                (mode == Mode.STANDBY) -> ResourcesWrapper.getString(R.string.create_device_status_waiting)
                (mode == Mode.IDLE) -> ResourcesWrapper.getString(R.string.create_device_status_waiting)
                else -> super.getStatus()
            }
        }

        override fun getIcon(): Drawable? = null

        /**
         * value defaults to null for each entry; matching uses the enum name instead.
         */
        enum class Mode(val value: String? = null) {
            FULLCHARGE(),
            TOCHARGE(),
            CHARGRING(),
            IDLE(),
            STANDBY(),
            FAULT(),
            TOTALING(),
            PAUSE()
        }

        companion object {
            const val CLEAN_SWITCH_DP = "101"
            const val PAUSE_SWITCH_DP = "102"
            const val CHARGE_SWITCH_DP = "103"
            const val MODE_DP = "105"
            const val BATTERY_DP = "106"
        }
    }

    /**
     * Fan with a lamp; status text and card line both combine the fan switch, fan speed and lamp
     * switch.
     */
    class WindDC(device: Device) : Default(device) {
        val isLampOn get() = rawValues[LAMP_SWITCH_DP_ID] as? Boolean ?: false
        val isFanOn get() = rawValues[FAN_SWITCH_DP_ID] as? Boolean ?: false
        /**
         * A missing speed becomes 0, so the speed text still renders with 0.
         */
        val fanSpeed get() = rawValues[FAN_SPEED_DP_ID] as? Int ?: 0

        override fun getIcon(): Drawable? = null

        /**
         * Offline comes first, then sleep when both the power flag and the lamp are off; otherwise
         * the lamp and fan flags choose light text, speed text, or both.
         */
        override fun getStatus(): CharSequence {
            return when {
                !device.isOnline ->
                    ResourcesWrapper.getString(R.string.create_device_status_offline)
                !device.isPoweredOn && !isLampOn ->
                    ResourcesWrapper.getString(R.string.create_device_status_sleep)
                isLampOn && !isFanOn ->
                    ResourcesWrapper.getString(R.string.create_device_status_wind_dc_light_enabled)
                (!isLampOn && isFanOn) ->
                    ResourcesWrapper.getString(R.string.create_device_status_speed, fanSpeed)
                else -> {
                    // The speed resource takes fanSpeed as a format argument; the two texts are
                    // joined with a middle dot.
                    val speedText = ResourcesWrapper.getString(R.string.create_device_status_speed, fanSpeed)
                    val lightText = ResourcesWrapper.getString(R.string.create_device_status_wind_dc_light_enabled)
                    "$speedText · $lightText"
                }
            }
        }

        /**
         * A spanned card line is built only when online and either powered or lamp on; otherwise
         * the plain status is returned.
         */
        override fun getCardStatus(): CharSequence {
            return when {
                device.isOnline && (device.isPoweredOn || isLampOn) -> {
                    // Segments are appended to a mutable builder, then copied into an immutable
                    // SpannedString.
                    SpannableStringBuilder().apply {
                        // Fan segment: icon span, speed number, then five spaces to separate it
                        // from any light segment.
                        if (isFanOn) {
                            // Fan icon
                            ResourcesWrapper.getDrawable(R.drawable.ic_device_winddc_fan)!!.apply {
                                // An ImageSpan draws the drawable within its bounds, so they are
                                // set to 18.dpToPx() truncated to Int before wrapping.
                                setBounds(0, 0, 18.dpToPx().toInt(), 18.dpToPx().toInt())
                                // The image replaces a single placeholder space;
                                // EXCLUSIVE_EXCLUSIVE keeps text appended afterwards out of the
                                // span.
                                append(" ",
                                        ImageSpan(this, ImageSpan.ALIGN_CENTER),
                                        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            // Fan speed
                            append(String.format(" %d", fanSpeed))
                            append("     ")
                        }

                        // Light segment is an icon followed by a fixed " ON".
                        if (isLampOn) {
                            // Light icon
                            ResourcesWrapper.getDrawable(R.drawable.ic_device_winddc_light)!!.apply {
                                setBounds(0, 0, 18.dpToPx().toInt(), 18.dpToPx().toInt())
                                append(" ",
                                        ImageSpan(this, ImageSpan.ALIGN_CENTER),
                                        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            // Light status
                            append(" ON")
                        }
                    }.let { SpannedString(it) }
                }
                else -> getStatus()
            }
        }

        /**
         * Data-point ids for this model; WindDCLight uses different ids for the same roles.
         */
        companion object {
            const val LAMP_SWITCH_DP_ID = "15"
            const val FAN_SWITCH_DP_ID = "1"
            const val FAN_SPEED_DP_ID = "3"
        }
    }

    /**
     * Fan with a dimmable lamp; like WindDC but the light text can show a brightness percentage.
     */
    class WindDCLight(device: Device) : Default(device) {
        val isLampOn get() = rawValues[LAMP_SWITCH_DP_ID] as? Boolean ?: false
        /**
         * Raw brightness is divided by 10 with integer division, so 855 becomes 85; a missing
         * value gives -1, which switches to the light-enabled text.
         */
        val brightness get() = (rawValues[LAMP_BRIGHTNESS_DP_ID] as? Int?)?.let { it / 10 } ?: -1
        val isFanOn get() = rawValues[FAN_SWITCH_DP_ID] as? Boolean ?: false
        val fanSpeed get() = rawValues[FAN_SPEED_DP_ID] as? Int ?: 0

        /**
         * Percentage text when brightness is known, otherwise the generic light-enabled string.
         */
        private val lightText: String get() =
            if (brightness >= 0) {
                ResourcesWrapper.getString(R.string.create_device_status_intensity_percentage, brightness)
            } else {
                ResourcesWrapper.getString(R.string.create_device_status_wind_dc_light_enabled)
            }

        override fun getIcon(): Drawable? = null

        /**
         * Same branch order as WindDC, with lightText standing in for the light part.
         */
        override fun getStatus(): CharSequence =
                when {
                    !device.isOnline ->
                        ResourcesWrapper.getString(R.string.create_device_status_offline)
                    !device.isPoweredOn && !isLampOn ->
                        ResourcesWrapper.getString(R.string.create_device_status_sleep)
                    (isLampOn && !isFanOn) ->
                        lightText
                    (!isLampOn && isFanOn) ->
                        ResourcesWrapper.getString(R.string.create_device_status_speed, fanSpeed)
                    else ->
                        "${ResourcesWrapper.getString(R.string.create_device_status_speed, fanSpeed)} · $lightText"
                }

        override fun getCardStatus(): CharSequence =
                when {
                    // Same gate as WindDC: online and either powered or lamp on.
                    device.isOnline && (device.isPoweredOn || isLampOn) ->
                        SpannableStringBuilder().apply {
                            if (isFanOn) {
                                // Fan icon
                                ResourcesWrapper.getDrawable(R.drawable.ic_device_winddc_fan)!!.apply {
                                    // The fan icon is 16 dp here, smaller than the 18 dp light
                                    // icon, and both use VerticalAlignImageSpan instead of
                                    // ImageSpan.
                                    setBounds(0, 0, 16.dpToPx().toInt(), 16.dpToPx().toInt())
                                    append(" ",
                                            VerticalAlignImageSpan(this),
                                            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                                // Fan speed
                                append(String.format(" %d", fanSpeed))
                                append("     ")
                            }

                            if (isLampOn) {
                                // Light icon
                                ResourcesWrapper.getDrawable(R.drawable.ic_device_winddc_light)!!.apply {
                                    setBounds(0, 0, 18.dpToPx().toInt(), 18.dpToPx().toInt())
                                    append(" ",
                                            VerticalAlignImageSpan(this),
                                            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                                // "%d%%" renders 85 as "85%"; a negative brightness shows " ON"
                                // instead.
                                if (brightness >= 0) {
                                    append(" ${String.format("%d%%", brightness)}")
                                } else {
                                    append(" ON")
                                }
                            }
                        }.let { SpannedString(it) }
                    else -> getStatus()
                }

        companion object {
            const val LAMP_SWITCH_DP_ID = "20"
            const val LAMP_BRIGHTNESS_DP_ID = "22"
            const val FAN_SWITCH_DP_ID = "60"
            const val FAN_SPEED_DP_ID = "62"
        }
    }

    /**
     * Air fryer status that shows remaining time and cooking temperature while cooking.
     */
    class AirFryer(device: Device) : Default(device) {
        /**
         * Unlike the other subclasses, these are stored values read once at construction, so one
         * status object keeps the state from when it was created.
         */
        private val isCooking = rawValues[COOKING_DP] as? Boolean ?: false
        private val remainingTime = rawValues[REMAINING_TIME_DP] as? Int ?: 0
        private val cookingTemperature = rawValues[COOKING_TEMP_DP] as? Int ?: 0

        override fun getIcon(): Drawable? = null

        /**
         * Cooking text needs online, powered and cooking together; the resource is formatted with
         * remaining time first, then temperature.
         */
        override fun getStatus(): CharSequence =
                when {
                    device.isOnline && device.isPoweredOn && isCooking ->
                        ResourcesWrapper.getString(R.string.create_device_aifryer_status,
                                remainingTime, cookingTemperature)
                    else -> super.getStatus()
                }

        /**
         * Card line: time icon with minutes and an apostrophe, five spaces, then temperature icon
         * with a degree sign, e.g. " 12'" and " 180°".
         */
        override fun getCardStatus(): CharSequence {
            return when {
                device.isOnline && device.isPoweredOn && isCooking -> {
                    SpannableStringBuilder().apply {
                        // Time icon
                        ResourcesWrapper.getDrawable(R.drawable.ic_card_time)!!.apply {
                            setBounds(0, 0, 18.dpToPx().toInt(), 18.dpToPx().toInt())
                            append(" ",
                                    ImageSpan(this, ImageSpan.ALIGN_CENTER),
                                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                        // Cooking time
                        append(String.format(" %d'", remainingTime))
                        append("     ")

                        // Temperature icon
                        ResourcesWrapper.getDrawable(R.drawable.ic_card_temperature)!!.apply {
                            setBounds(0, 0, 18.dpToPx().toInt(), 18.dpToPx().toInt())
                            append(" ",
                                    ImageSpan(this, ImageSpan.ALIGN_CENTER),
                                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                        // Cooking temperature
                        append(String.format(" %d°", cookingTemperature))
                    }.let { SpannedString(it) }
                }
                else -> getStatus()
            }
        }

        /**
         * Data-point ids read at construction; the cooking, temperature and time ids feed the
         * stored fields.
         */
        companion object {
            const val SWITCH_DP = "1"
            const val COOKING_DP = "2"
            const val COOKING_TEMP_DP = "6"
            const val REMAINING_TIME_DP = "10"
        }
    }

    /**
     * Scale status showing only the weight reading under key "103".
     */
    class Scale(device: Device) : Default(device) {
        val weight get() = rawValues["103"] as? Int

        override fun getIcon(): Drawable? = null

        /**
         * Divides the Int by 1000 as a Double, so 1500 gives "1.5 Kg"; no reading gives an empty
         * string whatever the online state.
         */
        override fun getStatus(): CharSequence = weight?.let { "${it.toDouble()/1000} Kg"} ?: ""
    }

    /**
     * Air conditioner status and icon chosen by the mode string under key "4".
     */
    class AirConditioner(device: Device) : Default(device) {
        /**
         * Exact match of the raw string against Mode.value; an unknown value gives null.
         */
        val mode: Mode?
            get() =
                (rawValues["4"] as? String)?.let { mode ->
                    Mode.values().find { it.value == mode }
                }

        override fun getIcon(): Drawable? {
            val mode = mode
            return when {
                // No icon when powered off or when the mode is unknown.
                !device.isPoweredOn || mode == null -> null
                mode == Mode.COLD -> ResourcesWrapper.getDrawable(R.drawable.ic_device_mode_cold)
                mode == Mode.HOT -> ResourcesWrapper.getDrawable(R.drawable.ic_device_mode_heat)
                mode == Mode.WIND -> ResourcesWrapper.getDrawable(R.drawable.ic_device_mode_fan)
                mode == Mode.WET -> ResourcesWrapper.getDrawable(R.drawable.ic_device_mode_dry)
                else -> null
            }
        }

        override fun getStatus(): CharSequence {
            // An unknown or missing mode returns the empty string before power is checked, so the
            // base offline or powered-off text only appears when a mode is recognised.
            val mode = mode ?: return ""
            return when {
                !device.isPoweredOn -> super.getStatus()
                (mode == Mode.COLD) ->
                    (rawValues["2"] as? Int)?.let {
                        ResourcesWrapper.getString(R.string.create_device_status_cold_mode_temp, it)
                    }.orEmpty()
                (mode == Mode.HOT) ->
                    (rawValues["2"] as? Int)?.let {
                        ResourcesWrapper.getString(R.string.create_device_status_heat_mode_temp, it)
                    }.orEmpty()
                mode == Mode.WIND ->
                    ResourcesWrapper.getString(R.string.create_device_status_fan_mode)
                mode == Mode.WET ->
                    ResourcesWrapper.getString(R.string.create_device_status_dehumidifier)
                else -> ""
            }
        }

        /**
         * Lowercase values matched exactly against the raw mode string.
         */
        enum class Mode(val value: String) {
            COLD("cold"),
            HOT("hot"),
            WIND("wind"),
            WET("wet")
        }
    }
}
