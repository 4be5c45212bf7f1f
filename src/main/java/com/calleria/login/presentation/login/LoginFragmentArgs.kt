/*
 * Rebuilds the login fragment's navigation arguments from a Bundle, reading only the optional
 * "params" entry and falling back to null when it is absent.
 */
package com.calleria.login.presentation.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.login.domain.model.LoginNavigationParams
import java.io.Serializable

public data class LoginFragmentArgs(
  public val params: LoginNavigationParams? = null,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoginFragmentArgs {
      // Sets this module's class loader on the bundle so that custom Parcelable or Serializable
      // types can be unmarshalled from it.
      bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
      val __params : LoginNavigationParams?
      if (bundle.containsKey("params")) {
        // The check runs on the declared class; if LoginNavigationParams implements neither
        // interface, any bundle containing "params" throws here.
        if (Parcelable::class.java.isAssignableFrom(LoginNavigationParams::class.java) || Serializable::class.java.isAssignableFrom(LoginNavigationParams::class.java)) {
          __params = bundle.get("params") as LoginNavigationParams?
        } else {
          throw UnsupportedOperationException(LoginNavigationParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key gives null, matching the constructor default.
        __params = null
      }
      return LoginFragmentArgs(__params)
    }
  }
}
