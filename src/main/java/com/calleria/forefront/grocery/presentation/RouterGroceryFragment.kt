/*
 * Entry fragment that picks which grocery home to show. It injects its use case and feature
 * manager during onCreate and then starts a coroutine that chooses a destination. If the flag is
 * off it goes to the legacy grid. If the flag is on, it asks the use case whether category 3 has a
 * grid and goes to the new home only when it does. Both routes forward this fragment's own
 * arguments.
 */
package com.calleria.forefront.grocery.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.calleria.forefront.NavIds
import com.calleria.forefront.grocery.di.GroceryComponent
import com.calleria.forefront.grocery.di.GroceryDependencies
import com.calleria.utils.getComponentDependencies
import com.calleria.utils.lazyNone
import com.calleria.utils.navigateWithArgs
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.GridCategoryUseCase
import com.albevo.featuretoggle.FeatureManager
import app.featureflags4.NewGroceriesHomePageV2FlagState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class RouterGroceryFragment : Fragment() {

    @Inject
    lateinit var gridCategoryUseCase: GridCategoryUseCase

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * Reading this runs runBlocking, which holds the reading thread, here the lifecycleScope
     * coroutine on the main thread, until the flag state is returned.
     */
    private val isNewGroceryHomePageV2Enabled: Boolean by lazyNone {
        runBlocking { featureManager.getFeature(NewGroceriesHomePageV2FlagState::class.java).isEnabled() }
    }

    // Asks the use case whether category 3 has a grid
    private suspend fun checkNewHomePageEnabled(): Boolean {
        return gridCategoryUseCase.checkCategoryHasGrid(3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen before routeToRightFragment, because the coroutine reads both
        // injected fields.
        val component = GroceryComponent.createFactory()
            .create(getComponentDependencies(this)[GroceryDependencies::class.java] as GroceryDependencies)
        component.injectRouterGroceryFragment(this)
        super.onCreate(savedInstanceState)
        routeToRightFragment()
    }

    private fun routeToRightFragment() {
        // The coroutine is tied to this fragment's lifecycle, so it is cancelled if the fragment
        // is destroyed before routing ends.
        lifecycleScope.launch {
            // When the flag is off the use case is never called. Only flag on plus a grid for
            // category 3 leads to the new home.
            if (!isNewGroceryHomePageV2Enabled) {
                navigateToLegacyGrid()
            } else if (checkNewHomePageEnabled()) {
                navigateToGroceryHome()
            } else {
                navigateToLegacyGrid()
            }
        }
    }

    private fun navigateToGroceryHome() {
        val navController = findNavController()
        // The arguments are forwarded unchanged and may be null.
        navController.navigateWithArgs(NavIds.NEW_HOME_DESTINATION, arguments)
    }

    private fun navigateToLegacyGrid() {
        val navController = findNavController()
        navController.navigateWithArgs(NavIds.LEGACY_HOME_DESTINATION, arguments)
    }
}
