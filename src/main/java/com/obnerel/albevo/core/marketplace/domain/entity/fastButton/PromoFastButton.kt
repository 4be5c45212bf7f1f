/*
 * A Parcelable promo fast button with an id, a required name, dependent ids, an English name and
 * an optional icon URL. writeToParcel writes the fields in that order, and CREATOR reads them back
 * in the same order.
 */
package com.obnerel.albevo.core.marketplace.domain.entity.fastButton

import android.os.Parcel
import android.os.Parcelable

data class PromoFastButton(
    override val id: Int,
    override val name: String,
    override val dependentIds: List<Int>,
    val englishName: String,
    val iconUrl: String?
) : MarketplaceFastButton {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // The dependent-id count sits between the name and the ints, so the reader knows where the
        // English name starts.
        dest.writeInt(dependentIds.size)
        dependentIds.forEach {
            dest.writeInt(it)
        }
        dest.writeString(englishName)
        // iconUrl may be null. writeString accepts it, and createFromParcel reads it without an
        // assertion, unlike the two names.
        dest.writeString(iconUrl)
    }

    companion object CREATOR : Parcelable.Creator<PromoFastButton> {
        override fun createFromParcel(parcel: Parcel) = PromoFastButton(
            parcel.readInt(),
            parcel.readString()!!,
            MutableList(parcel.readInt()) {
                parcel.readInt()
            },
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<PromoFastButton?>(size)
    }
}
