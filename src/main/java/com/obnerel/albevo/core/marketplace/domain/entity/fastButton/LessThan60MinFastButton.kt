/*
 * A Parcelable fast button with a required name. The parcel holds the id, then the name, then the
 * dependent-id count followed by that many ints, and createFromParcel reads them in that sequence.
 */
package com.obnerel.albevo.core.marketplace.domain.entity.fastButton

import android.os.Parcel
import android.os.Parcelable

data class LessThan60MinFastButton(
    override val id: Int,
    override val name: String,
    override val dependentIds: List<Int>
): MarketplaceFastButton {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(dependentIds.size)
        dependentIds.forEach {
            dest.writeInt(it)
        }
    }

    companion object CREATOR : Parcelable.Creator<LessThan60MinFastButton> {
        /**
         * The non-null assertion on the name matches the non-null constructor parameter. The
         * MutableList reads one int per entry, as many times as the count says.
         */
        override fun createFromParcel(parcel: Parcel) = LessThan60MinFastButton(
            parcel.readInt(),
            parcel.readString()!!,
            MutableList(parcel.readInt()) {
                parcel.readInt()
            },
        )
        override fun newArray(size: Int) = arrayOfNulls<LessThan60MinFastButton?>(size)
    }
}
