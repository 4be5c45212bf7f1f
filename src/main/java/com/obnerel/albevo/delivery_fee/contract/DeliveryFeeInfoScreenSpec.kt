/*
 * Wraps delivery fee details in a Parcelable so they can be passed to a screen, writing and
 * reading the details as one nested Parcelable.
 */
package com.obnerel.albevo.delivery_fee.contract

import android.os.Parcel
import android.os.Parcelable
import com.calleria.core.merchant.entity.UnifiedDeliveryFeeDetails

class DeliveryFeeInfoScreenSpec(
    val details: UnifiedDeliveryFeeDetails
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(details, flags)
    }

    class ParcelCreator : Parcelable.Creator<DeliveryFeeInfoScreenSpec> {

        override fun createFromParcel(parcel: Parcel): DeliveryFeeInfoScreenSpec {
            // The read must match the single writeParcelable call; this class's class loader is
            // passed so the nested details type can be resolved.
            return DeliveryFeeInfoScreenSpec(
                details = parcel
                    .readParcelable(DeliveryFeeInfoScreenSpec::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<DeliveryFeeInfoScreenSpec?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryFeeInfoScreenSpec> = ParcelCreator()
    }
}
