/*
 * Reads the required, non-null card spec from a navigation Bundle into a typed argument holder.
 * fromBundle sets the class loader, checks that the key exists, casts the value and rejects null,
 * throwing IllegalArgumentException in both failure cases.
 */
package com.calleria.credit_card.presentation.saved

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.albevo.core.credit_card.presentation.CreditCardSpec
import java.io.Serializable

data class CardsFragmentArgs(
  val spec: CreditCardSpec
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CardsFragmentArgs {
      // The class loader is set before reading so a parcelled spec can be unmarshalled with this
      // module's classes.
      bundle.classLoader = CardsFragmentArgs::class.java.classLoader
      val __spec : CreditCardSpec?
      if (bundle.containsKey("spec")) {
        if (Parcelable::class.java.isAssignableFrom(CreditCardSpec::class.java) ||
            Serializable::class.java.isAssignableFrom(CreditCardSpec::class.java)) {
          __spec = bundle.get("spec") as CreditCardSpec?
        } else {
          throw UnsupportedOperationException(CreditCardSpec::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__spec == null) {
          throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
      }
      return CardsFragmentArgs(__spec)
    }
  }
}
