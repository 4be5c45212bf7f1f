/*
 * Describes one product from an order that can be reviewed, with item, product and order ids,
 * display names, an image URL, marketplace category ids and its rating. It is passed between
 * components as a Parcelable. writeToParcel writes the fields in declaration order, and CREATOR
 * reads them back in that same order. The rating is handled by Rating's own single-int parcel
 * format.
 */
package com.obnerel.albevo.product_review.model

import android.os.Parcel
import android.os.Parcelable

data class ReviewableProductItem(
    val itemId: Long,
    val productId: String,
    val orderId: Int,

    val productName: String,
    val productImageUrl: String,
    val productEnglishName: String,
    val businessUnitName: String,
    val marketplaceCategoryId: String,
    val marketplaceSubcategoryId: String,
    val rating: Rating,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewableProductItem> = object : Parcelable.Creator<ReviewableProductItem> {
            // If a field's order or type changes here or in writeToParcel, the other must change
            // too. Otherwise every later read takes the wrong bytes.
            override fun createFromParcel(parcel: Parcel) = ReviewableProductItem(
                itemId = parcel.readLong(),
                productId = parcel.readString()!!,
                orderId = parcel.readInt(),

                productName = parcel.readString()!!,
                productImageUrl = parcel.readString()!!,
                productEnglishName = parcel.readString()!!,
                businessUnitName = parcel.readString()!!,
                marketplaceCategoryId = parcel.readString()!!,
                marketplaceSubcategoryId = parcel.readString()!!,
                rating = Rating.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<ReviewableProductItem>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.itemId)
        dest.writeString(this.productId)
        dest.writeInt(this.orderId)

        dest.writeString(this.productName)
        dest.writeString(this.productImageUrl)
        dest.writeString(this.productEnglishName)
        dest.writeString(this.businessUnitName)
        dest.writeString(this.marketplaceCategoryId)
        dest.writeString(this.marketplaceSubcategoryId)
        // The rating is written last, so Rating.CREATOR reads it after all of the strings.
        this.rating.writeToParcel(dest, flags)
    }
}
