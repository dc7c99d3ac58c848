/*
 * Defines the closed set of supported device models as singleton objects of a sealed class. Each
 * object fixes a display name, category, photo resource id and allowed pairing modes. The
 * companion resolves a model from scanned QR text, either by extracting a product id and looking
 * it up in fromProductId, or by matching the last path segment of a pairing link against a slug
 * table. Instance members derive UI and pairing data by comparing this against the singletons, so
 * every lookup returns the shared object rather than a new instance. Each object is Parcelable by
 * writing one marker int and returning the same singleton on read, which keeps those comparisons
 * true after a Parcel round trip.
 */
package com.tordeto.create.domain.devices

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import com.ikohs.home.R
import com.tordeto.create.utils.ResourcesWrapper

/**
 * Every subclass is one of the nested objects below. All three lookups (icon, fromQRCode,
 * fromProductId) end in an else branch, so a new object compiles without entries in any of them
 * and falls to their defaults until branches are added.
 */
sealed class DeviceModel(
    val name: String,
    val category: DeviceCategory,
    val photoId: Int,
    val pairingModes: List<PairingMode>
) : Parcelable {

    /**
     * Resolved on every read, not cached. The !! turns a null from ResourcesWrapper.getDrawable
     * into a NullPointerException, so photoId has to name a drawable the wrapper can load.
     */
    val photo: Drawable
        get() {
            return ResourcesWrapper.getDrawable(photoId)!!
        }

    /**
     * Evaluated on each read; the when takes the first true branch, comparing this with singletons
     * by object identity. Several models share a drawable: WindDCLight and WindDC get the fan
     * icon, NetbotS15 and NetbotS40 the S15 icon, Everwarm and both Warm Crystal variants the
     * Everwarm icon, and WarmSlim the Emiterm icon. The elvis covers the whole when, so
     * category.icon is used both for models with no branch (BalanceBodyBamboo, BalanceBodySmart,
     * Unknown) and when a listed drawable comes back null.
     */
    val icon: Drawable
        get() {
            return when {
                this == WindDCLight || this == WindDC -> ResourcesWrapper.getDrawable(R.drawable.ic_device_fan)
                this == AirPurePro -> ResourcesWrapper.getDrawable(R.drawable.ic_device_airpure_pro)
                this == AirPureAdvance -> ResourcesWrapper.getDrawable(R.drawable.ic_device_airpure_advance)
                this == AirPureStudio -> ResourcesWrapper.getDrawable(R.drawable.ic_device_airpure_studio)
                this == NetbotLS23 -> ResourcesWrapper.getDrawable(R.drawable.ic_device_ls23)
                this == NetbotLS27 -> ResourcesWrapper.getDrawable(R.drawable.ic_device_ls27)
                this == NetbotS18 -> ResourcesWrapper.getDrawable(R.drawable.ic_device_s18)
                this == NetbotS15 || this == NetbotS40 -> ResourcesWrapper.getDrawable(R.drawable.ic_device_s15)
                this == WarmConnect -> ResourcesWrapper.getDrawable(R.drawable.ic_device_warm_connect)
                this == Everwarm || this == WarmCrystal || this == WarmCrystalV2 -> ResourcesWrapper.getDrawable(R.drawable.ic_device_everwarm)
                this == Emiterm -> ResourcesWrapper.getDrawable(R.drawable.ic_device_emiterm)
                this == PetCare -> ResourcesWrapper.getDrawable(R.drawable.ic_device_petcare)
                this == AquaPure -> ResourcesWrapper.getDrawable(R.drawable.ic_device_aquapure)
                this == Silkair -> ResourcesWrapper.getDrawable(R.drawable.ic_device_silkair_connect_pro_home)
                this == SilkairElite -> ResourcesWrapper.getDrawable(R.drawable.ic_device_silkair_elite)
                this == WarmTowelPro -> ResourcesWrapper.getDrawable(R.drawable.ic_device_warm_towel)
                this == WarmTowelCristal -> ResourcesWrapper.getDrawable(R.drawable.ic_device_warm_cristal)
                this == WarmSlim -> ResourcesWrapper.getDrawable(R.drawable.ic_device_emiterm)
                this == AirFryer -> ResourcesWrapper.getDrawable(R.drawable.ic_device_air_fryer)
                this == BalanceBodyPro -> ResourcesWrapper.getDrawable(R.drawable.ic_device_balance_body_pro)
                else -> null
            } ?: category.icon
        }

    /**
     * True only when BLE is the sole mode: [BLE] gives true, while [EZ, AP] fails the size test.
     * The size check runs first, so an empty list short-circuits to false instead of first()
     * throwing NoSuchElementException. Among the objects here only BalanceBodyPro is built with
     * [BLE].
     */
    val isOnlyBle: Boolean get() {
        return pairingModes.size == 1 && pairingModes.first() == PairingMode.BLE
    }

    /**
     * This is for warm crystal specific feature
     * */
    fun shouldCheckModelVersion(): Boolean {
        // An identity check against WarmCrystal alone, so WarmCrystalV2 and Everwarm return false
        // even though they share its icon.
        return this == WarmCrystal
    }

    /**
     * True only for the Unknown object, which fromProductId returns for any unrecognised id.
     */
    val isGenericModel: Boolean get() {
        return this == Unknown
    }

    /**
     * Referencing a model here triggers that object's initialisation on first use, which for
     * WindDCLight, WindDC and Unknown calls ResourcesWrapper.getString.
     */
    companion object {
        /**
         * Tries the two prefixes in order and returns null when neither matches. Text with the
         * first prefix never yields null: split always returns at least one piece, and
         * fromProductId falls back to Unknown, so an unrecognised id surfaces as Unknown. Text
         * with the second prefix yields null when its last segment has no slug entry.
         */
        fun fromQRCode(qrCodeContents: String): DeviceModel? {
            if (qrCodeContents.startsWith("tuyaSmart--addVirtualDev?productId=")) {
                // Takes everything after the prefix up to the first &. For example, the prefix
                // followed by abc&x=1 gives abc, which has no entry in fromProductId, so the
                // result is Unknown.
                return qrCodeContents
                    .removePrefix("tuyaSmart--addVirtualDev?productId=")
                    .split("&")
                    .firstOrNull()
                    ?.let { DeviceModel.fromProductId(it) }
            }

            if (qrCodeContents.startsWith("create://pair/tuya/")) {
                // Only the text after the final slash counts, so the prefix is never stripped
                // explicitly. For example, the prefix followed by netbot_s18 gives netbot_s18 and
                // then NetbotS18. A trailing slash leaves an empty last segment, and any query
                // text stays attached to the slug; both miss every entry and return null.
                return qrCodeContents
                    .split("/")
                    .lastOrNull()
                    ?.let {
                        // Matching is on whole, case-sensitive strings. Several slugs collapse to
                        // one model: the three emiterm_ sizes to Emiterm, silkair_connect and
                        // silkair_connect_pro to Silkair, and the three everwarm_ sizes to
                        // WarmCrystal rather than Everwarm, while wind_dc maps to WindDCLight.
                        // WindDC, WarmCrystalV2, Everwarm and Unknown have no slug, so this path
                        // never produces them.
                        when (it) {
                            "balance_body_smart_pro" -> BalanceBodyPro
                            "silkair_connect_pro" -> Silkair
                            "air_pure_advance" -> AirPureAdvance
                            "warm_towel_pro" -> WarmTowelPro
                            "silkair_connect_elite" -> SilkairElite
                            "wind_dc" -> WindDCLight
                            "emiterm_200" -> Emiterm
                            "balance_body_bamboo_smart" -> BalanceBodyBamboo
                            "silkair_connect" -> Silkair
                            "air_pure_pro" -> AirPurePro
                            "emiterm_2000" -> Emiterm
                            "emiterm_1200" -> Emiterm
                            "netbot_ls27" -> NetbotLS27
                            "netbot_ls23" -> NetbotLS23
                            "fryer_air" -> AirFryer
                            "air_pure_studio" -> AirPureStudio
                            "petcare" -> PetCare
                            "warm_towel_cristal" -> WarmTowelCristal
                            "everwarm_1500", "everwarm_200", "everwarm_2000" -> WarmCrystal
                            "warm_connect" -> WarmConnect
                            "balance_body_smart" -> BalanceBodySmart
                            "warm_slim" -> WarmSlim
                            "netbot_s40" -> NetbotS40
                            "netbot_s18" -> NetbotS18
                            "netbot_s15" -> NetbotS15
                            "aquapure" -> AquaPure
                            else -> { null }
                        }
                    }
            }

            // Reached for any text starting with neither prefix, including an empty string.
            return null
        }

        /**
         * Exact, case-sensitive match on the whole id. An unmatched id makes the when yield null,
         * and the elvis then returns Unknown from the function, so the result is never null.
         * WindDCLight has four ids and WindDC three. SilkairElite and Emiterm have no id here and
         * are reachable only through the slug table, and Everwarm through neither lookup.
         */
        fun fromProductId(productId: String): DeviceModel {
            return when (productId) {
                "lzhb0anzckdzybbi" -> AirFryer
                "z09KPPo1BEvJTua4" -> Silkair
                "ifj19h1aa9xjmrci" -> WindDCLight
                "mpjsfggx9aarbacq" -> WindDC
                "5lxvqhgu1nedeuld" -> BalanceBodyBamboo
                "skd1jpqvzkuzr0xv" -> PetCare
                "sdptpkq8a7ypzw02" -> NetbotS18
                "ydxpk0gtemdqzuba" -> WarmTowelPro
                "c56kb1o3lh43fsse" -> AirPureAdvance
                "q6zofvaywu6imra4" -> WindDCLight
                "e0zdzogsndgowstu" -> NetbotLS23
                "abicbypxvdxjjaz3" -> WarmSlim
                "qAmsenZuNF74vRvj" -> WarmCrystal
                "imk0pcrtmyx9cbfg" -> NetbotS18
                "17h3aj3e3ormg3pn" -> AirPureStudio
                "nnkzwwunqwgvzpaf" -> WarmConnect
                "09ypxmz3mt1lbgrm" -> NetbotS40
                "t25mzpypc9tblzki" -> WarmSlim
                "jufrefxacgvi8p3g" -> WarmCrystalV2
                "zy98bmmspvuj7iic" -> Silkair
                "3zy3c7ntnt7inori" -> WarmTowelCristal
                "az5g24pcgwry8aql" -> NetbotLS23
                "fsa5nvwwvoj7sf0c" -> WindDCLight
                "oamqxfoaxcfugipz" -> AirPurePro
                "u5ovvhurbvynvspv" -> WindDCLight
                "jj8nlbay" -> BalanceBodyPro
                "kgmjbuworug7knwp" -> NetbotLS27
                "vtmaccra1l7dgtuu" -> BalanceBodySmart
                "ufxgqisrbeqavwu4" -> NetbotS40
                "6sosffylyubqxbqt" -> WindDC
                "r1z333xfv6omjd65" -> WindDC
                "dbd1ksulxgnaivzl" -> AquaPure
                "rsyse6okboceueag" -> NetbotS15
                "mfqnemrmebzuymhg" -> WarmTowelCristal
                "fbe7urmy17b8e8fq" -> WarmConnect
                "9egmfvfita9autwr" -> WarmCrystal
                "ukdtpmqz4qzsclef" -> WarmTowelPro
                else -> null
            } ?: return Unknown
        }
    }

    /**
     * Silk
     */

    object Silkair : DeviceModel("Silkair Connect", DeviceCategory.AirConditioning, R.drawable.photo_silkair, listOf(PairingMode.EZ, PairingMode.AP)), Parcelable {

        /**
         * Returns 0 because nothing written holds a file descriptor; every model below follows the
         * same pattern.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes a single marker int. Every object writes the same 1, so the value carries no type
         * information, and reading has to go through this object's own CREATOR.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<Silkair> = object : Parcelable.Creator<Silkair> {
            override fun createFromParcel(parcel: Parcel): Silkair {
                // Consumes the marker so later reads from the same Parcel stay aligned with what
                // writeToParcel produced; the value itself is not checked.
                parcel.readInt()
                // Returns the singleton instead of building a new instance, so comparisons such as
                // this == Silkair in icon still hold after a round trip.
                return Silkair
            }

            // Only sizes a typed array for Parcel's array helpers; elements start null and are
            // filled through createFromParcel.
            override fun newArray(size: Int): Array<Silkair?> = arrayOfNulls(size)
        }
    }


    /**
     * An air conditioning model with EZ and AP pairing and its own elite icon. Of the two lookups,
     * only the silkair_connect_elite slug produces it.
     */
    object SilkairElite : DeviceModel("Silkair Elite", DeviceCategory.AirConditioning, R.drawable.photo_silkair_elite, listOf(PairingMode.EZ, PairingMode.AP)), Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<SilkairElite> = object : Parcelable.Creator<SilkairElite> {
            override fun createFromParcel(parcel: Parcel): SilkairElite {
                parcel.readInt()
                return SilkairElite
            }

            override fun newArray(size: Int): Array<SilkairElite?> = arrayOfNulls(size)
        }
    }

    /**
     * Heating
     */

    object Emiterm : DeviceModel("Emiterm", DeviceCategory.Heating, R.drawable.photo_emiterm, listOf(PairingMode.EZ, PairingMode.AP)), Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<Emiterm> = object : Parcelable.Creator<Emiterm> {
            override fun createFromParcel(parcel: Parcel): Emiterm {
                parcel.readInt()
                // Emiterm is the target of all three emiterm_ slugs, and WarmSlim borrows its
                // icon.
                return Emiterm
            }

            override fun newArray(size: Int): Array<Emiterm?> = arrayOfNulls(size)
        }
    }

    /**
     * A heating model produced by neither companion lookup; it appears only where referenced
     * directly. Its icon drawable is shared with both Warm Crystal objects.
     */
    object Everwarm : DeviceModel("Everwarm", DeviceCategory.Heating, R.drawable.photo_everwarm, listOf(PairingMode.EZ, PairingMode.AP)), Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<Everwarm> = object : Parcelable.Creator<Everwarm> {
            override fun createFromParcel(parcel: Parcel): Everwarm {
                parcel.readInt()
                return Everwarm
            }

            override fun newArray(size: Int): Array<Everwarm?> = arrayOfNulls(size)
        }
    }

    /**
     * The photo comes from the com.tordeto.create.dev R class, unlike the models above that
     * use com.ikohs.home.R.
     */
    object WarmCrystal : DeviceModel("Warm Crystal", DeviceCategory.Heating, com.tordeto.create.dev.R.drawable.photo_warm_crystal, listOf(
        PairingMode.EZ, PairingMode.AP)), Parcelable {

        /**
         * WarmCrystal is the only model for which shouldCheckModelVersion returns true. The three
         * everwarm_ slugs and two product ids resolve here.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<WarmCrystal> = object : Parcelable.Creator<WarmCrystal> {
            override fun createFromParcel(parcel: Parcel): WarmCrystal {
                parcel.readInt()
                return WarmCrystal
            }

            override fun newArray(size: Int): Array<WarmCrystal?> = arrayOfNulls(size)
        }
    }

    /**
     * Shares WarmCrystal's photo resource and icon but is a distinct singleton, so
     * shouldCheckModelVersion is false for it. Only fromProductId can produce it.
     */
    object WarmCrystalV2 : DeviceModel("Warm Crystal v2", DeviceCategory.Heating, com.tordeto.create.dev.R.drawable.photo_warm_crystal, listOf(
        PairingMode.EZ, PairingMode.AP)), Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<WarmCrystalV2> = object : Parcelable.Creator<WarmCrystalV2> {
            override fun createFromParcel(parcel: Parcel): WarmCrystalV2 {
                parcel.readInt()
                return WarmCrystalV2
            }

            override fun newArray(size: Int): Array<WarmCrystalV2?> = arrayOfNulls(size)
        }
    }

    /**
     * EZ is the only pairing mode here; isOnlyBle is still false because that single mode is not
     * BLE.
     */
    object WarmTowelCristal : DeviceModel("Warm Towel Crystal", DeviceCategory.Heating, com.tordeto.create.dev.R.drawable.photo_warm_towel_cristal, listOf(PairingMode.EZ)), Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<WarmTowelCristal> = object : Parcelable.Creator<WarmTowelCristal> {
            override fun createFromParcel(parcel: Parcel): WarmTowelCristal {
                parcel.readInt()
                return WarmTowelCristal
            }

            override fun newArray(size: Int): Array<WarmTowelCristal?> = arrayOfNulls(size)
        }

    }

    /**
     * Another EZ-only heating model, reachable from the warm_towel_pro slug and two product ids.
     */
    object WarmTowelPro : DeviceModel("Warm Towel Pro", DeviceCategory.Heating, com.tordeto.create.dev.R.drawable.photo_warm_towel_pro, listOf(PairingMode.EZ)),  Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<WarmTowelPro> = object : Parcelable.Creator<WarmTowelPro> {
            override fun createFromParcel(parcel: Parcel): WarmTowelPro {
                parcel.readInt()
                return WarmTowelPro
            }

            override fun newArray(size: Int): Array<WarmTowelPro?> = arrayOfNulls(size)
        }

    }

    /**
     * The display name includes the wattage as a literal string, unlike WindDCLight, WindDC and
     * Unknown, whose names come from string resources.
     */
    object WarmConnect : DeviceModel("Warm Connect 2000W", DeviceCategory.Heating, com.tordeto.create.dev.R.drawable.photo_warm_connect, listOf(PairingMode.EZ, PairingMode.AP)), Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<WarmConnect> = object : Parcelable.Creator<WarmConnect> {
            override fun createFromParcel(parcel: Parcel): WarmConnect {
                parcel.readInt()
                return WarmConnect
            }

            override fun newArray(size: Int): Array<WarmConnect?> = arrayOfNulls(size)
        }
    }

    /**
     * An EZ-only heating model whose icon is the Emiterm drawable rather than one of its own.
     */
    object WarmSlim : DeviceModel("Warm Slim", DeviceCategory.Heating, com.tordeto.create.dev.R.drawable.photo_warm_slim, listOf(PairingMode.EZ)), Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<WarmSlim> = object : Parcelable.Creator<WarmSlim> {
            override fun createFromParcel(parcel: Parcel): WarmSlim {
                parcel.readInt()
                return WarmSlim
            }

            override fun newArray(size: Int): Array<WarmSlim?> = arrayOfNulls(size)
        }
    }
    /**
     * Pets
     */

    object PetCare : DeviceModel("PetCare", DeviceCategory.Pet, R.drawable.photo_petcare, listOf(PairingMode.EZ)), Parcelable {
        /**
         * PetCare and AquaPure both use the Pet category; PetCare pairs over EZ only.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<PetCare> = object : Parcelable.Creator<PetCare> {
            override fun createFromParcel(parcel: Parcel): PetCare {
                parcel.readInt()
                return PetCare
            }

            override fun newArray(size: Int): Array<PetCare?> = arrayOfNulls(size)
        }
    }

    /**
     * A Pet model with EZ and AP, reached from the aquapure slug and one product id.
     */
    object AquaPure : DeviceModel("AquaPure", DeviceCategory.Pet, R.drawable.photo_aquapure, listOf(PairingMode.EZ, PairingMode.AP)), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<AquaPure> = object : Parcelable.Creator<AquaPure> {
            override fun createFromParcel(parcel: Parcel): AquaPure {
                parcel.readInt()
                return AquaPure
            }

            override fun newArray(size: Int): Array<AquaPure?> = arrayOfNulls(size)
        }
    }


    /**
     * Vacuums
     */
    object NetbotS15 : DeviceModel("Netbot S15", DeviceCategory.Vacuum, R.drawable.photo_netbot_s15, listOf(PairingMode.EZ, PairingMode.AP)), Parcelable {
        /**
         * Its icon drawable is also used by NetbotS40, which has no icon of its own.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<NetbotS15> = object : Parcelable.Creator<NetbotS15> {
            override fun createFromParcel(parcel: Parcel): NetbotS15 {
                parcel.readInt()
                return NetbotS15
            }

            override fun newArray(size: Int): Array<NetbotS15?> = arrayOfNulls(size)
        }
    }

    /**
     * An EZ-only vacuum, reached from the netbot_s18 slug and two product ids.
     */
    object NetbotS18 : DeviceModel("Netbot S18", DeviceCategory.Vacuum, R.drawable.photo_netbot_s18, listOf(PairingMode.EZ)), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<NetbotS18> = object : Parcelable.Creator<NetbotS18> {
            override fun createFromParcel(parcel: Parcel): NetbotS18 {
                parcel.readInt()
                return NetbotS18
            }

            override fun newArray(size: Int): Array<NetbotS18?> = arrayOfNulls(size)
        }
    }

    /**
     * The photo comes from the second R class, while the icon is borrowed from NetbotS15.
     */
    object NetbotS40 : DeviceModel("Netbot S40", DeviceCategory.Vacuum, com.tordeto.create.dev.R.drawable.photo_netbot_s40, listOf(PairingMode.EZ, PairingMode.AP)), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<NetbotS40> = object : Parcelable.Creator<NetbotS40> {
            override fun createFromParcel(parcel: Parcel): NetbotS40 {
                parcel.readInt()
                return NetbotS40
            }

            override fun newArray(size: Int): Array<NetbotS40?> = arrayOfNulls(size)
        }
    }

    /**
     * An EZ-only vacuum, reached from the netbot_ls23 slug and two product ids.
     */
    object NetbotLS23 : DeviceModel("Netbot LS23", DeviceCategory.Vacuum, R.drawable.photo_netbot_ls23, listOf(PairingMode.EZ)), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<NetbotLS23> = object : Parcelable.Creator<NetbotLS23> {
            override fun createFromParcel(parcel: Parcel): NetbotLS23 {
                parcel.readInt()
                return NetbotLS23
            }

            override fun newArray(size: Int): Array<NetbotLS23?> = arrayOfNulls(size)
        }
    }

    /**
     * The only model here limited to AP pairing alone.
     */
    object NetbotLS27 : DeviceModel("Netbot LS27", DeviceCategory.Vacuum, com.tordeto.create.dev.R.drawable.photo_netbot_ls27, listOf(PairingMode.AP)), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<NetbotLS27> = object : Parcelable.Creator<NetbotLS27> {
            override fun createFromParcel(parcel: Parcel): NetbotLS27 {
                parcel.readInt()
                return NetbotLS27
            }

            override fun newArray(size: Int): Array<NetbotLS27?> = arrayOfNulls(size)
        }
    }

    /**
     * Body balance
     */

    object BalanceBodyBamboo : DeviceModel("Balance Body Bamboo", DeviceCategory.Scale, com.tordeto.create.dev.R.drawable.photo_body_balance_bamboo, listOf(PairingMode.EZ, PairingMode.AP)), Parcelable {
        /**
         * A scale model with no icon branch, so icon returns its category's icon; BalanceBodySmart
         * behaves the same.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<BalanceBodyBamboo> = object : Parcelable.Creator<BalanceBodyBamboo> {
            override fun createFromParcel(parcel: Parcel): BalanceBodyBamboo {
                parcel.readInt()
                return BalanceBodyBamboo
            }

            override fun newArray(size: Int): Array<BalanceBodyBamboo?> = arrayOfNulls(size)
        }
    }

    /**
     * Reached from the balance_body_smart slug. That slug differs from balance_body_smart_pro only
     * by a suffix, but whole-string matching keeps the two apart.
     */
    object BalanceBodySmart : DeviceModel("Balance Body Smart", DeviceCategory.Scale, com.tordeto.create.dev.R.drawable.photo_body_balance, listOf(PairingMode.EZ, PairingMode.AP)), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<BalanceBodySmart> = object : Parcelable.Creator<BalanceBodySmart> {
            override fun createFromParcel(parcel: Parcel): BalanceBodySmart {
                parcel.readInt()
                return BalanceBodySmart
            }

            override fun newArray(size: Int): Array<BalanceBodySmart?> = arrayOfNulls(size)
        }
    }

    /**
     * The only model built with BLE as its sole mode, which makes it the one whose isOnlyBle is
     * true.
     */
    object BalanceBodyPro : DeviceModel("Balance Body Smart Pro", DeviceCategory.Scale, com.tordeto.create.dev.R.drawable.photo_body_balance_pro, listOf(PairingMode.BLE)), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<BalanceBodyPro> = object : Parcelable.Creator<BalanceBodyPro> {
            override fun createFromParcel(parcel: Parcel): BalanceBodyPro {
                parcel.readInt()
                return BalanceBodyPro
            }

            override fun newArray(size: Int): Array<BalanceBodyPro?> = arrayOfNulls(size)
        }

    }

    /**
     * Air Purifiers
     */

    object AirPureStudio : DeviceModel("Air Pure Studio", DeviceCategory.AirPurifier, com.tordeto.create.dev.R.drawable.photo_air_pure_studio, listOf(PairingMode.EZ, PairingMode.AP)), Parcelable {

        /**
         * The three air purifier objects differ only in name, photo and icon; all offer EZ and AP.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<AirPureStudio> = object : Parcelable.Creator<AirPureStudio> {
            override fun createFromParcel(parcel: Parcel): AirPureStudio {
                parcel.readInt()
                return AirPureStudio
            }

            override fun newArray(size: Int): Array<AirPureStudio?> = arrayOfNulls(size)
        }
    }

    /**
     * Reached from the air_pure_advance slug and one product id.
     */
    object AirPureAdvance : DeviceModel("Air Pure Advance", DeviceCategory.AirPurifier, com.tordeto.create.dev.R.drawable.photo_airpure_advance, listOf(PairingMode.EZ, PairingMode.AP)), Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<AirPureAdvance> = object : Parcelable.Creator<AirPureAdvance> {
            override fun createFromParcel(parcel: Parcel): AirPureAdvance {
                parcel.readInt()
                return AirPureAdvance
            }

            override fun newArray(size: Int): Array<AirPureAdvance?> = arrayOfNulls(size)
        }
    }

    /**
     * Reached from the air_pure_pro slug and one product id.
     */
    object AirPurePro : DeviceModel("Air Pure Pro", DeviceCategory.AirPurifier, com.tordeto.create.dev.R.drawable.photo_airpure_pro, listOf(PairingMode.EZ, PairingMode.AP)),  Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<AirPurePro> = object : Parcelable.Creator<AirPurePro> {
            override fun createFromParcel(parcel: Parcel): AirPurePro {
                parcel.readInt()
                return AirPurePro
            }

            override fun newArray(size: Int): Array<AirPurePro?> = arrayOfNulls(size)
        }
    }

    /**
     * Fans
     */

    object WindDCLight : DeviceModel(
        ResourcesWrapper.getString(R.string.create_device_model_ceiling_fan),
        DeviceCategory.Fan,
        com.tordeto.create.dev.R.drawable.photo_win_dc,
        listOf(PairingMode.EZ, PairingMode.AP)
    ), Parcelable {

        /**
         * The name is resolved through ResourcesWrapper when the object is first initialised and
         * is then fixed. Resources therefore have to be available on first reference, and a later
         * locale change does not update it.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<WindDCLight> = object : Parcelable.Creator<WindDCLight> {
            override fun createFromParcel(parcel: Parcel): WindDCLight {
                parcel.readInt()
                return WindDCLight
            }

            override fun newArray(size: Int): Array<WindDCLight?> = arrayOfNulls(size)
        }
    }

    /**
     * Same name, category, photo, modes and icon as WindDCLight, so only identity tells them
     * apart. Because the wind_dc slug resolves to WindDCLight, fromProductId is the only lookup
     * that returns WindDC.
     */
    object WindDC : DeviceModel(
        ResourcesWrapper.getString(R.string.create_device_model_ceiling_fan),
        DeviceCategory.Fan,
        com.tordeto.create.dev.R.drawable.photo_win_dc,
        listOf(PairingMode.EZ, PairingMode.AP)
    ), Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<WindDC> = object : Parcelable.Creator<WindDC> {
            override fun createFromParcel(parcel: Parcel): WindDC {
                parcel.readInt()
                return WindDC
            }

            override fun newArray(size: Int): Array<WindDC?> = arrayOfNulls(size)
        }
    }
    /**
     * Kitchen
     */

    object AirFryer : DeviceModel("Fryer Air", DeviceCategory.Kitchen, com.tordeto.create.dev.R.drawable.photo_air_fryer, listOf(PairingMode.EZ, PairingMode.AP)), Parcelable {

        /**
         * A kitchen model reached from the fryer_air slug and one product id.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<AirFryer> = object : Parcelable.Creator<AirFryer> {
            override fun createFromParcel(parcel: Parcel): AirFryer {
                parcel.readInt()
                return AirFryer
            }

            override fun newArray(size: Int): Array<AirFryer?> = arrayOfNulls(size)
        }
    }

    /**
     * Unknown
     */

    object Unknown : DeviceModel(
        ResourcesWrapper.getString(R.string.create_device_model_unknown),
        DeviceCategory.Unknown,
        android.R.color.transparent,
        listOf(PairingMode.EZ, PairingMode.AP)
    ), Parcelable {

        /**
         * The fallback returned by fromProductId. Its photo id is the platform transparent color
         * resource, its modes are EZ and AP, and its name comes from a string resource at first
         * initialisation.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR : Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
            override fun createFromParcel(parcel: Parcel): Unknown {
                parcel.readInt()
                // Returning the singleton keeps isGenericModel true after unparcelling.
                return Unknown
            }

            override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
        }
    }
}
