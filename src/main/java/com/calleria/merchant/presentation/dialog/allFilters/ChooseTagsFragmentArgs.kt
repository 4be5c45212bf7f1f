/*
 * Rebuilds this screen's arguments from a navigation Bundle. fromBundle reads the required "spec"
 * entry and throws when it is missing, null, or of a type a Bundle cannot carry.
 */
package com.calleria.merchant.presentation.dialog.allFilters

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ChooseTagsFragmentArgs(

  val spec: ChooseTagsScreenSpec,

) : NavArgs {

    companion object {

      @JvmStatic

      fun fromBundle(bundle: Bundle): ChooseTagsFragmentArgs {

        // The class loader lets the Bundle unmarshal the spec's own class.
        bundle.setClassLoader(ChooseTagsFragmentArgs::class.java.classLoader)

        val __spec : ChooseTagsScreenSpec?

        if (bundle.containsKey("spec")) {

        // The check is on the class, not the value, so it gives the same answer on every call.
        if (Parcelable::class.java.isAssignableFrom(ChooseTagsScreenSpec::class.java) ||

        Serializable::class.java.isAssignableFrom(ChooseTagsScreenSpec::class.java)) {

        __spec = bundle.get("spec") as ChooseTagsScreenSpec?

        } else {

        throw UnsupportedOperationException(ChooseTagsScreenSpec::class.java.name +

        " must implement Parcelable or Serializable or must be an Enum.")

        }

        // A present key holding null is rejected as well.
        if (__spec == null) {

        throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")

        }

        } else {

        throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")

        }

        return ChooseTagsFragmentArgs(__spec)

        }

        }

}
