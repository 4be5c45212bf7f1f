/*
 * Carries the skip flag, the verification flag and the phone number between registration screens
 * as a Parcelable. writeToParcel and createFromParcel must keep the same order: two ints standing
 * for the booleans, then the string.
 */
package com.calleria.login.presentation.registration

import android.os.Parcel
import android.os.Parcelable

class RegistrationNavigationParams(
    val isSkippable: Boolean,
    val isVerificationRequired: Boolean,
    val phoneNumber: String,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Booleans are written as 1 or 0; on reading, any nonzero int becomes true.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(
        if (isSkippable) 1 else 0,
    )
    parcel.writeInt(if (isVerificationRequired) 1 else 0)
    parcel.writeString(phoneNumber)
  }

  companion object CREATOR : Parcelable.Creator<RegistrationNavigationParams> {

    override fun createFromParcel(parcel: Parcel): RegistrationNavigationParams {
      return RegistrationNavigationParams(
          isSkippable = parcel.readInt() != 0,
          isVerificationRequired = parcel.readInt() != 0,
          phoneNumber = parcel.readString()!!,
      )
    }

    override fun newArray(size: Int): Array<RegistrationNavigationParams?> {
      return arrayOfNulls(size)
    }
  }
}
