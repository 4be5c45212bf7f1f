/*
 * Carries a promo badge's two titles, logo string and clickable flag, and moves them through an
 * Android Parcel by writing four fields in a fixed order that createFromParcel reads back in the
 * same order.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity

import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

data class MerchantPromoBadge(
    val englishTitle: String,
    val arabicTitle: String,
    val logo: String,
    @get:JvmName("isClickable")
    val isClickable: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(englishTitle)
        dest.writeString(arabicTitle)
        dest.writeString(logo)
        // Booleans go as an int, 1 for true and 0 for false, and reading treats any nonzero int as
        // true.
        dest.writeInt(if (isClickable) 1 else 0)
    }

    companion object CREATOR: android.os.Parcelable.Creator<MerchantPromoBadge> {
        override fun createFromParcel(merchantPromoBadge: android.os.Parcel): MerchantPromoBadge =
            MerchantPromoBadge(
                merchantPromoBadge.readString()!!,
                merchantPromoBadge.readString()!!,
                merchantPromoBadge.readString()!!,
                merchantPromoBadge.readInt() != 0
            )

        override fun newArray(size: Int): Array<MerchantPromoBadge?> = arrayOfNulls(size)
    }
}
