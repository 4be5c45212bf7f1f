/*
 * Defines the parcelable rows offered for a wallet top-up: an entry for adding a new card, and a
 * nested sealed group of payment types (GooglePay, a saved CreditCard, Ooredoo with an optional
 * phone number, and DebitCard). Each subtype writes its fields in a fixed order, and its CREATOR
 * reads them back in that same order, so the two must change together. The singleton objects write
 * one int marker, and reading it returns the same instance. Because the hierarchy is sealed, a
 * when over it can cover every case without an else.
 */
package com.calleria.forefront.account.presentation.paymentMethods

import android.os.Parcel
import android.os.Parcelable
import com.albevo.core.credit_card.data.entity.CreditCardLabel
import com.albevo.core.google_pay.model.GooglePayAllowedData
import com.albevo.core.google_pay.model.GooglePayGateway

sealed class WalletTopUpRv : Parcelable {
    object AddNewCard : WalletTopUpRv() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

        @JvmField
        val CREATOR: Parcelable.Creator<AddNewCard> = object : Parcelable.Creator<AddNewCard> {
            override fun createFromParcel(parcel: Parcel): AddNewCard {
                // The int is read and thrown away so the parcel position matches what
                // writeToParcel wrote. Skipping it would shift any data read after this object.
                parcel.readInt()

                return AddNewCard
            }

            override fun newArray(size: Int): Array<AddNewCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    sealed class WalletTopUpPaymentTypeRv : WalletTopUpRv() {
        data class GooglePay(
            val gateway: GooglePayGateway,
            val allowedData: GooglePayAllowedData
        ) : WalletTopUpPaymentTypeRv() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(gateway, flags)
                parcel.writeParcelable(allowedData, flags)
            }

            companion object CREATOR : Parcelable.Creator<GooglePay> {
                /**
                 * Both values are read with the non-null assertion, so a parcel holding null for
                 * either one fails with NullPointerException instead of producing a partial
                 * GooglePay.
                 */
                override fun createFromParcel(parcel: Parcel): GooglePay =
                    GooglePay(
                        gateway = parcel.readParcelable(GooglePay::class.java.classLoader)!!,
                        allowedData = parcel.readParcelable(GooglePay::class.java.classLoader)!!,
                    )

                override fun newArray(size: Int): Array<GooglePay?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class CreditCard(
            val id: Int,
            val cardNumber: String,
            val expDate: String,
            val label: CreditCardLabel,
            val needVerification: Boolean,
            val card: com.albevo.core.credit_card.domain.entity.CreditCard
        ) : WalletTopUpPaymentTypeRv() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeString(cardNumber)
                parcel.writeString(expDate)
                parcel.writeParcelable(label, flags)
                // The Boolean is stored as the int 1 or 0. Reading treats any non-zero value as
                // true.
                parcel.writeInt(if (needVerification) 1 else 0)
                parcel.writeParcelable(card, flags)
            }

            companion object CREATOR : Parcelable.Creator<CreditCard> {
                /**
                 * The read order must mirror writeToParcel: id, cardNumber, expDate, label,
                 * needVerification, card. Swapping two reads assigns values to the wrong fields or
                 * trips the non-null assertions.
                 */
                override fun createFromParcel(parcel: Parcel): CreditCard =
                    CreditCard(
                        id = parcel.readInt(),
                        cardNumber = parcel.readString()!!,
                        expDate = parcel.readString()!!,
                        label = parcel.readParcelable(CreditCard::class.java.classLoader)!!,
                        needVerification = parcel.readInt() != 0,
                        card = parcel.readParcelable(CreditCard::class.java.classLoader)!!,
                    )

                override fun newArray(size: Int): Array<CreditCard?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class Ooredoo(
            val phoneNumber: String? = null
        ) : WalletTopUpPaymentTypeRv() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // A null phoneNumber is written as a null string and read back as null, so the
                // default case survives the round trip.
                parcel.writeString(phoneNumber)
            }

            companion object CREATOR : Parcelable.Creator<Ooredoo> {
                override fun createFromParcel(parcel: Parcel): Ooredoo =
                    Ooredoo(phoneNumber = parcel.readString())

                override fun newArray(size: Int): Array<Ooredoo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object DebitCard : WalletTopUpPaymentTypeRv() {
            override fun describeContents(): Int = 0

            /**
             * This uses the same marker pattern as AddNewCard, so createFromParcel below must keep
             * consuming exactly one int.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

            @JvmField
            val CREATOR: Parcelable.Creator<DebitCard> = object : Parcelable.Creator<DebitCard> {
                override fun createFromParcel(parcel: Parcel): DebitCard {
                    parcel.readInt()

                    return DebitCard
                }

                override fun newArray(size: Int): Array<DebitCard?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
