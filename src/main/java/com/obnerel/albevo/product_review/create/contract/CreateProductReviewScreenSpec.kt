/*
 * Parcelable input pairing a reviewable product item with an int rating; the item is written first
 * and the rating last, so CREATOR must read them back in that same order.
 */
package com.obnerel.albevo.product_review.create.contract

import android.os.Parcel
import android.os.Parcelable
import com.obnerel.albevo.product_review.model.ReviewableProductItem

class CreateProductReviewScreenSpec(
  val item: ReviewableProductItem,
  val rating: Int
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    item.writeToParcel(parcel, flags)
    parcel.writeInt(rating)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<CreateProductReviewScreenSpec> {
        // The item reads its own fields from the parcel before the rating int is read, matching
        // writeToParcel.
        override fun createFromParcel(parcel: Parcel) =
          CreateProductReviewScreenSpec(
            ReviewableProductItem.CREATOR.createFromParcel(parcel),
            parcel.readInt()
          )

        override fun newArray(size: Int) =
          arrayOfNulls<CreateProductReviewScreenSpec?>(size)
      }
  }
}
