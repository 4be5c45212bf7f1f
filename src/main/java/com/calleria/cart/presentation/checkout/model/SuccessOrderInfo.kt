/*
 * Carries an order number and an amount between Android components as a Parcelable, writing the
 * int and then the double.
 */
package com.calleria.cart.presentation.checkout.model

import android.os.Parcel
import android.os.Parcelable

class SuccessOrderInfo(val orderNumber: Int, val amount: Double) : Parcelable {
    override fun describeContents(): Int
        = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(orderNumber)
        dest.writeDouble(amount)
    }

    class ParcelCreator : Parcelable.Creator<SuccessOrderInfo> {
        /**
         * Reads in the same order writeToParcel writes, so swapping either side would misread both
         * fields.
         */
        override fun createFromParcel(parcel: Parcel): SuccessOrderInfo =
            SuccessOrderInfo(parcel.readInt(), parcel.readDouble())

        override fun newArray(size: Int): Array<SuccessOrderInfo?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuccessOrderInfo> =
            ParcelCreator()
    }
}
