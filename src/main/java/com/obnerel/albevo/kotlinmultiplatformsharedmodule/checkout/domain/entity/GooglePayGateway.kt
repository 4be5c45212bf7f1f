/*
 * Carries a gateway name and a gateway merchant id through Android Parcels as two strings, written
 * and read back in one fixed order.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkout.domain.entity

import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

data class GooglePayGateway(private val gateway: String, private val gatewayMerchantId: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gateway)
        parcel.writeString(gatewayMerchantId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : android.os.Parcelable.Creator<GooglePayGateway> {
        override fun createFromParcel(parcel: Parcel): GooglePayGateway {
            // The read order must match writeToParcel: gateway first, then gatewayMerchantId. Both
            // are strings, so swapping them would silently exchange the values rather than fail.
            return GooglePayGateway(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GooglePayGateway?> {
            return arrayOfNulls(size)
        }
    }

}
