/*
 * Describes one redeemable catalog item, with its price, sponsor details, enabled flag and voucher
 * types, and writes it to a Parcel field by field. The CREATOR reads the fields back in exactly
 * the order they were written, so any added field must go into both at the same position.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity

import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

data class RedemptionItem(
    val id: Long,
    val title: String,
    val subtitle: String,
    val description: String?,
    val image: String?,
    val price: Int,
    val sponsorName: String?,
    val sponsorLogo: String?,
    val isEnabled: Boolean,
    val voucherTypes: List<VoucherType>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(description)
        dest.writeString(image)
        dest.writeInt(price)
        dest.writeString(sponsorName)
        dest.writeString(sponsorLogo)
        // The flag is written as 1 or 0 and is read back as true for any nonzero int.
        dest.writeInt(if (isEnabled) 1 else 0)
        // The list is stored as its size followed by the name of each enum constant. For example,
        // two types write 2 and then both names.
        dest.writeInt(voucherTypes.size)
        for (voucher in voucherTypes) {
            dest.writeString(voucher.name)

        }
    }

    companion object {

        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<RedemptionItem> {

            override fun createFromParcel(parcel: Parcel): RedemptionItem {
                // title and subtitle are asserted non-null with !!, so reading a parcel that holds
                // null in either field throws.
                val item = RedemptionItem(
                    id = parcel.readLong(),
                    title = parcel.readString()!!,
                    subtitle = parcel.readString()!!,
                    description = parcel.readString(),
                    image = parcel.readString(),
                    price = parcel.readInt(),
                    sponsorName = parcel.readString(),
                    sponsorLogo = parcel.readString(),
                    isEnabled = parcel.readInt() != 0,
                    voucherTypes = ArrayList<VoucherType>().apply {
                        // valueOf throws if a stored name does not match any VoucherType constant.
                        repeat(parcel.readInt()) { add(VoucherType.valueOf(parcel.readString()!!)) }
                    })
                return item
            }

            override fun newArray(size: Int): Array<RedemptionItem?> = arrayOfNulls(size)

        }
    }
}
