/*
 * Defines a fast button that groups TagItem entries and carries a flag for extra items, and writes
 * it to an Android Parcel by hand. Each list goes out as a size followed by its elements.
 * createFromParcel must read fields in exactly the order writeToParcel wrote them.
 */
package com.obnerel.albevo.core.marketplace.domain.entity.fastButton

import android.os.Parcel
import android.os.Parcelable
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.domain.entity.TagItem

data class TagsGroupFastButton(
    override val id: Int,
    override val dependentIds: List<Int>,
    override val name: String,
    val englishName: String,
    val items: List<TagItem>,
    val hasExtraItems: Boolean,
) : MarketplaceFastButton {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeInt(dependentIds.size)
            dependentIds.forEach(this::writeInt)
            writeString(name)
            writeString(englishName)
            writeInt(items.size)
            // writeParcelable also records each item's class, which is how readParcelable finds
            // the matching creator on the way back.
            items.forEach { writeParcelable(it, flags) }
            writeInt(if (hasExtraItems) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TagsGroupFastButton> {
        override fun createFromParcel(parcel: Parcel): TagsGroupFastButton {
            with(parcel) {
                val id = readInt()

                val dependentIdsSize = readInt()
                val dependentIds = mutableListOf<Int>()
                repeat(dependentIdsSize) {
                    dependentIds.add(readInt())
                }

                val name = readString()
                val englishName = readString()

                val itemsSize = readInt()
                val items = mutableListOf<TagItem>()
                repeat(itemsSize) {
                    // Items are loaded with this class's class loader, and a null entry makes the
                    // !! throw.
                    items.add(readParcelable(TagsGroupFastButton::class.java.classLoader)!!)
                }

                // The Boolean travels as an int, 1 for true and 0 for false, and any nonzero value
                // reads back as true.
                val hasExtraItems = readInt() != 0

                return TagsGroupFastButton(id, dependentIds, name!!, englishName!!, items, hasExtraItems)
            }
        }

        override fun newArray(size: Int): Array<TagsGroupFastButton?> {
            return arrayOfNulls(size)
        }
    }
}
