package com.calleria.merchant.presentation.ui.fastButton

import android.os.Parcel
import android.os.Parcelable

import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.PriceRangeFastButton

/**
 * selectedRange is null when no price range is chosen; otherwise it holds two ints, such as (10,
 * 50).
 */
data class PriceRangeFastButtonUiItem(
    override val data: PriceRangeFastButton,
    val selectedRange: Pair<Int?, Int?>?
) : AbstractMarketplaceFastButtonUiItem(data) {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(data, flags)
        // Pair is Serializable, so a null or a pair is written as one value; the read casts it
        // back to Pair<Int?, Int?>?.
        dest.writeSerializable(selectedRange)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriceRangeFastButtonUiItem> {
            // Fields are read back in the order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel) = PriceRangeFastButtonUiItem(
                parcel.readParcelable(PriceRangeFastButtonUiItem::class.java.classLoader)!!,
                parcel.readSerializable() as Pair<Int?, Int?>?
            )

            override fun newArray(size: Int) = arrayOfNulls<PriceRangeFastButtonUiItem>(size)
        }
    }
}
