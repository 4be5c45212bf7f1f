/*
 * Opens the grid merchant listing screen and packs its launch options into a Bundle. Callers build
 * an explicit Intent with createIntent, which stores the Bundle from createArguments as extras.
 * onCreate inflates the fragment container layout and hands those same extras to the navigation
 * host's primary fragment as its arguments, so the string keys in createArguments are what that
 * fragment must read.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import logging.ErrorLogger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding3.FragmentContainerBinding
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.merchant.presentation.adapter.GroceryCategories
import com.calleria.merchant.presentation.adapter.MerchantGroupPositions
import com.calleria.utils.applySystemBarInsets
import com.calleria.utils.setLightStatusBar
import resources.ViewIds

class GridMerchantListingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        applySystemBarInsets()

        super.onCreate(savedInstanceState)
        ErrorLogger.log("onCreate")
        val rootLayout = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(rootLayout.root)
        window.setLightStatusBar(true)
        val bundle = intent.extras
        // The cast throws if ViewIds.navHostContainer holds no fragment or one that is not a
        // NavHostFragment.
        val fragmentContainerView = supportFragmentManager.findFragmentById(ViewIds.navHostContainer) as NavHostFragment
        // The extras replace the primary fragment's arguments; if no primary navigation fragment
        // is set, the safe call skips the assignment and nothing is passed.
        fragmentContainerView.childFragmentManager.primaryNavigationFragment?.arguments = bundle
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only logs: the new intent is not stored with setIntent and its extras are not given to
        // the fragment, so the screen keeps the arguments it was created with.
        ErrorLogger.log("onNewIntent")
    }

    companion object {
        /**
         * Extras are exactly the Bundle from createArguments, so launching by Intent and passing
         * arguments directly give the same keys. categoryName and mainCategoryName have no
         * defaults and follow defaulted parameters, so a caller that skips any defaulted argument
         * must name them.
         */
        fun createIntent(
            context: Context,
            categoryId: Int,
            subcategory: Subcategory? = null,
            categories: GroceryCategories? = null,
            positions: MerchantGroupPositions? = null,
            isFavoriteSelected: Boolean = false,
            isFromPopularBrands: Boolean = false,
            categoryName: String,
            mainCategoryName: String,
            isAllStoresSelected: Boolean = false,
            isSeeAllButtonSelected:Boolean = false,
            isFromSearch: Boolean = false,
            level_2_category_position: String? = null
        ) = Intent(context, GridMerchantListingActivity::class.java).apply {
            putExtras(
                createArguments(
                    categoryId = categoryId,
                    subcategory = subcategory,
                    categories = categories,
                    positions = positions,
                    isFavoriteSelected = isFavoriteSelected,
                    isFromPopularBrands = isFromPopularBrands,
                    categoryName = categoryName,
                    mainCategoryName = mainCategoryName,
                    isAllStoresSelected = isAllStoresSelected,
                    isSeeAllButtonSelected = isSeeAllButtonSelected,
                    isFromSearch = isFromSearch,
                    level_2_category_position = level_2_category_position
                )
            )
        }

        fun createArguments(
            categoryId: Int,
            subcategory: Subcategory? = null,
            categories: GroceryCategories? = null,
            positions: MerchantGroupPositions? = null,
            isFavoriteSelected: Boolean = false,
            isFromPopularBrands: Boolean = false,
            categoryName: String,
            mainCategoryName: String,
            isAllStoresSelected: Boolean = false,
            isSeeAllButtonSelected:Boolean = false,
            isFromSearch: Boolean = false,
            level_2_category_position: String? =null,
        ): Bundle {
            // A null option is stored as a null entry under its key, not left out. Subcategory,
            // GroceryCategories and MerchantGroupPositions values must be types bundleOf can
            // store, or it throws IllegalArgumentException.
            return bundleOf(
                "category_id" to categoryId,
                "selected_grid_subcategory" to subcategory,
                "category_name" to categoryName,
                "main_category_name" to mainCategoryName,
                "grocery_categories" to categories,
                "merchant_group_positions" to positions,
                "is_favorite_selected" to isFavoriteSelected,
                "is_from_popular_brands" to isFromPopularBrands,
                "is_all_stores_selected" to isAllStoresSelected,
                "is_see_all_button_selected" to isSeeAllButtonSelected,
                "is_from_search" to isFromSearch,
                "level_2_category_position" to level_2_category_position
            )
        }
    }
}
