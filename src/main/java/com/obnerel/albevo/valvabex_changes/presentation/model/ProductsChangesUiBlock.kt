/*
 * Writes a header and a list of product items to an Android Parcel, then reads them back in the
 * same order. The header goes first, then the item count, then each item written by the item's own
 * writer, so a reader must follow exactly this sequence.
 */
package com.obnerel.albevo.valvabex_changes.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ProductsChangesUiBlock(
    override val header: String,
    val affectedProducts: List<ProductUiItem>
) : ChangesUiBlock(header), Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<ProductUiItem>().apply {
            // The count written by writeToParcel fixes how many items are read; an empty list
            // writes 0 and gives an empty list back.
            repeat(parcel.readInt()) {
                add(ProductUiItem.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeInt(affectedProducts.size)
        affectedProducts.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductsChangesUiBlock> {
        override fun createFromParcel(parcel: Parcel): ProductsChangesUiBlock {
            return ProductsChangesUiBlock(parcel)
        }

        override fun newArray(size: Int): Array<ProductsChangesUiBlock?> {
            return arrayOfNulls(size)
        }
    }
}
