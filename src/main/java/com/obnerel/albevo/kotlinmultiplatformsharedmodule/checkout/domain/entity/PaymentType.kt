/*
 * Models the checkout payment choices as a closed set of subtypes, each able to write itself into
 * an Android Parcel and be rebuilt by its own CREATOR. Cash, None, DebitCard and AlbevoWallet are
 * stateless singletons that write one int marker and come back as the same instance. CreditCard,
 * Ooredoo and GooglePay write their fields in declaration order. GooglePay delegates to
 * GooglePayGateway and GooglePayAllowedData, appending their fields to the same parcel. wireName
 * gives each subtype a fixed string name.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkout.domain.entity

import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

sealed class PaymentType : Parcelable {
    companion object

    object Cash : PaymentType() {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<Cash> = object : android.os.Parcelable.Creator<Cash> {
            override fun createFromParcel(parcel: Parcel): Cash {
                // The marker value is read and discarded. Reading it keeps the parcel position in
                // step with the one int that writeToParcel wrote, so later reads from a shared
                // parcel start at the right field. Returning the object itself keeps a single
                // instance, so == and is checks still work after unparceling.
                parcel.readInt()
                return Cash
            }

            override fun newArray(size: Int): Array<Cash?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Stateless singleton: only a marker is written
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    object None : PaymentType() {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<None> = object : android.os.Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None {
                // Same as Cash: consume the marker int, then return the singleton.
                parcel.readInt()
                return None
            }

            override fun newArray(size: Int): Array<None?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Stateless singleton: only a marker is written
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class CreditCard(val id: Int, private val cardNumber: String, private val labelRef: Int) : PaymentType() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Fields go out in declaration order: id (int), then cardNumber (string), then
            // labelRef (int).
            parcel.writeInt(id)
            parcel.writeString(cardNumber)
            parcel.writeInt(labelRef)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : android.os.Parcelable.Creator<CreditCard> {
            override fun createFromParcel(parcel: Parcel): CreditCard {
                // These reads must mirror writeToParcel exactly. The !! throws if cardNumber comes
                // back null.
                return CreditCard(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<CreditCard?> {
                return arrayOfNulls(size)
            }
        }

    }

    object DebitCard : PaymentType() {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<DebitCard> = object : android.os.Parcelable.Creator<DebitCard> {
            override fun createFromParcel(parcel: Parcel): DebitCard {
                // Consumes the one-int marker that writeToParcel below writes.
                parcel.readInt()
                return DebitCard
            }

            override fun newArray(size: Int): Array<DebitCard?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Stateless singleton: only a marker is written
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    object AlbevoWallet : PaymentType() {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<AlbevoWallet> = object : android.os.Parcelable.Creator<AlbevoWallet> {
            override fun createFromParcel(parcel: Parcel): AlbevoWallet {
                parcel.readInt()
                return AlbevoWallet
            }

            override fun newArray(size: Int): Array<AlbevoWallet?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Stateless singleton: only a marker is written
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class Ooredoo(val phoneNumber: String? = null) : PaymentType() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeString accepts null and readString returns it, so a missing phone number
            // round-trips as null without a !! check.
            parcel.writeString(phoneNumber)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : android.os.Parcelable.Creator<Ooredoo> {
            override fun createFromParcel(parcel: Parcel): Ooredoo {
                return Ooredoo(parcel.readString())
            }

            override fun newArray(size: Int): Array<Ooredoo?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class GooglePay(private val gateway: GooglePayGateway, private val allowedData: GooglePayAllowedData) : PaymentType() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Nested objects are written inline with no length or type tag. The gateway's two
            // strings come first, then the two string lists, so the reader must call the nested
            // CREATORs in this same order.
            gateway.writeToParcel(parcel, flags)
            allowedData.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : android.os.Parcelable.Creator<GooglePay> {
            override fun createFromParcel(parcel: Parcel): GooglePay {
                // Each nested CREATOR consumes exactly the fields its writeToParcel produced,
                // leaving the parcel position at the start of the next nested object.
                return GooglePay(
                    GooglePayGateway.CREATOR.createFromParcel(parcel),
                    GooglePayAllowedData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<GooglePay?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Maps each subtype to a fixed lowercase name; the when is exhaustive over the sealed class,
     * so adding a subtype fails to compile until it is listed here. AlbevoWallet maps to "wallet",
     * not its class name.
     */
    fun wireName(): String {
        return when (this) {
            is Cash -> "cash"
            is CreditCard -> "credit_card"
            is DebitCard -> "debit_card"
            is Ooredoo -> "ooredoo"
            is AlbevoWallet -> "wallet"
            is GooglePay -> "google_pay"
            is None -> "none"
        }
    }
}
