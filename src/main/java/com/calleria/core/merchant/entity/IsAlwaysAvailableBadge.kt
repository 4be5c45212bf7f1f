/*
 * Wraps a badge placement type in a Parcelable data class whose parcel holds only the type's own
 * encoding.
 */
package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable

data class IsAlwaysAvailableBadge(
    private val type: IsAlwaysAvailableBadgeType
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Delegates wholly to the enum, so createFromParcel must pass the parcel straight to
            // IsAlwaysAvailableBadgeType.CREATOR with nothing read first.
            type.writeToParcel(this, flags)
        }
    }

    class IsAlwaysAvailableBadgeCreator : Parcelable.Creator<IsAlwaysAvailableBadge> {
        override fun createFromParcel(parcel: Parcel) = IsAlwaysAvailableBadge(
            IsAlwaysAvailableBadgeType.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<IsAlwaysAvailableBadge?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IsAlwaysAvailableBadge> = IsAlwaysAvailableBadgeCreator()
    }
}
