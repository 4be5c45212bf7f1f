/*
 * Reads the fragment's navigation arguments from a Bundle into a typed holder whose single spec
 * field carries the page body and the card.
 */
package com.albevo.core.credit_card.presentation.verification

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class CardVerifyFragmentArgs(
    val spec: CreditCardVerifySpec
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardVerifyFragmentArgs {
            // Set before any read so the bundle unparcels the spec with this app's classes rather
            // than the framework loader.
            bundle.classLoader = CardVerifyFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("spec")) {
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(CreditCardVerifySpec::class.java) && !Serializable::class.java.isAssignableFrom(CreditCardVerifySpec::class.java)) {
                throw UnsupportedOperationException(CreditCardVerifySpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null throws IllegalArgumentException instead of
            // producing an args object.
            val spec = bundle["spec"] as CreditCardVerifySpec? ?: throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
            return CardVerifyFragmentArgs(spec)
        }
    }
}
