/*
 * Defines the navigation actions from the category screen to a product page and to a delivery-fee
 * info dialog; they can only be created through the Factory companion. Each action is a private
 * NavDirections with a fixed action id. It packs its spec into a Bundle under the key "spec",
 * preferring Parcelable over Serializable and throwing if the spec type is neither. Equality and
 * hashing depend only on the spec.
 */
package com.calleria.merchant.presentation.category.prime

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.feature_product.contract.ProductPageSpec
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import java.io.Serializable
import resources.ViewIds

class PrimeNavigation private constructor() {

  companion object Factory {

    /**
     * Returns plain NavDirections so callers never see the concrete action classes.
     */
    fun toProductFragment(spec: ProductPageSpec): NavDirections = ToProductFragment(spec)

    fun toDeliveryFeeInfoDialog(spec: DeliveryFeeInfoScreenSpec): NavDirections = ToDeliveryFeeInfoDialog(spec)
  }

  private class ToProductFragment(
    private val spec: ProductPageSpec,
  ) : NavDirections {
    override val actionId: Int = ViewIds.ToProductFragment
    /**
     * A new Bundle is built on every read of arguments.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared spec class, not the runtime object, so the branch is
        // fixed for each spec type. Parcelable is chosen if the type is both.
        if (Parcelable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          // Thrown only when arguments is read, not when the action is created.
          throw UnsupportedOperationException(
            ProductPageSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.",
          )
        }
        return result
      }

    /**
     * Two actions are equal when their specs are equal, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToProductFragment) return false

      if (spec != other.spec) return false

      return true
    }

    override fun hashCode(): Int {
      return spec.hashCode()
    }

    override fun toString(): String {
      return "ToProductFragment(spec=$spec)"
    }
  }

  private class ToDeliveryFeeInfoDialog(
    private val spec: DeliveryFeeInfoScreenSpec,
  ) : NavDirections {
    override val actionId: Int = ViewIds.ToDeliveryFeeInfoDialog
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uses the same packing rules and the same "spec" key as ToProductFragment.
        if (Parcelable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(
            DeliveryFeeInfoScreenSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.",
          )
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToDeliveryFeeInfoDialog) return false

      if (spec != other.spec) return false

      return true
    }

    override fun hashCode(): Int {
      return spec.hashCode()
    }

    override fun toString(): String {
      return "ToDeliveryFeeInfoDialog(spec=$spec)"
    }
  }
}
