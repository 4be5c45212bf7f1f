/*
 * Card input fields that Gson serializes under the same names and that are parcelled as five
 * strings. writeToParcel and CREATOR depend on one fixed order: number, month, year, name,
 * securityCode.
 */
package com.calleria.credit_card.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditCardData(
    @SerializedName("number") val number: String,
    @SerializedName("month") val month: String,
    @SerializedName("year") val year: String,
    @SerializedName("name") val name: String,
    @SerializedName("securityCode") val securityCode: String
) : Parcelable {
    /**
     * The write order must match the reads in createFromParcel; swapping two lines would shift
     * values, e.g. putting the month into number.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(number)
        dest.writeString(month)
        dest.writeString(year)
        dest.writeString(name)
        dest.writeString(securityCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardData> = CreditCardDataCreator()

        class CreditCardDataCreator : Parcelable.Creator<CreditCardData> {
            override fun createFromParcel(parcel: Parcel): CreditCardData {
                // Arguments are read by position in the order they were written; a null string in
                // the parcel fails the non-null assertion.
                return CreditCardData(
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CreditCardData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
