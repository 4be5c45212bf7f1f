/*
 * Describes one day's opening time, closing time and closed flag, and parcels the day and these
 * three values as four ints, read back in the same order.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity

import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

/**
 * The constructor accepts any int values, with no range or order check on the day or the two
 * times.
 */
data class WeekdayAvailability(
    val day: Int,
    val openingTime: Int,
    val closingTime: Int,
    @get:JvmName("isClosed")
    val isClosed: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(day)
        dest.writeInt(openingTime)
        dest.writeInt(closingTime)
        // isClosed is stored as 1 or 0, and any nonzero int reads back as true.
        dest.writeInt(if (isClosed) 1 else 0)
    }

    companion object CREATOR: android.os.Parcelable.Creator<WeekdayAvailability> {
        override fun createFromParcel(weekdayAvailability: android.os.Parcel): WeekdayAvailability =
            WeekdayAvailability(
                weekdayAvailability.readInt(),
                weekdayAvailability.readInt(),
                weekdayAvailability.readInt(),
                weekdayAvailability.readInt() != 0
            )

        override fun newArray(size: Int): Array<WeekdayAvailability?> = arrayOfNulls(size)
    }
}
