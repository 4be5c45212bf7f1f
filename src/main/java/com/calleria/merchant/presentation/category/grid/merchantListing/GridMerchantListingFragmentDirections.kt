/*
 * Builds NavDirections for three navigation actions, each a private data class that pairs a fixed
 * ViewIds action id with a Bundle of its fields. Outside code reaches them only through the
 * companion factories, which return the NavDirections interface type. The Bundle keys
 * grocery_categories, selected_grid_subcategory, category_id and category_name match keys that
 * GridMerchantListingFragmentArgs.fromBundle reads.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import res.ViewIds
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.merchant.presentation.adapter.GroceryCategories
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class GridMerchantListingFragmentDirections private constructor() {
    private data class ActionGridMerchantListingFragmentToChooseCategoryFragment(
        val groceryCategories: GroceryCategories? = null,
        val selectedGridSubcategory: Subcategory? = null
    ) : NavDirections {
        override val actionId: Int = ViewIds.action_GridMerchantListingFragment_to_chooseCategoryFragment

        /**
         * A new Bundle is built on every read of arguments, so later reads reflect the same field
         * values but never share an instance.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is preferred over Serializable. If the type implements neither, the
                // key is skipped silently, whereas fromBundle throws in that case. A null field is
                // still written, so the key exists with a null value.
                if (Parcelable::class.java.isAssignableFrom(GroceryCategories::class.java)) {
                    result.putParcelable("grocery_categories", this.groceryCategories as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(GroceryCategories::class.java)) {
                    result.putSerializable("grocery_categories", this.groceryCategories as Serializable?)
                }

                if (Parcelable::class.java.isAssignableFrom(Subcategory::class.java)) {
                    result.putParcelable("selected_grid_subcategory", this.selectedGridSubcategory as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Subcategory::class.java)) {
                    result.putSerializable("selected_grid_subcategory", this.selectedGridSubcategory as Serializable?)
                }
                return result
            }
    }

    /**
     * Both object fields share the GroceryCategories type but go under separate keys, so the
     * receiver can tell them apart.
     */
    private data class ActionMerchantCategoryToGeneralSearchFragment(
        val categoryId: Int,
        val categoryName: String,
        val fromCategory: Boolean,
        val groceryCategories: GroceryCategories? = null,
        val allGroceryCategories: GroceryCategories? = null
    ) : NavDirections {
        override val actionId: Int = ViewIds.action_merchantCategory_to_generalSearchFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The three required values are always written, whatever the object fields hold.
                result.putInt("category_id", this.categoryId)
                result.putString("category_name", this.categoryName)
                result.putBoolean("from_category", this.fromCategory)
                if (Parcelable::class.java.isAssignableFrom(GroceryCategories::class.java)) {
                    result.putParcelable("grocery_categories", this.groceryCategories as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(GroceryCategories::class.java)) {
                    result.putSerializable("grocery_categories", this.groceryCategories as Serializable?)
                }

                // The type check repeats the one above because allGroceryCategories has the same
                // declared type. It stores under all_grocery_categories, leaving
                // grocery_categories unchanged.
                if (Parcelable::class.java.isAssignableFrom(GroceryCategories::class.java)) {
                    result.putParcelable("all_grocery_categories", this.allGroceryCategories as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(GroceryCategories::class.java)) {
                    result.putSerializable("all_grocery_categories", this.allGroceryCategories as Serializable?)
                }
                return result
            }
    }

    /**
     * Only one boolean, only_login, is carried to the login navigation target.
     */
    private data class ActionMerchantCategoryToLoginNav(val onlyLogin: Boolean) : NavDirections {
        override val actionId: Int = ViewIds.action_merchantCategory_to_login_nav

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("only_login", this.onlyLogin)
                return result
            }
    }

    companion object {
        /**
         * Because the returned objects are data classes, two calls with equal arguments produce
         * equal NavDirections.
         */
        fun actionToChooseCategoryFragment(
            groceryCategories: GroceryCategories?,
            selectedGridSubcategory: Subcategory?
        ): NavDirections =
            ActionGridMerchantListingFragmentToChooseCategoryFragment(
                groceryCategories,
                selectedGridSubcategory
            )

        /**
         * The arguments are passed through positionally, so swapping groceryCategories and
         * allGroceryCategories at a call site would silently exchange their keys.
         */
        fun actionToGeneralSearchFragment(
            categoryId: Int,
            categoryName: String,
            fromCategory: Boolean,
            groceryCategories: GroceryCategories?,
            allGroceryCategories: GroceryCategories?
        ): NavDirections =
            ActionMerchantCategoryToGeneralSearchFragment(
                categoryId,
                categoryName,
                fromCategory,
                groceryCategories,
                allGroceryCategories
            )

        /**
         * Wraps the flag in ActionMerchantCategoryToLoginNav, whose arguments Bundle holds only
         * only_login.
         */
        fun actionToLoginNav(onlyLogin: Boolean): NavDirections =
            ActionMerchantCategoryToLoginNav(onlyLogin)
    }
}
