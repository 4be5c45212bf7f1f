/*
 * Rebuilds the saved-cards screen's navigation arguments from a Bundle. It requires a non-null
 * CreditCardSpec under the key "spec" and wraps that single value in this data class.
 */
package com.albevo.core.credit_card.presentation.saved

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.albevo.core.credit_card.presentation.CreditCardSpec
import java.io.Serializable

data class CardsFragmentArgs(
    val spec: CreditCardSpec,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CardsFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal the app's own spec class
            // when it is read below.
            bundle.classLoader = CardsFragmentArgs::class.java.classLoader

            if (!bundle.containsKey("spec")) {
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }

            val spec: CreditCardSpec
            // The branch depends only on the spec class, checked at run time. A spec type that is
            // neither Parcelable nor Serializable fails here even when the key is present.
            if (Parcelable::class.java.isAssignableFrom(CreditCardSpec::class.java) ||
                Serializable::class.java.isAssignableFrom(CreditCardSpec::class.java)
            ) {
                // A key that is present but holds null is rejected separately from a missing key.
                spec = bundle.get("spec") as CreditCardSpec? ?: throw IllegalArgumentException(
                    "Argument \"spec\" is marked as non-null but was passed a null value."
                )
            } else {
                throw UnsupportedOperationException(
                    CreditCardSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            return CardsFragmentArgs(spec)
        }
    }
}
