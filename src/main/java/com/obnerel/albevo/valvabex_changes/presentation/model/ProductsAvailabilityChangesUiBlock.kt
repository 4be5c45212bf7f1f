/*
 * Carries a block of products that became unavailable, under a header. It parcels the block as the
 * header, a product count and each UnavailableProductUiItem written inline.
 */
package com.obnerel.albevo.valvabex_changes.presentation.model

import android.os.Parcelable

data class ProductsAvailabilityChangesUiBlock(
    override val header: String,
    val affectedProducts: List<UnavailableProductUiItem>,
) : ChangesUiBlock(header), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductsAvailabilityChangesUiBlock> =
            object : Parcelable.Creator<ProductsAvailabilityChangesUiBlock> {
                override fun createFromParcel(source: android.os.Parcel): ProductsAvailabilityChangesUiBlock {
                    // Reads in the same order that writeToParcel writes; the !! throws if no
                    // header string is found.
                    val header = source.readString()!!
                    val products = mutableListOf<UnavailableProductUiItem>().apply {
                        // The count sets how many item records are read; a count of 0 yields an
                        // empty list.
                        val size = source.readInt()
                        repeat(size) {
                            add(UnavailableProductUiItem.CREATOR.createFromParcel(source))
                        }
                    }
                    return ProductsAvailabilityChangesUiBlock(header, products)
                }

                override fun newArray(size: Int): Array<ProductsAvailabilityChangesUiBlock?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(header)
        dest.writeInt(affectedProducts.size)
        // Each item writes its own fields with no type marker, which matches the direct CREATOR
        // call on read.
        affectedProducts.forEach { it.writeToParcel(dest, flags) }
    }
}
