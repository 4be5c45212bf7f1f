/*
 * A Parcelable fast button with an id, dependent ids and an optional name. Its parcel layout is
 * id, count, ints, then name, and writeToParcel and CREATOR must keep that order in step.
 */
package com.obnerel.albevo.core.marketplace.domain.entity.fastButton

import android.os.Parcel
import android.os.Parcelable

data class FavouritesFastButton(
    override val id: Int,
    override val dependentIds: List<Int>,
    override val name: String? = null
): MarketplaceFastButton {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(dependentIds.size)
        dependentIds.forEach {
            dest.writeInt(it)
        }
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<FavouritesFastButton> {
        /**
         * The last field is read without an assertion. A null name survives the round trip because
         * Parcel.writeString accepts null and readString returns it.
         */
        override fun createFromParcel(parcel: Parcel) = FavouritesFastButton(
            parcel.readInt(),
            MutableList(parcel.readInt()) {
                parcel.readInt()
            },
            parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<FavouritesFastButton?>(size)
    }
}
