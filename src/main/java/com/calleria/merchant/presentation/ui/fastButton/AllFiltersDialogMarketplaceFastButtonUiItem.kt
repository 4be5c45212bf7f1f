/*
 * Pairs an all-filters fast-button entity with a badge flag and carries both through a Parcel. The
 * creator must read fields in the same order that writeToParcel writes them: the entity first,
 * then the flag.
 */
package com.calleria.merchant.presentation.ui.fastButton

import android.os.Parcel
import android.os.Parcelable

import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.AllFiltersDialogMarketplaceFastButton

data class AllFiltersDialogMarketplaceFastButtonUiItem(
    override val data: AllFiltersDialogMarketplaceFastButton,
    val needShowBadge: Boolean
) : AbstractMarketplaceFastButtonUiItem(data) {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(data, flags)
        // The flag travels as an int, 1 or 0, and the read treats any nonzero value as true.
        dest.writeInt(if (needShowBadge) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AllFiltersDialogMarketplaceFastButtonUiItem> {
            // readParcelable needs this class loader to find the entity's class, and the !! throws
            // if a null entity comes back.
            override fun createFromParcel(parcel: Parcel) = AllFiltersDialogMarketplaceFastButtonUiItem(
                parcel.readParcelable(AllFiltersDialogMarketplaceFastButtonUiItem::class.java.classLoader)!!,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<AllFiltersDialogMarketplaceFastButtonUiItem>(size)
        }
    }
}
