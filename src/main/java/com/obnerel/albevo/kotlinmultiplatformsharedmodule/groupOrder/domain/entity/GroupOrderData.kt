/*
 * Holds a group id together with an optional error title, code and message, and converts it to and
 * from an Android Parcel. writeToParcel and GroupOrderDataCreator.createFromParcel must visit the
 * fields in the same order with the same encodings, because a Parcel is read back by position
 * only.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity

import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

data class GroupOrderData(
    val groupId: Int,
    val isError: Boolean,
    val errorTitle: String?,
    val errorCode: Int?,
    val errorMessage: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(groupId)
        // The flag is written as 1 or 0, and the reader takes any nonzero Int as true.
        dest.writeInt(if (isError) 1 else 0)
        dest.writeString(errorTitle)
        // Presence flag first, then the value when present
        if (errorCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(errorCode)
        }
        dest.writeString(errorMessage)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<GroupOrderData> = GroupOrderDataCreator()
    }

    class GroupOrderDataCreator : android.os.Parcelable.Creator<GroupOrderData> {
        /**
         * Example: an errorCode of 0 is written as flag 1 and then 0, so it reads back as 0 rather
         * than null.
         */
        override fun createFromParcel(parcel: Parcel): GroupOrderData {
            return GroupOrderData(
                groupId = parcel.readInt(),
                isError = parcel.readInt() != 0,
                errorTitle = parcel.readString(),
                errorCode = if (parcel.readInt() == 0) null else parcel.readInt(),
                errorMessage = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GroupOrderData?> {
            return arrayOfNulls(size)
        }
    }
}
