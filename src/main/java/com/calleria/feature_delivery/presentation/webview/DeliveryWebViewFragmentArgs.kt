/*
 * Holds the single url argument of DeliveryWebViewFragment and rebuilds it from a Bundle;
 * equality, hashing and text form depend only on that UrlType value.
 */
package com.calleria.feature_delivery.presentation.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class DeliveryWebViewFragmentArgs(
  val url: DeliveryWebViewFragment.UrlType,
) : NavArgs {

  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Requires the exact same class before comparing url.
    if (other == null || this::class != other::class) return false

    other as DeliveryWebViewFragmentArgs

    if (url != other.url) return false

    return true
  }

  override public fun hashCode(): Int {
    var result = url.hashCode()
    return result
  }

  override public fun toString(): String {
    return "DeliveryWebViewFragmentArgs(url=$url)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DeliveryWebViewFragmentArgs {
      // The bundle's class loader is set to this class's loader before reading, so the UrlType
      // value can be resolved when it is deserialized.
      val `__url`: DeliveryWebViewFragment.UrlType?
      bundle.setClassLoader(DeliveryWebViewFragmentArgs::class.java.classLoader)
      if (bundle.containsKey("url")) {
        // UrlType is an enum, which is Serializable, so the value is read with a plain get and
        // cast.
        if (Parcelable::class.java.isAssignableFrom(DeliveryWebViewFragment.UrlType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeliveryWebViewFragment.UrlType::class.java)) {
          `__url` = bundle.get("url") as DeliveryWebViewFragment.UrlType?
        } else {
          throw UnsupportedOperationException(DeliveryWebViewFragment.UrlType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A url key that is present but null is rejected like a missing key, both with
        // IllegalArgumentException.
        if (`__url` == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return DeliveryWebViewFragmentArgs(`__url`)
    }
  }
}
