/*
 * Shows a merchant's favorite products in a Compose list hosted inside a view-based fragment, with
 * a cart panel below it. Dagger fills viewModelProvider in onCreate, and the viewModels factory
 * takes its instance from that provider. Navigation actions, cart panel data and delivery progress
 * go from the view model to renderNavigation and binding.cartPanel. The Compose screen reports
 * user actions through the FavoriteProductScreen overrides, which forward them to the view model.
 * A fragment result listener triggers reloads, and leaving the screen can send
 * RESULT_FAVORITE_PRODUCT back.
 */
package com.albevo.feature_favorite_product.presentation

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.core.os.bundleOf
import com.calleria.showToast
import com.calleria.cart.presentation.CartActivity
import app.fee.DialogState
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.ui.components.OrderInfoDialog
import com.calleria.ui.components.showOrderInfoDialog
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.DeeplinkUtils
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.dpToPxInt
import com.calleria.utils.lazyNone
import cart.panel.CartButtonInfo
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.core.cart.ui.showCommonAlertDeleteCart
import com.obnerel.albevo.valvabex.ValvabexActivity
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.feature_favorite_product.R
import com.albevo.feature_favorite_product.databinding.FragmentFavoriteProductBinding
import com.albevo.feature_favorite_product.presentation.viewmodel.FavoriteProductViewModel
import com.albevo.feature_favorite_product.presentation.viewmodel.ProductAction as FavoriteProductNavigation
import com.albevo.feature_favorite_product.presentation.widget.ProductListingScreen
import com.albevo.feature_favorite_product.di.DaggerFavoriteProductComponent
import com.albevo.feature_favorite_product.di.FavoriteProductDependencies
import fragment.binding.viewBinding
import javax.inject.Inject
import javax.inject.Provider
import theme.AppTheme

/**
 * Implements FavoriteProductScreen itself and is passed as the contract to ProductListingScreen,
 * so every user action from the list comes back through the overrides below.
 */
