/*
 * Holds the promo id, title, subtitle and image URL that open the cart banner promo detail sheet,
 * and writes them to and reads them from a Parcel; each of the four may be null.
 */
package com.calleria.cart.presentation.cartPromoDetail

import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

class CartBannerPromoDetailLauncher(
    val promoId: String?,
    val title: String?,
    val subtitle: String?,
    val imageUrl: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(promoId)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<CartBannerPromoDetailLauncher> =
            object : android.os.Parcelable.Creator<CartBannerPromoDetailLauncher> {
                // Strings are read back in the same order writeToParcel wrote them, so reordering
                // either side alone would swap fields.
                override fun createFromParcel(parcel: Parcel): CartBannerPromoDetailLauncher = CartBannerPromoDetailLauncher(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<CartBannerPromoDetailLauncher?> = arrayOfNulls(size)
            }
    }
}
