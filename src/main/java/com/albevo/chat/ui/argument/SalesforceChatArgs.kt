/*
 * Packs the chat URL, an optional SalesforceUser and an optional session id into a Parcel and
 * rebuilds them through the nested creator. The user is framed by an int flag written before its
 * own fields, so reader and writer must agree on that flag and on field order.
 */
package com.albevo.chat.ui.argument

import android.os.Parcel
import android.os.Parcelable

class SalesforceChatArgs(
    val chatUrl: String,
    val user: SalesforceUser?,
    val sessionId: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chatUrl)
        // Flag 1 means the user's fields follow and 0 means there are none; createFromParcel reads
        // this int before deciding whether to call SalesforceUser.CREATOR.
        dest.writeInt(
            when (user) {
                null -> 0
                else -> {
                    1
                }
            }
        )
        user?.writeToParcel(dest, flags)
        dest.writeString(sessionId)
    }

    class SalesforceChatArgsCreator : Parcelable.Creator<SalesforceChatArgs> {
        override fun createFromParcel(parcel: Parcel): SalesforceChatArgs {
            return SalesforceChatArgs(
                parcel.readString()!!,
                // a leading 0 marks a missing user
                if (parcel.readInt() == 0) null else SalesforceUser.CREATOR.createFromParcel(parcel),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SalesforceChatArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalesforceChatArgs> = SalesforceChatArgsCreator()
    }
}
