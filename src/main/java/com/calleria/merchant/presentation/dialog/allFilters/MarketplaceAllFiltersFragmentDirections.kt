/*
 * Builds the navigation action from the all-filters dialog to the tag chooser, packing the
 * chooser's spec into the argument Bundle under the key spec; actionToChooseTags is the only
 * public way to get one.
 */
package com.calleria.merchant.presentation.dialog.allFilters

import resources.ViewIds

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class MarketplaceAllFiltersFragmentDirections private constructor() {
  private data class ActionMarketplaceAllFiltersFragmentToChooseTagsDialog(
    val spec: ChooseTagsScreenSpec
  ) : NavDirections {
    override val actionId: Int = ViewIds.actionMarketplaceAllFiltersFragmentToChooseTagsDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A new Bundle is built each time arguments is read.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ChooseTagsScreenSpec::class.java)) {
          // Parcelable is checked first, so a spec type that is both goes in as Parcelable.
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChooseTagsScreenSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(ChooseTagsScreenSpec::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionToChooseTags(spec: ChooseTagsScreenSpec): NavDirections =
      ActionMarketplaceAllFiltersFragmentToChooseTagsDialog(spec)
  }
}
