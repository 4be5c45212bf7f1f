/*
 * Parcels a list of vouchers by writing its size and then each voucher in order. Reading uses the
 * same order to rebuild the list.
 */
package com.calleria.forefront.account.presentation.loyalty.vouchers

import android.os.Parcel
import android.os.Parcelable
import com.albevo.voucher.domain.entity.Voucher

class AvailableVouchersSpec(val list: List<Voucher>): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(list.size)
        list.forEach { dest.writeParcelable(it, flags) }
    }

    class Creator : Parcelable.Creator<AvailableVouchersSpec> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AvailableVouchersSpec {
            // The count must be read first, matching writeToParcel; for example, a count of 2
            // makes the loop read exactly two vouchers.
            val vouchersSize = parcel.readInt()
            val vouchers = List(size = vouchersSize) {
                parcel.readParcelable<Voucher>(AvailableVouchersSpec::class.java.classLoader)
            }

            // readParcelable returns nullable elements, so this cast to a list of non-null
            // vouchers is unchecked.
            return AvailableVouchersSpec(vouchers as List<Voucher>)
        }

        override fun newArray(size: Int) = arrayOfNulls<AvailableVouchersSpec>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when it
         * unparcels this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableVouchersSpec> = Creator()
    }
}
