/*
 * Turns the navigation Bundle into a typed holder for the single required spec argument; navArgs()
 * reads it. fromBundle throws IllegalArgumentException when the "spec" key is missing or holds
 * null, and it throws UnsupportedOperationException if the spec type can be neither parcelled nor
 * serialized.
 */
package com.obnerel.albevo.valvabex.presentation.specialRequest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class ValvabexSpecialRequestFragmentArgs(
  public val spec: ValvabexSpecialRequestSpec,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ValvabexSpecialRequestFragmentArgs {
      // The class loader must be set before get, so the parcelled spec can be unmarshalled with
      // this app's classes.
      bundle.setClassLoader(ValvabexSpecialRequestFragmentArgs::class.java.classLoader)
      val __spec : ValvabexSpecialRequestSpec?
      if (bundle.containsKey("spec")) {
        // This checks the declared class, not the stored value. Because the spec is a @Parcelize
        // Parcelable, the branch is always taken.
        if (Parcelable::class.java.isAssignableFrom(ValvabexSpecialRequestSpec::class.java) ||
            Serializable::class.java.isAssignableFrom(ValvabexSpecialRequestSpec::class.java)) {
          __spec = bundle.get("spec") as ValvabexSpecialRequestSpec?
        } else {
          throw UnsupportedOperationException(ValvabexSpecialRequestSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__spec == null) {
          throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
      }
      return ValvabexSpecialRequestFragmentArgs(__spec)
    }
  }
}
