/*
 * Holds a sorting fast-button entity with the selected option's id and carries both through a
 * Parcel, entity first and then the id.
 */
package com.calleria.merchant.presentation.ui.fastButton

import android.os.Parcel
import android.os.Parcelable

import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.SortingFastButton

data class SortingMarketplaceFastButtonUiItem(
    override val data: SortingFastButton,
    val selectedId: Int
) : AbstractMarketplaceFastButtonUiItem(data) {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(data, flags)
        // selectedId is written as a plain int with no null marker, so every value, including 0 or
        // a negative one, comes back unchanged.
        dest.writeInt(selectedId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SortingMarketplaceFastButtonUiItem> {
            override fun createFromParcel(parcel: Parcel) = SortingMarketplaceFastButtonUiItem(
                parcel.readParcelable(SortingMarketplaceFastButtonUiItem::class.java.classLoader)!!,
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<SortingMarketplaceFastButtonUiItem>(size)
        }
    }
}
