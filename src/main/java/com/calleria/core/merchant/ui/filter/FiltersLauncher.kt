/*
 * Carries the arguments for opening the filter screen through a Parcel: an id, the applied status
 * filters, tags, flags, an optional search query and a strategy for which chips to include.
 * writeToParcel and createFromParcel must handle fields in the same order, with booleans stored as
 * 1 or 0. FilteringStrategy is itself Parcelable, so the chosen strategy travels with the
 * launcher, and IncludeAll accepts every chip.
 */
package com.calleria.core.merchant.ui.filter

import android.os.Parcel
import android.os.Parcelable
import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import com.calleria.ui.components.FastFilterStatuses

class FiltersLauncher(
  internal val id: Int,
  val appliedFilters: FastFilterStatuses,
  val tags: List<FilterTagItem> = emptyList(),
  val isApplied: Boolean = false,
  val includeFilterAction: FilteringStrategy = FilteringStrategy.IncludeAll,
  val query: String? = null,
  val isAnimated: Boolean = true,
  val isDismissOnApply: Boolean = false,
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeParcelable(appliedFilters, flags)
    // Tags use the same count-then-items layout as FilterTagItems, so an empty list writes just 0
    // and the reader loops zero times.
    parcel.writeInt(tags.size)
    tags.forEach {
      it.writeToParcel(parcel, flags)
    }
    parcel.writeInt(if (isApplied) 1 else 0)
    parcel.writeParcelable(includeFilterAction, flags)
    // Parcel.writeString accepts null, so a missing query comes back as null from readString.
    parcel.writeString(query)
    parcel.writeInt(if (isAnimated) 1 else 0)
    parcel.writeInt(if (isDismissOnApply) 1 else 0)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<FiltersLauncher> {

    override fun createFromParcel(parcel: Parcel): FiltersLauncher {
      return FiltersLauncher(
        parcel.readInt(),
        parcel.readParcelable<FastFilterStatuses>(FiltersLauncher::class.java.classLoader)!!,
        parcel.readInt().let { size ->
          ArrayList<FilterTagItem>(size).apply {
            repeat(size) {
              add(FilterTagItem.createFromParcel(parcel))
            }
          }
        },
        parcel.readInt() != 0,
        parcel.readParcelable<FilteringStrategy>(FiltersLauncher::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
      )
    }

    override fun newArray(size: Int): Array<FiltersLauncher?> {
      return arrayOfNulls(size)
    }
  }

  interface FilteringStrategy : Parcelable {

    fun shouldInclude(chip: FilterItem): Boolean

    object IncludeAll : FilteringStrategy {
      override fun shouldInclude(chip: FilterItem): Boolean = true

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a single int that CREATOR reads and discards before returning the singleton, so
        // writer and reader consume the same amount of data.
        parcel.writeInt(1)
      }

      override fun describeContents() = 0

      @JvmField
      val CREATOR = object : Parcelable.Creator<IncludeAll> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
          readInt()
          IncludeAll
        }

        override fun newArray(size: Int): Array<IncludeAll?> {
          return arrayOfNulls(size)
        }
      }
    }
  }
}
