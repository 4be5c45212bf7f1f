/*
 * Hosts the favorite merchants list inside a cart-related container fragment. A Compose view
 * renders the list from the view model's state and favorite-status flows, and forwards user
 * actions back to the view model. Navigation events from the view model's event flow become either
 * a back navigation or a merchant page launch. A click on the cart panel's delivery fee panel
 * opens a fee info dialog. Dependencies are injected in onCreate before super runs, and the view
 * model is built from the spec in the navigation arguments.
 */
package com.obnerel.albevo.favorites.merchant_list.presentation

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.cart2.ProductIds
import com.calleria.DarkModeUtil
import com.calleria.core.merchant.ui.MerchantPageLauncher as MerchantPageNavigator
import com.calleria.merchant.presentation.marketplace.core.BaseCartRelatedFragment
import com.calleria.setStatusBarColor
import com.calleria.store.cart.MenuData
import com.calleria.utils.createSavedStateFactory as createViewModelFactory
import com.calleria.utils.findComponentDependencies
import com.calleria.utils.navigateBackSafely as navigateBack
import com.calleria.utils.navigateSafely
import com.calleria.utils.collectIn as observe
import com.obnerel.albevo.cart_panel.ui.CartPanel
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.obnerel.albevo.favorites.R
import com.obnerel.albevo.favorites.databinding.FragmentCartRelatedContainerBinding
import com.obnerel.albevo.favorites.merchant_list.di.DaggerFavoriteMerchantListComponent
import com.obnerel.albevo.favorites.merchant_list.di.FavoriteMerchantListDependencies as FavoriteMerchantListScreenDependencies
import com.obnerel.albevo.favorites.merchant_list.presentation.content.FavoriteMerchantListScreen
import com.albevo.core.fenterix.RestrictedZoneBannerView
import com.albevo.featuretoggle.FeatureManager
import app.fee.DeliveryBannerState
import com.albevo.uicompose.theme.AppTheme
import javax.inject.Inject
import fragment.binding.viewBinding

/**
 * Fills the base class's hooks for this screen. The layout must provide both composeView and
 * cartPanel, because binding reads them.
 */
class FavoriteMerchantListFragment : BaseCartRelatedFragment(R.layout.fragment_cart_related_container) {

    /**
     * Read only inside the viewModels lambda, so it has to be injected before viewModel is first
     * touched.
     */
    @Inject
    lateinit var viewModelFactory: FavoriteMerchantListViewModelHolder

    @Inject
    override lateinit var featureManager: FeatureManager

    @Inject
    lateinit var darkModeUtil: DarkModeUtil

    @Inject
    lateinit var merchantPageNavigator: MerchantPageNavigator

    /**
     * This screen gives the base class no restricted-zone banner.
     */
    override val restrictedZoneBanner: RestrictedZoneBannerView? = null
    private val binding by viewBinding(FragmentCartRelatedContainerBinding::bind)
    private val args by navArgs<FavoriteMerchantListFragmentArgs>()
    /**
     * Created lazily on first access, with args.spec stored under "favorite_merchant_list_spec" in
     * the saved-state bundle. If it is accessed before the injection in onCreate, the lateinit
     * viewModelFactory throws UninitializedPropertyAccessException.
     */
    override val viewModel: FavoriteMerchantListViewModel by viewModels {
        viewModelFactory.createViewModelFactory(
            this,
            bundleOf("favorite_merchant_list_spec" to args.spec)
        )
    }
    /**
     * The base class is always told this screen is not loading.
     */
    override val loading: Boolean
        get() = false

