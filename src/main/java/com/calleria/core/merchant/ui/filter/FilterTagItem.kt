/*
 * Describes one selectable tag in the filter UI and writes its own Parcel form. The name is used
 * as the display title, there is no icon, the category is MAIN and no other ids are deselected.
 * Changing the selection goes through withSelected, which returns a copy.
 */
package com.calleria.core.merchant.ui.filter

import android.os.Parcel
import android.os.Parcelable
import com.calleria.core.merchant.ui.filter.widgets.FilterCategoryType
import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import com.calleria.ui.ResourceHolder

data class FilterTagItem(
  override val id: Int,
  val name: String,
  override val isSelected: Boolean,
) : FilterItem, Parcelable {

  private val label = ResourceHolder.Str(name)

  override val displayTitle: ResourceHolder.Str
    get() = label

  override val icon: Int?
    get() = null

  override val filterCategoryType: FilterCategoryType
    get() = FilterCategoryType.MAIN

  override val deselectIds: Set<Int> = emptySet()

  /**
   * Writes id, name, then selection as 1 or 0, and createFromParcel reads them back in this exact
   * order.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeString(name)
    parcel.writeInt(if (isSelected) 1 else 0)
  }

  override fun describeContents(): Int = 0

  override fun withSelected(isSelected: Boolean): FilterItem {
    return copy(isSelected = isSelected)
  }

  companion object CREATOR : Parcelable.Creator<FilterTagItem> {
    override fun createFromParcel(parcel: Parcel): FilterTagItem {
      // The name is asserted non-null because writeToParcel always writes the non-null name.
      return FilterTagItem(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
      )
    }

    override fun newArray(size: Int): Array<FilterTagItem?> {
      return arrayOfNulls(size)
    }
  }
}
