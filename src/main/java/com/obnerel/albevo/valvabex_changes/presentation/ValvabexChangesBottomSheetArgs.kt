/*
 * Holds the single required navigation argument, a change spec, and rebuilds it from a Bundle
 * stored under the key "spec".
 */
package com.obnerel.albevo.valvabex_changes.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnerel.albevo.valvabex_changes.presentation.spec.ValvabexChangesSpec
import java.io.Serializable

data class ValvabexChangesBottomSheetArgs(
  val spec: ValvabexChangesSpec
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ValvabexChangesBottomSheetArgs {
      // The class loader is set first so the bundle can unparcel the app's own spec type.
      bundle.classLoader = ValvabexChangesBottomSheetArgs::class.java.classLoader
      val __spec : ValvabexChangesSpec?
      if (bundle.containsKey("spec")) {
        // Only a Parcelable or Serializable spec type can be read back; any other type throws
        // UnsupportedOperationException even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(ValvabexChangesSpec::class.java) ||
            Serializable::class.java.isAssignableFrom(ValvabexChangesSpec::class.java)) {
          __spec = bundle.get("spec") as ValvabexChangesSpec?
        } else {
          throw UnsupportedOperationException(ValvabexChangesSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just like a missing key.
        if (__spec == null) {
          throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
      }
      return ValvabexChangesBottomSheetArgs(__spec)
    }
  }
}
