/*
 * Holds the current points balance and optional expiration details. It writes both to a Parcel,
 * with a one-int presence flag so that the nullable part can be restored.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity

import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

data class PointsBalance(val currentBalance: Double, val expirationInfo: ExpirationInfo?) :
    Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(currentBalance)
        // A 0 marks a missing expirationInfo, and a 1 is followed by the nested fields. For
        // example, a balance of 120.0 with no expiry writes only the double and then 0.
        if (expirationInfo == null) dest.writeInt(0) else {
            dest.writeInt(1)
            expirationInfo.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<PointsBalance> {

            override fun createFromParcel(parcel: Parcel): PointsBalance {
                return PointsBalance(
                    currentBalance = parcel.readDouble(),
                    expirationInfo = if (parcel.readInt() == 0) null
                    else ExpirationInfo.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<PointsBalance?> {
                return arrayOfNulls(size)
            }
        }
    }
}
