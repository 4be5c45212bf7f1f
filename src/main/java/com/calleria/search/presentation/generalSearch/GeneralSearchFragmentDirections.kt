/*
 * Builds the navigation requests the general search screen hands to the Navigation library. Each
 * private data class pairs one action id from ActionIds with the argument Bundle its destination
 * reads back by key. The companion object's functions are the only public way to create them, and
 * they return the plain NavDirections interface. A NavController reads actionId to pick the
 * destination and arguments to fill it. Object-typed arguments go through putParcelable or
 * putSerializable depending on which interface the declared type implements: most such checks
 * throw when it implements neither, and a few nullable ones just leave the key out.
 */
package com.calleria.search.presentation.generalSearch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.core.merchant.ui.filter.FilterTagItems
import com.calleria.core.merchant.ui.filter.FiltersLauncher
import com.calleria.feature_delivery.DeliveryScreenSpec
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.merchant.presentation.adapter.GroceryCategories
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.MarketplaceProductBasedSearchScreenSpec
import com.calleria.ui.components.FastFilterStatuses
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import com.albevo.missing_product_feedback.ui.FeedbackSource
import java.io.Serializable
import v4.ActionIds

/**
 * The private constructor means this class is never instantiated; callers use only the functions
 * in the companion object.
 */
class GeneralSearchFragmentDirections private constructor() {
  /**
   * Carries the feedback source, the search text and whether the search came back empty. Being a
   * data class, two instances with the same three values are equal.
   */
  private data class ActionGeneralSearchFragmentToMissingProductBottomSheet(
    private val feedbackSource: FeedbackSource,
    private val searchRequest: String,
    private val isSearchResultEmpty: Boolean
  ) : NavDirections {
    /**
     * Resolved once when the object is built, from the shared ActionIds holder, so every instance
     * of this class reports the same id.
     */
    public override val actionId: Int =
        ActionIds.actionGeneralSearchFragmentToMissingProductBottomSheet

    /**
     * A getter, not a stored value, so each read builds a new Bundle from the constructor values;
     * editing a returned Bundle does not change what the next read returns.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is on the declared class FeedbackSource, not on the runtime object, so the same
        // branch is taken on every call. If FeedbackSource is an enum it lands in the Serializable
        // branch, since Java enums implement Serializable.
        if (Parcelable::class.java.isAssignableFrom(FeedbackSource::class.java)) {
          result.putParcelable("feedback_source", this.feedbackSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FeedbackSource::class.java)) {
          result.putSerializable("feedback_source", this.feedbackSource as Serializable)
        } else {
          // Thrown only when arguments is read, not when the direction is created, so
          // toMissingProductBottomSheet itself succeeds and the failure surfaces at navigation
          // time.
          throw UnsupportedOperationException(FeedbackSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The destination looks these values up by key, so renaming a key here without renaming it
        // where it is read leaves that value missing there.
        result.putString("search_request", this.searchRequest)
        result.putBoolean("is_search_result_empty", this.isSearchResultEmpty)
        return result
      }
  }

  /**
   * Holds a category id, a navigation source label and a position value for the merchant category
   * destination.
   */
  private data class ActionGeneralSearchFragmentToMerchantCategoryActivity(
    private val categoryId: Int,
    private val navigatedFrom: String,
    private val welviZaPosition: Int
  ) : NavDirections {
    public override val actionId: Int =
        ActionIds.actionGeneralSearchFragmentToMerchantCategoryActivity

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys are snake_case. The merchant page direction uses camelCase
        // "welviZaPosition" for the same idea, so each key has to be checked against its own
        // destination.
        result.putInt("category_id", this.categoryId)
        result.putString("navigated_from", this.navigatedFrom)
        // The field is welviZaPosition but the key is timed_banner_position, so a value of 3
        // arrives at the destination as timed_banner_position = 3.
        result.putInt("timed_banner_position", this.welviZaPosition)
        return result
      }
  }

