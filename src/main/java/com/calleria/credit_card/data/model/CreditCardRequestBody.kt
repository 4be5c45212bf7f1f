/*
 * Wraps CreditCardData under the JSON key "card". Parcelling is handed entirely to the nested
 * card, so the parcel holds only that card's five strings.
 */
package com.calleria.credit_card.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditCardRequestBody(
    @SerializedName("card") val card: CreditCardData
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No marker or header is written before the card, so the reader passes the parcel straight
        // to CreditCardData.CREATOR.
        card.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardRequestBody> = CreditCardRequestBodyCreator()

        class CreditCardRequestBodyCreator : Parcelable.Creator<CreditCardRequestBody> {
            override fun createFromParcel(parcel: Parcel): CreditCardRequestBody {
                return CreditCardRequestBody(CreditCardData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<CreditCardRequestBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
