/*
 * An ordered product that moves between Android components as a Parcel, using a hand-written
 * writeToParcel and a matching creator. Both sides must keep the same field order, since the
 * Parcel holds only raw values with no keys. The nullable basePrice and additional fields are each
 * prefixed by an int flag, 0 for null and 1 for present.
 */
package com.albevo.order.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.calleria.store.cart.AdditionalData

data class OrderProduct(
    val id: Int,
    val productId: Int,
    val name: String,
    val englishName: String,
    val description: String?,
    val price: Double,
    val basePrice: Double?,
    val quantity: Int,
    val imageUrl: String,
    val categoryId: Int,
    val additional: List<AdditionalData>? = emptyList(),
    val productMongoId: String?,
    val marketplaceMainCategories: List<String>,
    val marketplaceSubCategories: List<String>
) : Parcelable {
    // Not part of the constructor, so it is not parcelled or compared
    var cartQuantity: Int = 0

    class OrderProductCreator : Parcelable.Creator<OrderProduct> {
        /**
         * Each read mirrors the write order in writeToParcel. The !! reads assume non-null strings
         * and lists were written, which their non-null types guarantee.
         */
        override fun createFromParcel(parcel: Parcel) = OrderProduct(
            id = parcel.readInt(),
            productId = parcel.readInt(),
            name = parcel.readString()!!,
            englishName = parcel.readString()!!,
            description = parcel.readString(),
            price = parcel.readDouble(),
            basePrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
            quantity = parcel.readInt(),
            imageUrl = parcel.readString()!!,
            categoryId = parcel.readInt(),
            additional = if (parcel.readInt() == 0) null else parcel.run {
                // Reads the count written after flag 1. For example, the ints 1, 2 followed by two
                // parcelables give a two-item list, while flag 0 gives null rather than the
                // constructor's empty-list default.
                val size = readInt()
                List(size) {
                    readParcelable<AdditionalData>(OrderProduct::class.java.classLoader)!!
                }
            },
            productMongoId = parcel.readString(),
            marketplaceMainCategories = parcel.createStringArrayList()!!,
            marketplaceSubCategories = parcel.createStringArrayList()!!
        )

        /**
         * The array starts with null slots, which is why its element type is nullable.
         */
        override fun newArray(size: Int): Array<OrderProduct?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(id)
        writeInt(productId)
        writeString(name)
        writeString(englishName)
        writeString(description)
        writeDouble(price)
        // The flag lets a null basePrice round-trip as null instead of being read as a double.
        if (basePrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(basePrice)
        }
        writeInt(quantity)
        writeString(imageUrl)
        writeInt(categoryId)
        if (additional == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(additional.size)
            additional.forEach {
                writeParcelable(it, flags)
            }
        }

        writeString(productMongoId)

        // These are read back with createStringArrayList in the same order.
        writeStringList(marketplaceMainCategories)
        writeStringList(marketplaceSubCategories)

        // The run block otherwise returns its last call's result, and the override must return
        // Unit.
        Unit
    }

    companion object {
        @JvmField
        val CREATOR = OrderProductCreator()
    }
}
