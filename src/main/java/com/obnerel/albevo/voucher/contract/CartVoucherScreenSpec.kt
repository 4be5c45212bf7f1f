/*
 * Carries the cart voucher screen's optional count, cart id and promo code under flow CART. It
 * writes them to a Parcel by hand, so createFromParcel must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.obnerel.albevo.voucher.contract

import android.os.Parcel
import android.os.Parcelable
import com.albevo.voucher.domain.entity.VoucherFlow

class CartVoucherScreenSpec(
    val count: Int?,
    val cartId: String?,
    val promoCode: String?
) : VoucherScreenSpec(VoucherFlow.CART) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag precedes the nullable count
        if (count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count)
        }
        dest.writeString(cartId)
        dest.writeString(promoCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CartVoucherScreenSpec> {
        /**
         * A flag of 0 gives a null count and reads no further int, while a flag of 1 followed by 5
         * gives count 5.
         */
        override fun createFromParcel(parcel: Parcel): CartVoucherScreenSpec = CartVoucherScreenSpec(
            count = if (parcel.readInt() == 0) null else parcel.readInt(),
            cartId = parcel.readString(),
            promoCode = parcel.readString()
        )

        override fun newArray(size: Int): Array<CartVoucherScreenSpec?> = arrayOfNulls(size)
    }
}
