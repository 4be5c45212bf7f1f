/*
 * Holds one delivery order's details and moves them between Android components as a Parcelable.
 * Most fields are private, so only orderId, createdAt, deliveredAt, cancelledAt and orderStatus
 * can be read from outside. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, because a Parcel holds no field names. Adding or reordering a field therefore
 * means changing both. CREATOR is how the framework rebuilds an instance through that constructor.
 */
package com.albevo.order.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.calleria.domain.entity.OrderStatus
import java.time.LocalDateTime

data class SnoosendOrderDetail(
    private val merchantId: Int,
    private val snoosendName: String,
    private val imageUrl: String,
    val orderId: Int,
    private val orderHash: String,
    private val pickupAddress: String,
    private val dropOffAddress: String,
    private val orderDescription: String,
    val createdAt: String,
    val deliveredAt: LocalDateTime?,
    val cancelledAt: LocalDateTime?,
    private val pickupTime: String,
    private val dropOffTime: String,
    val orderStatus: OrderStatus,
    private val price: Double,
    private val discountedPrice: Double,
    private val isDiscountApplied: Boolean
) : Parcelable {

    /**
     * Each readString()!! throws if the string in that slot was written as null. Parcels written
     * by this class never have such a null, because the source properties are non-null.
     * OrderStatus.valueOf throws if the stored name no longer matches an enum constant.
     */
    constructor(parcel: Parcel) : this(
        merchantId = parcel.readInt(),
        snoosendName = parcel.readString()!!,
        imageUrl = parcel.readString()!!,
        orderId = parcel.readInt(),
        orderHash = parcel.readString()!!,
        pickupAddress = parcel.readString()!!,
        dropOffAddress = parcel.readString()!!,
        orderDescription = parcel.readString()!!,
        createdAt = parcel.readString()!!,
        deliveredAt = parcel.readSerializable() as LocalDateTime?,
        cancelledAt = parcel.readSerializable() as LocalDateTime?,
        pickupTime = parcel.readString()!!,
        dropOffTime = parcel.readString()!!,
        orderStatus = OrderStatus.valueOf(parcel.readString()!!),
        price = parcel.readDouble(),
        discountedPrice = parcel.readDouble(),
        isDiscountApplied = parcel.readInt() != 0
    )

    /**
     * 0 signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(merchantId)
        dest.writeString(snoosendName)
        dest.writeString(imageUrl)
        dest.writeInt(orderId)
        dest.writeString(orderHash)
        dest.writeString(pickupAddress)
        dest.writeString(dropOffAddress)
        dest.writeString(orderDescription)
        dest.writeString(createdAt)
        // Both timestamps are written as Serializable, null included, so the reader casts them back
        // to LocalDateTime?.
        dest.writeSerializable(deliveredAt)
        dest.writeSerializable(cancelledAt)
        dest.writeString(pickupTime)
        dest.writeString(dropOffTime)
        // The status is stored by name rather than ordinal, so the constructor's valueOf finds it
        // even if constants are reordered.
        dest.writeString(orderStatus.name)
        dest.writeDouble(price)
        dest.writeDouble(discountedPrice)
        // Parcel has no Boolean write here, so the flag becomes 1 or 0, and the reader treats any
        // nonzero value as true.
        dest.writeInt(if (isDiscountApplied) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SnoosendOrderDetail> = object : Parcelable.Creator<SnoosendOrderDetail> {
            override fun createFromParcel(parcel: Parcel): SnoosendOrderDetail {
                return SnoosendOrderDetail(parcel)
            }

            // Used when an array of these objects is read from a Parcel; every slot starts null.
            override fun newArray(size: Int): Array<SnoosendOrderDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
