/*
 * Holds the outcome of a group-order operation, which is an error flag plus an optional title,
 * code and message, and flattens it into an Android Parcel. Android Parcel data carries no field
 * names, so writeToParcel and CREATOR.createFromParcel must use the same order: the flag as an
 * int, the title, a presence int for the code followed by the code when present, and then the
 * message.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity

import android.os.Parcel

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

data class GroupOrderOperationData(
    val isError : Boolean,
    val errorTitle : String?,
    val errorCode : Int?,
    val errorMessage : String?
) : Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The boolean travels as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if(isError) 1 else 0)
        dest.writeString(errorTitle)
        // presence flag, followed by the value when present
        if (errorCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(errorCode)
        }
        dest.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object{
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<GroupOrderOperationData> = object : android.os.Parcelable.Creator<GroupOrderOperationData>{
            // The presence int decides whether a second int is read. For example, 1 followed by
            // 404 gives errorCode 404, while 0 gives null and the next read goes straight to
            // errorMessage.
            override fun createFromParcel(parcel: Parcel): GroupOrderOperationData = GroupOrderOperationData(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt().let { if(it == 0) null else parcel.readInt() },
                parcel.readString(),
            )
            override fun newArray(size: Int): Array<GroupOrderOperationData?> = arrayOfNulls(size)
        }
    }
}
