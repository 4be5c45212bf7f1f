/*
 * Builds the navigation action from the redemption center to its product screen. Callers get a
 * NavDirections from actionToProductFragment. The private action class holds the product spec and
 * writes it under the key "spec" each time its arguments are read. Only a Parcelable or
 * Serializable spec type can be written; any other type throws when the arguments are built.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.forefront.R
import com.calleria.forefront.account.presentation.loyalty.redemption.product.RedemptionCenterProductSpec
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class RedemptionCenterFragmentDirections private constructor() {
  private data class ActionRedemptionCenterFragmentToRedemptionCenterProductFragment(
    private val spec: RedemptionCenterProductSpec
  ) : NavDirections {
    override val actionId: Int = R.id.action_redemptionCenterFragment_to_redemptionCenterProductFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read. Parcelable is checked first, so a type implementing
        // both interfaces is stored as Parcelable.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RedemptionCenterProductSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RedemptionCenterProductSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(RedemptionCenterProductSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionToProductFragment(spec: RedemptionCenterProductSpec): NavDirections =
        ActionRedemptionCenterFragmentToRedemptionCenterProductFragment(spec)
  }
}
