/*
 * Screen spec for flow VALVABEX that carries one required cart id and parcels it as a single
 * string.
 */
package com.obnerel.albevo.voucher.contract

import android.os.Parcel
import android.os.Parcelable
import com.albevo.voucher.domain.entity.VoucherFlow

class ValvabexVoucherScreenSpec(
    val cartId: String
) : VoucherScreenSpec(VoucherFlow.VALVABEX) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cartId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ValvabexVoucherScreenSpec> {
        /**
         * The non-null assertion throws NullPointerException if the parcel holds a null string
         * where the cart id should be.
         */
        override fun createFromParcel(parcel: Parcel): ValvabexVoucherScreenSpec =
            ValvabexVoucherScreenSpec(
                cartId = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<ValvabexVoucherScreenSpec?> = arrayOfNulls(size)
    }
}
