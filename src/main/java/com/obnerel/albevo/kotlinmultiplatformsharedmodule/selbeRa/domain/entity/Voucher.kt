/*
 * Carries one voucher's id, code, display labels, state, optional cart and delivery discounts, and
 * its types, with value equality and a Parcel round trip. writeToParcel and
 * CREATOR.createFromParcel mirror each other field for field, so any reordered or added field must
 * be changed in both. Nullable numbers and flags are written as a presence int, followed by the
 * value only when the field is present. Enums are written as their names and turned back into
 * constants with valueOf on read.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity

import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

class Voucher(
    private val voucherId: Long,
    private val code: String,
    private val title: String,
    private val description: String?,
    private val timesLeftLabel: String?,
    private val state: VoucherState,
    private val cartAmountDiscount: Double?,
    private val cartAmountDiscountInPercent: Boolean?,
    private val deliveryAmountDiscount: Double?,
    private val deliveryAmountDiscountInPercent: Boolean?,
    private val soonExpirationDate: Boolean,
    private val activeToLabel: String?,
    private val disabledVoucherPopupMessage: String?,
    private val voucherTypes: List<VoucherType>
) : Parcelable {
    fun getActiveToLabel(): String? = activeToLabel

    fun getCode(): String = code

    fun getDescription(): String? = description

    fun getSoonExpirationDate(): Boolean = soonExpirationDate

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    fun getTimesLeftLabel(): String? = timesLeftLabel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Voucher) return false

        if (voucherId != other.voucherId) return false
        if (code != other.code) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (timesLeftLabel != other.timesLeftLabel) return false
        if (state != other.state) return false
        if (cartAmountDiscount != other.cartAmountDiscount) return false
        if (cartAmountDiscountInPercent != other.cartAmountDiscountInPercent) return false
        if (deliveryAmountDiscount != other.deliveryAmountDiscount) return false
        if (deliveryAmountDiscountInPercent != other.deliveryAmountDiscountInPercent) return false
        if (soonExpirationDate != other.soonExpirationDate) return false
        if (activeToLabel != other.activeToLabel) return false
        if (disabledVoucherPopupMessage != other.disabledVoucherPopupMessage) return false
        if (voucherTypes != other.voucherTypes) return false

        return true
    }

    fun getTitle(): String = title

    fun getVoucherTypes(): List<VoucherType> = voucherTypes

    /**
     * Combines the same fields that equals compares, using the 31-multiplier scheme with null
     * counted as 0, so equal vouchers get equal hashes.
     */
    override fun hashCode(): Int {
        var result = voucherId.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (timesLeftLabel?.hashCode() ?: 0)
        result = 31 * result + state.hashCode()
        result = 31 * result + (cartAmountDiscount?.hashCode() ?: 0)
        result = 31 * result + (cartAmountDiscountInPercent?.hashCode() ?: 0)
        result = 31 * result + (deliveryAmountDiscount?.hashCode() ?: 0)
        result = 31 * result + (deliveryAmountDiscountInPercent?.hashCode() ?: 0)
        result = 31 * result + soonExpirationDate.hashCode()
        result = 31 * result + (activeToLabel?.hashCode() ?: 0)
        result = 31 * result + (disabledVoucherPopupMessage?.hashCode() ?: 0)
        result = 31 * result + voucherTypes.hashCode()
        return result
    }

    override fun toString(): String {
        return "Voucher(id=$voucherId, code=$code, title=$title, description=$description, timesLeftLabel=$timesLeftLabel, " +
                "state=$state, cartAmountDiscount=$cartAmountDiscount, " +
                "cartAmountDiscountInPercent=$cartAmountDiscountInPercent, " +
                "deliveryAmountDiscount=$deliveryAmountDiscount, " +
                "deliveryAmountDiscountInPercent=$deliveryAmountDiscountInPercent, " +
                "soonExpirationDate=$soonExpirationDate, " +
                "activeToLabel=$activeToLabel, " +
                "disabledVoucherPopupMessage=$disabledVoucherPopupMessage, voucherTypes=$voucherTypes)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order: id, code, title, description, timesLeftLabel, state name, the four optional
        // discount fields, the soon-expiration flag, the two labels, then the type count and the
        // type names.
        dest.writeLong(voucherId)
        dest.writeString(code)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(timesLeftLabel)
        // The state is written by name, so renaming a VoucherState constant makes parcels written
        // under the old name fail valueOf with IllegalArgumentException when read.
        dest.writeString(state.name)
        // The presence marker is 1 followed by the value, or a lone 0 for null. For example, a
        // discount of 10.0 writes int 1 then double 10.0, while null writes only int 0.
        cartAmountDiscount.let { discount ->
            dest.writeInt(if (discount != null) 1 else 0)
            discount?.let { dest.writeDouble(it) }
        }
        cartAmountDiscountInPercent.let { discount ->
            dest.writeInt(if (discount != null) 1 else 0)
            // The flag is written as int 1 or 0 after its marker, so a non-null false becomes 1, 0
            // and null becomes a single 0.
            discount?.let { dest.writeInt(if (it) 1 else 0) }
        }
        deliveryAmountDiscount.let { discount ->
            dest.writeInt(if (discount != null) 1 else 0)
            discount?.let { dest.writeDouble(it) }
        }
        deliveryAmountDiscountInPercent.let { discount ->
            dest.writeInt(if (discount != null) 1 else 0)
            discount?.let { dest.writeInt(if (it) 1 else 0) }
        }

        // soonExpirationDate is non-null, so it is written as a single int with no presence
        // marker.
        dest.writeInt(if (soonExpirationDate) 1 else 0)
        dest.writeString(activeToLabel)
        dest.writeString(disabledVoucherPopupMessage)
        dest.writeInt(voucherTypes.size)
        // Each type name follows the count; an empty list writes only 0.
        voucherTypes.forEach { dest.writeString(it.name) }
    }

    companion object CREATOR : android.os.Parcelable.Creator<Voucher> {
        /**
         * Arguments are evaluated in the order written, which matches writeToParcel. Each
         * `parcel.readInt() == 0` test consumes the presence marker before deciding whether to
         * read a value.
         */
        override fun createFromParcel(parcel: Parcel): Voucher {
            return Voucher(
                voucherId = parcel.readLong(),
                code = parcel.readString()!!,
                title = parcel.readString()!!,
                description = parcel.readString(),
                timesLeftLabel = parcel.readString(),
                state = VoucherState.valueOf(parcel.readString()!!),
                cartAmountDiscount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                cartAmountDiscountInPercent = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                deliveryAmountDiscount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                deliveryAmountDiscountInPercent = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                soonExpirationDate = parcel.readInt() != 0,
                activeToLabel = parcel.readString(),
                disabledVoucherPopupMessage = parcel.readString(),
                voucherTypes = MutableList(parcel.readInt()) {
                    VoucherType.valueOf(parcel.readString()!!)
                }
            )
        }

        override fun newArray(size: Int): Array<Voucher?> {
            return arrayOfNulls(size)
        }
    }
}
