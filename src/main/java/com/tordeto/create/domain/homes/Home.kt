/*
 * Models a user's home and builds it from either a backend response or a Tuya SDK bean. To pass
 * homes between Android components, it writes its fields to a Parcel in a fixed order, and its
 * Creator reads them back in that same order, nesting the HomeAddress, WeatherInfo, HomeRole and
 * Room records. Equality and hashing consider only id, name and weather info.
 */
package com.tordeto.create.domain.homes

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.ikohs.home.R
import com.tordeto.create.data.api.common.responses.HomeResponse
import com.tordeto.create.domain.homes.weather.WeatherInfo
import com.tordeto.create.utils.ResourcesWrapper
import com.tuya.smart.home.sdk.bean.HomeBean
import kotlinx.parcelize.parcelableCreator

/**
 * Jackson skips weatherInfo when serializing, and both factories leave it null.
 */
data class Home(
    val id: Long,
    val name: String,
    val geoName: String?,
    val address: HomeAddress?,
    @JsonIgnore val weatherInfo: WeatherInfo?,
    val role: HomeRole,
    val rooms: List<Room>
) : Parcelable {

    val isUserOwner get() = role == HomeRole.OWNER
    fun isUserAdmin() = role == HomeRole.ADMIN
    val canEditHome: Boolean
        get() = isUserOwner || isUserAdmin()

    // Only id, name and weather info take part in equality
    override fun equals(other: Any?) = other is Home &&
            id == other.id && name == other.name && weatherInfo == other.weatherInfo

    /**
     * Owners see the raw name; any other role gets the guest placeholder resource formatted with
     * the name.
     */
    val homeName : String
        get() = if (this.isUserOwner) this.name
                else ResourcesWrapper.getString(R.string.create_home_selector_guest_placeholder, name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Home> = Creator()

        fun fromAPIResponse(response: HomeResponse): Home {
            // An address is built only when both coordinates are present, with an empty locality
            // and geoName (or an empty string) as the address line.
            val address = if (response.latitude != null && response.longitude != null) {
                HomeAddress(response.latitude, response.longitude, "", response.geoName.orEmpty())
            } else {
                null
            }
            // Homes from this response are always marked as owned, and null rooms become an empty
            // list.
            return Home(
                response.id, response.name, response.geoName, address, null,
                HomeRole.OWNER, response.rooms?.map { Room.fromAPIResponse(it) }.orEmpty()
            )
        }

        fun fromTuyaBean(bean: HomeBean) : Home {
            // Only exactly 0.0 for both coordinates counts as no location, so lat 0.0 with lon 5.0
            // still gets an address.
            val address = if (bean.lat == 0.0 && bean.lon == 0.0) {
                null
            } else {
                HomeAddress(bean.lat, bean.lon, "", bean.geoName)
            }

            return Home(
                bean.homeId,
                bean.name,
                bean.geoName,
                address,
                null,
                HomeRole.fromTuya(bean.role),
                emptyList()
            )
        }
    }

    class Creator : Parcelable.Creator<Home> {
        /**
         * Reads fields in the exact order writeToParcel writes them; changing one side without the
         * other makes every later field misread.
         */
        override fun createFromParcel(parcel: Parcel): Home {
            val id = parcel.readLong()
            val name = parcel.readString()!!
            val geoName = parcel.readString()
            // A 0 int marks a null nested value; any other value means the object follows.
            val address = if (parcel.readInt() == 0) null else HomeAddress.CREATOR.createFromParcel(parcel)
            val weatherInfo =
                if (parcel.readInt() == 0) null else parcelableCreator<WeatherInfo>().createFromParcel(parcel)
            val role = HomeRole.CREATOR.createFromParcel(parcel)
            val rooms = mutableListOf<Room>()
            repeat(parcel.readInt()) {
                rooms.add(Room.CREATOR.createFromParcel(parcel))
            }
            return Home(id, name, geoName, address, weatherInfo, role, rooms)
        }

        override fun newArray(size: Int): Array<Home?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: a home with no address, no weather and two rooms writes id, name, geoName, 0, 0,
     * the role, 2, then both rooms.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(geoName)
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        if (weatherInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            weatherInfo.writeToParcel(parcel, flags)
        }
        role.writeToParcel(parcel, flags)
        parcel.writeInt(rooms.size)
        rooms.forEach { it.writeToParcel(parcel, flags) }
    }

    /**
     * Combines the same three fields that equals compares, so equal homes hash alike; a null
     * weather adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (weatherInfo?.hashCode() ?: 0)
        return result
    }
}
