/*
 * Pairs a Google Pay gateway and its allowed data with an optional restriction reason, and parcels
 * them. Both gateway and allowedData go through writeParcelable, which also stores the class name,
 * so createFromParcel reads them back with this class's loader.
 */
package com.obnerel.albevo.core.payment.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.albevo.core.google_pay.model.GooglePayAllowedData
import com.albevo.core.google_pay.model.GooglePayGateway

data class GooglePayPayment(
    val gateway: GooglePayGateway,
    val allowedData: GooglePayAllowedData,
    val restrictionReasonType: PaymentRestrictionReasonType? = null,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(gateway, flags)
        parcel.writeParcelable(allowedData, flags)
        // The reason is stored behind a 0 or 1 flag, and then as its enum constant name.
        if (restrictionReasonType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(restrictionReasonType.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class GooglePayPaymentCreator : Parcelable.Creator<GooglePayPayment> {
        override fun createFromParcel(parcel: Parcel): GooglePayPayment {
            return GooglePayPayment(
                parcel.readParcelable(GooglePayPayment::class.java.classLoader)!!,
                parcel.readParcelable(GooglePayPayment::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else PaymentRestrictionReasonType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<GooglePayPayment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GooglePayPayment> = GooglePayPaymentCreator()
    }
}
