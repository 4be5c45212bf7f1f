/*
 * Builds the navigation directions that lead away from the merchant category screen, with one
 * private NavDirections class per action, each reachable only through a companion factory. Each
 * direction exposes a fixed actionId and an arguments Bundle built fresh on every read. Each
 * object argument is stored with putParcelable or putSerializable, chosen by whether its declared
 * type implements Parcelable or Serializable. Non-null arguments of an unsupported type throw
 * UnsupportedOperationException when arguments is read. Nullable ones are simply left out of the
 * Bundle.
 */
package com.calleria.merchant.presentation.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.feature_delivery.DeliveryScreenSpec
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.merchant.presentation.adapter.GroceryCategories
import com.calleria.merchant.presentation.adapter.MerchantGroupPositions
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import resources.ViewIds
import java.io.Serializable

/**
 * The private constructor leaves the class usable only as a namespace for the companion factories.
 */
class MerchantCategoryFragmentDirections private constructor() {
  /**
   * As a data class, two directions holding equal specs compare equal and share a hash code.
   */
  private data class ActionMerchantCategoryFragmentToDeliveryFeeInfoDialog(
    private val spec: DeliveryFeeInfoScreenSpec
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_merchantCategoryFragment_to_deliveryFeeInfoDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check uses the declared class, not the runtime value, so the same branch runs on
        // every read. Parcelable is tested first, so a type implementing both interfaces is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          // This is thrown when arguments is read, not when the direction is built, so an
          // unsupported spec type only fails at that later point.
          throw UnsupportedOperationException(DeliveryFeeInfoScreenSpec::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Both arguments default to null, though the companion factory always passes both explicitly.
   */
  private data class ActionMerchantCategoryToChooseCategoryFragment(
    private val groceryCategories: GroceryCategories? = null,
    private val selectedGridSubcategory: Subcategory? = null
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_merchant_category_to_chooseCategoryFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GroceryCategories::class.java)) {
          // A null groceryCategories passes the nullable cast and is stored under its key as a
          // null value rather than being omitted.
          result.putParcelable("grocery_categories", this.groceryCategories as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GroceryCategories::class.java)) {
          result.putSerializable("grocery_categories", this.groceryCategories as
              Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Subcategory::class.java)) {
          result.putParcelable("selected_grid_subcategory", this.selectedGridSubcategory as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Subcategory::class.java)) {
          result.putSerializable("selected_grid_subcategory", this.selectedGridSubcategory as
              Serializable?)
        }
        // Unlike the non-null actions, neither check here throws: a type that is neither
        // Parcelable nor Serializable leaves its key absent from the Bundle.
        return result
      }
  }

  private data class ActionMerchantCategoryToFeatureDelivery(
    private val spec: DeliveryScreenSpec? = null
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_merchant_category_to_feature_delivery

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeliveryScreenSpec::class.java)) {
          // This uses the same "spec" key as the delivery fee action; the two directions are told
          // apart only by actionId.
          result.putParcelable("spec", this.spec as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryScreenSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable?)
        }
        return result
      }
  }

  private data class ActionMerchantCategoryToGeneralSearchFragment(
    private val categoryId: Int,
    private val categoryName: String,
    private val fromCategory: Boolean,
    private val groceryCategories: GroceryCategories,
    private val allGroceryCategories: GroceryCategories,
    private val merchantGroupPositions: MerchantGroupPositions
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_merchant_category_to_generalSearchFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Primitive and String arguments are stored directly, with no type check.
        result.putInt("category_id", this.categoryId)
        result.putString("category_name", this.categoryName)
        result.putBoolean("from_category", this.fromCategory)
        if (Parcelable::class.java.isAssignableFrom(GroceryCategories::class.java)) {
          result.putParcelable("grocery_categories", this.groceryCategories as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GroceryCategories::class.java)) {
          result.putSerializable("grocery_categories", this.groceryCategories as Serializable)
        } else {
          throw UnsupportedOperationException(GroceryCategories::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This is the same GroceryCategories check as above, so both category keys always take the
        // same storage path.
        if (Parcelable::class.java.isAssignableFrom(GroceryCategories::class.java)) {
          result.putParcelable("all_grocery_categories", this.allGroceryCategories as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GroceryCategories::class.java)) {
          result.putSerializable("all_grocery_categories", this.allGroceryCategories as Serializable)
        } else {
          throw UnsupportedOperationException(GroceryCategories::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(MerchantGroupPositions::class.java)) {
          result.putParcelable("merchant_group_positions", this.merchantGroupPositions as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MerchantGroupPositions::class.java)) {
          result.putSerializable("merchant_group_positions", this.merchantGroupPositions as
              Serializable)
        } else {
          // If this throws, the partly filled Bundle is dropped, because result is only returned
          // once every argument has been stored.
          throw UnsupportedOperationException(MerchantGroupPositions::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * These are the only public entry points; each returns the NavDirections interface, so the
   * concrete action classes stay hidden.
   */
  companion object {
    public fun actionMerchantCategoryFragmentToDeliveryFeeInfoDialog(spec: DeliveryFeeInfoScreenSpec):
        NavDirections = ActionMerchantCategoryFragmentToDeliveryFeeInfoDialog(spec)

    public
        fun actionMerchantCategoryToChooseCategoryFragment(groceryCategories: GroceryCategories?,
        selectedGridSubcategory: Subcategory?): NavDirections =
        ActionMerchantCategoryToChooseCategoryFragment(groceryCategories, selectedGridSubcategory)

    public fun actionMerchantCategoryToFeatureDelivery(spec: DeliveryScreenSpec?): NavDirections =
        ActionMerchantCategoryToFeatureDelivery(spec)

    /**
     * Parameters are passed to the constructor in the same order, and the two GroceryCategories
     * share a type, so swapping them at a call site compiles silently.
     */
    public fun actionMerchantCategoryToGeneralSearchFragment(
      categoryId: Int,
      categoryName: String,
      fromCategory: Boolean,
      groceryCategories: GroceryCategories,
      allGroceryCategories: GroceryCategories,
      merchantGroupPositions: MerchantGroupPositions
    ): NavDirections = ActionMerchantCategoryToGeneralSearchFragment(categoryId, categoryName,
        fromCategory, groceryCategories, allGroceryCategories, merchantGroupPositions)
  }
}
