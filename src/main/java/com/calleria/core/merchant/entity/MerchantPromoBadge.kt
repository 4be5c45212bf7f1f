/*
 * Carries a promo badge's English and Arabic titles, logo and clickability, and flattens them to a
 * Parcel in a fixed order: three strings, then the flag as an int.
 */
package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable

data class MerchantPromoBadge(
    val englishTitle: String,
    val arabicTitle: String,
    val logo: String,
    val isClickable: Boolean
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes; the !! calls throw if any title or the logo was
     * written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(englishTitle)
        parcel.writeString(arabicTitle)
        parcel.writeString(logo)
        // true becomes 1 and false 0, which the constructor turns back with readInt() != 0.
        parcel.writeInt(if (isClickable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchantPromoBadge> {
            override fun createFromParcel(parcel: Parcel): MerchantPromoBadge {
                return MerchantPromoBadge(parcel)
            }

            override fun newArray(size: Int): Array<MerchantPromoBadge?> {
                return arrayOfNulls(size)
            }
        }
    }
}
