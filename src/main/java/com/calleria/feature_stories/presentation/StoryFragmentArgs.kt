/*
 * Rebuilds the story screen's navigation arguments from a Bundle. fromBundle requires a non-null
 * "spec" entry. It also checks that StoryScreenSpec is Parcelable or Serializable before casting
 * it. A missing key, a null value or an unsupported type each throws, so no partial
 * StoryFragmentArgs is ever returned.
 */
package com.calleria.feature_stories.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class StoryFragmentArgs(val spec: StoryScreenSpec) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoryFragmentArgs {
            // Unparcelling a custom Parcelable needs a class loader that can see the app's
            // classes, so it is set before the value is read.
            bundle.classLoader = StoryFragmentArgs::class.java.classLoader
            val __spec : StoryScreenSpec
            if (bundle.containsKey("spec")) {
                if (Parcelable::class.java.isAssignableFrom(StoryScreenSpec::class.java) ||
                        Serializable::class.java.isAssignableFrom(StoryScreenSpec::class.java)) {
                    __spec = bundle.get("spec") as StoryScreenSpec? ?:
                        throw IllegalArgumentException(
                                "Argument \"spec\" is marked as non-null but was passed a null value."
                            )
                } else {
                    throw UnsupportedOperationException(
                           StoryScreenSpec::class.java.name + " must implement Parcelable or" +
                                " Serializable or must be an Enum."
                    )
                }
            } else {
                // Spec has no default value, so an absent key is always an error.
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not" +
                        " have an android:defaultValue")
            }
            return StoryFragmentArgs(__spec)
        }
    }
}
