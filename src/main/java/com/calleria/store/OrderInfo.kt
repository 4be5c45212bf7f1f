/*
 * Describes an order with its merchant's id, names, image, brand and main category, plus
 * own-delivery and menu-view flags. Gson maps it from JSON through the SerializedName keys. It
 * moves between Android components as a Parcelable: writeToParcel flattens the fields and
 * OrderInfoCreator rebuilds them. Both boolean flags default to false when the Kotlin constructor
 * omits them.
 */
package com.calleria.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderInfo(
    @SerializedName("id") val id: Int,
    @SerializedName("merchantId") val merchantId: Int,
    @SerializedName("merchantName") val merchantName: String,
    @SerializedName("merchantEnglishName") val merchantEnglishName: String,
    @SerializedName("merchantImage") val merchantImage: String,
    @SerializedName("brandId") val brandId: String,
    @SerializedName("mainCategoryId") val mainCategoryId: String,
    @SerializedName("isOwnDelivery") val isOwnDelivery: Boolean = false,
    @SerializedName("hasMenuView") val hasMenuView: Boolean = false
):Parcelable{
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderInfo> = OrderInfo.OrderInfoCreator()

    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nine fields in fixed order; adding or reordering one requires the same change in
     * OrderInfoCreator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeInt(id)
        writeInt(merchantId)
        writeString(merchantName)
        writeString(merchantEnglishName)
        writeString(merchantImage)
        writeString(brandId)
        writeString(mainCategoryId)
        // Booleans go as 1 or 0 ints, and the creator treats any nonzero value as true.
        writeInt(if(isOwnDelivery)1 else 0)
        writeInt(if(hasMenuView)1 else 0)

    }

    class OrderInfoCreator: Parcelable.Creator<OrderInfo>{
        override fun createFromParcel(parcel: Parcel): OrderInfo  = with(parcel){
            OrderInfo(
                id = readInt()
                ,merchantId = readInt()
                ,merchantName = readString()!!
                ,merchantEnglishName = readString()!!
                ,merchantImage = readString()!!
                ,brandId = readString()!!
                ,mainCategoryId = readString()!!
                ,isOwnDelivery = readInt() != 0
                ,hasMenuView = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OrderInfo?> = arrayOfNulls(size)

    }
}
