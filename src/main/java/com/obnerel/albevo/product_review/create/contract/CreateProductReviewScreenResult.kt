/*
 * Parcelable result pairing a reviewable product item with a sent-review flag, where the item is
 * written first and the flag last, and CREATOR reads them back in that same order.
 */
package com.obnerel.albevo.product_review.create.contract

import android.os.Parcel
import android.os.Parcelable
import com.obnerel.albevo.product_review.model.ReviewableProductItem

data class CreateProductReviewScreenResult(
  val item: ReviewableProductItem,
  val isReviewSent: Boolean
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    item.writeToParcel(parcel, flags)
    // Stored as 1 or 0; on reading, any nonzero int becomes true.
    parcel.writeInt(if (isReviewSent) 1 else 0)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<CreateProductReviewScreenResult> {
        override fun createFromParcel(parcel: Parcel) =
          CreateProductReviewScreenResult(
            ReviewableProductItem.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0
          )

        override fun newArray(size: Int) =
          arrayOfNulls<CreateProductReviewScreenResult?>(size)
      }
  }
}
