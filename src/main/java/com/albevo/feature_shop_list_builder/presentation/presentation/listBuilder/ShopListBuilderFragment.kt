/*
 * Hosts the shopping-list builder Compose screen and routes its navigation events. onCreate first
 * injects the fragment through the Dagger component, which fills in the view-model factory, then
 * runs the base class, then collects the view model's event flow. A ToResult event opens the
 * result screen using the branch and merchant ids from this fragment's arguments, and ToBack pops
 * the back stack. renderContent observes the view model's item list and hands it, with the view
 * model as the screen contract, to ShopBuilderScreen.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder

import android.os.Bundle
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.theme.AppTheme
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.LazyUtils
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.ShopBuilderState
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.ShopBuilderScreen
import com.albevo.feature_shop_list_builder.presentation.di.DaggerShopListBuilderComponent
import com.albevo.feature_shop_list_builder.presentation.di.ShopListPageDependencies
import com.albevo.uicompose.base.BaseComposeFragment
import javax.inject.Inject

class ShopListBuilderFragment : BaseComposeFragment() {
    @Inject
    lateinit var viewModelFactory: ShoppingListBuilderViewBinding

    /**
     * Created lazily on first access through a factory that wraps the injected viewModelFactory,
     * so it must not be read before injection in onCreate.
     */
    private val shopListViewModel: ShoppingListBuilderViewModel by viewModels { createViewModelFactory(this) }

    /**
     * Resolved on first navigation, not at construction, because findNavController only works once
     * the fragment is attached inside a navigation host.
     */
    private val navControllerLazy: Lazy<NavController> = LazyUtils.lazyNone { findNavController(this) }

    private val navController: NavController by navControllerLazy

    private val navArgs: ShopListBuilderFragmentArgs by navArgs()

    private var toolbarVisible: Boolean = false
    override val loading: Boolean
        get() = toolbarVisible


    @Composable
    override fun renderContent() {
        AppTheme {
            // Collection pauses while the lifecycle is below STARTED, and each new list recomposes
            // this block.
            val shopListState = shopListViewModel.items.collectAsStateWithLifecycle()

            ShopBuilderScreen(
                scrollState = rememberScrollState(),
                listState = readListState(shopListState),
                contract = shopListViewModel,
                modifier = Modifier.statusBarsPadding()
            )
        }
    }

    /**
     * Reading value during composition subscribes the screen to the state, so a new items list
     * triggers recomposition.
     */
    private fun readListState(state: State<List<ShopBuilderState>>) = state.value

    private fun renderNavigation(event: ListBuilderEvent) {
        when (event) {
            is ListBuilderEvent.ToResult -> {
                // searchItems comes from the event, while branchId and merchantId are forwarded
                // unchanged from this fragment's own arguments.
                val action = ShopListBuilderFragmentDirections.actionToResultFragment(
                    branchId = navArgs.branchId,
                    searchItems = event.searchItems,
                    merchantId = navArgs.merchantId
                )
                navController.navigate(action)
            }

            ListBuilderEvent.ToBack -> navController.popBackStack()
        }
    }

    companion object {
        /**
         * Reads the injected viewModelFactory, so it only works after onCreate has injected it;
         * the fragment's arguments are passed as defaultArgs.
         */
        private fun createViewModelFactory(fragment: ShopListBuilderFragment): ViewModelProvider.Factory {
            return createSavedStateFactory(
                factory = fragment.viewModelFactory,
                owner = fragment,
                defaultArgs = fragment.arguments
            )
        }

        private fun findNavController(fragment: ShopListBuilderFragment): NavController {
            return fragment.findNavController()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the factory field is set before anything can
        // create the view model. The cast throws if the lookup holds no entry of that type.
        DaggerShopListBuilderComponent.builder()
            .create(
                ComponentDependencyLookup.getComponentDependencies(this)[ShopListPageDependencies::class.java] as ShopListPageDependencies
            )
            .injectShopListBuilder(this)

        super.onCreate(savedInstanceState)

        // This first access to shopListViewModel creates the view model. Collection is tied to the
        // fragment lifecycle rather than the view lifecycle.
        shopListViewModel.eventFlow
            .collectWithLifecycle(lifecycle, ::renderNavigation)
    }
}
