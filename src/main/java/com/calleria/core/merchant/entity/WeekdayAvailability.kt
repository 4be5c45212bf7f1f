/*
 * Holds a day number, opening and closing time values and a closed flag, with field-by-field
 * equality and Parcel support. All four fields are written as ints in declaration order, and
 * WeekdayAvailabilityCreator must read them in that same order, since a Parcel keeps no field
 * names.
 */
package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable

class WeekdayAvailability(
    val day: Int,
    val openingTime: Int,
    val closingTime: Int,
    val isClosed: Boolean
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeekdayAvailability) return false

        if (day != other.day) return false
        if (openingTime != other.openingTime) return false
        if (closingTime != other.closingTime) return false
        if (isClosed != other.isClosed) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are mixed with multiplier 31; for day 1 and openingTime 9 the running result is
        // 31 * 1 + 9 = 40 before closingTime is added.
        var result = day.hashCode()
        result = 31 * result + openingTime.hashCode()
        result = 31 * result + closingTime.hashCode()
        result = 31 * result + isClosed.hashCode()
        return result
    }

    override fun toString(): String =
        "WeekdayAvailability(day=$day, openingTime=$openingTime, closingTime=$closingTime, isClosed=$isClosed)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(day)
        dest.writeInt(openingTime)
        dest.writeInt(closingTime)
        // The flag is stored as an int: true writes 1 and false writes 0.
        dest.writeInt(if (isClosed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeekdayAvailability> = WeekdayAvailabilityCreator()
    }

    class WeekdayAvailabilityCreator : Parcelable.Creator<WeekdayAvailability> {
        override fun createFromParcel(parcel: Parcel): WeekdayAvailability {
            return WeekdayAvailability(
                day = parcel.readInt(),
                openingTime = parcel.readInt(),
                closingTime = parcel.readInt(),
                isClosed = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WeekdayAvailability?> {
            return arrayOfNulls(size)
        }
    }
}
