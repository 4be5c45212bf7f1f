/*
 * Makes a fast button with an id, dependent ids and an optional name Parcelable. writeToParcel
 * writes the id, the list size, each list int and then the name, and CREATOR reads them back in
 * exactly that order.
 */
package com.obnerel.albevo.core.marketplace.domain.entity.fastButton

import android.os.Parcel
import android.os.Parcelable

data class AllFiltersDialogMarketplaceFastButton(
    override val id: Int,
    override val dependentIds: List<Int>,
    override val name: String? = null
): MarketplaceFastButton {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // The count goes first so that createFromParcel can size its MutableList. For example,
        // dependentIds [4, 9] is written as 2, 4, 9.
        dest.writeInt(dependentIds.size)
        dependentIds.forEach {
            dest.writeInt(it)
        }
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AllFiltersDialogMarketplaceFastButton> {
        override fun createFromParcel(parcel: Parcel) = AllFiltersDialogMarketplaceFastButton(
            parcel.readInt(),
            MutableList(parcel.readInt()) {
                parcel.readInt()
            },
            parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<AllFiltersDialogMarketplaceFastButton?>(size)
    }
}
