/*
 * Carries a product id, its chosen item ids and a special-request string through an Android
 * Parcel. writeToParcel and createFromParcel must keep the same order: the id, the set size, each
 * item id, then the request.
 */
package com.obnerel.albevo.valvabex.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ParcelableProductIdentity(
    val productId: String,
    val choiceItemIds: Set<String>,
    val specialRequest: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        // The count comes before the ids so the reader knows how many strings to read; an empty
        // set writes only 0.
        dest.writeInt(choiceItemIds.size)
        choiceItemIds.forEach { dest.writeString(it) }
        dest.writeString(specialRequest)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelableProductIdentity> {
            override fun createFromParcel(parcel: Parcel): ParcelableProductIdentity {
                val productId = parcel.readString()
                val size = parcel.readInt()
                // A LinkedHashSet keeps the ids in the order they were written, and presizing it
                // with the count avoids resizing while reading.
                val choiceItemIds = LinkedHashSet<String?>(size)
                for (i in 0 until size) {
                    choiceItemIds.add(parcel.readString())
                }
                val specialRequest = parcel.readString()
                // The !! calls throw if the parcel holds null for the id or the request.
                @Suppress("UNCHECKED_CAST")
                return ParcelableProductIdentity(
                    productId = productId!!,
                    choiceItemIds = choiceItemIds as Set<String>,
                    specialRequest = specialRequest!!
                )
            }

            override fun newArray(size: Int): Array<ParcelableProductIdentity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
