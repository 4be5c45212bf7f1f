/*
 * Carries a redemption items list and a points balance between screens as a hand-written
 * Parcelable. writeToParcel stores the two fields in a fixed order, and CREATOR reads them back in
 * that same order.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption

import android.os.Parcel
import android.os.Parcelable
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.PointsBalance
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.RedemptionItemsList

class RedemptionCenterSpec(val redemptionItems: RedemptionItemsList, val pointsBalance: PointsBalance) :
  Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // This write order defines the read order in createFromParcel. Reordering only one side would
    // swap the two values.
    dest.writeParcelable(redemptionItems, flags)
    dest.writeParcelable(pointsBalance, flags)
  }

  @Suppress("unused")
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RedemptionCenterSpec> =
      object : Parcelable.Creator<RedemptionCenterSpec> {
        // Reads follow writeToParcel's order. The !! throws NullPointerException if a null is read
        // back.
        override fun createFromParcel(parcel: Parcel) = RedemptionCenterSpec(
          parcel.readParcelable(RedemptionCenterSpec::class.java.classLoader)!!,
          parcel.readParcelable(RedemptionCenterSpec::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<RedemptionCenterSpec?> {
          return arrayOfNulls(size)
        }
      }
  }
}
