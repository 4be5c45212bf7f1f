/*
 * Holds nine boolean filter flags and a delivery type as an immutable value that Android can pass
 * through a Parcel. writeToParcel writes the flags as 1 or 0 ints and then the delivery type, and
 * the nested creator reads them back in that same order. isTaldeTec and isTakeaway are derived
 * from deliveryType, not stored.
 */
package com.calleria.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType

data class FastFilterStatuses(
    val isFavouriteFilter: Boolean = false,
    val isTopRatedFilter: Boolean = false,
    val isPromoFilter: Boolean = false,
    val isFreeDeliveryFilter: Boolean = false,
    val isUnder30minFilter: Boolean = false,
    val isUnder1hourFilter: Boolean = false,
    val isCheapFilter: Boolean = false,
    val isNormalPrice: Boolean = false,
    val isPremiumFilter: Boolean = false,
    val deliveryType: DeliveryType = DeliveryType.DELIVERY
) : Parcelable {
    /**
     * True only for DRIVE_THRU, so it survives parceling through deliveryType alone.
     */
    val isTaldeTec: Boolean
        get() = deliveryType == DeliveryType.DRIVE_THRU

    val isTakeaway: Boolean
        get() = deliveryType == DeliveryType.TAKEAWAY

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FastFilterStatuses> = FastFilterStatusesCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel carries no field names, so any added or reordered write here must be mirrored in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isFavouriteFilter) 1 else 0)
        dest.writeInt(if (isTopRatedFilter) 1 else 0)
        dest.writeInt(if (isPromoFilter) 1 else 0)
        dest.writeInt(if (isFreeDeliveryFilter) 1 else 0)
        dest.writeInt(if (isUnder30minFilter) 1 else 0)
        dest.writeInt(if (isUnder1hourFilter) 1 else 0)
        dest.writeInt(if (isCheapFilter) 1 else 0)
        dest.writeInt(if (isNormalPrice) 1 else 0)
        dest.writeInt(if (isPremiumFilter) 1 else 0)
        dest.writeParcelable(deliveryType, flags)
    }

    class FastFilterStatusesCreator : Parcelable.Creator<FastFilterStatuses> {
        override fun createFromParcel(parcel: Parcel): FastFilterStatuses {
            // Arguments are positional and follow the write order, and any nonzero int reads as
            // true.
            return FastFilterStatuses(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable(
                    FastFilterStatuses::class.java.classLoader
                )
            )
        }

        override fun newArray(size: Int): Array<FastFilterStatuses?> {
            return arrayOfNulls(size)
        }
    }
}
