/*
 * Shows a paged list of merchants in a dialog-styled fragment with a cart panel below, and turns
 * taps in the list into cart changes or navigation. Dependencies are injected in onCreate, and the
 * view model is built on first use from the launcher navigation argument. In onViewCreated the
 * view model's event flow is collected and each action is routed by handleNavigationEvent to a
 * toast, a back pop, a merchant activity or the product page. The list screen calls back into this
 * fragment, which either changes the cart through the CartRelatedFragment helpers or hands
 * OpenProductPage actions to the view model. The launcher type picks the analytics source type
 * sent with each of these.
 */
package com.albevo.feature_merchants_map.presentation.list

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.compose.collectAsLazyPagingItems
import app.cart2.ProductIds
import app.catalog2.MerchantProduct
import com.calleria.core.merchant.entity.Merchant
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.merchant.presentation.marketplace.core.CartRelatedFragment
import com.calleria.showToast
import com.albevo.feature_merchants_map.presentation.EvviNoDirections
import com.calleria.store.cart.MenuData
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.findComponentDependencies
import com.calleria.utils.navigation.emitNavigation
import com.calleria.utils.safeNavigate
import com.obnerel.albevo.cart_panel.ui.CartPanel
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType as MerchantPageSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductAdded.Params.SourceType as ProductAddedSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductPageViewed.Params.SourceType as ProductPageSourceType
import com.albevo.feature_merchants_map.FragmentResources
import com.albevo.feature_merchants_map.EvviNoResourceIds
import com.albevo.feature_merchants_map.di.DaggerEvviNoComponent
import com.albevo.feature_merchants_map.di.EvviNoDependencies
import com.albevo.feature_merchants_map.presentation.cart.createMerchantIntent
import com.calleria.utils.dpToPxInt
import com.albevo.featuretoggle.FeatureManager
import com.albevo.uicompose.extensions.resolveString
import databinding.FragmentMerchantsListBinding
import javax.inject.Inject
import app.fee.ProductMerchantData
import theme.AppTheme
import app.analytics.di.MerchantPageEventSender
import fragment.binding.viewBinding