class FavoriteProductFragment :
    Fragment(R.layout.fragment_favorite_product),
    FavoriteProductScreen {

    /**
     * Set by inject() in onCreate; reading viewModel before that throws because this lateinit is
     * still unset.
     */
    @Inject
    lateinit var viewModelProvider: Provider<FavoriteProductViewModel>

    /**
     * The factory ignores modelClass and returns whatever the provider builds; viewModels stores
     * the result, so the provider is only asked again when no stored instance exists.
     */
    private val viewModel: FavoriteProductViewModel by viewModels(factoryProducer = {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelProvider.get() as T
            }
        }
    })

    private val navArgs: FavoriteProductFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentFavoriteProductBinding::bind)
    /**
     * Looked up on first use instead of at construction, when the fragment is not yet attached to
     * a navigation host.
     */
    private val navController: NavController by lazyNone { findNavController() }

    private fun setUpListeners() {
        binding.cartPanel.apply {
            setPanelHeightListener(::updateComposePadding)
            setOnCartButtonScrollListener(::onCartButtonScroll)
            setOnGoToCartClickListener(::onGoToCartClick)
            setOnOrderProgressClickListener { onOrderProgressClick() }
        }
    }

    /**
     * Keeps the list above the cart panel. For example, a 200px panel on a density-2 screen gives
     * a bottom padding of 200 + 32 = 232px.
     */
    private fun updateComposePadding(height: Int) {
        binding.composeView.setPadding(
            binding.composeView.paddingLeft,
            binding.composeView.paddingTop,
            binding.composeView.paddingRight,
            height + 16.dpToPxInt()
        )
    }

    /**
     * Scrolling the cart button is treated the same as clicking it.
     */
    private fun onCartButtonScroll(cartButtonInfo: CartButtonInfo) {
        viewModel.onCartButtonClick(cartButtonInfo)
    }

    private fun onGoToCartClick(cartButtonInfo: CartButtonInfo) {
        // Group order carts open the merchant's cart through the viewModel, other single carts
        // open CartActivity, and multi carts open ValvabexActivity.
        when (cartButtonInfo.cartType) {
            CartType.SINGLE -> {
                if (cartButtonInfo is CartButtonInfo.GroupOrderCartButtonInfo) {
                    viewModel.onMerchantClick(cartButtonInfo.merchantId)
                } else {
                    startActivity(CartActivity.createIntent(requireContext()))
                }
            }

            CartType.MULTI -> {
                startActivity(ValvabexActivity.createIntent(requireContext()))
            }
        }
    }

    /**
     * Only an Enabled dialog state shows the dialog; every other state does nothing.
     */
    private fun onOrderProgressClick() {
        when (val state = viewModel.getDeliveryInfoDialog(requireActivity())) {
            is DialogState.Enabled -> {
                OrderInfoDialog()
                    .showOrderInfoDialog(parentFragmentManager, state.title, state.subtitle, state.icon, state.conditions)
            }
            else -> Unit
        }
    }

    /**
     * Always reloads for the merchant from the navigation arguments; forceRefresh is passed
     * through unchanged.
     */
    private fun refreshFavorites(forceRefresh: Boolean) {
        viewModel.onMerchantChanged(navArgs.merchantId, forceRefresh)
    }

    private fun openMerchant(merchantId: Int) {
        val merchantDeepLink = "albevo-internal://merchant/$merchantId"
        // When the fragment has no context, or no intent is built, nothing is started.
        val deeplinkIntent = context?.let { DeeplinkUtils.createDeeplinkIntent(it, merchantDeepLink) }
        if (deeplinkIntent != null) {
            startActivity(deeplinkIntent)
        }
    }

    /**
     * ToBack leaves the screen, a product action opens the product page, and a cart conflict asks
     * before clearing the cart.
     */
    private fun renderNavigation(navigation: FavoriteProductNavigation) {
        when (navigation) {
            is FavoriteProductNavigation.ToBack -> showLoading()
            is FavoriteProductNavigation.ShowProductFragment -> openProductPage(navigation.productId)
            is FavoriteProductNavigation.ShowAlertDeleteCart -> showCommonAlertDeleteCart(
                merchantInfo = navigation.merchantInfo,
                onClearListener = { onNavigateConfirmed(navigation) }
            )

            // StockLimitReached is compared as a single object, not with an is-check.
            FavoriteProductNavigation.StockLimitReached -> Toast.makeText(
                requireContext(),
                R.string.stock_not_enough_for_this_item,
                Toast.LENGTH_SHORT,
            ).show()

            is FavoriteProductNavigation.ShowMerchantPage -> openMerchant(navigation.merchantId)
        }
    }

    /**
     * The cast holds because this is only called from the ShowAlertDeleteCart branch. The cart is
     * cleared before the pending item is added again.
     */
    private fun onNavigateConfirmed(navigation: FavoriteProductNavigation) {
        viewModel.deleteCart()
        viewModel.onProductAdded((navigation as FavoriteProductNavigation.ShowAlertDeleteCart).item)
    }

    /**
     * A result that lacks fullRefresh reloads with forceRefresh false.
     */
    private fun registerResultListener() {
        setFragmentResultListener(LISTENER_FAVORITE_PRODUCT_CHANGED) { _, bundle ->
            refreshFavorites(bundle.getBoolean("fullRefresh", false))
        }
    }

    private fun setUpObservers() {
        // Both flows and deliveryConfig are tied to viewLifecycleOwner so that they stop when the
        // view is destroyed.
        collectWithLifecycle(viewModel.navigationActions, viewLifecycleOwner.lifecycle, ::renderNavigation)
        // Each emission replaces the cart panel contents.
        collectWithLifecycle(viewModel.cartPanelData, viewLifecycleOwner.lifecycle, binding.cartPanel::updateCartPanel)
        viewModel.deliveryProgress.observe(viewLifecycleOwner, binding.cartPanel::updateDeliveryConfig)
    }

    /**
     * Reuses the merchantId from this screen's arguments and marks the favorites list as the
     * source.
     */
    private fun openProductPage(productId: Int) {
        val spec = ProductPageSpec(
            merchantId = navArgs.merchantId,
            productId = productId,
            sourceType = AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.FAVORITES_LIST.toString(),
            isCommerceMerchant = true,
            isFromFavoriteProduct = true,
        )

        navController.navigate(FavoriteProductFragmentDirections.actionToProductFragment(spec))
    }

    /**
     * Despite its name, this leaves the screen. If entryPointProductId is -1, no result is sent.
     */
    override fun showLoading() {
        if (navArgs.entryPointProductId != -1) {
            setFragmentResult(
                RESULT_FAVORITE_PRODUCT,
                bundleOf(
                    "productId" to navArgs.entryPointProductId,
                ),
            )
        }
        // Pops back stack entries until this destination is no longer on it
        while (runCatching { navController.getBackStackEntry(R.id.favoriteProductFragment) }.isSuccess) {
            // getBackStackEntry throws once the destination is gone, runCatching turns that into a
            // failure, and the loop ends. Repeated copies of this destination are all popped.
            navController.popBackStack()
        }
    }

    /**
     * Opens the product page for the given id.
     */
    override fun showProductCount(productId: Int) {
        openProductPage(productId)
    }

    /**
     * Removes the given item through the view model.
     */
    override fun showProduct(productItemData: ProductItemData) {
        viewModel.onProductRemoved(productItemData)
    }

    /**
     * Forces a full reload.
     */
    override fun hideLoading() {
        refreshFavorites(true)
    }

    /**
     * Returns the view model's answer on whether the item was added.
     */
    override fun isProductAvailable(productItemData: ProductItemData): Boolean {
        return viewModel.onProductAdded(productItemData)
    }

    /**
     * Injection runs before super.onCreate so that viewModelProvider is set before anything
     * created during restore can read viewModel. The first load happens here, once per fragment
     * instance rather than once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val dependencies = ComponentDependencyLookup.getComponentDependencies(this)
            .get(FavoriteProductDependencies::class.java) as FavoriteProductDependencies
        DaggerFavoriteProductComponent.builder()
            .create(dependencies)
            .inject(this)
        super.onCreate(savedInstanceState)
        refreshFavorites(true)
    }

    /**
     * Runs on every view teardown, since the panel belongs to that view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.cartPanel.release()
    }

    /**
     * Runs on each start, including returns from the product page or the cart.
     */
    override fun onStart() {
        super.onStart()
        viewModel.updateItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.apply {
            // Disposes the composition together with the fragment's view, not the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Collects favorites only while the view lifecycle is at least started.
                    val state by viewModel.favorites.collectAsStateWithLifecycle()
                    ProductListingScreen(
                        state = state,
                        contract = this@FavoriteProductFragment,
                        modifier = Modifier.systemBarsPadding(),
                    )
                }
            }
        }

        // Observers are set up before the panel listeners and the result listener, all against the
        // current view's binding.
        setUpObservers()
        setUpListeners()
        registerResultListener()
        showToast(R.color.favorite_product_status_bar)
    }

    private companion object
}

/**
 * Fragment result keys; senders and readers must use the same strings for results to arrive.
 */
private const val LISTENER_FAVORITE_PRODUCT_CHANGED = "FAVORITE_PRODUCT_CHANGED"
private const val RESULT_FAVORITE_PRODUCT = "FAVORITE_PRODUCT_RESULT"
