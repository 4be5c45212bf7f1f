/*
 * Carries a product id, the source types for add and delete, and optional result routing values
 * across an Android Parcel. writeToParcel and createFromParcel must handle the fields in the same
 * order: id, two strings, the nullable result key, then a flag int that is followed by the
 * grouping int only when the flag is non-zero.
 */
package com.calleria.feature_product.contract

import android.os.Parcel
import android.os.Parcelable

data class ChangeProductDialogSpec(
    val productId: Int,
    val sourceTypeAdd: String,
    val sourceTypeDelete: String,
    val resultKey: String? = null,
    val resultGrouping: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = ChangeProductDialogSpecCreator()
    }

    class ChangeProductDialogSpecCreator : Parcelable.Creator<ChangeProductDialogSpec> {
        override fun createFromParcel(parcel: Parcel) = ChangeProductDialogSpec(
            productId = parcel.readInt(),
            sourceTypeAdd = parcel.readString()!!,
            sourceTypeDelete = parcel.readString()!!,
            resultKey = parcel.readString(),
            resultGrouping = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<ChangeProductDialogSpec>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(productId)
            writeString(sourceTypeAdd)
            writeString(sourceTypeDelete)
            writeString(resultKey)
            // Nullable value: presence flag followed by the value
            if (resultGrouping == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(resultGrouping)
            }
        }
    }
}
