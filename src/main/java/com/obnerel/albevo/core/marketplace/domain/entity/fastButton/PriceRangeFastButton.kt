/*
 * A Parcelable fast button for a price range. It carries an id, dependent ids, a name, an English
 * name, and min and max bounds, which writeToParcel writes in that order and CREATOR reads back
 * the same way.
 */
package com.obnerel.albevo.core.marketplace.domain.entity.fastButton

import android.os.Parcel
import android.os.Parcelable

data class PriceRangeFastButton(
    override val id: Int,
    override val dependentIds: List<Int>,
    override val name: String,
    val englishName: String,
    val priceRangeMin: Int,
    val priceRangeMax: Int
): MarketplaceFastButton {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // The count and the ints come before both names and both bounds. For example, dependentIds
        // [3] with range 100..500 writes id, 1, 3, then the names, then 100, 500.
        dest.writeInt(dependentIds.size)
        dependentIds.forEach {
            dest.writeInt(it)
        }
        dest.writeString(name)
        dest.writeString(englishName)
        dest.writeInt(priceRangeMin)
        dest.writeInt(priceRangeMax)
    }

    companion object CREATOR : Parcelable.Creator<PriceRangeFastButton> {
        /**
         * Both names are asserted non-null, and the last two ints become min and then max, so
         * swapping the writes would swap the bounds.
         */
        override fun createFromParcel(parcel: Parcel) = PriceRangeFastButton(
            parcel.readInt(),
            MutableList(parcel.readInt()) {
                parcel.readInt()
            },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()
        )
        override fun newArray(size: Int) = arrayOfNulls<PriceRangeFastButton?>(size)
    }
}
