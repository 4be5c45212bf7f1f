/*
 * Creates navigation actions for three destinations, each pairing an ActionIds id with a Bundle of
 * arguments. Callers get them only through the companion's factory methods, which return plain
 * NavDirections and keep the action classes private. The Bundle is rebuilt on every read of
 * arguments, and its keys must match the argument names the destination reads.
 */
package com.albevo.feature_garrino_flash_sales.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.feature_product.contract.ProductPageSpec
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import navigation.ActionIds
import java.io.Serializable

class SeltaRiaNavDirections private constructor() {
  /**
   * As a data class, two actions with equal specs are equal.
   */
  private data class ToProductFragmentAction(
    val spec: ProductPageSpec
  ) : NavDirections {
    override val actionId: Int = ActionIds.PRODUCT_PAGE
    override val arguments: Bundle
      get() {
        val bundle = Bundle()
        // The check looks at the declared spec type, not the object, so every instance takes the
        // same branch. A type that is neither Parcelable nor Serializable throws only when
        // arguments is read, not when the action is built.
        if (Parcelable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
          bundle.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
          bundle.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(ProductPageSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
      }
  }

  private data class ToDeliveryFeeInfoDialogAction(
    val spec: DeliveryFeeInfoScreenSpec
  ) : NavDirections {
    override val actionId: Int = ActionIds.DELIVERY_FEE_INFO_DIALOG
    override val arguments: Bundle
      get() {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
          bundle.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
          bundle.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(DeliveryFeeInfoScreenSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
      }
  }

  /**
   * A null deliveryType or term is stored as a null string under its key, so the destination must
   * accept null for those two arguments.
   */
  private data class ToCommerceProductSearchAction(
    val menuId: Int,
    val merchantId: Int,
    val merchantName: String,
    val brandId: String,
    val branchId: String,
    val deliveryType: String?,
    val term: String?,
    val hasInventory: Boolean,
    val isFromSeltaRia: Boolean
  ) : NavDirections {
    override val actionId: Int = ActionIds.COMMERCE_PRODUCT_SEARCH
    override val arguments: Bundle
      get() {
        val bundle = Bundle()
        bundle.putInt("menuId", this.menuId)
        bundle.putInt("merchantId", this.merchantId)
        bundle.putString("merchantName", this.merchantName)
        bundle.putString("brandId", this.brandId)
        bundle.putString("branchId", this.branchId)
        bundle.putString("deliveryType", this.deliveryType)
        bundle.putString("term", this.term)
        bundle.putBoolean("hasInventory", this.hasInventory)
        bundle.putBoolean("isFromSeltaRia", this.isFromSeltaRia)
        return bundle
      }
  }

  /**
   * Because the companion has a name, Java callers reach the factories through
   * SeltaRiaNavDirections.ActionFactory, while Kotlin callers call them on SeltaRiaNavDirections
   * directly.
   */
  public companion object ActionFactory {
    public fun toProductFragment(spec: ProductPageSpec): NavDirections = ToProductFragmentAction(spec)

    public fun toDeliveryFeeInfoDialog(spec: DeliveryFeeInfoScreenSpec): NavDirections =
        ToDeliveryFeeInfoDialogAction(spec)

    public fun toCommerceProductSearch(
      menuId: Int,
      merchantId: Int,
      merchantName: String,
      brandId: String,
      branchId: String,
      deliveryType: String?,
      term: String?,
      hasInventory: Boolean,
      isFromSeltaRia: Boolean
    ): NavDirections = ToCommerceProductSearchAction(menuId, merchantId, merchantName, brandId, branchId,
        deliveryType, term, hasInventory, isFromSeltaRia)
  }
}
