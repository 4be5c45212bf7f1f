/*
 * Builds the navigation actions the result list screen can fire: one to a product page and one to
 * a delivery fee info dialog. The companion's two factory functions are the only way to create
 * them. Each wraps a spec in a private NavDirections whose arguments getter packs it into a fresh
 * Bundle under the key "spec" every time it is read.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.result

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.feature_product.contract.ProductPageSpec
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import resources.ActionIds
import java.io.Serializable

class ResultFragmentDirections private constructor() {
  private data class ActionResultListFragmentToProductFragment(
    public val spec: ProductPageSpec
  ) : NavDirections {
    public override val actionId: Int = ActionIds.product

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared spec type, not on the runtime object, so the cast below
        // always matches the branch taken. Parcelable is tried before Serializable, so a type that
        // implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          // Reached only when the spec type implements neither interface, and it fails when
          // arguments is read, not when the action is created.
          throw UnsupportedOperationException(ProductPageSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionResultListFragmentToDeliveryFeeInfoDialog(
    public val spec: DeliveryFeeInfoScreenSpec
  ) : NavDirections {
    public override val actionId: Int = ActionIds.deliveryFeeInfo

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(DeliveryFeeInfoScreenSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toProductFragment(spec: ProductPageSpec): NavDirections =
        ActionResultListFragmentToProductFragment(spec)

    public fun toDeliveryFeeInfoDialog(spec: DeliveryFeeInfoScreenSpec): NavDirections =
        ActionResultListFragmentToDeliveryFeeInfoDialog(spec)
  }
}
