/*
 * Defines the simplest fast button, which holds only an id, dependent ids and a name, and writes
 * it to an Android Parcel by hand. The reader rebuilds it in the same order: the id, the size of
 * dependentIds, each id, then the name.
 */
package com.obnerel.albevo.core.marketplace.domain.entity.fastButton

import android.os.Parcel
import android.os.Parcelable

data class TakeawayFastButton(
    override val id: Int,
    override val dependentIds: List<Int>,
    override val name: String,
) : MarketplaceFastButton {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeInt(dependentIds.size)
            dependentIds.forEach(this::writeInt)
            writeString(name)
        }
    }

    companion object CREATOR : Parcelable.Creator<TakeawayFastButton> {
        override fun createFromParcel(parcel: Parcel): TakeawayFastButton {
            with(parcel) {
                val id = readInt()

                val dependentIdsSize = readInt()
                val dependentIds = mutableListOf<Int>()
                repeat(dependentIdsSize) {
                    dependentIds.add(readInt())
                }

                val name = readString()

                // name is written from a non-null String, so the !! only throws if the parcel has
                // been read out of step.
                return TakeawayFastButton(id, dependentIds, name!!)
            }
        }

        override fun newArray(size: Int): Array<TakeawayFastButton?> {
            return arrayOfNulls(size)
        }
    }
}