    /**
     * Read through the view binding, so it is valid only while the fragment's view exists.
     */
    override val cartPanel: CartPanel get() = binding.cartPanel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so every @Inject field, including the overridden
        // featureManager, is set by the time the base class's onCreate runs.
        DaggerFavoriteMerchantListComponent
            .builder()
            .create(
                findComponentDependencies()[FavoriteMerchantListScreenDependencies::class.java]
                    as FavoriteMerchantListScreenDependencies
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The composition is released when the view tree's lifecycle is destroyed, which ties it
        // to the fragment's view and not to window detachment.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.composeView.setContent {
            AppTheme {
                // collectAsStateWithLifecycle gathers both flows only while the view's lifecycle
                // is at least STARTED.
                FavoriteMerchantListScreen(
                    uiState = viewModel.state.collectAsStateWithLifecycle(),
                    favoritesStatusesState = viewModel.favoriteStates.collectAsStateWithLifecycle(),
                    onNavigationButtonClick = viewModel::navigateBack,
                    onFavoriteStateChanged = viewModel::toggleFavorite,
                    onMerchantItemClick = viewModel::onMerchantClicked,
                    onProblemActionButtonClick = viewModel::retry,
                    onRefreshingChanged = { isDarkModeEnabled ->
                        // The status bar colour only follows the content in dark mode
                        if (darkModeUtil.isDarkModeEnabled()) {
                            setStatusBarColor(
                                colResId = if (isDarkModeEnabled) R.color.status_bar_alternate else R.color.status_bar_default
                            )
                        }
                    },
                    onContentShown = viewModel::trackScreenViewed
                )
            }
        }
        // Both setup calls need the view and its lifecycle owner, so they run here rather than in
        // onCreate.
        setupDeliveryFeePanel()
        observeNavigation()
        // Resets the status bar to the default colour each time a view is created, whatever colour
        // the refresh callback set earlier.
        setStatusBarColor(colResId = R.color.status_bar_default)
    }

    /**
     * This screen ignores cart item updates.
     */
    override fun onCartItemUpdated(productIds: ProductIds) = Unit

    /**
     * This screen shows no blocked-item dialog.
     */
    override fun showBlockedItemDialog(
        menuItem: MenuData,
        blockType: MarketplaceBlockType?,
    ) = Unit

    /**
     * Keeps the list clear of the cart panel. For example, a panel reporting 120 px gives the
     * compose view 120 px of bottom padding.
     */
    override fun onPanelHeightChanged(bottomPadding: Int) {
        binding.composeView.updatePadding(
            bottom = bottomPadding
        )
    }

    override fun onResume() {
        super.onResume()
        // On every resume, including a return from a merchant page, the view model is asked to
        // re-evaluate the location.
        viewModel.onLocationChanged()
    }

    private fun setupDeliveryFeePanel() {
        cartPanel.setOnDeliveryFeePanelClickListener { deliveryFeeBanner ->
            onDeliveryFeePanelClick(deliveryFeeBanner)
        }
    }

    private fun onDeliveryFeePanelClick(deliveryFeeBanner: DeliveryBannerState) {
        // Only a Progress banner carries fee details to show. Clicks on a banner in any other
        // state do nothing.
        if (deliveryFeeBanner is DeliveryBannerState.Progress) {
            findNavController().navigateSafely(
                directions = FavoriteMerchantListDirections.actionToDeliveryFeeInfoDialog(
                    spec = DeliveryFeeInfoScreenSpec(details = deliveryFeeBanner.deliveryFee.details)
                )
            )
        }
    }

    /**
     * Each event is handled by type, and both known navigation types are covered.
     */
    private fun observeNavigation() {
        // Events are collected with the view's lifecycle, not the fragment's, so the collector
        // started for a view ends with that view.
        viewModel.eventFlow.observe(viewLifecycleOwner.lifecycle) { event ->
            when (event) {
                is FavoriteMerchantListNavigation.ToBack -> handleNavigateBack()
                is FavoriteMerchantListNavigation.ToMerchantPage ->
                    handleMerchantNavigation(event)
            }
        }
    }

    private fun handleMerchantNavigation(navigation: FavoriteMerchantListNavigation.ToMerchantPage) {
        val context = requireContext()
        // The navigator's referrerName (its product-view-type key) is used as the key for the extras bundle, while the
        // event's sourceName is passed on as the source itself.
        val navigationSourceName = merchantPageNavigator.referrerName
        // The event's sourceId is passed as the position argument.
        merchantPageNavigator.openMerchantPageActivity(
            context = context,
            merchantId = navigation.merchantId,
            sourceType = navigation.sourceType,
            screenName = navigation.sourceName,
            position = navigation.sourceId,
            extras = bundleOf(navigationSourceName to navigation.productViewType as Parcelable)
        )
    }

    /**
     * Calls the imported navigateBackSafely through its alias.
     */
    private fun handleNavigateBack() {
        navigateBack()
    }
}
