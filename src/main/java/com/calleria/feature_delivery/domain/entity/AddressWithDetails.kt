/*
 * A delivery location paired with contact details: name, phone, optional notes and flat number. It
 * is a hand-written Parcelable, and its creator must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.calleria.feature_delivery.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.calleria.feature_delivery.presentation.model.DeliveryLocation
import kotlinx.parcelize.parcelableCreator

data class AddressWithDetails(
    val address: DeliveryLocation,
    val customerName: String,
    val phoneNumber: String,
    val notes: String?,
    val flatNum: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressWithDetails> = AddressWithDetailsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The location is written inline with no type marker, so the creator has to read it first,
        // using DeliveryLocation's own creator.
        this.address.writeToParcel(dest, flags)
        dest.writeString(customerName)
        dest.writeString(phoneNumber)
        // notes is the only nullable field. The creator reads it without !!, but a null read back
        // for customerName, phoneNumber or flatNum would throw.
        dest.writeString(notes)
        dest.writeString(flatNum)
    }

    class AddressWithDetailsCreator : Parcelable.Creator<AddressWithDetails> {
        override fun createFromParcel(source: Parcel): AddressWithDetails {
            return AddressWithDetails(
                address = parcelableCreator<DeliveryLocation>().createFromParcel(source),
                customerName = source.readString()!!,
                phoneNumber = source.readString()!!,
                notes = source.readString(),
                flatNum = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddressWithDetails?> {
            return arrayOfNulls(size)
        }
    }
}
