/*
 * Pairs an integer kind with a string value and parcels them as an int followed by a string.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity

import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

data class MerchantPromotion(
    val kind: Int,
    val value: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(kind)
        dest.writeString(value)
    }

    companion object CREATOR: android.os.Parcelable.Creator<MerchantPromotion> {
        /**
         * Reads the int first, then the string; the string is asserted non-null, so a parcel
         * holding null there throws.
         */
        override fun createFromParcel(merchantPromotion: android.os.Parcel): MerchantPromotion =
            MerchantPromotion(
                merchantPromotion.readInt(),
                merchantPromotion.readString()!!
            )

        override fun newArray(size: Int): Array<MerchantPromotion?> = arrayOfNulls(size)
    }
}
