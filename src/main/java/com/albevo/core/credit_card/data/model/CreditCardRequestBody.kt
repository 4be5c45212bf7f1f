/*
 * Sends card data nested under the JSON key "card". Parceling adds nothing of its own: the parcel
 * holds just the five strings of CreditCardData.
 */
package com.albevo.core.credit_card.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditCardRequestBody(
    @SerializedName("card") val card: CreditCardData
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        card.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<CreditCardRequestBody> {
        override fun createFromParcel(parcel: Parcel): CreditCardRequestBody {
            // Because the wrapper writes no marker, this reads the same five strings in order
            // through CreditCardData's creator.
            return CreditCardRequestBody(CreditCardData.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CreditCardRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
