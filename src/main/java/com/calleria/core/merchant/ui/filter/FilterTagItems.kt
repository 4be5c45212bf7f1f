/*
 * Wraps a list of FilterTagItem as a Parcelable value class. The list is stored as a count
 * followed by each item's own fields. The private writeItems and readItems helpers must stay in
 * step, because readItems takes the leading int as the number of items to decode.
 */
package com.calleria.core.merchant.ui.filter

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class FilterTagItems(val items: List<FilterTagItem>): Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeItems(items, flags)
  }

  companion object CREATOR : Parcelable.Creator<FilterTagItems> {

    override fun createFromParcel(parcel: Parcel): FilterTagItems {
      return FilterTagItems(parcel.readItems())
    }

    override fun newArray(size: Int): Array<FilterTagItems?> {
      return arrayOfNulls(size)
    }
  }
}

private fun Parcel.readItems(): List<FilterTagItem> {
  val size = readInt()
  val tmpItems = ArrayList<FilterTagItem>(size)
  for (i in 0 until size) {
    tmpItems += FilterTagItem.createFromParcel(this)
  }
  return tmpItems
}

private fun Parcel.writeItems(
  items: List<FilterTagItem>,
  flags: Int,
) {
  // The count goes first so readItems knows how many items follow, and an empty list writes only
  // 0.
  writeInt(items.size)
  items.forEach {
    it.writeToParcel(this, flags)
  }
}
