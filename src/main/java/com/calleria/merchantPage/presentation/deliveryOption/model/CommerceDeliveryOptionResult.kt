/*
 * Carries a chosen delivery type, optional date and time, and an as-soon-as-possible flag between
 * Android components through a hand-written Parcelable. writeToParcel and CREATOR.createFromParcel
 * must stay in step: both handle the fields in the same order, and the boolean travels as an int.
 */
package com.calleria.merchantPage.presentation.deliveryOption.model

import android.os.Parcel
import android.os.Parcelable
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import java.time.LocalDate
import java.time.LocalTime

class CommerceDeliveryOptionResult(
    val deliveryType: DeliveryType?,
    val date: LocalDate?,
    val time: LocalTime?,
    val asap: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is type, date, time, then flag. createFromParcel reads in exactly that order, so
     * reordering either side corrupts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(deliveryType, flags)
        dest.writeSerializable(date)
        dest.writeSerializable(time)
        dest.writeInt(if (asap) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommerceDeliveryOptionResult> = object : Parcelable.Creator<CommerceDeliveryOptionResult> {
            override fun createFromParcel(parcel: Parcel): CommerceDeliveryOptionResult {
                return CommerceDeliveryOptionResult(
                    parcel.readParcelable<DeliveryType>(CommerceDeliveryOptionResult::class.java.classLoader),
                    parcel.readSerializable() as LocalDate?,
                    parcel.readSerializable() as LocalTime?,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CommerceDeliveryOptionResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
