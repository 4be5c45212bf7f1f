/*
 * Shows the favorite products list as Compose content inside a cart-related fragment, with the
 * cart panel from the shared layout beneath it. Dagger injects the fragment in onCreate, and the
 * view model is then built lazily from the injected factory, with the navigation spec as
 * saved-state arguments. The view model's state, cart summary and favorite states feed the
 * composable, whose callbacks go back to the view model. One-shot events from eventFlow become
 * back or product-page navigation. A location refresh runs on every resume and whenever a product
 * page sends back a result.
 */
package com.obnerel.albevo.favorites.product_list.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.albevo.uicompose.theme.AppTheme
import app.cart2.ProductIds
import com.calleria.DarkModeUtil
import com.calleria.merchant.presentation.marketplace.core.BaseCartRelatedFragment
import com.calleria.setStatusBarColor
import com.calleria.store.cart.MenuData
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.findComponentDependencies
import com.calleria.utils.navigateBackSafely as navigateBack
import com.calleria.utils.navigateSafe
import com.obnerel.albevo.cart_panel.ui.CartPanel
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.obnerel.albevo.favorites.R
import com.obnerel.albevo.favorites.databinding.FragmentCartRelatedContainerBinding
import com.obnerel.albevo.favorites.product_list.di.DaggerFavoriteProductListComponent
import com.obnerel.albevo.favorites.product_list.di.FavoriteProductListDependencies as FavoriteProductListScreenDependencies
import com.obnerel.albevo.favorites.product_list.presentation.content.FavoriteProductListScreen as FavoriteProductListContent
import com.albevo.core.fenterix.RestrictedZoneBannerView
import com.albevo.featuretoggle.FeatureManager
import fragment.binding.viewBinding
import javax.inject.Inject
import app.fee.DeliveryBannerState

class FavoriteProductListFragment : BaseCartRelatedFragment(R.layout.fragment_cart_related_container) {
    private val binding by viewBinding(FragmentCartRelatedContainerBinding::bind)

    @Inject
    override lateinit var featureManager: FeatureManager

    @Inject
    lateinit var darkModeUtil: DarkModeUtil

    @Inject
    lateinit var viewModelFactory: FavoriteProductListViewModelProvider

    override var restrictedZoneBanner: RestrictedZoneBannerView? = null

    private val navArgs: FavoriteProductListFragmentArgs by navArgs()

    private var isFavoriteListVisible: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens ahead of super.onCreate so that every injected field is already set
        // when the base class's creation code runs.
        DaggerFavoriteProductListComponent
            .builder()
            .create(
                findComponentDependencies()[FavoriteProductListScreenDependencies::class.java]
                    as FavoriteProductListScreenDependencies
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The lambda runs on the first access to viewModel, so it reads the injected factory and the
     * nav args only after onCreate has injected them. The spec is passed in the default arguments
     * bundle under the key "favorite_product_list_spec".
     */
    override val viewModel: FavoriteProductListViewModel by viewModels {
        createSavedStateFactory(
            viewModelFactory,
            this,
            bundleOf(
                "favorite_product_list_spec" to navArgs.spec,
            )
        )
    }

    override val loading: Boolean get() = isFavoriteListVisible

    override fun showBlockedItemDialog(item: MenuData, blockType: MarketplaceBlockType?) = Unit

    override fun onResume() {
        super.onResume()
        // Reloads location-dependent data each time the screen returns to the foreground. The
        // fragment result listener makes the same call.
        viewModel.onLocationChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ties disposal of the composition to the view's lifecycle rather than the fragment's, so
        // it is released when the view is destroyed and rebuilt with the next view.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            AppTheme {
                // Arguments are positional, so their order must match the composable's parameter
                // list. The filter flag lambda only changes the status bar color.
                FavoriteProductListContent(
                    viewModel.state.collectAsStateWithLifecycle(),
                    viewModel.cartSummary.collectAsStateWithLifecycle(),
                    viewModel.favoriteStates.collectAsStateWithLifecycle(),
                    viewModel::onBackClick,
                    viewModel::toggleFavorite,
                    viewModel::onProductClick,
                    viewModel::onRetry,
                    { flag -> navigateForFilterState(flag) },
                    viewModel::trackScreenOpened,
                )
            }
        }

        setupDeliveryFeePanel()
        // Both of these calls use the view lifecycle or the fragment's view-time APIs, so they
        // belong here and not in onCreate.
        initNavigation()
        registerResultListener()
        setStatusBarColor(R.color.status_bar_default)
    }

    override fun onPanelHeightChanged(height: Int) {
        // Bottom padding equal to the panel height keeps the end of the list from sitting under
        // the cart panel.
        binding.composeView.updatePadding(bottom = height)
    }

    override val cartPanel: CartPanel get() = binding.cartPanel

    override fun onCartItemUpdated(productIds: ProductIds) {}

    private fun setupDeliveryFeePanel() = cartPanel.setOnDeliveryFeePanelClickListener {
        // Only a Progress banner opens the delivery fee info dialog. Clicks in any other banner
        // state do nothing.
        if (it is DeliveryBannerState.Progress) findNavController().navigateSafe(
            FavoriteProductListFragmentDirections.actionToDeliveryFeeInfoDialog(
                DeliveryFeeInfoScreenSpec(it.deliveryFee.details)
            )
        )
    }

    private fun registerResultListener() {
        // The result bundle is ignored. Any result posted under this key triggers a location
        // refresh.
        setFragmentResultListener(
            "root_product_page_result_key"
        ) { _, _ ->
            viewModel.onLocationChanged()
        }
    }

    private fun initNavigation() {
        // Collection follows the view lifecycle, so navigation events are handled only while the
        // view exists.
        viewModel.eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle) {
            when (it) {
                is FavoriteProductListAction.ToBack -> navigateBack()

                is FavoriteProductListAction.ToProductPage -> findNavController().navigateSafe(
                    FavoriteProductListFragmentDirections.actionToProductPage(it.spec)
                )
            }
        }
    }

    // Switches the status bar color while dark mode is enabled
    private fun navigateForFilterState(state: Boolean) {
        // Outside dark mode the flag is ignored, and the color set in onViewCreated stays.
        if (darkModeUtil.isDarkModeEnabled()) setStatusBarColor(
            if (state) R.color.status_bar_secondary else R.color.status_bar_default,
        )
    }
}
