/*
 * Turns the fragment's argument Bundle into a typed holder with one required spec. fromBundle sets
 * the class loader first, then checks that the key exists and that the spec type is Parcelable or
 * Serializable, then reads the value. A missing key, a null value or an unsupported type throws,
 * so it never returns a holder without a spec.
 */
package com.calleria.forefront.account.presentation.loyalty.quest.reward

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class QuestRewardFragmentArgs(
    public val spec: QuestRewardSpec,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): QuestRewardFragmentArgs {
            // Lets the Bundle find QuestRewardSpec's class when it unparcels the value.
            bundle.classLoader = QuestRewardFragmentArgs::class.java.classLoader
            val __spec : QuestRewardSpec?
            if (bundle.containsKey("spec")) {
                // The check looks at the declared class, not the stored value, so it gives the
                // same result for every bundle.
                if (Parcelable::class.java.isAssignableFrom(QuestRewardSpec::class.java) ||
                        Serializable::class.java.isAssignableFrom(QuestRewardSpec::class.java)) {
                    // The cast is to a nullable type, so a stored null reaches the explicit check
                    // below.
                    __spec = bundle.get("spec") as QuestRewardSpec?
                    if (__spec == null) {
                        throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(QuestRewardSpec::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            return QuestRewardFragmentArgs(__spec)
        }
    }
}
