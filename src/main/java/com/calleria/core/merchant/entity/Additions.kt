/*
 * Holds one group of add-on choices: names, choose mode, min and max bounds, the options, the
 * preselected options and a view type, all parcelled by hand. writeToParcel and
 * AdditionsCreator.createFromParcel must stay in lockstep: two strings, the mode name, the two
 * bounds, each list as a count followed by its elements, then the view type name. Enums travel by
 * constant name, and valueOf throws IllegalArgumentException when the name read has no matching
 * constant.
 */
package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable
import com.calleria.core.merchant.data.entity.ChoiceGroupViewType
import com.calleria.store.cart.AdditionalData

data class Additions(
    val name: String,
    val nameAr: String?,
    val mode: AdditionalChooseMode,
    val min: Int,
    val max: Int,
    val data: List<AdditionalData>,
    val defaultSelectedData: List<AdditionalData>,
    val viewType: ChoiceGroupViewType,
) : Parcelable {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(name)
        dest.writeString(nameAr)
        dest.writeString(mode.name)
        dest.writeInt(min)
        dest.writeInt(max)
        // The size prefix tells the reader how many elements to read; e.g. two options write 2,
        // then two parcelables.
        dest.writeInt(data.size)
        data.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(defaultSelectedData.size)
        defaultSelectedData.forEach { dest.writeParcelable(it, flags) }
        dest.writeString(viewType.name)
    }

    override fun describeContents(): Int = 0

    object AdditionsCreator : Parcelable.Creator<Additions> {
        override fun createFromParcel(parcel: Parcel): Additions {
            val name = parcel.readString()
            val nameAr = parcel.readString()
            // The assertion relies on writeToParcel always writing mode.name at this position, so
            // the reader must be in step with the writer here.
            val mode = AdditionalChooseMode.valueOf(parcel.readString()!!)
            val min = parcel.readInt()
            val max = parcel.readInt()
            val dataSize = parcel.readInt()
            // Elements are taken as read, without a null check
            @Suppress("UNCHECKED_CAST")
            val data = List(dataSize) { parcel.readParcelable<AdditionalData>(Additions::class.java.classLoader) } as List<AdditionalData>
            val defaultSelectedDataSize = parcel.readInt()
            @Suppress("UNCHECKED_CAST")
            val defaultSelectedData =
                List(defaultSelectedDataSize) { parcel.readParcelable<AdditionalData>(Additions::class.java.classLoader) } as List<AdditionalData>
            val viewType = ChoiceGroupViewType.valueOf(parcel.readString()!!)
            // name is asserted non-null because the constructor requires it, while nameAr stays
            // nullable exactly as written.
            return Additions(name!!, nameAr, mode, min, max, data, defaultSelectedData, viewType)
        }

        override fun newArray(size: Int): Array<Additions?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
         * up by reflection.
         */
        @JvmField
        val CREATOR = AdditionsCreator
    }
}
