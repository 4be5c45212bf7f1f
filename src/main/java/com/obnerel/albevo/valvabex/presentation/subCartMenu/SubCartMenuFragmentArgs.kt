/*
 * Wraps the SubCartMenuSpec navigation argument that SubCartMenuFragment reads through navArgs.
 * fromBundle rebuilds it from the fragment's arguments bundle under the key "spec", and equality,
 * hash and string form all depend on that one value.
 */
package com.obnerel.albevo.valvabex.presentation.subCartMenu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

internal class SubCartMenuFragmentArgs(
    val spec: SubCartMenuSpec,
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubCartMenuFragmentArgs) return false
        if (spec != other.spec) return false
        return true
    }

    override fun hashCode(): Int {
        var result = spec.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubCartMenuFragmentArgs(spec=$spec)"
    }

    companion object {
        /**
         * @return A new instance of [SubCartMenuFragmentArgs] created from the [Bundle].
         * @throws UnsupportedOperationException if [SubCartMenuSpec] does not implement Parcelable or Serializable.
         * @throws IllegalArgumentException if required arguments are missing or null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubCartMenuFragmentArgs {
            // Setting the class loader first lets the bundle unmarshal SubCartMenuSpec, an app
            // class, when the entry is read.
            bundle.classLoader = SubCartMenuFragmentArgs::class.java.classLoader
            val spec : SubCartMenuSpec?
            if (bundle.containsKey("spec")) {
                // SubCartMenuSpec implements Parcelable, so this check passes and the stored value
                // is read and cast; a value of another type under "spec" fails the cast.
                if (Parcelable::class.java.isAssignableFrom(SubCartMenuSpec::class.java)
                    || Serializable::class.java.isAssignableFrom(SubCartMenuSpec::class.java)) {
                    spec = bundle.get("spec") as SubCartMenuSpec?
                } else {
                    throw UnsupportedOperationException(SubCartMenuSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with IllegalArgumentException.
                requireNotNull(spec) {
                    "Argument \"spec\" is marked as non-null but was passed a null value."
                }
            } else {
                // "spec" has no default, so a bundle without the key is rejected.
                throw java.lang.IllegalArgumentException(
                        "Required argument \"spec\" is missing " + "and does not have an android:defaultValue")
            }
            return SubCartMenuFragmentArgs(spec)
        }
    }
}
