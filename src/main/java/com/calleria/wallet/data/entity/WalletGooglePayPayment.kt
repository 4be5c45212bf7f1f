/*
 * Parcelable that combines a gateway with Google Pay allowed data. It writes the gateway inline
 * through the gateway's own writer and creator instead of as a nested parcelable.
 */
package com.calleria.wallet.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.albevo.core.google_pay.model.GooglePayAllowedData

class WalletGooglePayPayment(
    private val gateway: WalletGooglePayGateway,
    private val allowedData: GooglePayAllowedData,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WalletGooglePayPayment> {
        override fun createFromParcel(parcel: Parcel) = WalletGooglePayPayment(
            WalletGooglePayGateway.createFromParcel(parcel),
            parcel.readParcelable<GooglePayAllowedData>(WalletGooglePayPayment::class.java.classLoader)!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<WalletGooglePayPayment>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The gateway's two strings must stay ahead of allowedData, because createFromParcel reads
        // them back in exactly this order.
        gateway.writeToParcel(dest, flags)
        dest.writeParcelable(allowedData, flags)
    }
}
