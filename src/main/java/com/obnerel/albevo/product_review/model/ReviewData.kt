/*
 * Holds an editable review (rating, text and an anonymity flag) and flattens it into a Parcel.
 * createFromParcel reads the fields back in the same fixed order that writeToParcel writes them.
 */
package com.obnerel.albevo.product_review.model

import android.os.Parcel
import android.os.Parcelable

data class ReviewData(
    var rating: Rating,
    var reviewText: String,
    var isSendAnonymous: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewData> = object : Parcelable.Creator<ReviewData> {
            // The reads must match writeToParcel's order: the rating int, then the text, then the
            // flag.
            override fun createFromParcel(parcel: Parcel) = ReviewData(
                rating = Rating.CREATOR.createFromParcel(parcel),
                reviewText = parcel.readString()!!,
                isSendAnonymous = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<ReviewData>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        rating.writeToParcel(dest, flags)
        dest.writeString(reviewText)
        // The flag travels as 1 or 0, and any nonzero int reads back as true.
        dest.writeInt(if (isSendAnonymous) 1 else 0)
    }
}
