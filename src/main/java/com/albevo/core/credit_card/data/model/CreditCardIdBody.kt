/*
 * Wraps one integer card id, sent as JSON under "id" and parcelled as a single int.
 */
package com.albevo.core.credit_card.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditCardIdBody(@SerializedName("id") val id: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    companion object CREATOR : Parcelable.Creator<CreditCardIdBody> {
        override fun createFromParcel(parcel: Parcel): CreditCardIdBody {
            // Reads back exactly the one int written by writeToParcel.
            return CreditCardIdBody(parcel.readInt())
        }

        override fun newArray(size: Int): Array<CreditCardIdBody?> {
            return arrayOfNulls(size)
        }
    }
}
