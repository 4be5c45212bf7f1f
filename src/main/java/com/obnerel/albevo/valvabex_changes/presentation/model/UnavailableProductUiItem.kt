/*
 * Carries one unavailable product's image link, reason, title, description, price and special
 * request across an Android Parcel. The constructor reads fields in exactly the order
 * writeToParcel writes them: five strings, with the price double in fifth place.
 */
package com.obnerel.albevo.valvabex_changes.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class UnavailableProductUiItem(
    val productImageUrl: String?,
    val unavailableReasonText: String,
    val title: String,
    val description: String? = null,
    val price: Double,
    val specialRequest: String? = null
) : Parcelable {
    /**
     * Reason and title are read with a non-null assertion, so a parcel holding null there throws.
     * Image, description and special request may come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productImageUrl)
        parcel.writeString(unavailableReasonText)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeDouble(price)
        parcel.writeString(specialRequest)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnavailableProductUiItem> {
        override fun createFromParcel(parcel: Parcel): UnavailableProductUiItem {
            return UnavailableProductUiItem(parcel)
        }

        override fun newArray(size: Int): Array<UnavailableProductUiItem?> {
            return arrayOfNulls(size)
        }
    }
}
