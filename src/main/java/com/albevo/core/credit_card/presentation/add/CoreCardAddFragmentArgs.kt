/*
 * Holds the card-add screen's arguments and rebuilds them from a navigation Bundle. fromBundle
 * requires a "spec" key, although its value may be null, and falls back to false when
 * "isFromCheckout" is absent.
 */
package com.albevo.core.credit_card.presentation.add

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.albevo.core.credit_card.presentation.CreditCardSpec
import java.io.Serializable

data class CoreCardAddFragmentArgs(
    val spec: CreditCardSpec?,
    val isFromCheckout: Boolean = false,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CoreCardAddFragmentArgs {
      // The class loader is set before any read so that the stored spec object can be restored
      // into its own class.
      bundle.setClassLoader(CoreCardAddFragmentArgs::class.java.classLoader)
      val __spec : CreditCardSpec?
      if (bundle.containsKey("spec")) {
        if (Parcelable::class.java.isAssignableFrom(CreditCardSpec::class.java) ||
            Serializable::class.java.isAssignableFrom(CreditCardSpec::class.java)) {
          __spec = bundle.get("spec") as CreditCardSpec?
        } else {
          throw UnsupportedOperationException(CreditCardSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
      }
      val __isFromCheckout : Boolean
      if (bundle.containsKey("isFromCheckout")) {
        __isFromCheckout = bundle.getBoolean("isFromCheckout")
      } else {
        __isFromCheckout = false
      }
      return CoreCardAddFragmentArgs(__spec, __isFromCheckout)
    }
  }
}
