/*
 * A Parcelable sorting rule holding an int code, a name and an English name. It is not a
 * MarketplaceFastButton, and its three fields are written and read in the same fixed order.
 */
package com.obnerel.albevo.core.marketplace.domain.entity.fastButton

import android.os.Parcel
import android.os.Parcelable

data class SortingDirectionRule(
    val sortingDirectionRule: Int,
    val name: String,
    val englishName: String
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sortingDirectionRule)
        dest.writeString(name)
        dest.writeString(englishName)
    }

    companion object CREATOR : Parcelable.Creator<SortingDirectionRule> {
        /**
         * Both strings are read with non-null assertions, which matches the non-null constructor
         * parameters that writeToParcel writes.
         */
        override fun createFromParcel(parcel: Parcel) = SortingDirectionRule(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<SortingDirectionRule?>(size)
    }
}
