/*
 * Wraps a single card id as a JSON body under the key "id" and parcels it as one Int.
 */
package com.calleria.credit_card.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditCardIdBody(
    @SerializedName("id") val id: Int
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The id is stored as a raw Int, so createFromParcel reads exactly one Int back from the
        // same position.
        dest.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardIdBody> = CreditCardIdBodyCreator()

        class CreditCardIdBodyCreator : Parcelable.Creator<CreditCardIdBody> {
            override fun createFromParcel(parcel: Parcel): CreditCardIdBody {
                return CreditCardIdBody(parcel.readInt())
            }

            override fun newArray(size: Int): Array<CreditCardIdBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
