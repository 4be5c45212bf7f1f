/*
 * Hosts the favorites Compose screen inside the cart-related container layout and connects it to
 * its view model and the shared cart panel. Dependencies are injected in onCreate, and the view
 * model is then built lazily from a saved-state factory seeded with the navigation argument spec.
 * onViewCreated sets the Compose content with view-model callbacks, attaches the delivery-fee
 * panel click, and starts collecting navigation events from the view model. Flag changes from the
 * screen switch the status bar colour, but only while dark mode is on.
 */
package com.obnerel.albevo.favorites.main.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import fragment.binding.viewBinding
import app.cart2.ProductIds
import com.calleria.DarkModeUtil
import com.calleria.merchant.presentation.marketplace.core.BaseCartRelatedFragment
import com.calleria.setStatusBarColor
import com.calleria.store.cart.MenuData
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.getComponentDependencies
import com.calleria.utils.safeNavigate
import com.calleria.utils.navigateBackSafely as safePopBackStack
import com.obnerel.albevo.cart_panel.ui.CartPanel
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.obnerel.albevo.favorites.R
import com.obnerel.albevo.favorites.databinding.FragmentCartRelatedContainerBinding
import com.obnerel.albevo.favorites.main.di.DaggerFavoritesComponent
import com.obnerel.albevo.favorites.main.di.FavoritesDependencies as FavoritesScreenDependencies
import com.obnerel.albevo.favorites.main.presentation.content.FavoritesScreen
import com.albevo.core.fenterix.RestrictedZoneBannerView
import com.albevo.featuretoggle.FeatureManager
import javax.inject.Inject
import app.fee.DeliveryBannerState
import com.albevo.uicompose.theme.AppTheme

class FavoritesFragment : BaseCartRelatedFragment(R.layout.fragment_cart_related_container) {
    @Inject
    lateinit var darkModeUtil: DarkModeUtil

    @Inject
    override lateinit var featureManager: FeatureManager

    @Inject
    lateinit var viewModelFactory: FavoritesView

    private val binding by viewBinding(FragmentCartRelatedContainerBinding::bind)
    private var restrictedZoneBannerView: RestrictedZoneBannerView? = null
    override val loading: Boolean
        get() = isPanelVisible
    private var isPanelVisible = false

    override val cartPanel: CartPanel get() = binding.cartPanel
    override val restrictedZoneBanner: RestrictedZoneBannerView? get() = restrictedZoneBannerView

    private val navArgs: FavoritesFragmentArgs by navArgs()
    /**
     * The factory runs on first access to viewModel, reading navArgs.spec at that moment and
     * passing it under the "favorites_spec" key as default saved-state arguments, so the view
     * model must not be touched before the fragment has its arguments.
     */
    override val viewModel: FavoritesViewModel by viewModels(
        factoryProducer = {
            viewModelFactory.createSavedStateFactory(
                owner = this,
                defaultArgs =
                    bundleOf(
                        "favorites_spec" to navArgs.spec,
                    ),
            )
        },
    )

    override fun onCartItemUpdated(productIds: ProductIds) {
        // Does nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the lateinit fields, including the
        // overridden featureManager, are set before any base-class code in onCreate reads them;
        // reading one earlier would throw UninitializedPropertyAccessException.
        DaggerFavoritesComponent
            .builder()
            .create(
                getComponentDependencies(this)[FavoritesScreenDependencies::class.java] as FavoritesScreenDependencies,
            ).inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Only the bottom padding is replaced and the other three sides are kept, so with bottom = 120
     * the Compose content ends 120 pixels above the view's lower edge.
     */
    override fun onPanelHeightChanged(bottom: Int) {
        with(binding.composeView) {
            setPadding(paddingLeft, paddingTop, paddingRight, bottom)
        }
    }

    /**
     * onLocationChanged runs on every resume, including when the user comes back from a screen
     * opened from here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onLocationChanged()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view detaches, so it follows the view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // uiState is collected with the lifecycle, so collection pauses while the view
                    // is below STARTED.
                    FavoritesScreen(
                        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
                        onNavigationButtonClick = viewModel::onBackClicked,
                        onFavoriteCollectionClick = viewModel::onFavoriteCollectionSelected,
                        onProblemActionButtonClick = viewModel::refresh,
                        onFlagChanged = { isSelected ->
                            updateStatusBarColor(isSelected)
                        },
                    )
                }
            }
        }

        // Both setups are called here rather than in onCreate because observeNavigation uses
        // viewLifecycleOwner, which is only available once the view exists.
        setupDeliveryFeeClick()
        observeNavigation()

        // The default colour is set on each view creation; later flag changes can replace it
        // through updateStatusBarColor.
        setStatusBarColor(R.color.status_bar_default)
    }

    /**
     * Outside dark mode nothing happens, so a flag change of true keeps status_bar_default; in
     * dark mode true selects status_bar_selected and false restores the default.
     */
    private fun updateStatusBarColor(isSelected: Boolean) {
        if (darkModeUtil.isDarkModeEnabled()) {
            if (isSelected) {
                setStatusBarColor(R.color.status_bar_selected)
            } else {
                setStatusBarColor(R.color.status_bar_default)
            }
        }
    }

    override fun showBlockedItemDialog(
        item: MenuData,
        blockType: MarketplaceBlockType?,
    ) {
        // Do nothing
    }

    private fun setupDeliveryFeeClick() {
        cartPanel.setOnDeliveryFeePanelClickListener {
            onDeliveryFeePanelClicked(it)
        }
    }

    /**
     * Only a Progress state opens the delivery-fee info dialog, passing on the details of its
     * delivery fee; clicks in every other state are ignored.
     */
    private fun onDeliveryFeePanelClicked(state: DeliveryBannerState) {
        if (state is DeliveryBannerState.Progress) {
            findNavController().safeNavigate(
                FavoritesDirections.toDeliveryFeeInfoDialog(spec = DeliveryFeeInfoScreenSpec(state.deliveryFee.details)),
            )
        }
    }

    private fun observeNavigation() {
        // Events are collected tied to the view lifecycle, so navigation calls are only made
        // while the fragment is in an active state.
        viewModel.eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle) { navigation ->
            when (navigation) {
                is MadeDecisionContract.ToBack -> navigateBack()
                is MadeDecisionContract.NavigateToProductList -> navigateToDetail(navigation)
                is MadeDecisionContract.NavigateToMerchantList -> navigateToStore(navigation)
            }
        }
    }

    private fun navigateBack() {
        safePopBackStack()
    }

    /**
     * Both list navigations pass the event's spec straight into the matching generated direction
     * and go through safeNavigate on the current NavController.
     */
    private fun navigateToStore(navigation: MadeDecisionContract.NavigateToMerchantList) {
        findNavController().safeNavigate(
            FavoritesDirections.toFavoriteMerchantList(navigation.spec),
        )
    }

    private fun navigateToDetail(navigation: MadeDecisionContract.NavigateToProductList) {
        findNavController().safeNavigate(
            FavoritesDirections.toFavoriteProductList(navigation.spec),
        )
    }
}
