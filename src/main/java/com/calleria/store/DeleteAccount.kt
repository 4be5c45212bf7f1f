/*
 * Holds a nullable success flag and a message and makes them Parcelable, writing the nullable
 * Boolean as a presence int followed by a 1-or-0 value.
 */
package com.calleria.store

import android.os.Parcel
import android.os.Parcelable

data class DeleteAccount(
  val success: Boolean?,
  val message: String?,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    // A presence flag precedes the nullable success value
    if (success == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(if (success) 1 else 0)
    }
    writeString(message)
    Unit
  }

  companion object CREATOR : Parcelable.Creator<DeleteAccount> {
    /**
     * Arguments are evaluated in order, so the presence flag is read first: 0 gives null,
     * otherwise the next int decides, with any nonzero value meaning true.
     */
    override fun createFromParcel(parcel: Parcel) = DeleteAccount(
      if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      parcel.readString()
    )

    override fun newArray(size: Int) = arrayOfNulls<DeleteAccount>(size)
  }
}
