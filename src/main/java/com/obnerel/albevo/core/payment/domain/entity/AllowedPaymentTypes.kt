/*
 * Bundles, for each payment method, an allow state with an optional restriction reason, plus an
 * optional Google Pay setup, a balance, a cash split flag and a nullable status string, and moves
 * them across Android Parcels. A Parcel has no field names, so writeToParcel and
 * AllowedPaymentTypesCreator.createFromParcel must handle the fields in the same order. The nested
 * PaymentTypeState and GooglePayPayment values are written inline through their own writeToParcel
 * and read back through their CREATOR objects, not through writeParcelable.
 */
package com.obnerel.albevo.core.payment.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class AllowedPaymentTypes (
    val cash: PaymentTypeState,
    val creditCard: PaymentTypeState,
    val debitCard: PaymentTypeState,
    val ooredoo: PaymentTypeState,
    val googlePayPayment: GooglePayPayment?,
    val albevo: PaymentTypeState,
    val balance: Double,
    val allowCashSplitPayment: Boolean,
    val valvabexPaymentPermissionStatuses: String?,
): Parcelable {

    /**
     * True when either card kind is allowed; ooredoo, albevo and googlePayPayment are not counted.
     */
    val isCardPaymentAllowed: Boolean get() =
        creditCard.isAllowed ||
        debitCard.isAllowed

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cash.writeToParcel(parcel, flags)
        creditCard.writeToParcel(parcel, flags)
        debitCard.writeToParcel(parcel, flags)
        ooredoo.writeToParcel(parcel, flags)
        // A 0 or 1 presence flag goes before the optional Google Pay block, so the reader knows
        // whether to call GooglePayPayment.CREATOR or to move straight on to albevo.
        if (googlePayPayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            googlePayPayment.writeToParcel(parcel, flags)
        }
        albevo.writeToParcel(parcel, flags)
        parcel.writeDouble(balance)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (allowCashSplitPayment) 1 else 0)
        // writeString accepts null, so a null valvabexPaymentPermissionStatuses round-trips as
        // null.
        parcel.writeString(valvabexPaymentPermissionStatuses)
    }

    override fun describeContents(): Int {
        return 0
    }

    class AllowedPaymentTypesCreator: Parcelable.Creator<AllowedPaymentTypes> {

        override fun createFromParcel(parcel: Parcel) : AllowedPaymentTypes {
            // Reads happen in the order writeToParcel wrote them: a null googlePayPayment leaves a
            // single 0 after ooredoo, so the next read is albevo's allow int.
            return AllowedPaymentTypes(
                cash = PaymentTypeState.CREATOR.createFromParcel(parcel),
                creditCard = PaymentTypeState.CREATOR.createFromParcel(parcel),
                debitCard = PaymentTypeState.CREATOR.createFromParcel(parcel),
                ooredoo = PaymentTypeState.CREATOR.createFromParcel(parcel),
                googlePayPayment = if (parcel.readInt() == 0) null
                    else GooglePayPayment.CREATOR.createFromParcel(parcel),
                albevo = PaymentTypeState.CREATOR.createFromParcel(parcel),
                balance = parcel.readDouble(),
                allowCashSplitPayment = parcel.readInt() != 0,
                valvabexPaymentPermissionStatuses = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<AllowedPaymentTypes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllowedPaymentTypes> = AllowedPaymentTypesCreator()
    }
}
