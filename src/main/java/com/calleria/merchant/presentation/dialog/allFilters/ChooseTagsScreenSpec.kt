/*
 * Carries the dialog's arguments through a Parcel. writeToParcel and createFromParcel must read
 * and write fields in exactly the same order. The tag set is stored as a count followed by each
 * id. Android locates SpecCreator through the static CREATOR field.
 */
package com.calleria.merchant.presentation.dialog.allFilters

import android.os.Parcel
import android.os.Parcelable

class ChooseTagsScreenSpec(
    val title: String,
    val groupId: Int,
    val marketplaceCategoryId: String,
    val selectedTagIds: Set<Int>,
    val listPosition: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeInt(groupId)
        writeString(marketplaceCategoryId)
        // A count prefix tells the reader how many ints follow; for the set {3, 7} the values
        // written are 2, 3, 7.
        writeInt(selectedTagIds.size)
        selectedTagIds.forEach {
            writeInt(it)
        }
        writeInt(listPosition)
    }

    class SpecCreator : Parcelable.Creator<ChooseTagsScreenSpec> {
        override fun createFromParcel(parcel: Parcel): ChooseTagsScreenSpec = with(parcel) {
            val title = readString()
            val groupId = readInt()
            val marketplaceCategoryId = readString()
            val tagsSize = readInt()
            // LinkedHashSet keeps the ids in the order they were written and is presized to the
            // count.
            val tagsSet = LinkedHashSet<Int>(tagsSize)

            repeat(tagsSize) {
                tagsSet.add(readInt())
            }

            val listPosition = readInt()
            ChooseTagsScreenSpec(
                title!!,
                groupId,
                marketplaceCategoryId!!,
                tagsSet,
                listPosition
            )
        }

        override fun newArray(size: Int): Array<ChooseTagsScreenSpec?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChooseTagsScreenSpec> = SpecCreator()
    }

}
