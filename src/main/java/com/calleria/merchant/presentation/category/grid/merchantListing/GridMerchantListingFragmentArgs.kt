/*
 * Rebuilds the typed arguments of the grid merchant listing screen from a navigation Bundle and
 * exposes them as a NavArgs data class. fromBundle checks keys in a fixed order: category_id, the
 * three optional object values, two flags, then category_name and main_category_name, then the
 * last two flags. A missing required key, or a required string stored as null, throws
 * IllegalArgumentException, and no object is built. Absent optional keys fall back to the same
 * values as the constructor defaults.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.merchant.presentation.adapter.GroceryCategories
import com.calleria.merchant.presentation.adapter.MerchantGroupPositions
import java.io.Serializable

/**
 * Constructor parameter order matters, because fromBundle passes all ten values by position.
 */
data class GridMerchantListingFragmentArgs(
    val categoryId: Int,
    val categoryName: String,
    val mainCategoryName: String,
    val selectedGridSubcategory: Subcategory? = null,
    val groceryCategories: GroceryCategories? = null,
    val merchantGroupPositions: MerchantGroupPositions? = null,
    val isFavoriteSelected: Boolean = false,
    val isFromPopularBrands: Boolean = false,
    val isAllStoresSelected: Boolean = false,
    val isSeeAllButtonSelected: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GridMerchantListingFragmentArgs {
            // Setting the loader to this class's loader lets the Bundle unmarshal app-defined
            // Parcelable or Serializable values when get is later called.
            bundle.classLoader = GridMerchantListingFragmentArgs::class.java.classLoader
            var categoryName: String?
            if (bundle.containsKey("category_id")) {
                val categoryId = bundle.getInt("category_id")
                val selectedGridSubcategory: Subcategory?
                if (bundle.containsKey("selected_grid_subcategory")) {
                    // The test is on the declared class, not the stored value, so it gives the
                    // same answer on every call. The throw is reached only if Subcategory
                    // implements neither interface. The cast after it fails with
                    // ClassCastException if the key holds some other type.
                    if (Parcelable::class.java.isAssignableFrom(Subcategory::class.java) || Serializable::class.java.isAssignableFrom(
                            Subcategory::class.java
                        )
                    ) {
                        selectedGridSubcategory =
                            bundle.get("selected_grid_subcategory") as Subcategory?
                    } else {
                        throw UnsupportedOperationException(Subcategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    // An absent key and a key stored with a null value both end as null.
                    selectedGridSubcategory = null
                }

                val groceryCategories: GroceryCategories?
                if (bundle.containsKey("grocery_categories")) {
                    if (Parcelable::class.java.isAssignableFrom(GroceryCategories::class.java) || Serializable::class.java.isAssignableFrom(
                            GroceryCategories::class.java
                        )
                    ) {
                        groceryCategories =
                            bundle.get("grocery_categories") as GroceryCategories?
                    } else {
                        throw UnsupportedOperationException(GroceryCategories::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    groceryCategories = null
                }

                val merchantGroupPositions: MerchantGroupPositions?
                if (bundle.containsKey("merchant_group_positions")) {

                    if (Parcelable::class.java.isAssignableFrom(MerchantGroupPositions::class.java) || Serializable::class.java.isAssignableFrom(
                            MerchantGroupPositions::class.java
                        )
                    ) {
                        merchantGroupPositions =
                            bundle.get("merchant_group_positions") as MerchantGroupPositions?
                    } else {
                        throw UnsupportedOperationException(MerchantGroupPositions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    merchantGroupPositions = null
                }

                val isFavoriteSelected: Boolean

                // Example: a bundle without is_favorite_selected yields false, the same as the
                // constructor default.
                if (bundle.containsKey("is_favorite_selected")) {
                    isFavoriteSelected = bundle.getBoolean("is_favorite_selected")
                } else {
                    isFavoriteSelected = false
                }

                val isFromPopularBrands =
                    if (bundle.containsKey("is_from_popular_brands")) bundle.getBoolean("is_from_popular_brands") else false


                // category_name must be both present and non-null. A key that is present but holds
                // null throws a different message than a missing key.
                if (bundle.containsKey("category_name")) {
                    categoryName = bundle.getString("category_name")
                    if (categoryName == null) {
                        throw IllegalArgumentException("Argument \"category_name\" is marked as non-null but was passed a null value.")
                    } else {
                        val mainCategoryName: String?
                        if (bundle.containsKey("main_category_name")) {
                            mainCategoryName = bundle.getString("main_category_name")
                            if (mainCategoryName == null) {
                                throw IllegalArgumentException("Argument \"main_category_name\" is marked as non-null but was passed a null value.")
                            } else {
                                // The two trailing flags are read only after both required strings
                                // have passed their checks.
                                val isAllStoresSelected = if (bundle.containsKey("is_all_stores_selected")) bundle.getBoolean(
                                    "is_all_stores_selected"
                                ) else false
                                val isSeeAllButtonSelected = if (bundle.containsKey("is_see_all_button_selected")) bundle.getBoolean(
                                    "is_see_all_button_selected"
                                ) else false
                                // Example: a bundle holding category_id 5, category_name "Food"
                                // and main_category_name "Groceries" yields (5, "Food",
                                // "Groceries", null, null, null, false, false, false, false).
                                return GridMerchantListingFragmentArgs(
                                    categoryId,
                                    categoryName,
                                    mainCategoryName,
                                    selectedGridSubcategory,
                                    groceryCategories,
                                    merchantGroupPositions,
                                    isFavoriteSelected,
                                    isFromPopularBrands,
                                    isAllStoresSelected,
                                    isSeeAllButtonSelected
                                )
                            }
                        } else {
                            throw IllegalArgumentException("Required argument \"main_category_name\" is missing and does not have an android:defaultValue")
                        }
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"category_name\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
