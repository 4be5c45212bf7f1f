/*
 * Concrete DeliveryAddress holding a role, a location source and a DeliveryLocation. Its
 * hand-written Parcelable writes the role by name and then writes each nested parcelable inline,
 * with no type marker. The creator reads them back in the same order.
 */
package com.calleria.feature_delivery.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.calleria.feature_delivery.presentation.model.DeliveryLocation
import com.calleria.feature_delivery.presentation.model.LocationSource
import kotlinx.parcelize.parcelableCreator

class LocationDeliveryAddress(
    val addressType: AddressType,
    override val locationSource: LocationSource,
    val deliveryLocation: DeliveryLocation
) : DeliveryAddress(
    type = addressType,
    locationSource = locationSource,
) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationDeliveryAddress> = LocationDeliveryAddressCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order is role, source, location. The creator reads in the same order, so any
        // change must be made in both places.
        dest.writeString(addressType.name)
        locationSource.writeToParcel(dest, flags)
        deliveryLocation.writeToParcel(dest, flags)
    }

    class LocationDeliveryAddressCreator : Parcelable.Creator<LocationDeliveryAddress> {
        override fun createFromParcel(source: Parcel): LocationDeliveryAddress {
            return LocationDeliveryAddress(
                addressType = AddressType.valueOf(source.readString()!!),
                locationSource = parcelableCreator<LocationSource>().createFromParcel(source),
                deliveryLocation = parcelableCreator<DeliveryLocation>().createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<LocationDeliveryAddress?> {
            return arrayOfNulls(size)
        }
    }
}
