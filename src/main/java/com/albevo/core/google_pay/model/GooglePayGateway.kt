package com.albevo.core.google_pay.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A collection of required information to tokenize card data.
 *
 * @property gateway       The identifier of the payment gateway.
 * @property gatewayMerchantId    The merchant ID received from the gateway.
 */
class GooglePayGateway(
    val gateway: String,
    val gatewayMerchantId: String,
) : Parcelable {

    /**
     * Fields are read in the order writeToParcel writes them; the !! throws if either string was
     * written as null.
     */
    companion object CREATOR : Parcelable.Creator<GooglePayGateway> {
        override fun createFromParcel(parcel: Parcel): GooglePayGateway {
            return GooglePayGateway(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GooglePayGateway?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Blank values pass the constructor, so callers must check this before building a payment
     * request.
     */
    fun isValid(): Boolean =
        gateway.isNotBlank() &&
                gatewayMerchantId.isNotBlank()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gateway)
        dest.writeString(gatewayMerchantId)
    }

    override fun toString(): String {
        return "GooglePayGateway(" +
                "gateway='$gateway', " +
                "gatewayMerchantId='$gatewayMerchantId')"
    }
}
