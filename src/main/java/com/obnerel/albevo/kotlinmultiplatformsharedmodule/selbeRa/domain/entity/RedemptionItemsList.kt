/*
 * Holds two lists of RedemptionItem, one available and one coming soon, with value equality and a
 * Parcel round trip. writeToParcel writes each list as a count followed by each item's own parcel
 * form, and CREATOR reads them back in that same order, so the two must change together.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity

import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

class RedemptionItemsList(
    private val availableItems: List<RedemptionItem>,
    private val comingSoon: List<RedemptionItem>
): Parcelable {
    fun getAvailableItems(): List<RedemptionItem> {
        return availableItems
    }

    fun getComingSoon(): List<RedemptionItem> {
        return comingSoon
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedemptionItemsList) return false

        // List equality is element by element in order, so the same items in a different order
        // make two lists unequal.
        if (availableItems != other.availableItems) return false
        if (comingSoon != other.comingSoon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = availableItems.hashCode()
        result = 31 * result + comingSoon.hashCode()
        return result
    }

    override fun toString(): String {
        return "RedemptionItemsList(availableItems=$availableItems, comingSoon=$comingSoon)"
    }

    /**
     * For example, 2 available and 0 coming-soon items write int 2, the two items, then int 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(availableItems.size)
        availableItems.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(comingSoon.size)
        comingSoon.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : android.os.Parcelable.Creator<RedemptionItemsList> {
        /**
         * Kotlin evaluates the named arguments in the order written, and List(n) builds its
         * elements in index order. The second count is therefore read only after every available
         * item has been consumed.
         */
        override fun createFromParcel(parcel: Parcel): RedemptionItemsList {
            return RedemptionItemsList(
                availableItems = List(parcel.readInt()) {
                    RedemptionItem.CREATOR.createFromParcel(parcel)
                },
                comingSoon = List(parcel.readInt()) {
                    RedemptionItem.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<RedemptionItemsList?> {
            return arrayOfNulls(size)
        }
    }
}
