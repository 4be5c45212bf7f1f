/*
 * Wraps an integer rating in an inline value class that can only be built through of, and sends it
 * through a Parcel as a single int.
 */
package com.obnerel.albevo.product_review.model

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class Rating private constructor(val ratingValue: Int) : Parcelable {
    companion object {
        // Keeps the rating within the 0..5 range
        fun of(rating: Int): Rating {
            // For example, of(7) gives 5, of(-2) gives 0 and of(3) stays 3.
            return Rating(ratingValue = rating.coerceIn(minimumValue = 0, maximumValue = 5))
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Rating> = object : Parcelable.Creator<Rating> {
            override fun createFromParcel(parcel: Parcel): Rating {
                // Calls the private constructor directly, so the int is restored exactly as
                // written and does not pass through of.
                return Rating(ratingValue = parcel.readInt())
            }

            override fun newArray(size: Int): Array<Rating?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ratingValue)
    }
}
