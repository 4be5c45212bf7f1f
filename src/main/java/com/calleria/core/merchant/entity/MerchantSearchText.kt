/*
 * Holds a search text paired with its English form and writes both to a Parcel as two strings in a
 * fixed order.
 */
package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable

data class MerchantSearchText(
    val text: String,
    val textEn: String
) : Parcelable {

    /**
     * Reads text before textEn, matching writeToParcel; the !! calls throw if either string was
     * written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textEn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchantSearchText> {
            override fun createFromParcel(parcel: Parcel): MerchantSearchText {
                return MerchantSearchText(parcel)
            }

            override fun newArray(size: Int): Array<MerchantSearchText?> {
                return arrayOfNulls(size)
            }
        }
    }
}