class MerchantsListFragment : CartRelatedFragment(
    FragmentResources.MERCHANTS_LIST,
), MenuItemCallbacks {

    /**
     * The component sets this in onCreate, and createViewModelFactory wraps it in a saved-state
     * factory.
     */
    @Inject
    lateinit var viewModelFactory: MerchantsListView

    @Inject
    override lateinit var featureManager: FeatureManager

    @Inject
    lateinit var merchantPageEventSender: MerchantPageEventSender

    private val navArgs: MerchantsListFragmentArgs by navArgs()
    /**
     * The lazy factory reads viewModelFactory and navArgs, so the first access must come after
     * injection in onCreate.
     */
    override val viewModel: MerchantsListViewModel by viewModels { createViewModelFactory() }

    override val cartPanel: CartPanel
        get() = binding.cartPanel

    override val restrictedZoneBanner: Nothing? = null

    private val binding by viewBinding(FragmentMerchantsListBinding::bind)
    /**
     * Holds the bottom inset in pixels. It is read inside the composition, so writing it triggers
     * recomposition.
     */
    private val insetState = mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment reads this style when it builds the dialog, so the style must be set in
        // onCreate, before onCreateDialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, EvviNoResourceIds.firstLayoutId)
        DaggerEvviNoComponent.factory()
            .create(findComponentDependencies()[EvviNoDependencies::class.java] as EvviNoDependencies)
            .injectMerchantsListFragment(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // If the dialog has no window yet, the safe calls skip the custom animation and
            // nothing else happens.
            it.window?.attributes?.windowAnimations = EvviNoResourceIds.secondLayoutId
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every action the view model emits is passed to handleNavigationEvent.
        viewModel.eventFlow.collectWithLifecycle(lifecycle, ::handleNavigationEvent)
        binding.composeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it does
            // not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val density = LocalDensity.current
                // Converts the pixel inset to dp with the current density. For example, 108px at
                // density 3 gives 36dp. The result is passed as the screen's bottom padding.
                val contentPaddingTop = with(density) { insetState.intValue.toDp() }
                AppTheme {
                    MerchantsListScreen(
                        pagingItems = viewModel.pagingDataFlow.collectAsLazyPagingItems(),
                        title = viewModel.title.resolveString(),
                        counters = viewModel.productCounters,
                        listener = this@MerchantsListFragment,
                        bottomPadding = contentPaddingTop,
                        onNavigationEvent = viewModel::emitNavigation,
                    )
                }
            }
        }
    }

    private fun handleNavigationEvent(action: MerchantsListAction) {
        when (action) {
            is MerchantsListAction.ShowMessage -> showToast(
                this@MerchantsListFragment, action.message.getString(requireContext())
            )

            is MerchantsListAction.NavigateBack -> findNavController().popBackStack()
            is MerchantsListAction.OpenMerchant -> {
                // The same source value goes to the event sender and, as a string, into the
                // merchant intent, so both report the same list type.
                val source = when (navArgs.launcher.type) {
                    is MerchantsListLauncher.Type.FoodCourt -> MerchantPageSourceType.FOOD_COURT_SEE_ALL_LIST
                    is MerchantsListLauncher.Type.MerchantsList -> MerchantPageSourceType.MAP_SEE_ALL_LIST
                }
                merchantPageEventSender.setSourceType(source)
                // The merchant opens in a separate activity rather than in this fragment's
                // navigation graph. The delivery type comes from the launcher argument.
                requireContext().startActivity(
                    requireContext().createMerchantIntent(
                        merchantId = action.merchant.id,
                        productViewType = action.merchant.productViewType,
                        type = navArgs.launcher.deliveryType,
                        sourceType = source.toString(),
                    )
                )
            }

            is MerchantsListAction.OpenProductPage -> findNavController().safeNavigate(
                EvviNoDirections.toProductNav(action.productPageSpec)
            )
        }
    }

    /**
     * Asks for the cart update with a source chosen by launcher type. It then returns true
     * whatever the cart outcome.
     */
    override fun isMenuSelected(menuData: MenuData, merchant: Merchant): Boolean {
        val source = when (navArgs.launcher.type) {
            is MerchantsListLauncher.Type.FoodCourt -> ProductAddedSourceType.FOOD_COURT_SEE_ALL_LIST
            is MerchantsListLauncher.Type.MerchantsList -> ProductAddedSourceType.MAP_SEE_ALL_LIST
        }
        updateItemInCart(menuData, source.toString())
        return true
    }

    override fun onPanelHeightChanged(height: Int) {
        // The cart panel's height gets a fixed 16dp gap, so a 60px panel on a 3x screen becomes 60 +
        // 48 = 108px. Writing the Compose state makes the list recompose with the new bottom padding.
        insetState.intValue = height + dpToPxInt(16)
    }

    override fun onCartItemUpdated(productId: ProductIds) {
    }

    /**
     * A blocked item does not get a dialog. Instead it gets an OpenProductPage action, built from
     * the item's own merchant and product ids and handed to the view model's emitNavigation.
     */
    override fun showBlockedItemDialog(item: MenuData, blockType: MarketplaceBlockType?) {
        viewModel.emitNavigation(
            MerchantsListAction.OpenProductPage(
                ProductPageSpec(
                    merchantId = item.merchantId,
                    productId = item.id,
                    sourceType = productSourceType,
                    isCommerceMerchant = false,
                ),
            ),
        )
    }

    /**
     * Unlike showBlockedItemDialog, the merchant id here comes from the merchant argument, while
     * the product id comes from menuData.
     */
    override fun onMenuTapped(menuData: MenuData, merchant: Merchant) {
        viewModel.emitNavigation(
            MerchantsListAction.OpenProductPage(
                ProductPageSpec(
                    merchantId = merchant.id,
                    productId = menuData.id,
                    sourceType = productSourceType,
                    isCommerceMerchant = false,
                ),
            ),
        )
    }

    /**
     * Whatever addProductToCart returns becomes the availability answer. The third argument of
     * MerchantProduct is passed as null.
     */
    override fun isMenuAvailable(menuData: MenuData, merchant: Merchant): Boolean {
        return addProductToCart(
            MerchantProduct(menuData, merchant.toMerchantItem(), null),
        )
    }

    /**
     * Only the fields that ProductMerchantData needs are copied, and businessUnitId is stored as
     * brandId.
     */
    private fun Merchant.toMerchantItem(): ProductMerchantData {
        return ProductMerchantData(
            merchantId = id,
            merchantName = name,
            merchantEnglishName = englishName,
            brandId = businessUnitId,
            mainCategoryId = mainCategoryId,
        )
    }

    /**
     * The launcher is put in the default arguments under "params_launcher", so the view model's
     * saved state can read it under that key.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return createSavedStateFactory(
            viewModelFactory,
            this,
            bundleOf(
                "params_launcher" to navArgs.launcher,
            ),
        )
    }

    /**
     * This is recomputed on every read from the launcher type. Both product-page callbacks use it
     * as their analytics source string.
     */
    private val productSourceType: String
        get() = when (navArgs.launcher.type) {
            is MerchantsListLauncher.Type.FoodCourt -> ProductPageSourceType.FOOD_COURT_SEE_ALL_LIST
            is MerchantsListLauncher.Type.MerchantsList -> ProductPageSourceType.MAP_SEE_ALL_LIST
        }.toString()
}
