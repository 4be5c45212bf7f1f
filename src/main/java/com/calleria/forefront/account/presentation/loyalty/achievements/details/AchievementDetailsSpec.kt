/*
 * Carries a single achievement id across Android parcel boundaries, writing and reading it as one
 * long.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements.details

import android.os.Parcel
import android.os.Parcelable

class AchievementDetailsSpec(
    val achievementId: Long,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * createFromParcel must read in the same order as written here, so adding a field means
     * updating both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(achievementId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AchievementDetailsSpec> = SpecCreator()
    }

    class SpecCreator : Parcelable.Creator<AchievementDetailsSpec> {
        override fun createFromParcel(parcel: Parcel) = AchievementDetailsSpec(
            parcel.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<AchievementDetailsSpec?>(size)
    }
}
