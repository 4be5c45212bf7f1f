/*
 * Carries the sort sheet's selected id, initial id and rule list through a Parcel. writeToParcel
 * and SpecCreator.createFromParcel must keep the same field order: two ints, then a count, then
 * each rule as a Parcelable.
 */
package com.calleria.merchant.presentation.sortProducts

import android.os.Parcel
import android.os.Parcelable
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.SortingDirectionRule

class SortProductsScreenSpec(
    val selectedId: Int,
    val initialId: Int,
    val sortingDirectionRules: List<SortingDirectionRule>,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The rules are written after their count so that the reader knows how many readParcelable
     * calls to make.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(selectedId)
        dest.writeInt(initialId)
        with(dest) {
            writeInt(sortingDirectionRules.size)
            sortingDirectionRules.forEach {
                writeParcelable(it, flags)
            }
        }
    }

    class SpecCreator : Parcelable.Creator<SortProductsScreenSpec> {
        override fun createFromParcel(parcel: Parcel): SortProductsScreenSpec {
            val selected = parcel.readInt()
            val initial = parcel.readInt()
            val size = parcel.readInt()
            val sortingRules = MutableList(size) {
                parcel.readParcelable<SortingDirectionRule>(
                    SortProductsScreenSpec::class.java.classLoader,
                )
            }

            // readParcelable yields nullable elements, so the built list is cast to the non-null
            // element type that the constructor expects.
            @Suppress("UNCHECKED_CAST")
            return SortProductsScreenSpec(
                selected,
                initial,
                sortingRules as List<SortingDirectionRule>,
            )
        }

        override fun newArray(size: Int): Array<SortProductsScreenSpec?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortProductsScreenSpec> = SpecCreator()
    }
}
