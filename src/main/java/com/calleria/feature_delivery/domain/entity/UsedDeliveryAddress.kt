/*
 * Holds an address type, a location source and a used address, and returns them through getters.
 * Parceling writes the enum name first, then the location source, then the used address, and
 * Creator reads them back in that same order.
 */
package com.calleria.feature_delivery.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.calleria.feature_delivery.presentation.model.LocationSource
import kotlinx.parcelize.parcelableCreator

/**
 * The used address is kept here and reaches callers through getUsedAddress.
 */
class UsedDeliveryAddress(
    internal val addressType: AddressType,
    override val locationSource: LocationSource,
    private val usedAddress: UsedAddress
) : DeliveryAddress(addressType, locationSource) {

    fun getSource(): LocationSource {
        return locationSource
    }

    open fun getAddressType(): AddressType {
        return addressType
    }

    fun getUsedAddress(): UsedAddress {
        return usedAddress
    }

    /**
     * Returning 0 means the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the read order in createFromParcel; reordering one side alone
     * makes the fields read wrongly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressType.name)
        locationSource.writeToParcel(dest, flags)
        usedAddress.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<UsedDeliveryAddress> {
        override fun createFromParcel(parcel: Parcel): UsedDeliveryAddress {
            return UsedDeliveryAddress(
                addressType = AddressType.valueOf(parcel.readString()!!),
                locationSource = parcelableCreator<LocationSource>().createFromParcel(parcel),
                usedAddress = UsedAddress.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UsedDeliveryAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UsedDeliveryAddress> = Creator()
    }
}
