/*
 * Carries a group order's id, admin flag, merchant id and name, and a confirmation flag. Gson
 * fills it from JSON through the SerializedName keys, and it passes between Android components as
 * a Parcelable. writeToParcel and GroupOrderInfoCreator must use the same field order: int, int,
 * int, string, int.
 */
package com.calleria.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GroupOrderInfo(
    @SerializedName("groupOrderId")
    val groupOrderId:Int,
    @SerializedName("isAdmin")
    val isAdmin:Boolean,
    @SerializedName("merchantId")
    val merchantId:Int,
    @SerializedName("merchantName")
    val merchantName:String,
    @SerializedName("showConfirmation")
    val showConfirmation:Boolean
):Parcelable{
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GroupOrderInfo> = GroupOrderInfoCreator()

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeInt(groupOrderId)
        // Parcel gets booleans as 1 or 0, and createFromParcel reads any nonzero int as true.
        writeInt(if(isAdmin)1 else 0)
        writeInt(merchantId)
        writeString(merchantName)
        writeInt(if(showConfirmation)1 else 0)

    }

    class GroupOrderInfoCreator: Parcelable.Creator<GroupOrderInfo>{
        /**
         * Reads back in write order, and a null merchantName makes readString()!! throw.
         */
        override fun createFromParcel(parcel: Parcel): GroupOrderInfo  = with(parcel){
            GroupOrderInfo(
                groupOrderId = readInt()
               ,isAdmin = readInt() != 0
                ,merchantId = readInt()
                ,merchantName = readString()!!
                ,showConfirmation = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GroupOrderInfo?> = arrayOfNulls(size)

    }
}
