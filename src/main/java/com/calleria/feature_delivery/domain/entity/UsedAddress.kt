/*
 * A saved address entry with its label kind, address text, coordinates and contact fields,
 * parceled by hand one field at a time. phone and notes are internal, so code outside the module
 * reads them through the getter functions.
 */
package com.calleria.feature_delivery.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class UsedAddress(
    val addressType: AddressTypeLabel,
    val label: String?,
    val address: String,
    val lat: Double,
    val lng: Double,
    val flatNumber: String,
    val name: String?,
    internal val phone: String?,
    internal val notes: String?,
    val iconUrl: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UsedAddress> = UsedAddressCreator()
    }

    /**
     * Gives public read access to the internal phone, which code outside this module cannot see.
     */
    fun getPhone(): String? = phone

    fun getNotes(): String? = notes

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The label kind is written as its constant name by AddressTypeLabel, and the creator
        // reads it back through AddressTypeLabel.CREATOR.
        addressType.writeToParcel(dest, flags)
        dest.writeString(label)
        dest.writeString(address)
        dest.writeDouble(lat)
        dest.writeDouble(lng)
        dest.writeString(flatNumber)
        dest.writeString(name)
        dest.writeString(phone)
        dest.writeString(notes)
        dest.writeString(iconUrl)
    }

    class UsedAddressCreator : Parcelable.Creator<UsedAddress> {
        override fun createFromParcel(source: Parcel): UsedAddress {
            // Reads in write order. label, name, phone and notes may be null, but a null address,
            // flatNumber or iconUrl makes the !! throw.
            return UsedAddress(
                addressType = AddressTypeLabel.CREATOR.createFromParcel(source),
                label = source.readString(),
                address = source.readString()!!,
                lat = source.readDouble(),
                lng = source.readDouble(),
                flatNumber = source.readString()!!,
                name = source.readString(),
                phone = source.readString(),
                notes = source.readString(),
                iconUrl = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UsedAddress?> {
            return arrayOfNulls(size)
        }
    }
}
