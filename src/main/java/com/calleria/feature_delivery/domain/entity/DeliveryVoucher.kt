/*
 * Wraps a promo code so it can travel in a Parcel as a single string.
 */
package com.calleria.feature_delivery.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * This is not a data class, so two vouchers with the same code are not equal.
 */
class DeliveryVoucher(
    val promoCode: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryVoucher> = DeliveryVoucherCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(promoCode)
    }

    class DeliveryVoucherCreator : Parcelable.Creator<DeliveryVoucher> {
        override fun createFromParcel(source: Parcel): DeliveryVoucher {
            // The !! makes restoring throw if the parcel holds a null where the code should be.
            return DeliveryVoucher(source.readString()!!)
        }

        override fun newArray(size: Int): Array<DeliveryVoucher?> {
            return arrayOfNulls(size)
        }
    }
}
