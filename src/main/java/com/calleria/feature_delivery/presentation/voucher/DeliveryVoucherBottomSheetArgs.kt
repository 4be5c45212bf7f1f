/*
 * Holds the voucher sheet's navigation argument and rebuilds it from a Bundle. fromBundle fails
 * fast if the "spec" entry is missing, null, or of a type a Bundle cannot hold.
 */
package com.calleria.feature_delivery.presentation.voucher

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class DeliveryVoucherBottomSheetArgs(
  val spec: DeliveryVoucherSpec
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeliveryVoucherBottomSheetArgs {
      // The Bundle needs a class loader that knows the app's classes, or unmarshalling the
      // Parcelable spec can fail.
      bundle.classLoader = DeliveryVoucherBottomSheetArgs::class.java.classLoader
      val __spec : DeliveryVoucherSpec?
      if (bundle.containsKey("spec")) {
        // DeliveryVoucherSpec implements Parcelable, so this check passes and the exception branch
        // is never taken for this type.
        if (Parcelable::class.java.isAssignableFrom(DeliveryVoucherSpec::class.java) ||
            Serializable::class.java.isAssignableFrom(DeliveryVoucherSpec::class.java)) {
          __spec = bundle.get("spec") as DeliveryVoucherSpec?
        } else {
          throw UnsupportedOperationException(DeliveryVoucherSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__spec == null) {
          throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
      }
      return DeliveryVoucherBottomSheetArgs(__spec)
    }
  }
}
