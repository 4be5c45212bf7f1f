/*
 * Screen parameters that can travel in a Parcel: a category id, a source type, and optional price
 * bounds and sort order. writeToParcel and CREATOR.createFromParcel must handle the same fields in
 * the same order, because a Parcel stores only values in sequence.
 */
package com.calleria.merchant.presentation.marketplace

import android.os.Parcel
import android.os.Parcelable

class MarketplaceScreenSpec(
    val categoryId: Int,
    val sourceType: String,
    val minPrice: Int?,
    val maxPrice: Int?,
    val sortOrder: Int?
) : Parcelable {

    // Nullable ints are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(writeTo: Parcel, flags: Int) = with(writeTo) {
        // Example: categoryId 7, minPrice 500, maxPrice null and sortOrder 2 are written as 7, the
        // string, then 1, 500, 0, 1, 2.
        writeInt(categoryId)
        writeString(sourceType)
        if (minPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(minPrice)
        }
        if (maxPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(maxPrice)
        }
        if (sortOrder == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(sortOrder)
        }
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for a Parcelable's Creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MarketplaceScreenSpec> =
            object : Parcelable.Creator<MarketplaceScreenSpec> {
                // Kotlin evaluates arguments left to right, so each flag is read before its value,
                // and a 0 flag consumes no further int. sourceType is non-null when written, so
                // the !! holds for parcels this class produced.
                override fun createFromParcel(source: Parcel): MarketplaceScreenSpec =
                    MarketplaceScreenSpec(
                        source.readInt(),
                        source.readString()!!,
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt()
                    )

                override fun newArray(size: Int): Array<MarketplaceScreenSpec?> =
                    arrayOfNulls(size)
            }
    }
}
