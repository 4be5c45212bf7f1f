/*
 * Rebuilds the schedule screen's navigation arguments from a Bundle, accepting only a non-null
 * ValvabexScheduleScreenSpec stored under "spec".
 */
package com.obnerel.albevo.valvabex_schedule.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnerel.albevo.valvabex_schedule.contract.ValvabexScheduleScreenSpec
import java.io.Serializable

data class ValvabexScheduleFragmentArgs(
  val spec: ValvabexScheduleScreenSpec,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ValvabexScheduleFragmentArgs {
      // Uses this class's loader so the stored spec can be unmarshalled into its own class.
      bundle.classLoader = ValvabexScheduleFragmentArgs::class.java.classLoader
      val __spec : ValvabexScheduleScreenSpec?
      if (bundle.containsKey("spec")) {
        // Runtime guard that the spec type can live in a Bundle; any other type throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ValvabexScheduleScreenSpec::class.java) || Serializable::class.java.isAssignableFrom(ValvabexScheduleScreenSpec::class.java)) {
          __spec = bundle.get("spec") as ValvabexScheduleScreenSpec?
        } else {
          throw UnsupportedOperationException(ValvabexScheduleScreenSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__spec == null) {
          throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key and a null value both throw IllegalArgumentException, so a returned
        // instance always holds a spec.
        throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
      }
      return ValvabexScheduleFragmentArgs(__spec)
    }
  }
}
