package com.calleria.store

import android.os.Parcel
import android.os.Parcelable

/**
 * Voucher Data class defined inside profile info [ProfileInfo]
 */
data class ProfileVoucher(
        /**
         * Long Id of voucher
         */
        val id: Long,
        /**
         * String Code of voucher
         */
        val code: String,
        /**
         * Title text of voucher
         */
        val title: String,
        /**
         * Description text of voucher
         */
        val description: String?,
        /**
         * Label describing how many times left user can use voucher
         */
        val timesLeftLabel: String?,
        /**
         * [ProfileVoucherState] of voucher
         */
        val state: ProfileVoucherState,
        /**
         * Amount discount for Cart, it can be either sum or percentage, check [cartAmountDiscountInPercent] property
         */
        val cartAmountDiscount: Double?,
        /**
         * Determines, whether [cartAmountDiscount] is amount or percentage
         */
        val cartAmountDiscountInPercent: Boolean?,
        /**
         * Amount discount for Delivery, it can be either sum or percentage, check [deliveryAmountDiscountInPercent] property
         */
        val deliveryAmountDiscount: Double?,
        /**
         * Determines, whether [deliveryAmountDiscount] is amount or percentage
         */
        val deliveryAmountDiscountInPercent: Boolean?,
        /**
         * Determines if voucher can expire soon
         */
        val soonExpirationDate: Boolean,
        /**
         * Label describing until what time the voucher is active
         */
        val activeToLabel: String?,
        /**
         * Message describing why voucher is disabled
         */
        val disabledVoucherPopupMessage: String?,
        /**
         * List of [ProfileVoucherType]
         */
        val voucherTypes: List<ProfileVoucherType>,
) : Parcelable {

        /**
         * Read back positionally by ProfileVoucherCreator, so field order here and there must
         * match exactly.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeLong(id)
                dest.writeString(code)
                dest.writeString(title)
                dest.writeString(description)
                dest.writeString(timesLeftLabel)
                // The state is stored by enum name; renaming a ProfileVoucherState constant makes
                // valueOf throw for parcels written with the old name.
                dest.writeString(state.name)
                // Nullable numbers and booleans get a 0/1 presence flag before the value, because
                // writeDouble and writeInt cannot express null.
                if(cartAmountDiscount == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeDouble(cartAmountDiscount)
                }
                if(cartAmountDiscountInPercent == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        // A Boolean? therefore takes two ints: flag 1 then 1 or 0. For example,
                        // false is written as 1, 0 and null as a single 0.
                        dest.writeInt(if(cartAmountDiscountInPercent) 1 else 0)
                }
                if(deliveryAmountDiscount == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeDouble(deliveryAmountDiscount)
                }
                if(deliveryAmountDiscountInPercent == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeInt(if(deliveryAmountDiscountInPercent) 1 else 0)
                }
                // Non-null boolean, so a single int with no presence flag.
                dest.writeInt(if(soonExpirationDate) 1 else 0)
                dest.writeString(activeToLabel)
                dest.writeString(disabledVoucherPopupMessage)
                // The list is written as its size followed by one enum name per element; an empty
                // list is just the single int 0.
                dest.writeInt(voucherTypes.size)
                for(voucherType in voucherTypes) {
                        dest.writeString(voucherType.name)
                }
        }

        override fun describeContents() = 0

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ProfileVoucher> = ProfileVoucherCreator()
        }

        class ProfileVoucherCreator : Parcelable.Creator<ProfileVoucher> {
                /**
                 * Reads in the same order as writeToParcel. The nested ternaries consume the flag
                 * int first and read the value only when the flag is non-zero.
                 */
                override fun createFromParcel(source: Parcel): ProfileVoucher {
                        return ProfileVoucher(
                        source.readLong(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        source.readString(),
                        ProfileVoucherState.valueOf(source.readString()!!),
                        if(source.readInt() == 0) null else source.readDouble(),
                        if(source.readInt() == 0) null else source.readInt() != 0,
                        if(source.readInt() == 0) null else source.readDouble(),
                        if(source.readInt() == 0) null else source.readInt() != 0,
                        source.readInt() != 0,
                        source.readString(),
                        source.readString(),
                        source.readInt().let { count ->
                                ArrayList<ProfileVoucherType>(count).apply {
                                        // Reads exactly count names, so the count written before
                                        // the list must equal the number of names after it or
                                        // later reads shift.
                                        for(i in 0 until count) {
                                                // valueOf throws IllegalArgumentException if a type
                                                // name is not a current ProfileVoucherType constant.
                                                add(ProfileVoucherType.valueOf(source.readString()!!))
                                        }
                                }
                        }
                        )
                }

                override fun newArray(size: Int): Array<ProfileVoucher?> = arrayOfNulls(size)
        }
}
