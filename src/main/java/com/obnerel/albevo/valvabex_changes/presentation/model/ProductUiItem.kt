/*
 * Describes one product row, with its current price and optional old price and stock, and writes
 * it to a Parcel by hand in a fixed order that CREATOR reads back.
 */
package com.obnerel.albevo.valvabex_changes.presentation.model

import android.os.Parcelable

data class ProductUiItem(
    val productImageUrl: String?,
    val title: String,
    val description: String? = null,
    val price: Double,
    val priceOld: Double? = null,
    val stock: Int? = null,
    val stockOld: Int? = null,
    val specialRequest: String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductUiItem> =
            object : Parcelable.Creator<ProductUiItem> {
                override fun createFromParcel(source: android.os.Parcel): ProductUiItem {
                    // Named arguments are evaluated in the order they appear here, which matches
                    // the write order in writeToParcel; reordering them would misread the parcel.
                    return ProductUiItem(
                        productImageUrl = source.readString(),
                        title = source.readString()!!,
                        description = source.readString(),
                        price = source.readDouble(),
                        priceOld = if (source.readInt() == 0) null else source.readDouble(),
                        stock = if (source.readInt() == 0) null else source.readInt(),
                        stockOld = if (source.readInt() == 0) null else source.readInt(),
                        specialRequest = source.readString(),
                    )
                }

                override fun newArray(size: Int): Array<ProductUiItem?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // Nullable strings go straight through writeString, which round-trips null.
        dest.writeString(productImageUrl)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeDouble(price)
        // Nullable numbers are written as a flag, 1 for present and 0 for absent, followed by the
        // value only when present. For example, priceOld = 9.5 writes 1 then 9.5, while null
        // writes just 0. On read, any nonzero flag counts as present.
        if (priceOld != null) {
            dest.writeInt(1)
            dest.writeDouble(priceOld)
        } else {
            dest.writeInt(0)
        }
        if (stock != null) {
            dest.writeInt(1)
            dest.writeInt(stock)
        } else {
            dest.writeInt(0)
        }
        if (stockOld != null) {
            dest.writeInt(1)
            dest.writeInt(stockOld)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(specialRequest)
    }
}
