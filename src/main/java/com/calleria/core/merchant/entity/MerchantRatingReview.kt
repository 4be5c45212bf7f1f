/*
 * Holds a merchant's rating value, rating count, display text for the count and a display flag,
 * all nullable. Each number and the flag go to the Parcel behind an int presence flag, and the
 * constructor reads them back in the same order.
 */
package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable

data class MerchantRatingReview(
    val ratingValue: Float?,
    val totalRatings: Int?,
    val displayedTotalRatings: String?,
    val isDisplayable: Boolean?
) : Parcelable {

    /**
     * The last argument tests != 0 rather than == 0, but the result is the same: a 0 flag gives
     * null, otherwise the next int gives the Boolean.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a rating of 4.5 is written as 1 then 4.5, and a null rating as a single 0.
        if (ratingValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(ratingValue)
        }

        if (totalRatings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalRatings)
        }
        // The string is written without a flag because writeString already records null.
        parcel.writeString(displayedTotalRatings)
        // true is written as 1, 1; false as 1, 0; null as a single 0.
        if (isDisplayable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDisplayable) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchantRatingReview> {
            override fun createFromParcel(parcel: Parcel): MerchantRatingReview {
                return MerchantRatingReview(parcel)
            }

            override fun newArray(size: Int): Array<MerchantRatingReview?> {
                return arrayOfNulls(size)
            }
        }
    }
}
