/*
 * A color token that can be sent through a Parcel. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them: the int id, then title, token and color.
 */
package com.obnerel.albevo.core.marketplace.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class ColorToken(val id: Int,
                      val title: String,
                      val token: String,
                      val color: String): Parcelable {

    /**
     * A null string read here fails with a NullPointerException, since all three string fields are
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(token)
        dest.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ColorToken> {
        override fun createFromParcel(parcel: Parcel): ColorToken {
            return ColorToken(parcel)
        }

        override fun newArray(size: Int): Array<ColorToken?> {
            return arrayOfNulls(size)
        }
    }
}
