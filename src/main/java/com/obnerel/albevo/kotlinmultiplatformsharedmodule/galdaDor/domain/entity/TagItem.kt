/*
 * Tag entity made Android-parcelable by hand through writeToParcel and a CREATOR that rebuilds it
 * field by field.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.domain.entity

import android.os.Parcel

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

data class TagItem(
    val id: Int,
    val name: String,
    val englishName: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in the order id, name, englishName, and createFromParcel reads them
        // back in the same order, so both sides must change together.
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(englishName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<TagItem> = object : android.os.Parcelable.Creator<TagItem> {
            override fun createFromParcel(parcel: Parcel) =
                TagItem(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<TagItem>(size)
        }
    }
}
