/*
 * A latitude and longitude pair that parcels as two doubles.
 */
package com.calleria.feature_delivery.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class LocationAddress(
    val lat: Double,
    val lng: Double,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationAddress> = LocationAddressCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(lat)
        dest.writeDouble(lng)
    }

    class LocationAddressCreator : Parcelable.Creator<LocationAddress> {
        override fun createFromParcel(source: Parcel): LocationAddress {
            // Kotlin evaluates arguments left to right, so the first double read becomes lat and
            // the second becomes lng, which matches the write order. For example, writing 52.1
            // then 4.3 restores lat 52.1 and lng 4.3.
            return LocationAddress(source.readDouble(), source.readDouble())
        }

        override fun newArray(size: Int): Array<LocationAddress?> {
            return arrayOfNulls(size)
        }
    }
}
