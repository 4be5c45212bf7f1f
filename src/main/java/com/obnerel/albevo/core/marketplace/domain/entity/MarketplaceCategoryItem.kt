/*
 * A category tree node that can be sent through a Parcel. Children are written inline after their
 * parent's fields, preceded by their count, and read back recursively in the same order.
 */
package com.obnerel.albevo.core.marketplace.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class MarketplaceCategoryItem(val id: String,
                                   val name: String,
                                   val englishName: String,
                                   val imageUrl: String,
                                   val children: List<MarketplaceCategoryItem>): Parcelable {

    /**
     * Must mirror writeToParcel exactly: four strings, then the child count, then that many nested
     * items.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<MarketplaceCategoryItem>().apply {
            val size = parcel.readInt()
            repeat(size) {
                // Recursion through CREATOR consumes each child's whole subtree before the next
                // sibling is read.
                add(CREATOR.createFromParcel(parcel))
            }
        })

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(englishName)
        dest.writeString(imageUrl)
        // For a node with two leaf children, the stream is its four strings, then 2, then each
        // child's four strings followed by 0.
        dest.writeInt(children.size)
        children.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketplaceCategoryItem> {
        override fun createFromParcel(parcel: Parcel): MarketplaceCategoryItem {
            return MarketplaceCategoryItem(parcel)
        }

        override fun newArray(size: Int): Array<MarketplaceCategoryItem?> {
            return arrayOfNulls(size)
        }
    }
}
