/*
 * Holds the four boolean navigation arguments of the select-location screen and rebuilds them from
 * a Bundle. Each absent key falls back to false, matching the constructor defaults, so an empty
 * bundle yields all-false args.
 */
package com.calleria.locationAdd.presentation.selectLocation

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelectLocationFragmentV1Args(
  val isFromSplash: Boolean = false,
  val isEdit: Boolean = false,
  val orderingFlow: Boolean = false,
  val fromConfirmation: Boolean = false
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectLocationFragmentV1Args {
      bundle.setClassLoader(SelectLocationFragmentV1Args::class.java.classLoader)
      // For example, a bundle holding only isEdit=true gives isEdit true and the other three
      // false.
      val isFromSplash: Boolean = if (bundle.containsKey("isFromSplash")) bundle.getBoolean("isFromSplash") else false
      val isEdit: Boolean = if (bundle.containsKey("isEdit")) bundle.getBoolean("isEdit") else false
      val orderingFlow: Boolean = if (bundle.containsKey("orderingFlow")) bundle.getBoolean("orderingFlow") else false
      val fromConfirmation: Boolean = if (bundle.containsKey("fromConfirmation")) bundle.getBoolean("fromConfirmation") else false
      return SelectLocationFragmentV1Args(isFromSplash, isEdit, orderingFlow, fromConfirmation)
    }
  }
}
