/*
 * Carries an ETA change block and parcels it by hand: the header, the new and old formatted ETA,
 * and the affected products. The write and read sides must keep the same order: three strings, a
 * product count, then each product inline.
 */
package com.obnerel.albevo.valvabex_changes.presentation.model

import android.os.Parcelable

data class EtaChangesUiBlock(
    override val header: String,
    val newFormattedEta: String,
    val oldFormattedEta: String,
    val affectedProducts: List<ProductUiItem>,
) : ChangesUiBlock(header), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EtaChangesUiBlock> =
            object : Parcelable.Creator<EtaChangesUiBlock> {
                override fun createFromParcel(source: android.os.Parcel): EtaChangesUiBlock {
                    // The !! throws NullPointerException if this parcel is out of step with
                    // writeToParcel.
                    val header = source.readString()!!
                    val newFormattedEta = source.readString()!!
                    val oldFormattedEta = source.readString()!!
                    val products = mutableListOf<ProductUiItem>().apply {
                        // The count written by writeToParcel says how many products follow; for
                        // example, 2 reads two ProductUiItem records in turn.
                        val size = source.readInt()
                        repeat(size) {
                            add(ProductUiItem.CREATOR.createFromParcel(source))
                        }
                    }
                    return EtaChangesUiBlock(header, newFormattedEta, oldFormattedEta, products)
                }

                override fun newArray(size: Int): Array<EtaChangesUiBlock?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(header)
        dest.writeString(newFormattedEta)
        dest.writeString(oldFormattedEta)
        dest.writeInt(affectedProducts.size)
        // Products are written inline rather than as typed parcelables, so the reader must call
        // ProductUiItem.CREATOR directly.
        affectedProducts.forEach { it.writeToParcel(dest, flags) }
    }
}
