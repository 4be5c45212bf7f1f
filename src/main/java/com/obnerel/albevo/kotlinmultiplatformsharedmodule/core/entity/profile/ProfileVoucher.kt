/*
 * Holds one profile voucher with its discounts, state and types, serializable with
 * kotlinx.serialization and also an Android Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the same fields in the same order, since a Parcel stores values with no names.
 * Changing one method without the other shifts every later read onto the wrong values.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.entity.profile

import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ProfileVoucher(
    val id: Long,
    val code: String,
    val title: String,
    val description: String?,
    val timesLeftLabel: String?,
    val state: ProfileVoucherState,
    val cartAmountDiscount: Double?,
    val cartAmountDiscountInPercent: Boolean?,
    val deliveryAmountDiscount: Double?,
    val deliveryAmountDiscountInPercent: Boolean?,
    val soonExpirationDate: Boolean,
    val activeToLabel: String?,
    val disabledVoucherPopupMessage: String?,
    val voucherTypes: List<ProfileVoucherType>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(code)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(timesLeftLabel)
        // The state is written as its constant name and read back through valueOf, which throws if
        // the name matches no ProfileVoucherState constant.
        dest.writeString(state.name)
        // Each nullable number or flag is preceded by a presence int: a null cartAmountDiscount
        // writes just 0, while 12.5 writes 1 and then 12.5.
        if (cartAmountDiscount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(cartAmountDiscount)
        }
        if (cartAmountDiscountInPercent == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The Boolean itself follows as 1 for true or 0 for false, so a present false flag
            // takes two ints, 1 then 0.
            dest.writeInt(if (cartAmountDiscountInPercent) 1 else 0)
        }
        if (deliveryAmountDiscount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(deliveryAmountDiscount)
        }
        if (deliveryAmountDiscountInPercent == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (deliveryAmountDiscountInPercent) 1 else 0)
        }
        dest.writeInt(if (soonExpirationDate) 1 else 0)
        dest.writeString(activeToLabel)
        dest.writeString(disabledVoucherPopupMessage)
        // The list is written as its size and then one constant name per entry; an empty list
        // writes only 0.
        dest.writeInt(voucherTypes.size)
        voucherTypes.forEach {
            dest.writeString(it.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<ProfileVoucher> =
            object : android.os.Parcelable.Creator<ProfileVoucher> {
                override fun createFromParcel(parcel: Parcel): ProfileVoucher {
                    return ProfileVoucher(
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        ProfileVoucherState.valueOf(parcel.readString()!!),
                        if (parcel.readInt() != 0) parcel.readDouble() else null,
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        if (parcel.readInt() != 0) parcel.readDouble() else null,
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        List<ProfileVoucherType>(parcel.readInt()) {
                            ProfileVoucherType.valueOf(parcel.readString()!!)
                        }
                    )
                }

                override fun newArray(size: Int): Array<ProfileVoucher?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
