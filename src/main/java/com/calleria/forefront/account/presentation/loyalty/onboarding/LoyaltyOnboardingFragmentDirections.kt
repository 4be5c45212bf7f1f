/*
 * Supplies the two navigation targets out of the onboarding screen: to the loyalty screen carrying
 * a LoyaltySpec, or a plain pop back.
 */
package com.calleria.forefront.account.presentation.loyalty.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.forefront.NavIds
import com.calleria.forefront.account.presentation.loyalty.LoyaltySpec
import java.io.Serializable

class LoyaltyOnboardingFragmentDirections private constructor() {
    private data class ActionLoyaltyOnboardingFragmentToLoyaltyFragment(
        private val spec: LoyaltySpec
    ) : NavDirections {
        /**
         * Identifies this action to the navigation controller.
         */
        override val actionId: Int = NavIds.actionLoyaltyOnboardingFragmentToLoyaltyFragment
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Builds a fresh Bundle on each access, storing spec under "spec", the key
                // LoyaltyOnboardingFragmentArgs.fromBundle reads; Parcelable is tried before
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(LoyaltySpec::class.java)) {
                    result.putParcelable("spec", this.spec as Parcelable)
                } else if(Serializable::class.java.isAssignableFrom(LoyaltySpec::class.java)) {
                    result.putSerializable("spec", this.spec as Serializable)
                } else {
                    // Reached only if LoyaltySpec implements neither interface, so reading
                    // arguments throws.
                    throw UnsupportedOperationException(LoyaltySpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionToLoyaltyFragment(spec: LoyaltySpec): NavDirections =
                ActionLoyaltyOnboardingFragmentToLoyaltyFragment(spec)

        /**
         * Carries no arguments; the action id alone decides the destination.
         */
        fun actionPopBack(): NavDirections = ActionOnlyNavDirections(NavIds.actionPopBack)
    }
}