  /**
   * Carries a category, the fast filter state, the search text and a source label, plus two
   * optional values with defaults. Unlike the snake_case keys above, this direction's keys match
   * its field names exactly.
   */
  private data class ToEvviNo(
    private val categoryId: Int,
    private val filters: FastFilterStatuses,
    private val searchTerm: String,
    private val sourceType: String,
    private val useTaldeTec: Boolean = false,
    private val tags: FilterTagItems? = null
  ) : NavDirections {
    public override val actionId: Int = ActionIds.toEvviNo

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("categoryId", this.categoryId)
        // filters is not nullable, so this check throws when FastFilterStatuses implements neither
        // interface.
        if (Parcelable::class.java.isAssignableFrom(FastFilterStatuses::class.java)) {
          result.putParcelable("filters", this.filters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FastFilterStatuses::class.java)) {
          result.putSerializable("filters", this.filters as Serializable)
        } else {
          throw UnsupportedOperationException(FastFilterStatuses::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("searchTerm", this.searchTerm)
        result.putString("sourceType", this.sourceType)
        result.putBoolean("useTaldeTec", this.useTaldeTec)
        // tags is nullable and this check has no throwing branch. A null value under either branch
        // still writes the "tags" key holding null; if FilterTagItems implements neither
        // interface, no "tags" key is written at all.
        if (Parcelable::class.java.isAssignableFrom(FilterTagItems::class.java)) {
          result.putParcelable("tags", this.tags as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FilterTagItems::class.java)) {
          result.putSerializable("tags", this.tags as Serializable?)
        }
        return result
      }
  }

  /**
   * Wraps a single FiltersLauncher, written under the key "launcher".
   */
  private data class ToFiltersNav(
    private val launcher: FiltersLauncher
  ) : NavDirections {
    public override val actionId: Int = ActionIds.toFiltersNav

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FiltersLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FiltersLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(FiltersLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The default of -1 for welviZaPosition applies only when this constructor is called without it.
   * Its key is camelCase, while the two category directions store the same field under
   * timed_banner_position.
   */
  private data class ActionGeneralSearchFragmentToMerchantPageActivity(
    private val merchantId: Int,
    private val sourceType: String,
    private val sourceName: String,
    private val sourceId: Int,
    private val productViewType: ProductViewType?,
    private val welviZaPosition: Int = -1
  ) : NavDirections {
    public override val actionId: Int = ActionIds.actionGeneralSearchFragmentToMerchantPageActivity

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("merchant_id", this.merchantId)
        result.putString("source_type", this.sourceType)
        result.putString("source_name", this.sourceName)
        result.putInt("source_id", this.sourceId)
        // productViewType is nullable, yet unlike tags this check still throws when
        // ProductViewType implements neither interface. A null value is written as a null entry
        // under "product_view_type".
        if (Parcelable::class.java.isAssignableFrom(ProductViewType::class.java)) {
          result.putParcelable("product_view_type", this.productViewType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductViewType::class.java)) {
          result.putSerializable("product_view_type", this.productViewType as Serializable?)
        } else {
          throw UnsupportedOperationException(ProductViewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("welviZaPosition", this.welviZaPosition)
        return result
      }
  }

  /**
   * Same three fields and the same three keys as the merchant category direction above; only
   * actionId differs, so both destinations receive identically shaped arguments.
   */
  private data class ActionGeneralSearchFragmentToMerchantCategoryActivityProductList(
    private val categoryId: Int,
    private val navigatedFrom: String,
    private val welviZaPosition: Int
  ) : NavDirections {
    public override val actionId: Int =
        ActionIds.actionGeneralSearchFragmentToMerchantCategoryActivityProductList

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("category_id", this.categoryId)
        result.putString("navigated_from", this.navigatedFrom)
        result.putInt("timed_banner_position", this.welviZaPosition)
        return result
      }
  }

  /**
   * Both arguments are nullable with null defaults, and neither check throws. If neither type
   * implements Parcelable or Serializable, the returned Bundle is empty.
   */
  private data class ActionMerchantCategoryToChooseCategoryFragment(
    private val groceryCategories: GroceryCategories? = null,
    private val selectedGridSubcategory: Subcategory? = null
  ) : NavDirections {
    public override val actionId: Int = ActionIds.actionMerchantCategoryToChooseCategoryFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GroceryCategories::class.java)) {
          result.putParcelable("grocery_categories", this.groceryCategories as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GroceryCategories::class.java)) {
          result.putSerializable("grocery_categories", this.groceryCategories as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Subcategory::class.java)) {
          result.putParcelable("selected_grid_subcategory", this.selectedGridSubcategory as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Subcategory::class.java)) {
          result.putSerializable("selected_grid_subcategory", this.selectedGridSubcategory as
              Serializable?)
        }
        return result
      }
  }

