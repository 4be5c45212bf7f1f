/*
 * Builds the NavDirections objects used to navigate from the category page to its five
 * destinations. Callers reach them only through the companion factory functions, which wrap their
 * arguments in private data classes and return them typed as NavDirections. Each class pairs a
 * fixed id from ActionIds with an arguments Bundle. The Bundle is rebuilt on every read of
 * arguments, so its keys must match the ones the destination reads. Spec-typed values are stored
 * as Parcelable or Serializable according to their declared class, and a type that is neither
 * fails only when arguments is read, not when the action is created.
 */
package com.calleria.merchantPage.presentation.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.feature_product.contract.ProductPageSpec
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.albevo.missing_product_feedback.ui.FeedbackSource
import navigation.ActionIds
import java.io.Serializable

/**
 * The private constructor prevents instances, so the only entry points are the companion
 * functions, called as CategoryPageDirections.productPage(spec) and so on.
 */
class CategoryPageDirections private constructor() {
  /**
   * This class can be used with [CategoryPageDirections.ActionFactory].
   * @see [NavDirections]
   */
  private data class ProductPageAction(
    val spec: ProductPageSpec
  ) : NavDirections {
    /**
     * The destination is picked by this id alone; the data-class fields only travel in the Bundle.
     */
    override val actionId: Int = ActionIds.PRODUCT_PAGE
    /**
     * A getter rather than a stored value, so each access creates a new Bundle from the current
     * field values.
     */
    override val arguments: Bundle
      get() {
        val bundle = Bundle()
        // The check looks at the declared class ProductPageSpec, not at the runtime object. If
        // that class implements Parcelable, the spec is stored with putParcelable under "spec".
        // Otherwise, if it implements Serializable, it is stored with putSerializable under the
        // same key.
        if (Parcelable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
          bundle.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
          bundle.putSerializable("spec", this.spec as Serializable)
        } else {
          // This is reached only when the declared class implements neither interface. The
          // exception is thrown from the arguments getter, so productPage(spec) itself succeeds
          // and the failure appears at navigation time.
          throw UnsupportedOperationException(ProductPageSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
      }

    /**
     * Gives the action name followed by the field values, which is useful in logs. For example, a
     * spec whose toString is "X" gives "ActionCategoryPageFragmentToProductFragment(spec=X)".
     */
    override fun toString(): String = "ActionCategoryPageFragmentToProductFragment(spec=$spec)"
  }

  /**
   * This class can be used with [CategoryPageDirections.ActionFactory].
   * @see [NavDirections]
   */
  private data class DeliveryFeeInfoDialogAction(
    val spec: DeliveryFeeInfoScreenSpec
  ) : NavDirections {
    override val actionId: Int = ActionIds.DELIVERY_FEE_INFO_DIALOG
    override val arguments: Bundle
      get() {
        val bundle = Bundle()
        // This follows the same Parcelable-then-Serializable choice as ProductPageAction, based on
        // the declared DeliveryFeeInfoScreenSpec class.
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

    override fun toString(): String = "ActionCategoryPageFragmentToDeliveryFeeInfoDialog(spec=$spec)"
  }

  /**
   * This class can be used with [CategoryPageDirections.ActionFactory].
   * @see [NavDirections]
   */
  private data class MissingProductBottomSheetAction(
    val feedbackSource: FeedbackSource,
    val businessUnitId: String,
    val merchantId: Int
  ) : NavDirections {
    override val actionId: Int = ActionIds.MISSING_PRODUCT_BOTTOM_SHEET
    override val arguments: Bundle
      get() {
        val bundle = Bundle()
        // The feedback source goes under the snake_case key "feedback_source", unlike the "spec"
        // key used by the other actions.
        if (Parcelable::class.java.isAssignableFrom(FeedbackSource::class.java)) {
          bundle.putParcelable("feedback_source", this.feedbackSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FeedbackSource::class.java)) {
          bundle.putSerializable("feedback_source", this.feedbackSource as Serializable)
        } else {
          throw UnsupportedOperationException(FeedbackSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // These two keys are also snake_case, so the bottom sheet has to read "business_unit_id"
        // and "merchant_id" exactly as written here.
        bundle.putString("business_unit_id", this.businessUnitId)
        bundle.putInt("merchant_id", this.merchantId)
        return bundle
      }

    override fun toString(): String =
        "ActionCategoryPageFragmentToMissingProductBottomSheet(feedbackSource=$feedbackSource, businessUnitId=$businessUnitId, merchantId=$merchantId)"
  }

  /**
   * This class can be used with [CategoryPageDirections.ActionFactory].
   * @see [NavDirections]
   */
  private data class CommerceProductSearchAction(
    val menuId: Int,
    val merchantId: Int,
    val merchantName: String,
    val brandId: String,
    val deliveryType: String?,
    val hasInventory: Boolean,
    val branchId: String,
    val categoryId: Int
  ) : NavDirections {
    override val actionId: Int = ActionIds.COMMERCE_PRODUCT_SEARCH
    override val arguments: Bundle
      get() {
        // Every argument here is a primitive or a String, so no Parcelable or Serializable check
        // is needed and this getter never throws.
        val bundle = Bundle()
        // The keys are camelCase copies of the parameter names. For example, menuId=5 and
        // categoryId=12 give getInt("menuId") == 5 and getInt("categoryId") == 12 on the receiving
        // side.
        bundle.putInt("menuId", this.menuId)
        bundle.putInt("merchantId", this.merchantId)
        bundle.putString("merchantName", this.merchantName)
        bundle.putString("brandId", this.brandId)
        // deliveryType is nullable, so putString may store a null value under "deliveryType". The
        // destination must allow for the key being present with null.
        bundle.putString("deliveryType", this.deliveryType)
        bundle.putBoolean("hasInventory", this.hasInventory)
        bundle.putString("branchId", this.branchId)
        bundle.putInt("categoryId", this.categoryId)
        return bundle
      }

    override fun toString(): String =
        "ActionCategoryPageFragmentToCommerceProductSearch(menuId=$menuId, merchantId=$merchantId, merchantName=$merchantName, brandId=$brandId, deliveryType=$deliveryType, hasInventory=$hasInventory, branchId=$branchId, categoryId=$categoryId)"
  }

  /**
   * This class can be used with [CategoryPageDirections.ActionFactory].
   * @see [NavDirections]
   */
  private data class ChooseProductsDialogAction(
    val spec: ChangeProductDialogSpec
  ) : NavDirections {
    override val actionId: Int = ActionIds.CHOOSE_PRODUCTS_DIALOG
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val bundle = Bundle()
        // This follows the same declared-class check as the other spec actions. If
        // ChangeProductDialogSpec is neither Parcelable nor Serializable, reading arguments
        // throws.
        if (Parcelable::class.java.isAssignableFrom(ChangeProductDialogSpec::class.java)) {
          bundle.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChangeProductDialogSpec::class.java)) {
          bundle.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(ChangeProductDialogSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
      }

    override fun toString(): String = "ActionCategoryPageFragmentToChooseProductsDialogFragment(spec=$spec)"
  }

  /**
   * Functions constructing [NavDirections] instances for the navigation actions
   * of the category page.
   */
  public companion object ActionFactory {
    /**
     * Each factory function only constructs the matching private action. No argument is validated,
     * and no Bundle is built until arguments is read.
     */
    public fun productPage(spec: ProductPageSpec): NavDirections = ProductPageAction(spec = spec)

    public fun deliveryFeeInfoDialog(spec: DeliveryFeeInfoScreenSpec): NavDirections =
        DeliveryFeeInfoDialogAction(spec = spec)

    public fun missingProductBottomSheet(
      feedbackSource: FeedbackSource,
      businessUnitId: String,
      merchantId: Int
    ): NavDirections = MissingProductBottomSheetAction(feedbackSource = feedbackSource,
        businessUnitId = businessUnitId, merchantId = merchantId)

    public fun commerceProductSearch(
      menuId: Int,
      merchantId: Int,
      merchantName: String,
      brandId: String,
      deliveryType: String?,
      hasInventory: Boolean,
      branchId: String,
      categoryId: Int
    ): NavDirections = CommerceProductSearchAction(menuId = menuId, merchantId = merchantId,
        merchantName = merchantName, brandId = brandId, deliveryType = deliveryType,
        hasInventory = hasInventory, branchId = branchId, categoryId = categoryId)

    /**
     * This creates the action for the product-choice dialog from a ChangeProductDialogSpec, the
     * same type that CategoryNavEvent.ShowChooseProducts carries.
     */
    public fun chooseProductsDialog(spec: ChangeProductDialogSpec): NavDirections =
        ChooseProductsDialogAction(spec = spec)
  }
}
