/*
 * Holds the optional launcher passed to the V2 rate-order sheet and rebuilds it from a Bundle.
 */
package com.albevo.order_rate.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class OrderRateBottomSheetV2Args(
  public val rateOrderLauncher: RateOrderLauncher? = null,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OrderRateBottomSheetV2Args = parseBundle(bundle)

    private fun parseBundle(bundle: Bundle): OrderRateBottomSheetV2Args {
      // Sets the bundle's class loader so the parcelled launcher is unpacked with this module's
      // classes.
      bundle.classLoader = OrderRateBottomSheetV2Args::class.java.classLoader
      val __rateOrderLauncher : RateOrderLauncher?
      if (bundle.containsKey("rateOrderLauncher")) {
        // RateOrderLauncher is Parcelable, so this check passes and the throw is not reached with
        // that type.
        if (Parcelable::class.java.isAssignableFrom(RateOrderLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(RateOrderLauncher::class.java)) {
          __rateOrderLauncher = bundle.get("rateOrderLauncher") as RateOrderLauncher?
        } else {
          throw UnsupportedOperationException(RateOrderLauncher::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __rateOrderLauncher = null
      }
      return OrderRateBottomSheetV2Args(__rateOrderLauncher)
    }
  }
}
