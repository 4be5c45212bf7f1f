/*
 * Builds navigation directions from the product screen to the redeem-voucher destination, carrying
 * a RedeemVoucherSpec in the arguments Bundle.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption.product

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.forefront.NavIds
import com.calleria.forefront.account.presentation.loyalty.redemption.redeem.RedeemVoucherSpec
import java.io.Serializable

public class RedemptionCenterProductFragmentDirections private constructor() {
  private data class ToRedeemVoucherFragment(
    public val spec: RedeemVoucherSpec
  ) : NavDirections {
    public override val actionId: Int = NavIds.toRedeemVoucherFragment

    @Suppress("CanBeVal", "UNCHECKED_CAST")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RedeemVoucherSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RedeemVoucherSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(RedeemVoucherSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * This is the only way to create the directions, because the enclosing class's constructor is
     * private.
     */
    public fun toRedeemVoucher(spec: RedeemVoucherSpec): NavDirections =
        ToRedeemVoucherFragment(spec)
  }
}
