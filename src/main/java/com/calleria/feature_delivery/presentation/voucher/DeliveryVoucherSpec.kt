/*
 * The Parcelable input for the voucher sheet: the request key, an optional existing voucher, a
 * tariff id and two locations. writeToParcel and CREATOR must read and write the fields in the
 * same order, because a Parcel has no field names.
 */
package com.calleria.feature_delivery.presentation.voucher

import android.os.Parcel
import android.os.Parcelable
import com.calleria.feature_delivery.domain.entity.DeliveryVoucher
import com.calleria.feature_delivery.domain.entity.LocationAddress

data class DeliveryVoucherSpec(
		val requestKey: String,
		val voucher: DeliveryVoucher?,
		val tariffId: Int,
		val pickupLocation: LocationAddress,
		val dropOffLocation: LocationAddress
): Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, i: Int) {
		parcel.run {
			writeString(requestKey)
			// A 0/1 presence flag comes before the optional voucher, and createFromParcel reads it
			// back to decide between null and unparcelling a voucher.
			if (voucher == null) writeInt(0) else {
				writeInt(1)
				voucher.writeToParcel(this, i)
			}
			writeInt(tariffId)
			pickupLocation.writeToParcel(this, i)
			dropOffLocation.writeToParcel(this, i)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<DeliveryVoucherSpec> {
			// Named arguments are evaluated in the order written, so the reads follow the write
			// order: key, flag, optional voucher, tariff, pickup, drop-off.
			override fun createFromParcel(parcel: Parcel) = DeliveryVoucherSpec(
					requestKey = parcel.readString()!!,
					voucher = if (parcel.readInt() == 0) null else DeliveryVoucher.CREATOR.createFromParcel(parcel),
					tariffId = parcel.readInt(),
					pickupLocation = LocationAddress.CREATOR.createFromParcel(parcel),
					dropOffLocation = LocationAddress.CREATOR.createFromParcel(parcel)
			)

			override fun newArray(size: Int): Array<DeliveryVoucherSpec?> = arrayOfNulls(size)

		}
	}
}
