/*
 * Carries a checkout's two addresses, order text, price, tariff, optional voucher, gift flag and
 * optional scheduled time between Android components as a Parcelable. A Parcel is read in the
 * order it was written, so writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same sequence. The addresses and the voucher are written inline by their own writeToParcel
 * and read back through their own CREATOR objects.
 */
package com.calleria.feature_delivery.presentation.checkout.checkout.entity

import android.os.Parcel
import android.os.Parcelable
import com.calleria.feature_delivery.domain.entity.AddressWithDetails
import com.calleria.feature_delivery.domain.entity.DeliveryVoucher

data class CheckoutData(
    val pickupLocation: AddressWithDetails,
    val dropoffLocation: AddressWithDetails,
    val orderDescription: String,
    val price: Double,
    val merchantId: Int,
    val tariffId: Int,
    val tariffType: String,
    val deliveryVoucher: DeliveryVoucher?,
    val isGift: Boolean,
    val scheduledTime: String?
) : Parcelable {
    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pickupLocation.writeToParcel(parcel, flags)
        dropoffLocation.writeToParcel(parcel, flags)
        parcel.writeString(orderDescription)
        parcel.writeDouble(price)
        parcel.writeInt(merchantId)
        parcel.writeInt(tariffId)
        parcel.writeString(tariffType)
        // A 1 or 0 marker comes before the voucher so the reader knows whether voucher data
        // follows; for a null voucher only 0 is written, and createFromParcel then returns null
        // without reading any voucher data.
        deliveryVoucher?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // The boolean is stored as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (isGift) 1 else 0)
        parcel.writeString(scheduledTime)
    }

    companion object CREATOR : Parcelable.Creator<CheckoutData> {
        override fun createFromParcel(parcel: Parcel): CheckoutData {
            // The readString()!! calls throw if null was written for orderDescription or
            // tariffType, while scheduledTime may come back null.
            return CheckoutData(
                pickupLocation = AddressWithDetails.CREATOR.createFromParcel(parcel),
                dropoffLocation = AddressWithDetails.CREATOR.createFromParcel(parcel),
                orderDescription = parcel.readString()!!,
                price = parcel.readDouble(),
                merchantId = parcel.readInt(),
                tariffId = parcel.readInt(),
                tariffType = parcel.readString()!!,
                deliveryVoucher = if (parcel.readInt() == 0) null else DeliveryVoucher.CREATOR.createFromParcel(parcel),
                isGift = parcel.readInt() != 0,
                scheduledTime = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CheckoutData?> {
            return arrayOfNulls(size)
        }
    }
}
