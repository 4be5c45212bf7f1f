/*
 * Navigation arguments for the product screen, holding one required ProductPageSpec that
 * fromBundle restores from the "spec" key.
 */
package com.calleria.feature_product.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.feature_product.contract.ProductPageSpec
import java.io.Serializable

data class ProductFragmentArgs(
  val spec: ProductPageSpec
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductFragmentArgs {
      // Sets the bundle's class loader so that a parcelled spec built from this app's classes can
      // be unmarshalled when read.
      bundle.setClassLoader(ProductFragmentArgs::class.java.getClassLoader())
      val __spec : ProductPageSpec?
      if (bundle.containsKey("spec")) {
        // Only Parcelable or Serializable spec types can be read back from a Bundle, so any other
        // type fails here before the read.
        if (Parcelable::class.java.isAssignableFrom(ProductPageSpec::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
          __spec = bundle.get("spec") as ProductPageSpec?
        } else {
          throw UnsupportedOperationException(ProductPageSpec::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected as well as a missing key, so the
        // returned args always carry a spec.
        if (__spec == null) {
          throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
      }
      return ProductFragmentArgs(__spec)
    }
  }
}
