/*
 * Wraps any fast-button entity with a selected flag and makes the pair Parcelable. The entity is
 * written first, then the flag as an int, and createFromParcel must read them in that order.
 */
package com.calleria.merchant.presentation.ui.fastButton

import android.os.Parcel
import android.os.Parcelable

import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton

data class SelectableMarketplaceFastButtonUiItem(
    override val data: MarketplaceFastButton,
    val isSelected: Boolean
) : AbstractMarketplaceFastButtonUiItem(data) {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(data, flags)
        // writeParcelable stores the entity's class name with it, so the read below can rebuild
        // the exact subtype through the given class loader.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectableMarketplaceFastButtonUiItem> {
            override fun createFromParcel(parcel: Parcel) = SelectableMarketplaceFastButtonUiItem(
                parcel.readParcelable(SelectableMarketplaceFastButtonUiItem::class.java.classLoader)!!,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<SelectableMarketplaceFastButtonUiItem>(size)
        }
    }
}
