/*
 * Carries the parameters of a marketplace product list screen across Android component boundaries
 * as a Parcelable. writeToParcel and ParcelCreator.createFromParcel must handle the fields in the
 * same order. Nullable Ints are stored as a flag, 0 for null and 1 for present, followed by the
 * value only when present. Nullable Strings rely on Parcel's own null handling, while sourceType
 * must come back non-null.
 */
package com.calleria.merchant.presentation.marketplace.product_list

import android.os.Parcel
import android.os.Parcelable

class MarketplaceProductListScreenSpec(
  val sourceId: Int,
  val title: String?,
  val limit: Int?,
  val category: String?,
  val sortOrder: String?,
  val query: String?,
  val page: Int?,
  val sourceType: String
) : Parcelable {

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<MarketplaceProductListScreenSpec> = ParcelCreator()
  }

  class ParcelCreator : Parcelable.Creator<MarketplaceProductListScreenSpec> {

    override fun createFromParcel(parcel: Parcel): MarketplaceProductListScreenSpec {
      return MarketplaceProductListScreenSpec(
        sourceId = parcel.readInt(),
        title = parcel.readString(),
        limit = if (parcel.readInt() == 0) {
          null
        } else {
          parcel.readInt()
        },
        category = parcel.readString(),
        sortOrder = parcel.readString(),
        query = parcel.readString(),
        page = if (parcel.readInt() == 0) {
          null
        } else {
          parcel.readInt()
        },
        sourceType = parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<MarketplaceProductListScreenSpec?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * 0 declares that the parcel contains no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(sourceId)
    out.writeString(title)
    if (limit == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(limit)
    }
    out.writeString(category)
    out.writeString(sortOrder)
    out.writeString(query)
    if (page == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(page)
    }
    out.writeString(sourceType)
  }
}
