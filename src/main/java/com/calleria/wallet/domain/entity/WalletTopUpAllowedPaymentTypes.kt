/*
 * Carries which payment methods a wallet top-up accepts, plus optional Google Pay setup and a
 * label, with hand-written Parcelable code. The private parcel constructor and writeToParcel must
 * keep the same field order, since the parcel stores values by position, not by name.
 */
package com.calleria.wallet.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.obnerel.albevo.core.payment.domain.entity.GooglePayPayment

class WalletTopUpAllowedPaymentTypes(
  val creditCardAllowed: Boolean,
  val debitCardAllowed: Boolean,
  val walletAllowed: Boolean,
  val googlePayPayment: GooglePayPayment?,
  val label: String?,
) : Parcelable {
  /**
   * Reads back in writeToParcel's order; any non-zero int becomes true, so 1 gives true and 0
   * false.
   */
  private constructor(parcel: Parcel) : this(
    parcel.readInt() != 0,
    parcel.readInt() != 0,
    parcel.readInt() != 0,
    parcel.readParcelable(WalletTopUpAllowedPaymentTypes::class.java.classLoader),
    parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Booleans are stored as ints, 1 or 0.
    parcel.writeInt(if (creditCardAllowed) 1 else 0)
    parcel.writeInt(if (debitCardAllowed) 1 else 0)
    parcel.writeInt(if (walletAllowed) 1 else 0)
    parcel.writeParcelable(googlePayPayment, flags)
    parcel.writeString(label)
  }

  override fun describeContents(): Int = 0

  /**
   * The name CREATOR makes this the static creator field that Parcelable requires.
   */
  companion object CREATOR : Parcelable.Creator<WalletTopUpAllowedPaymentTypes> {
    override fun createFromParcel(parcel: Parcel): WalletTopUpAllowedPaymentTypes = WalletTopUpAllowedPaymentTypes(parcel)

    override fun newArray(size: Int): Array<WalletTopUpAllowedPaymentTypes?> = arrayOfNulls(size)
  }
}
