/*
 * Holds merchant search filters and writes them to an Android `Parcel` by hand. `writeToParcel`
 * and `CREATOR.createFromParcel` must handle the same fields in the same order, or every later
 * read is shifted. Nullable `Int` and enum fields get a 0/1 presence flag before their value, and
 * booleans travel as ints.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity

import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

data class EvviNoFilters(
    val isPromoted: Boolean = false,
    val isFavourite: Boolean = false,
    val isTopRated: Boolean = false,
    val priceRange: PriceRange = PriceRange.NOT_SET,
    val tags: List<Int> = listOf(),
    val categoryId: Int? = null,
    val searchTerm: String? = null,
    val orderType: OrderType? = null,
    val targetFoodCourtId: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A boolean is written as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (isPromoted) 1 else 0)
        dest.writeInt(if (isFavourite) 1 else 0)
        dest.writeInt(if (isTopRated) 1 else 0)
        // Enums go by name, and `valueOf` on the reading side throws `IllegalArgumentException`
        // for a name it does not know.
        dest.writeString(priceRange.name)
        // The size prefix tells the reader how many values follow, so tags `[3, 7]` are written as
        // 2, 3, 7.
        dest.writeInt(tags.size)
        for (tag in tags) {
            dest.writeInt(tag)
        }
        // A plain `Int` cannot carry null, so null writes only 0, while 5 writes 1 and then 5.
        if (categoryId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categoryId)
        }
        // `writeString` accepts null and `readString` gives it back, so strings need no flag.
        dest.writeString(searchTerm)
        if (orderType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(orderType.name)
        }
        dest.writeString(targetFoodCourtId)
    }

    enum class OrderType {
        DELIVERY, TAKEAWAY, DRIVE_THRU
    }

    enum class PriceRange {
        NOT_SET,
        CHEAP,
        MID,
        EXPENSIVE
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<EvviNoFilters> = object : android.os.Parcelable.Creator<EvviNoFilters> {
            override fun createFromParcel(parcel: Parcel): EvviNoFilters {
                return EvviNoFilters(
                    isPromoted = parcel.readInt() != 0,
                    isFavourite = parcel.readInt() != 0,
                    isTopRated = parcel.readInt() != 0,
                    priceRange = PriceRange.valueOf(parcel.readString()!!),
                    tags = mutableListOf<Int>().apply {
                        // `repeat` reads the count once, then calls `readInt` again for each tag.
                        repeat(parcel.readInt()) { add(parcel.readInt()) }
                    },
                    categoryId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    searchTerm = parcel.readString(),
                    orderType = if (parcel.readInt() == 0) null else OrderType.valueOf(parcel.readString()!!),
                    targetFoodCourtId = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<EvviNoFilters?> {
                return arrayOfNulls(size)
            }
        }
    }
}
