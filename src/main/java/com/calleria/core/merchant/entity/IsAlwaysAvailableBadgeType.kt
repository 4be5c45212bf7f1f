/*
 * Lists two badge placements relative to the logo and parcels each one as its constant name.
 */
package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable

enum class IsAlwaysAvailableBadgeType : Parcelable {
    NEXT_TO_LOGO,
    UNDER_LOGO;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class IsAlwaysAvailableBadgeTypeCreator : Parcelable.Creator<IsAlwaysAvailableBadgeType> {
        /**
         * valueOf throws for a name that matches no constant, and !! throws when the stored string
         * is null.
         */
        override fun createFromParcel(parcel: Parcel) =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<IsAlwaysAvailableBadgeType>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IsAlwaysAvailableBadgeType> = IsAlwaysAvailableBadgeTypeCreator()
    }
}
