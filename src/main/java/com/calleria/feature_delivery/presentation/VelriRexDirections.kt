/*
 * Builds the two NavDirections the container fragment can navigate to: address selection and the
 * main page. Each private action pairs a fixed action id with a Bundle that holds its spec under
 * the key "spec". Since the outer constructor is private, the companion factories are the only way
 * to create these actions. Equality and hashing depend on spec alone, so two actions of the same
 * kind with equal specs compare equal.
 */
package com.calleria.feature_delivery.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.feature_delivery.DeliveryScreenSpec
import com.calleria.feature_delivery.SnoosendMainPageScreenSpec
import java.io.Serializable
import resources.R

internal class VelriRexDirections private constructor() {
    private class SelectAddressesAction(
        private val spec: DeliveryScreenSpec? = null
    ) : androidx.navigation.NavDirections {
        /**
         * This id must exist in the navigation graph of the controller that navigates with it, or
         * navigation will fail.
         */
        override val actionId: Int = R.id.action_hostFragment_to_selectAddressesFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the declared class, not on the value. If DeliveryScreenSpec is
                // Parcelable, the spec goes in via putParcelable; if it is only Serializable, via
                // putSerializable. If it is neither, the bundle is returned empty. A null spec
                // still writes the "spec" key with a null value.
                if (Parcelable::class.java.isAssignableFrom(DeliveryScreenSpec::class.java)) {
                    result.putParcelable("spec", this.spec as? Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeliveryScreenSpec::class.java)) {
                    result.putSerializable("spec", this.spec as? Serializable)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is SelectAddressesAction) return false
            if (spec != other.spec) return false
            return true
        }

        override fun hashCode(): Int {
            // A null spec hashes to 0, matching equals, where two null specs count as equal.
            return spec?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionHostFragmentToSelectAddressesFragment(spec=$spec)"
        }
    }

    private class SnoosendMainPageAction(
        private val spec: SnoosendMainPageScreenSpec? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_hostFragment_to_snoosendMainPageFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Uses the same type-based choice as address selection, here on
                // SnoosendMainPageScreenSpec.
                if (Parcelable::class.java.isAssignableFrom(SnoosendMainPageScreenSpec::class.java)) {
                    result.putParcelable("spec", this.spec as? Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SnoosendMainPageScreenSpec::class.java)) {
                    result.putSerializable("spec", this.spec as? Serializable)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is SnoosendMainPageAction) return false
            if (spec != other.spec) return false
            return true
        }

        override fun hashCode(): Int {
            return spec?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionHostFragmentToSnoosendMainPageFragment(spec=$spec)"
        }
    }

    companion object {
        /**
         * The spec may be null; it is stored as given and the action id stays fixed.
         */
        fun toSelectAddresses(spec: DeliveryScreenSpec?): NavDirections {
            return SelectAddressesAction(spec)
        }

        fun toSnoosendMainPage(spec: SnoosendMainPageScreenSpec?): NavDirections {
            return SnoosendMainPageAction(spec)
        }
    }
}
