/*
 * Models a left or right orientation and parcels it by constant name.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity

enum class OrientationKind : com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable {
    LEFT,
    RIGHT;

    override fun writeToParcel(orientationKind: android.os.Parcel, flags: Int) {
        orientationKind.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: android.os.Parcelable.Creator<OrientationKind> {
        /**
         * Reverses writeToParcel with valueOf; a null string fails the non-null assertion and an
         * unknown name makes valueOf throw.
         */
        override fun createFromParcel(orientationKind: android.os.Parcel): OrientationKind =
            valueOf(orientationKind.readString()!!)

        override fun newArray(size: Int): Array<OrientationKind?> = arrayOfNulls(size)
    }
}
