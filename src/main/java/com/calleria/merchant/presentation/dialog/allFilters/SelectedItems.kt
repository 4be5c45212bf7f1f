/*
 * Carries the chosen filter ids, tags per key and price range across a Parcel. writeToParcel
 * writes sizes and items in a fixed order: filter ids, then each tag key with its list, then the
 * range. SelectedItemsCreator reads them back in exactly that order, so the two must change
 * together. CREATOR is the static field Android looks up to rebuild instances.
 */
package com.calleria.merchant.presentation.dialog.allFilters

import android.os.Parcel
import android.os.Parcelable

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.domain.entity.TagItem

import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.ArrayList

class SelectedItems(
    val selectedFilters: Set<Int>,
    val selectedTags: Map<Int, List<TagItem>>,
    val priceRange: Pair<Int?, Int?>?,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(selectedFilters.size)
        selectedFilters.forEach {
            dest.writeInt(it)
        }
        dest.writeInt(selectedTags.size)
        // For ids {3, 7} and one key 5 holding two tags, the parcel holds 2, 3, 7, 1, 5, 2, tag,
        // tag, then the range.
        for ((key, value) in selectedTags) {
            dest.writeInt(key)
            dest.writeInt(value.size)
            value.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        // Kotlin's Pair is Serializable, so the whole nullable range, bounds included, goes
        // through Java serialization.
        dest.writeSerializable(priceRange)
    }

    class SelectedItemsCreator : Parcelable.Creator<SelectedItems> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SelectedItems {
            val usedIdySize = parcel.readInt()
            // LinkedHashSet keeps the ids in the order they were written.
            val usedIdy: MutableSet<Int> = LinkedHashSet(usedIdySize)
            for (i in 0 until usedIdySize) {
                usedIdy.add(parcel.readInt())
            }

            val selectedTagsSize = parcel.readInt()
            val selectedTags: MutableMap<Int, List<TagItem>> =
                LinkedHashMap(selectedTagsSize)
            for (i in 0 until selectedTagsSize) {
                val key = parcel.readInt()
                val usedUuidsSize = parcel.readInt()
                val usedUUIDs: MutableList<TagItem?> = ArrayList(usedUuidsSize)
                for (j in 0 until usedUuidsSize) {
                    usedUUIDs.add(parcel.readParcelable(SelectedItems::class.java.classLoader))
                }
                selectedTags[key] = usedUUIDs as List<TagItem>
            }

            val priceRange = parcel.readSerializable() as Pair<Int?, Int?>?

            return SelectedItems(usedIdy, selectedTags, priceRange)
        }

        override fun newArray(size: Int): Array<SelectedItems?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedItems> = SelectedItemsCreator()
    }

}
