/*
 * Builds the navigation action from the change-products dialog to the product page and packs a
 * ProductPageSpec into a Bundle under "spec" for the destination. Callers obtain it only through
 * actionToProductPage, because the holder class has a private constructor.
 */
package com.calleria.feature_product.presentation.changeProductsSheet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.feature_product.contract.ProductPageSpec
import java.io.Serializable
import product.nav.ResourceIds

public class ChangeProductsDialogDirections private constructor() {

  public companion object {
    public fun actionToProductPage(spec: ProductPageSpec): NavDirections =
        ActionToProductPage(spec)
  }

  private class ActionToProductPage(
    public val spec: ProductPageSpec
  ) : NavDirections {
    override val actionId: Int = ResourceIds.actionToProductPage

    /**
     * A new Bundle is built on each read, and Parcelable is tried before Serializable, so a spec
     * implementing both is stored as Parcelable.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(ProductPageSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * Equality and hash depend only on spec, so two actions with equal specs count as the same
     * action.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToProductPage) return false

      if (spec != other.spec) return false

      return true
    }

    override fun hashCode(): Int {
      return spec.hashCode()
    }

    override fun toString(): String =
        "ActionChangeProductsDialogToProductFragment(spec=${spec.toString()})"
  }
}
