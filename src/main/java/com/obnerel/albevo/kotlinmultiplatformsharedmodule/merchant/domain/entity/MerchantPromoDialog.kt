/*
 * Holds a promo dialog's two titles, optional subtitle and caption, and image string, and moves
 * them through an Android Parcel in field order; as a plain class it gets no generated equals or
 * copy.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity

import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

class MerchantPromoDialog(
    val englishTitle: String,
    val arabicTitle: String,
    val subtitle: String?,
    val caption: String?,
    val image: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(englishTitle)
        dest.writeString(arabicTitle)
        // Nullable strings are written directly, since Parcel.writeString accepts null and
        // readString gives it back.
        dest.writeString(subtitle)
        dest.writeString(caption)
        dest.writeString(image)
    }

    companion object CREATOR: android.os.Parcelable.Creator<MerchantPromoDialog> {
        /**
         * Reads in write order; only the two titles and the image are asserted non-null, so a null
         * in any of those throws.
         */
        override fun createFromParcel(merchantPromoDialog: android.os.Parcel): MerchantPromoDialog =
            MerchantPromoDialog(
                merchantPromoDialog.readString()!!,
                merchantPromoDialog.readString()!!,
                merchantPromoDialog.readString(),
                merchantPromoDialog.readString(),
                merchantPromoDialog.readString()!!
            )

        override fun newArray(size: Int): Array<MerchantPromoDialog?> = arrayOfNulls(size)
    }
}
