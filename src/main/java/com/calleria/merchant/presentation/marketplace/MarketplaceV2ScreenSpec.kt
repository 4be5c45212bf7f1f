/*
 * Marketplace screen parameters for a Parcel: category and optional subcategory ids as strings, a
 * source type, and optional min and max price and sort order. This is the type
 * MarketplaceFragmentV2Args stores in its Bundle. Reads in CREATOR must mirror the write order
 * exactly, or every later field shifts.
 */
package com.calleria.merchant.presentation.marketplace

import android.os.Parcel
import android.os.Parcelable

class MarketplaceV2ScreenSpec(
    val marketplaceCategoryId: String,
    val subcategoryId: String?,
    val sourceType: String,
    private val minPrice: Int?,
    val maxPrice: Int?,
    val sortOrder: Int?
) : Parcelable {

    // Nullable ints are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(writeTo: Parcel, flags: Int) = with(writeTo) {
        // subcategoryId may be null. writeString accepts null and readString returns it, so the
        // strings need no presence flag.
        writeString(marketplaceCategoryId)
        writeString(subcategoryId)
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
         * JvmField exposes CREATOR as a static field, where the Android framework looks for it
         * when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MarketplaceV2ScreenSpec> =
            object : Parcelable.Creator<MarketplaceV2ScreenSpec> {
                // Arguments run left to right, matching the write order. Only the two non-null
                // strings get !!, and each price or sort flag is read before its value.
                override fun createFromParcel(source: Parcel): MarketplaceV2ScreenSpec =
                    MarketplaceV2ScreenSpec(
                        source.readString()!!,
                        source.readString(),
                        source.readString()!!,
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt()
                    )

                // Returns an array of the requested size filled with nulls, as Parcelable.Creator
                // requires for arrays of this type.
                override fun newArray(size: Int): Array<MarketplaceV2ScreenSpec?> =
                    arrayOfNulls(size)
            }
    }
}
