/*
 * Holds a promotion's discounts on the cart subtotal and the delivery fee, an optional cap, and
 * flags for whether each discount is a percentage, and flattens them into a Parcel by hand.
 * createFromParcel must read values in the same order that writeToParcel writes them, because a
 * Parcel stores no field names.
 */
package com.obnerel.albevo.core.cart.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class PromoData(
    val title: String,
    val discountOnCartSubtotal: Double,
    val discountOnDeliveryFee: Double,
    val maxPromoCap: Double?,
    val inPercentDeliveryFee: Boolean,
    val inPercentCartSubtotal: Boolean,
    val type: String,
    val titleVoucher: String,
    val descriptionVoucher: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeDouble(discountOnCartSubtotal)
        parcel.writeDouble(discountOnDeliveryFee)
        // A leading int marks whether a cap follows: 0 means null and no double is written, and 1
        // means the double comes next.
        if (maxPromoCap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxPromoCap)
        }

        // Booleans travel as ints, 1 for true and 0 for false; reading treats any nonzero value as
        // true.
        parcel.writeInt(if (inPercentDeliveryFee) 1 else 0)
        parcel.writeInt(if (inPercentCartSubtotal) 1 else 0)
        parcel.writeString(type)
        parcel.writeString(titleVoucher)
        parcel.writeString(descriptionVoucher)
    }

    companion object CREATOR : Parcelable.Creator<PromoData> {
        override fun createFromParcel(parcel: Parcel): PromoData {
            return PromoData(
                title = parcel.readString()!!,
                discountOnCartSubtotal = parcel.readDouble(),
                discountOnDeliveryFee = parcel.readDouble(),
                maxPromoCap = if (parcel.readInt() == 0) null else parcel.readDouble(),
                inPercentDeliveryFee = parcel.readInt() != 0,
                inPercentCartSubtotal = parcel.readInt() != 0,
                type = parcel.readString()!!,
                titleVoucher = parcel.readString()!!,
                descriptionVoucher = parcel.readString()!!
            )
        }

        override fun newArray(parcelSize: Int): Array<PromoData?> = arrayOfNulls(parcelSize)
    }
}
