/*
 * Carries a redemption item and the user's points balance between screens as a Parcelable.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption.product

import android.os.Parcel
import android.os.Parcelable
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.PointsBalance
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.RedemptionItem

class RedemptionCenterProductSpec(
    val redemptionItem: RedemptionItem,
    val pointsBalance: PointsBalance
) : Parcelable {

    /**
     * The write order (item, then balance) must match the read order in createFromParcel, or the
     * two values would be read into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(redemptionItem, flags)
        dest.writeParcelable(pointsBalance, flags)
    }

    /**
     * Returns 0 because the spec declares no file descriptors among its contents.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedemptionCenterProductSpec> = SpecCreator()
    }

    class SpecCreator : Parcelable.Creator<RedemptionCenterProductSpec> {

        /**
         * The !! makes unmarshalling throw if either stored value comes back as null.
         */
        override fun createFromParcel(source: Parcel) =
            RedemptionCenterProductSpec(
                source.readParcelable(RedemptionCenterProductSpec::class.java.classLoader)!!,
                source.readParcelable(RedemptionCenterProductSpec::class.java.classLoader)!!
            )

        override fun newArray(size: Int) = arrayOfNulls<RedemptionCenterProductSpec>(size)
    }
}
