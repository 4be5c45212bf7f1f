/*
 * Carries the result of the filter screen back through a Parcel: the chosen status filters, the
 * selected tags, and an optional title and result count. Fields are written and read in the same
 * order, and tags are stored as a count followed by each item's fields.
 */
package com.calleria.core.merchant.ui.filter

import android.os.Parcel
import android.os.Parcelable
import com.calleria.ui.components.FastFilterStatuses

class FiltersResult(
  val filter: FastFilterStatuses,
  val selectedTags: List<FilterTagItem>,
  val title: String? = null,
  val resultCount: Int? = null,
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(filter, flags)
    parcel.writeInt(selectedTags.size)
    selectedTags.forEach {
      it.writeToParcel(parcel, flags)
    }
    parcel.writeString(title)
    // The nullable count is written as a presence flag, followed by the value only when one
    // exists. For example, 12 writes 1 then 12, while null writes just 0, and createFromParcel
    // reads the second int only when the flag is non-zero.
    parcel.writeInt(resultCount?.let { 1 } ?: 0)
    resultCount?.let { parcel.writeInt(it) }
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<FiltersResult> {
    override fun createFromParcel(parcel: Parcel): FiltersResult {
      return FiltersResult(
        parcel.readParcelable<FastFilterStatuses>(FiltersResult::class.java.classLoader)!!,
        parcel.readInt().let { size ->
          ArrayList<FilterTagItem>(size).apply {
            repeat(size) {
              add(FilterTagItem.createFromParcel(parcel))
            }
          }
        },
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
      )
    }

    override fun newArray(size: Int): Array<FiltersResult?> {
      return arrayOfNulls(size)
    }
  }
}
