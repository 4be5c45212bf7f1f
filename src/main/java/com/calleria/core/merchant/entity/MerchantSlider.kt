/*
 * Holds a slider's id, two names and its list of MerchantItem entries, with field-by-field
 * equality and Parcel support. writeToParcel emits the id, sliderName, an item count, each item's
 * own fields, then sliderNameEn, and MerchantSliderCreator reads them back in that order. Items
 * carry no type header, so they must be read through MerchantItem.CREATOR.
 */
package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable

class MerchantSlider(
    val id: Int,
    val sliderName: String,
    val sliderData: List<MerchantItem>,
    val sliderNameEn: String
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantSlider) return false

        if (id != other.id) return false
        if (sliderName != other.sliderName) return false
        // List equality checks size and then each element pair in order, so two sliders match only
        // when their items are equal position by position.
        if (sliderData != other.sliderData) return false
        if (sliderNameEn != other.sliderNameEn) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + sliderName.hashCode()
        result = 31 * result + sliderData.hashCode()
        result = 31 * result + sliderNameEn.hashCode()
        return result
    }

    override fun toString(): String =
        "MerchantSlider(id=$id, sliderName=$sliderName, sliderData=$sliderData, sliderNameEn=$sliderNameEn)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(sliderName)
        // The count written first tells the reader how many items to decode; an empty list writes
        // 0 and reads back as an empty list.
        with(sliderData) {
            dest.writeInt(size)
            forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(sliderNameEn)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantSlider> = MerchantSliderCreator()
    }

    class MerchantSliderCreator : Parcelable.Creator<MerchantSlider> {
        override fun createFromParcel(parcel: Parcel): MerchantSlider {
            return MerchantSlider(
                id = parcel.readInt(),
                sliderName = parcel.readString()!!,
                sliderData = (0 until parcel.readInt()).map {
                    MerchantItem.CREATOR.createFromParcel(parcel)
                },
                sliderNameEn = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MerchantSlider?> = arrayOfNulls(size)
    }
}
