/*
 * Parcelable pair of gateway and gateway user id, written as two strings and read back in the same
 * order.
 */
package com.calleria.wallet.data.entity

import android.os.Parcel
import android.os.Parcelable

class WalletGooglePayGateway(
    private val gateway: String,
    private val gatewayUserId: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WalletGooglePayGateway> {
        /**
         * Both reads are non-null-asserted, so a parcel holding null for either value throws
         * instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel) = WalletGooglePayGateway(
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<WalletGooglePayGateway>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gateway)
        dest.writeString(gatewayUserId)
    }
}
