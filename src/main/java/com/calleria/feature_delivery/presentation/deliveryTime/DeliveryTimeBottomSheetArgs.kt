/*
 * Turns the navigation argument Bundle into the typed spec argument for DeliveryTimeBottomSheet.
 * fromBundle sets the bundle's class loader, reads the "spec" entry, and throws
 * IllegalArgumentException if the key is missing or holds null.
 */
package com.calleria.feature_delivery.presentation.deliveryTime

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class DeliveryTimeBottomSheetArgs(
  public val spec: DeliveryTimeSpec
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DeliveryTimeBottomSheetArgs {
      // The class loader lets the bundle rebuild DeliveryTimeSpec when it reads the entry.
      bundle.classLoader = DeliveryTimeBottomSheetArgs::class.java.classLoader
      val __spec : DeliveryTimeSpec?
      if (bundle.containsKey("spec")) {
        // DeliveryTimeSpec is Parcelable, so this check passes and the else branch is not reached.
        if (Parcelable::class.java.isAssignableFrom(DeliveryTimeSpec::class.java) ||
            Serializable::class.java.isAssignableFrom(DeliveryTimeSpec::class.java)) {
          __spec = bundle.get("spec") as DeliveryTimeSpec?
        } else {
          throw UnsupportedOperationException(DeliveryTimeSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__spec == null) {
          throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
      }
      return DeliveryTimeBottomSheetArgs(__spec)
    }
  }
}
