/*
 * A Parcelable fast button whose name is required. The name is written second, after the id and
 * before the dependent-id count and values, and CREATOR reads the fields in that same order.
 */
package com.obnerel.albevo.core.marketplace.domain.entity.fastButton

import android.os.Parcel
import android.os.Parcelable

data class FreeDeliveryFastButton(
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

    companion object CREATOR : Parcelable.Creator<FreeDeliveryFastButton> {
        /**
         * The name is read with a non-null assertion, so a parcel whose second field holds a null
         * string throws here instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel) = FreeDeliveryFastButton(
            parcel.readInt(),
            parcel.readString()!!,
            MutableList(parcel.readInt()) {
                parcel.readInt()
            },
        )
        override fun newArray(size: Int) = arrayOfNulls<FreeDeliveryFastButton?>(size)
    }
}
