/*
 * Holds the user details handed to chat and moves them through a Parcel in a fixed order: three
 * strings, userId, then a presence flag and, only when present, orderId. The nested creator reads
 * the same sequence back, and SalesforceChatArgs embeds this layout inside its own parcel, so
 * changing the order here shifts every field that follows there.
 */
package com.albevo.chat.ui.argument

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * User details passed to chat, also annotated with SerializedName field names for serialization.
 */
class SalesforceUser(
    @field:SerializedName("firstName") private val firstName: String,
    @field:SerializedName("email") private val email: String,
    @field:SerializedName("phone") private val phone: String,
    @field:SerializedName("userId") private val userId: Int,
    @field:SerializedName("orderId") private val orderId: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(email)
        dest.writeString(phone)
        dest.writeInt(userId)
        // The flag lets a null orderId take a single int: orderId 42 writes 1 then 42, while null
        // writes just 0.
        dest.writeInt(
            when (orderId) {
                null -> 0
                else -> {
                    1
                }
            }
        )
        orderId?.let { dest.writeInt(it) }
    }

    class SalesforceUserCreator : Parcelable.Creator<SalesforceUser> {
        override fun createFromParcel(parcel: Parcel): SalesforceUser {
            return SalesforceUser(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                orderId = when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        // This is reached only for a nonzero flag, so the second int is read only
                        // when writeToParcel actually wrote it.
                        parcel.readInt()
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<SalesforceUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalesforceUser> = SalesforceUserCreator()
    }
}
