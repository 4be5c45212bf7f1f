/*
 * Routes a category to the grocery home screen or the legacy category screen as soon as the
 * fragment is created. It reads the category id, launches a coroutine in the lifecycle scope and
 * passes its own arguments on to the chosen destination. Grocery home is chosen only when the
 * feature flag is on and the use case reports a grid for that category.
 */
package com.calleria.merchant.presentation.category.grid

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.calleria.merchant.di.CategoriesScreenComponentHolder
import com.calleria.utils.NavigationUtils
import com.calleria.utils.lazyNone
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.GridCategoryUseCase
import com.albevo.featuretoggle.FeatureManager
import app.common2.NumberUtils.intOrZero
import app.featureflags4.NewGroceriesHomePageV2FlagState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigation.ViewIds

class RouterMerchantCategoryFragment : Fragment() {
    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var gridCategoryUseCase: GridCategoryUseCase

    private val isNewGroceryHomePageV2Enabled by lazyNone {
        // On first read, runBlocking holds the reading thread until the flag lookup returns.
        runBlocking {
            featureManager.getFeature(NewGroceriesHomePageV2FlagState::class.java).isEnabled()
        }
    }

    private suspend fun isGridCategorySupported(categoryId: Int): Boolean {
        return gridCategoryUseCase.checkCategoryHasGrid(categoryId)
    }

    private fun navigateToGroceryHome() {
        NavigationUtils.navigateTo(findNavController(), ViewIds.groceryHome, arguments)
    }

    private fun navigateToLegacyCategory() {
        NavigationUtils.navigateTo(findNavController(), ViewIds.legacyCategory, arguments)
    }

    private fun routeToRightFragment() {
        lifecycleScope.launch {
            // This is null when there are no arguments, and getInt itself returns 0 for a missing
            // key.
            val categoryId = intOrZero(arguments?.getInt("category_id"))
            // Short-circuits, so the use case is not queried when the flag is off.
            if (!isNewGroceryHomePageV2Enabled || !isGridCategorySupported(categoryId)) {
                navigateToLegacyCategory()
            } else {
                navigateToGroceryHome()
            }
        }
    }

    /**
     * Injection runs first because routing reads featureManager and gridCategoryUseCase.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as CategoriesScreenComponentHolder).categoriesScreenComponent.injectRouterMerchantCategoryFragment(this)
        super.onCreate(savedInstanceState)
        routeToRightFragment()
    }
}
