/*
 * Defines a fast button that carries sorting direction rules and an optional icon URL, and writes
 * it to and reads it from an Android Parcel by hand. writeToParcel and createFromParcel must stay
 * in lockstep, because the reader takes fields in exactly the order they were written. Each list
 * goes out as its size followed by its elements.
 */
package com.obnerel.albevo.core.marketplace.domain.entity.fastButton

import android.os.Parcel
import android.os.Parcelable

data class SortingFastButton(
    override val id: Int,
    override val dependentIds: List<Int>,
    override val name: String,
    val englishName: String,
    val sortingDirectionRules: List<SortingDirectionRule>,
    val iconUrl: String?,
) : MarketplaceFastButton {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeInt(dependentIds.size)
            dependentIds.forEach(this::writeInt)
            writeString(name)
            writeString(englishName)

            writeInt(sortingDirectionRules.size)
            // Each rule writes itself into this same parcel, so the reader calls
            // SortingDirectionRule.createFromParcel at this exact position.
            sortingDirectionRules.forEach { it.writeToParcel(this, flags) }
            writeString(iconUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<SortingFastButton> {
        override fun createFromParcel(parcel: Parcel): SortingFastButton {
            with(parcel) {
                val buttonId = readInt()
                val dependentIdsSize = readInt()
                val dependentIds = mutableListOf<Int>()
                repeat(dependentIdsSize) {
                    dependentIds.add(readInt())
                }
                val name = readString()
                val englishName = readString()

                val rulesSize = readInt()
                val rules = mutableListOf<SortingDirectionRule>()
                repeat(rulesSize) {
                    rules.add(SortingDirectionRule.createFromParcel(this))
                }
                val icon = readString()
                // name and englishName are written from non-null Strings, so the !! only throws if
                // reading has drifted out of step, while iconUrl may legitimately read back as
                // null.
                return SortingFastButton(buttonId, dependentIds, name!!, englishName!!, rules, icon)
            }
        }

        override fun newArray(size: Int): Array<SortingFastButton?> {
            return arrayOfNulls(size)
        }
    }
}
