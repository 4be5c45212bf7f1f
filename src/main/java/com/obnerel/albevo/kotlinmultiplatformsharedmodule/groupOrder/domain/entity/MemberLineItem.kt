/*
 * Describes one product line in a group-order member's items: product identity and names, an
 * optional image, price, discount, an optional choice group, quantity, a free-item flag and the
 * chosen options. The class is flattened to an Android Parcel in a fixed field order.
 * writeToParcel and CREATOR.createFromParcel must stay aligned, because reordering, adding or
 * removing a field on only one side shifts every later read.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity

import android.os.Parcel

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

data class MemberLineItem(
    val productId: String,
    val productName: String,
    val productNameAr: String,
    val imageUrl: String?,
    val price: Double,
    val discount: Double,
    val choiceGroupName: String?,
    val choiceGroupNameAr: String?,
    val quantity: Int,
    val isFreeItem: Boolean,
    val choices: List<String>
) : Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(productName)
        dest.writeString(productNameAr)
        dest.writeString(imageUrl)
        dest.writeDouble(price)
        dest.writeDouble(discount)
        dest.writeString(choiceGroupName)
        dest.writeString(choiceGroupNameAr)
        dest.writeInt(quantity)
        // The boolean is written as 1 or 0, and createFromParcel treats any nonzero value as true.
        dest.writeInt(if(isFreeItem) 1 else 0)
        // writeStringList writes a size-prefixed list, which createStringArrayList reads back as
        // an ArrayList.
        dest.writeStringList(choices)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object{
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<MemberLineItem> = object : android.os.Parcelable.Creator<MemberLineItem>{
            // productId, productName, productNameAr and the choices list are read with !!. A
            // parcel that holds null at any of those positions therefore throws a
            // NullPointerException instead of building a partial item.
            override fun createFromParcel(parcel: Parcel): MemberLineItem = MemberLineItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!
            )
            // Android uses this to size typed arrays. Every slot starts as null until it is
            // filled.
            override fun newArray(size: Int): Array<MemberLineItem?> = arrayOfNulls(size)
        }
    }
}