  /**
   * Built by toProductPage. It shares the key "spec" with several other directions here, and each
   * destination reads that key as its own spec type.
   */
  private data class ActionProductSearchFragmentToProductFragment(
    private val spec: ProductPageSpec
  ) : NavDirections {
    public override val actionId: Int = ActionIds.actionProductSearchFragmentToProductFragment

    public override val arguments: Bundle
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
  }

  /**
   * Wraps the spec for the product-based marketplace search, written under "spec".
   */
  private data class ActionGeneralSearchFragmentToProductBasedSearchFragment(
    private val spec: MarketplaceProductBasedSearchScreenSpec
  ) : NavDirections {
    public override val actionId: Int =
        ActionIds.actionGeneralSearchFragmentToProductBasedSearchFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MarketplaceProductBasedSearchScreenSpec::class.
            java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MarketplaceProductBasedSearchScreenSpec::
            class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(MarketplaceProductBasedSearchScreenSpec::class.java.
              name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The analytics source type is written under a camelCase key that repeats the field name. If
   * SourceType is an enum, the Serializable branch is taken.
   */
  private data class ActionGeneralSearchFragmentToRecentOrdersNav(
    private val merchantPageViewedSourceType: SourceType
  ) : NavDirections {
    public override val actionId: Int = ActionIds.actionGeneralSearchFragmentToRecentOrdersNav

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SourceType::class.java)) {
          result.putParcelable("merchantPageViewedSourceType", this.merchantPageViewedSourceType as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SourceType::class.java)) {
          result.putSerializable("merchantPageViewedSourceType", this.merchantPageViewedSourceType
              as Serializable)
        } else {
          throw UnsupportedOperationException(SourceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps the delivery fee info spec under "spec"; this check throws when the type implements
   * neither interface.
   */
  private data class ActionGeneralSearchFragmentToDeliveryFeeInfoDialog(
    private val spec: DeliveryFeeInfoScreenSpec
  ) : NavDirections {
    public override val actionId: Int = ActionIds.actionGeneralSearchFragmentToDeliveryFeeInfoDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java))
            {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(DeliveryFeeInfoScreenSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps the change-product dialog spec under "spec", with the same throwing check.
   */
  private data class ActionGeneralSearchFragmentToChooseProductsDialogFragment(
    private val spec: ChangeProductDialogSpec
  ) : NavDirections {
    public override val actionId: Int =
        ActionIds.actionGeneralSearchFragmentToChooseProductsDialogFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ChangeProductDialogSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChangeProductDialogSpec::class.java))
            {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(ChangeProductDialogSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * spec is optional and its check has no throwing branch. A null spec still writes "spec" with a
   * null value when DeliveryScreenSpec implements either interface.
   */
  private data class ActionGeneralSearchToFeatureDelivery(
    private val spec: DeliveryScreenSpec? = null
  ) : NavDirections {
    public override val actionId: Int = ActionIds.actionGeneralSearchToFeatureDelivery

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeliveryScreenSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryScreenSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable?)
        }
        return result
      }
  }

  /**
   * Every function here returns NavDirections, which keeps the private classes out of callers'
   * types while still letting a NavController use them.
   */
  public companion object {
    /**
     * ActionOnlyNavDirections carries just the action id, and its arguments are an empty Bundle.
     */
    public fun toFirstActionOnlyDestination(): NavDirections =
        ActionOnlyNavDirections(ActionIds.firstActionOnlyDestination)

    /**
     * Values pass through without checks; an empty searchRequest, for example, is stored and sent
     * as is.
     */
    public fun toMissingProductBottomSheet(feedbackSource: FeedbackSource, searchRequest: String,
      isSearchResultEmpty: Boolean): NavDirections =
        ActionGeneralSearchFragmentToMissingProductBottomSheet(feedbackSource, searchRequest,
        isSearchResultEmpty)

    /**
     * The welviZaPosition argument is passed through unchanged. No range is enforced here.
     */
    public fun toMerchantCategory(
      categoryId: Int,
      navigatedFrom: String,
      welviZaPosition: Int
    ): NavDirections = ActionGeneralSearchFragmentToMerchantCategoryActivity(categoryId,
        navigatedFrom, welviZaPosition)

    /**
     * useTaldeTec and tags must be given here even though the direction type has defaults for
     * them.
     */
    public fun toEvviNo(
      categoryId: Int,
      filters: FastFilterStatuses,
      searchTerm: String,
      sourceType: String,
      useTaldeTec: Boolean,
      tags: FilterTagItems?
    ): NavDirections = ToEvviNo(categoryId, filters, searchTerm, sourceType, useTaldeTec
        , tags)

    /**
     * launcher must be Parcelable or Serializable, or reading arguments throws.
     */
    public fun toFiltersNav(launcher: FiltersLauncher): NavDirections = ToFiltersNav(launcher)

    /**
     * welviZaPosition has no default here, so this path always passes an explicit value and the
     * class's -1 default is never used through it.
     */
    public fun toMerchantPage(
      merchantId: Int,
      sourceType: String,
      sourceName: String,
      sourceId: Int,
      productViewType: ProductViewType?,
      welviZaPosition: Int
    ): NavDirections = ActionGeneralSearchFragmentToMerchantPageActivity(merchantId, sourceType,
        sourceName, sourceId, productViewType, welviZaPosition)

    /**
     * Takes the same inputs as toMerchantCategory but produces a direction with a different action
     * id.
     */
    public fun toMerchantCategoryProductList(
      categoryId: Int,
      navigatedFrom: String,
      welviZaPosition: Int
    ): NavDirections = ActionGeneralSearchFragmentToMerchantCategoryActivityProductList(categoryId,
        navigatedFrom, welviZaPosition)

    /**
     * Either argument may be null. The resulting Bundle then holds a null entry for it, or no
     * entry if its type implements neither interface.
     */
    public fun toChooseCategory(groceryCategories: GroceryCategories?,
      selectedGridSubcategory: Subcategory?): NavDirections =
        ActionMerchantCategoryToChooseCategoryFragment(groceryCategories, selectedGridSubcategory)

    /**
     * Builds the product page direction whose Bundle holds the ProductPageSpec under "spec".
     */
    public fun toProductPage(spec: ProductPageSpec): NavDirections =
        ActionProductSearchFragmentToProductFragment(spec)

    public fun toProductBasedSearch(spec: MarketplaceProductBasedSearchScreenSpec): NavDirections =
        ActionGeneralSearchFragmentToProductBasedSearchFragment(spec)

    /**
     * The SourceType value is what the recent orders destination receives under
     * merchantPageViewedSourceType.
     */
    public fun toRecentOrders(merchantPageViewedSourceType: SourceType): NavDirections =
        ActionGeneralSearchFragmentToRecentOrdersNav(merchantPageViewedSourceType)

    /**
     * Wraps the spec for the delivery fee info dialog.
     */
    public fun toDeliveryFeeInfoDialog(spec: DeliveryFeeInfoScreenSpec): NavDirections =
        ActionGeneralSearchFragmentToDeliveryFeeInfoDialog(spec)

    /**
     * Wraps the spec for the choose-products dialog.
     */
    public fun toChooseProductsDialog(spec: ChangeProductDialogSpec): NavDirections =
        ActionGeneralSearchFragmentToChooseProductsDialogFragment(spec)

    /**
     * Like toFirstActionOnlyDestination, this sends no arguments, only an action id.
     */
    public fun toSecondActionOnlyDestination(): NavDirections =
        ActionOnlyNavDirections(ActionIds.secondActionOnlyDestination)

    /**
     * A null spec is accepted, and unlike the non-null spec directions this one can never throw
     * when its arguments are read.
     */
    public fun toFeatureDelivery(spec: DeliveryScreenSpec?): NavDirections =
        ActionGeneralSearchToFeatureDelivery(spec)
  }
}
