/*
 * Wraps a points balance and an optional redemption item list so they can be written to and
 * restored from a Parcel. writeToParcel writes the balance and then the items. The nested creator
 * reads them back in the same order, and the companion CREATOR delegates to it, as Android's
 * Parcelable lookup expects.
 */
package com.calleria.forefront.account.presentation.loyalty.points

import android.os.Parcel
import android.os.Parcelable
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.PointsBalance
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.RedemptionItemsList

class PointsHistorySpec(
    val pointsBalance: PointsBalance,
    val redemptionItems: RedemptionItemsList?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel.
        dest.writeParcelable(pointsBalance, flags)
        dest.writeParcelable(redemptionItems, flags)
    }

    class PointsHistoryParcelCreator : Parcelable.Creator<PointsHistorySpec> {
        override fun createFromParcel(parcel: Parcel): PointsHistorySpec {
            return PointsHistorySpec(
                parcel.readParcelable(PointsHistorySpec::class.java.classLoader)!!,
                parcel.readParcelable(PointsHistorySpec::class.java.classLoader),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PointsHistorySpec>(size)
    }

    companion object CREATOR : Parcelable.Creator<PointsHistorySpec> by PointsHistoryParcelCreator()
}
