/*
 * Pairs a required promo badge with an optional dialog and parcels both. It writes the badge
 * section first, then a 0/1 flag that says whether a dialog section follows, and createFromParcel
 * reads them back in that same order.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity

import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

data class MerchantPromo(
    private val badge: MerchantPromoBadge,
    private val dialog: MerchantPromoDialog?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<MerchantPromo> = object : android.os.Parcelable.Creator<MerchantPromo> {

            // The badge is read without a flag because it is always written; the dialog is read
            // only when the flag is nonzero.
            override fun createFromParcel(source: Parcel): MerchantPromo {
                val badgeData = MerchantPromoBadge.CREATOR.createFromParcel(source)
                val dialogData = when (source.readInt()) {
                    0 -> null
                    else -> MerchantPromoDialog.CREATOR.createFromParcel(source)
                }
                return MerchantPromo(
                    badgeData, dialogData,
                )
            }

            override fun newArray(size: Int): Array<MerchantPromo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        badge.writeToParcel(dest, flags)
        // A null dialog writes just 0; otherwise it writes 1, followed by the dialog's own
        // section.
        when (dialog) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dialog.writeToParcel(dest, flags)
            }
        }
    }
}
