/*
 * Turns a list of change blocks into parcel data and back, keeping their order. Each block is
 * written with writeParcelable, which also records the block's concrete class, so the matching
 * subclass is rebuilt on reading.
 */
package com.obnerel.albevo.valvabex_changes.presentation.spec

import android.os.Parcel
import android.os.Parcelable
import com.obnerel.albevo.valvabex_changes.presentation.model.ChangesUiBlock

class ValvabexChangesSpec(
    val changesBlocks: List<ChangesUiBlock>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        mutableListOf<ChangesUiBlock>().apply {
            repeat(parcel.readInt()) {
                // This class's loader is used to find each block's class. A null entry fails on
                // the non-null assertion.
                add(parcel.readParcelable(ValvabexChangesSpec::class.java.classLoader)!!)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(changesBlocks.size)
        changesBlocks.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<ValvabexChangesSpec> {
            override fun createFromParcel(parcel: Parcel): ValvabexChangesSpec {
                return ValvabexChangesSpec(parcel)
            }

            override fun newArray(size: Int): Array<ValvabexChangesSpec?> {
                return arrayOfNulls(size)
            }
        }
    }
}
