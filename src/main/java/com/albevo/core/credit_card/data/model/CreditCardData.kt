/*
 * Holds the card number, expiry month and year, holder name and security code as strings. The data
 * travels as JSON under the Gson keys and between Android components as a Parcelable.
 */
package com.albevo.core.credit_card.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditCardData(
    @SerializedName("number") val number: String,
    @SerializedName("month") val month: String,
    @SerializedName("year") val year: String,
    @SerializedName("name") val name: String,
    @SerializedName("securityCode") val securityCode: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must equal the read order in createFromParcel. Swapping either side
        // would silently put one field's text into another, such as month into year.
        parcel.writeString(number)
        parcel.writeString(month)
        parcel.writeString(year)
        parcel.writeString(name)
        parcel.writeString(securityCode)
    }

    companion object CREATOR : Parcelable.Creator<CreditCardData> {
        override fun createFromParcel(parcel: Parcel): CreditCardData {
            // Each !! throws if the parcel holds a null string at that slot.
            return CreditCardData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CreditCardData?> {
            return arrayOfNulls(size)
        }
    }
}
