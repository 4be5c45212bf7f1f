/*
 * Carries a chat user's id, name, phone, email, language and optional order id across Android
 * components as a Parcelable. The creator and writeToParcel must handle the fields in the same
 * order, or the values will land in the wrong fields when read back.
 */
package com.albevo.core.chat

import android.os.Parcel
import android.os.Parcelable

import com.calleria.store.Language

data class ChatArgs(
    val userId: Int,
    val userName: String,
    val userPhone: String,
    val userEmail: String,
    val userLanguage: Language,
    val orderId: Int?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ChatArgs> {
        override fun createFromParcel(parcel: Parcel): ChatArgs {
            // Reads the fields in writeToParcel's order. A presence int of 0 gives a null order
            // id. A presence int of 1 followed by 42 gives order id 42.
            return ChatArgs(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<Language>(ChatArgs::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChatArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(userId)
            writeString(userName)
            writeString(userPhone)
            writeString(userEmail)
            writeParcelable(userLanguage, flags)
            // A presence flag precedes the optional order id
            if (orderId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(orderId)
            }
        }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
