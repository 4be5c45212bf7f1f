/*
 * Holds an amount of points and the number of days before they expire, and writes both to a Parcel
 * and reads them back.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity

import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

data class ExpirationInfo(val points: Double, val daysUntilExpiration: Int) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the double first, then the int; createFromParcel must read them in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(points)
        dest.writeInt(daysUntilExpiration)
    }

    companion object {

        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<ExpirationInfo> {

            // PointsBalance's CREATOR also calls this, after it has read its own presence flag.
            override fun createFromParcel(parcel: Parcel): ExpirationInfo {
                return ExpirationInfo(
                    points = parcel.readDouble(),
                    daysUntilExpiration = parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<ExpirationInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
