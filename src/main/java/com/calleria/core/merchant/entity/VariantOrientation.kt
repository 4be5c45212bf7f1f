/*
 * Enumerates LEFT and RIGHT and passes them through a Parcel as the constant name, read back with
 * valueOf.
 */
package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable

enum class VariantOrientation: Parcelable {
    LEFT,
    RIGHT;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VariantOrientation> = VariantOrientationCreator()
    }

    class VariantOrientationCreator : Parcelable.Creator<VariantOrientation> {
        override fun createFromParcel(parcel: Parcel): VariantOrientation {
            // A null string or an unknown name throws here, so both sides must spell the constants
            // alike.
            return VariantOrientation.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VariantOrientation?> {
            return arrayOfNulls(size)
        }

    }
}
