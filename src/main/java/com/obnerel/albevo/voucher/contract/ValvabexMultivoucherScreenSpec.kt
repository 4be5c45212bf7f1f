/*
 * Singleton screen spec for flow VALVABEX_MULTIVOUCHER with no data of its own, so unparceling
 * returns the same object.
 */
package com.obnerel.albevo.voucher.contract

import android.os.Parcel
import android.os.Parcelable
import com.albevo.voucher.domain.entity.VoucherFlow

data object ValvabexMultivoucherScreenSpec : VoucherScreenSpec(VoucherFlow.VALVABEX_MULTIVOUCHER) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a placeholder int, which createFromParcel reads back.
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR: Parcelable.Creator<ValvabexMultivoucherScreenSpec> =
        object : Parcelable.Creator<ValvabexMultivoucherScreenSpec> {
            override fun createFromParcel(parcel: Parcel): ValvabexMultivoucherScreenSpec {
                // Reads back the int that writeToParcel wrote so the parcel position stays
                // aligned, and ignores its value.
                parcel.readInt()
                return ValvabexMultivoucherScreenSpec
            }

            override fun newArray(size: Int): Array<ValvabexMultivoucherScreenSpec?> {
                return arrayOfNulls(size)
            }
        }
}
