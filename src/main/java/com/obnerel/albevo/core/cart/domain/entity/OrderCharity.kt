/*
 * Holds a charity entry with a title, description and amount that can travel in an Android Parcel,
 * written and read field by field in the same order.
 */
package com.obnerel.albevo.core.cart.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class OrderCharity(
    val title: String,
    val description: String,
    val amount: Double
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeDouble(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCharity> {
        /**
         * Reads the fields in the exact order writeToParcel wrote them; a null string in the
         * parcel throws at the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): OrderCharity {
            return OrderCharity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<OrderCharity?> {
            return arrayOfNulls(size)
        }
    }
}
