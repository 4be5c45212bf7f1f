/*
 * Holds an optional rating, rating count, display text and displayable flag, and parcels each
 * nullable field so that null survives the round trip; createFromParcel must read values in
 * exactly the order writeToParcel writes them.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity

import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

data class MerchantRatingReview(
    val ratingValue: Float?,
    val totalRatings: Int?,
    val displayedTotalRatings: String?,
    @get:JvmName("isDisplayable")
    val isDisplayable: Boolean?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        if (ratingValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(ratingValue)
        }
        if (totalRatings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalRatings)
        }
        // No flag here, because writeString handles null by itself.
        dest.writeString(displayedTotalRatings)
        if (isDisplayable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDisplayable) 1 else 0)
        }
    }

    companion object CREATOR: android.os.Parcelable.Creator<MerchantRatingReview> {
        /**
         * Arguments are evaluated left to right, so reads follow write order; for example rating
         * 4.5, count null, text "1k" and displayable true are written as 1, 4.5f, 0, "1k", 1, 1
         * and read back unchanged.
         */
        override fun createFromParcel(merchantRatingReview: android.os.Parcel): MerchantRatingReview =
            MerchantRatingReview(
                if (merchantRatingReview.readInt() == 0) null else merchantRatingReview.readFloat(),
                if (merchantRatingReview.readInt() == 0) null else merchantRatingReview.readInt(),
                merchantRatingReview.readString(),
                if (merchantRatingReview.readInt() != 0) merchantRatingReview.readInt() != 0 else null
            )

        override fun newArray(size: Int): Array<MerchantRatingReview?> = arrayOfNulls(size)
    }
}
