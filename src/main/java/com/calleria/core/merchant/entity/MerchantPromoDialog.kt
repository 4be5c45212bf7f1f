/*
 * Carries a promo dialog's English and Arabic titles, optional subtitles and image, written to a
 * Parcel as five strings in a fixed order. Unlike the other entities it is not a data class, so
 * two instances with the same values are not equal.
 */
package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable

class MerchantPromoDialog(
    val englishTitle: String,
    val arabicTitle: String,
    val englishSubtitle: String?,
    val arabicSubtitle: String?,
    val image: String
) : Parcelable {

    /**
     * Only the two subtitles may be null; the !! calls throw if a title or the image was written
     * as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(englishTitle)
        parcel.writeString(arabicTitle)
        parcel.writeString(englishSubtitle)
        parcel.writeString(arabicSubtitle)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchantPromoDialog> {
            override fun createFromParcel(parcel: Parcel): MerchantPromoDialog {
                return MerchantPromoDialog(parcel)
            }

            override fun newArray(size: Int): Array<MerchantPromoDialog?> {
                return arrayOfNulls(size)
            }
        }
    }
}
