/*
 * Describes one member of a group order with an optional status and customer id, and converts it
 * to and from an Android Parcel as well as through kotlinx.serialization. The writer and
 * GroupOrderMemberCreator share a fixed field order in which each nullable field is preceded by an
 * Int presence flag, with 0 meaning absent.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity

import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class GroupOrderMember(
    val memberId: Int,
    val customerName: String,
    val status: GroupOrderMemberStatus?,
    val customerId: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(memberId)
        dest.writeString(customerName)
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The status is written as its enum constant name rather than its code, and valueOf on
            // the reading side throws if that name matches no GroupOrderMemberStatus constant.
            dest.writeString(status.name)
        }
        if (customerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(customerId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<GroupOrderMember> = GroupOrderMemberCreator()
    }

    class GroupOrderMemberCreator : android.os.Parcelable.Creator<GroupOrderMember> {
        /**
         * customerName is read with !!, so a parcel holding a null string at that position fails
         * with an exception.
         */
        override fun createFromParcel(parcel: Parcel): GroupOrderMember {
            return GroupOrderMember(
                memberId = parcel.readInt(),
                customerName = parcel.readString()!!,
                status = if (parcel.readInt() == 0) null else GroupOrderMemberStatus.valueOf(parcel.readString()!!),
                customerId = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<GroupOrderMember?> {
            return arrayOfNulls(size)
        }
    }

}
