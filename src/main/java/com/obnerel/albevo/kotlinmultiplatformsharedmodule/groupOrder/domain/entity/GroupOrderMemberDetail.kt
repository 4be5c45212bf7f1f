/*
 * Summarizes one customer's part in a group order (status, totals, an owner flag and that
 * customer's MemberLineItem entries) and converts it to and from an Android Parcel. Scalars are
 * written in a fixed order, with the nullable status behind an Int presence flag and the line
 * items written as a count followed by each item's own parcel data. The creator reads the same
 * sequence and rebuilds each item through MemberLineItem.CREATOR, so that item's write and read
 * must stay consistent as well.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity

import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

data class GroupOrderMemberDetail(
    val customerId: Int,
    val customerName: String,
    val status: GroupOrderMemberStatus?,
    val totalItems: Int,
    val totalAmount: Double,
    val isOwner: Boolean,
    val memberLineItems: List<MemberLineItem>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(customerId)
        dest.writeString(customerName)
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }
        dest.writeInt(totalItems)
        dest.writeDouble(totalAmount)
        dest.writeInt(if (isOwner) 1 else 0)
        // The count tells the reader how many items follow, and an empty list writes only 0.
        dest.writeInt(memberLineItems.size)
        memberLineItems.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<GroupOrderMemberDetail> = GroupOrderMemberDetailCreator()
    }

    class GroupOrderMemberDetailCreator : android.os.Parcelable.Creator<GroupOrderMemberDetail> {
        override fun createFromParcel(parcel: Parcel): GroupOrderMemberDetail {
            val customerId = parcel.readInt()
            val customerName = parcel.readString()!!
            val status = if (parcel.readInt() == 0) null else GroupOrderMemberStatus.valueOf(parcel.readString()!!)
            val totalItems = parcel.readInt()
            val totalAmount = parcel.readDouble()
            val isOwner = parcel.readInt() != 0
            // Example: a stored count of 2 presizes the list and calls MemberLineItem.CREATOR
            // twice, and each call consumes one item's fields from the shared parcel position.
            val size = parcel.readInt()
            val memberLineItems = ArrayList<MemberLineItem>(size).apply {
                repeat(size) {
                    add(MemberLineItem.CREATOR.createFromParcel(parcel))
                }
            }
            return GroupOrderMemberDetail(
                customerId = customerId,
                customerName = customerName,
                status = status,
                totalItems = totalItems,
                totalAmount = totalAmount,
                isOwner = isOwner,
                memberLineItems = memberLineItems
            )
        }

        override fun newArray(size: Int): Array<GroupOrderMemberDetail?> {
            return arrayOfNulls(size)
        }
    }
}
