/*
 * Carries a list of ContentCard through a Parcel: writeToParcel writes the count then each card in
 * order, and CREATOR reads the count and rebuilds that many cards in sequence.
 */
package com.calleria.forefront.account.presentation.loyalty.picks

import android.os.Parcel
import android.os.Parcelable

class ContentCardList(
    val items: List<ContentCard>
) : Parcelable {
    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContentCardList> {
            override fun createFromParcel(parcel: Parcel): ContentCardList {
                val size = parcel.readInt()
                val list = ArrayList<ContentCard>(size)
                for (i in 0 until size) {
                    list.add(ContentCard.CREATOR.createFromParcel(parcel))
                }
                return ContentCardList(list)
            }

            override fun newArray(size: Int): Array<ContentCardList?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    @Suppress("NotJustWrite")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count must come before the cards, since reading expects it first; a size of zero
        // yields an empty list.
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
    }
}
