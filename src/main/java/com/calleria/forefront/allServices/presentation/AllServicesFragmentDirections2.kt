/*
 * Builds the navigation actions that leave the all-services screen, each as a NavDirections object
 * that pairs an action id from NavIds with a Bundle of arguments. Each private data class stores
 * its arguments as fields, and its arguments getter copies them into a Bundle under fixed string
 * keys. The companion factory methods are the only way to get these objects, because the outer
 * constructor and every action class are private. A NavController reads actionId and arguments
 * when navigating. Custom argument types are checked at runtime to see whether they go into the
 * Bundle as Parcelable or Serializable.
 */
package com.calleria.forefront.allServices.presentation

import android.os.Bundle
import android.os.Parcelable
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.feature_delivery.DeliveryScreenSpec
import com.calleria.forefront.NavIds
import com.calleria.forefront.homepage.domain.entity.SuperAppBlock
import com.calleria.forefront.homepage.domain.entity.SuperAppBox
import com.calleria.ui.components.FastFilterStatuses
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * Never instantiated; all access goes through the companion object.
 */
class AllServicesFragmentDirections2 private constructor() {
  private data class ActionAllServicesFragmentV1ToForefrontDeliveryLocationDialog(
    public val isCancelable: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = NavIds.toDeliveryLocationDialog

    /**
     * A new Bundle is built on every read, so callers never share or change one instance.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isCancelable", this.isCancelable)
        return result
      }
  }

  /**
   * Built only through actionToMerchantActivity, which has no defaults, so every field must be
   * given.
   */
  private data class ActionAllServicesFragmentV1ToMerchantActivity(
    public val merchantId: Int,
    public val sourceId: Int,
    public val sourceType: String,
    public val sourceName: String,
    public val servicesPosition: Int,
    public val productViewType: ProductViewType?
  ) : NavDirections {
    public override val actionId: Int = NavIds.toMerchantActivity

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("merchant_id", this.merchantId)
        result.putInt("source_id", this.sourceId)
        result.putString("source_type", this.sourceType)
        result.putString("source_name", this.sourceName)
        result.putInt("services_position", this.servicesPosition)
        // The type check runs on each read of arguments, not at construction. Parcelable is tested
        // first, so a type implementing both interfaces is stored as Parcelable. A null
        // productViewType is cast to the nullable type and stored as a null value under its key.
        if (Parcelable::class.java.isAssignableFrom(ProductViewType::class.java)) {
          result.putParcelable("product_view_type", this.productViewType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductViewType::class.java)) {
          result.putSerializable("product_view_type", this.productViewType as Serializable?)
        } else {
          // Reached only if ProductViewType implements neither interface. Reading arguments then
          // throws, so the action is created without error but fails once navigation reads its
          // Bundle.
          throw UnsupportedOperationException(ProductViewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The companion factory passes all five values, so these defaults take effect only when the
   * class is constructed directly inside this file.
   */
  private data class ActionAllServicesFragmentV1ToMerchantCategoryActivity(
    public val categoryId: Int,
    public val navigatedFrom: String,
    public val servicesPosition: Int,
    public val objectId: String = "",
    public val shouldNavigateToGrocery: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = NavIds.toMerchantCategoryActivity

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("category_id", this.categoryId)
        result.putString("navigated_from", this.navigatedFrom)
        result.putString("object_id", this.objectId)
        result.putInt("services_position", this.servicesPosition)
        result.putBoolean("should_navigate_to_grocery", this.shouldNavigateToGrocery)
        return result
      }
  }

  /**
   * All three values are required and are copied as they are; no key is optional here.
   */
  private data class ActionAllServicesFragmentV1ToProductBasedActivity(
    public val marketplaceCategoryId: String,
    public val navigatedFrom: String,
    public val topNavPosition: Int
  ) : NavDirections {
    public override val actionId: Int = NavIds.toProductBasedActivity

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("marketplace_category_id", this.marketplaceCategoryId)
        result.putString("navigated_from", this.navigatedFrom)
        result.putInt("top_nav_position", this.topNavPosition)
        return result
      }
  }

  /**
   * Both objects may be null, and the caller chooses which of them to supply.
   */
  private data class ActionAllServicesFragmentV1ToSuperAppNavigationDialog(
    public val superAppBlock: SuperAppBlock? = null,
    public val superAppBox: SuperAppBox? = null,
    public val isFromAllServices: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = NavIds.toSuperAppNavigationDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This branch has no else, unlike the merchant action. If a type implements neither
        // interface, its key is left out of the Bundle instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(SuperAppBlock::class.java)) {
          result.putParcelable("superAppBlock", this.superAppBlock as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SuperAppBlock::class.java)) {
          result.putSerializable("superAppBlock", this.superAppBlock as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(SuperAppBox::class.java)) {
          result.putParcelable("superAppBox", this.superAppBox as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SuperAppBox::class.java)) {
          result.putSerializable("superAppBox", this.superAppBox as Serializable?)
        }
        result.putBoolean("isFromAllServices", this.isFromAllServices)
        return result
      }
  }

  /**
   * Unlike the other actions, filters is non-null, and the factory defaults useTaldeTec to true.
   */
  private data class ToEvviNo(
    public val categoryId: Int,
    public val filters: FastFilterStatuses,
    public val sourceType: String,
    public val useTaldeTec: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = NavIds.toEvviNo

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("categoryId", this.categoryId)
        if (Parcelable::class.java.isAssignableFrom(FastFilterStatuses::class.java)) {
          // Non-null casts here, matching the non-null filters field. A type that is neither
          // Parcelable nor Serializable throws below on every read.
          result.putParcelable("filters", this.filters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FastFilterStatuses::class.java)) {
          result.putSerializable("filters", this.filters as Serializable)
        } else {
          throw UnsupportedOperationException(FastFilterStatuses::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("sourceType", this.sourceType)
        result.putBoolean("useTaldeTec", this.useTaldeTec)
        return result
      }
  }

  private data class ActionAllServicesFragmentV1ToFeatureDelivery(
    public val spec: DeliveryScreenSpec? = null
  ) : NavDirections {
    public override val actionId: Int = NavIds.toFeatureDelivery

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null spec is stored as a null value under "spec". An unsupported type silently omits
        // the key.
        if (Parcelable::class.java.isAssignableFrom(DeliveryScreenSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryScreenSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * Defaults to a cancelable dialog when no argument is passed.
     */
    public fun actionToDeliveryLocationDialog(isCancelable: Boolean = true): NavDirections =
        ActionAllServicesFragmentV1ToForefrontDeliveryLocationDialog(isCancelable)

    /**
     * ActionOnlyNavDirections carries only the id, and its arguments Bundle is empty.
     */
    public fun actionWithoutArguments(): NavDirections =
        ActionOnlyNavDirections(NavIds.withoutArguments)

    public fun actionToMerchantActivity(
      merchantId: Int,
      sourceId: Int,
      sourceType: String,
      sourceName: String,
      servicesPosition: Int,
      productViewType: ProductViewType?
    ): NavDirections = ActionAllServicesFragmentV1ToMerchantActivity(merchantId, sourceId, sourceType,
        sourceName, servicesPosition, productViewType)

    public fun actionToMerchantCategoryActivity(
      categoryId: Int,
      navigatedFrom: String,
      servicesPosition: Int,
      objectId: String,
      shouldNavigateToGrocery: Boolean
    ): NavDirections = ActionAllServicesFragmentV1ToMerchantCategoryActivity(categoryId, navigatedFrom,
        servicesPosition, objectId, shouldNavigateToGrocery)

    public fun actionToProductBasedActivity(
      marketplaceCategoryId: String,
      navigatedFrom: String,
      topNavPosition: Int
    ): NavDirections = ActionAllServicesFragmentV1ToProductBasedActivity(marketplaceCategoryId,
        navigatedFrom, topNavPosition)

    public fun actionToSuperAppNavigationDialog(
      superAppBlock: SuperAppBlock? = null,
      superAppBox: SuperAppBox? = null,
      isFromAllServices: Boolean = false
    ): NavDirections = ActionAllServicesFragmentV1ToSuperAppNavigationDialog(superAppBlock, superAppBox,
        isFromAllServices)

    /**
     * Named without the action prefix that the other factories use. It still goes to the
     * NavIds.toEvviNo destination.
     */
    public fun toEvviNo(
      categoryId: Int,
      filters: FastFilterStatuses,
      sourceType: String,
      useTaldeTec: Boolean = true
    ): NavDirections = ToEvviNo(categoryId, filters, sourceType, useTaldeTec)

    public fun actionToFeatureDelivery(spec: DeliveryScreenSpec?): NavDirections =
        ActionAllServicesFragmentV1ToFeatureDelivery(spec)
  }
}
