/*
 * Hosts a marketplace screen inside a fragment. A Compose tree renders the view model's state, and
 * user actions go to view model methods, which answer with navigation events that this fragment
 * turns into nav-graph moves, new activities or a confirm dialog. Dependencies come from a
 * component built in onCreate before the base class runs, and the view model is created lazily
 * through a saved-state factory seeded with the spec from the navigation arguments. The fragment
 * also implements the product item contract, so product cards can ask for cart quantities and ask
 * to add, remove or open items, which it routes through the base class cart methods and the view
 * model. The cart panel's height comes back as bottom padding on the compose view.
 */
package com.obnerel.albevo.snoonumarket.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.createConfirmDialog
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.merchant.presentation.MerchantCategoryActivity
import com.calleria.merchant.presentation.marketplace.core.BaseCartRelatedFragment
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.MarketplaceProductBasedSearchScreenSpec
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.ProductItemContract
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.store.cart.MenuData
import com.calleria.store.UserStore
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.NavigationUtils
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.obnerel.albevo.cart_panel.ui.CartPanel
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import com.obnerel.albevo.snoonumarket.di.DaggerAlbevoMarketComponent
import com.obnerel.albevo.snoonumarket.di.AlbevoMarketDependencies
import com.albevo.analytics.constants.AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType
import com.albevo.core.fenterix.RestrictedZoneBannerView
import com.albevo.featuretoggle.FeatureManager
import app.cart2.ProductIds
import app.cart2.toMenuData
import app.cart2.toProductData
import app.catalog2.MerchantProduct
import theme.AppTheme
import resources.DialogStrings
import resources.Layouts
import resources.NavDestinations
import fragment.binding.viewBinding
import databinding.FragmentSnoonuMarketBinding
import app.fee.ProductMerchantData

/**
 * The layout comes from Layouts.ALBEVO_MARKET through the base class constructor. Both the binding
 * and the compose content below need that layout to contain composeView, cartPanel and
 * cartPanelContainer.
 */
class AlbevoMarketFragment : BaseCartRelatedFragment(Layouts.ALBEVO_MARKET), ProductItemContract {

    /**
     * Read only by handleSearchClick, so it must be assigned before any ToChangeLocation event
     * arrives, otherwise the lateinit read throws.
     */
    lateinit var userStore: UserStore

    /**
     * Read lazily inside the factory producer of viewModel, so it has to be assigned before
     * viewModel is first accessed, or the lateinit read throws.
     */
    lateinit var viewModelFactory: AlbevoMarketViewModelScope

    /**
     * Resolved lazily from the fragment's arguments, so it is only usable once arguments are
     * attached.
     */
    private val navArgs by navArgs<AlbevoMarketFragmentArgs>()
    /**
     * A getter, not a stored value: each access goes through navArgs, and the result feeds the
     * view model's default args and the screen title.
     */
    private val screenSpec get() = navArgs.spec

    /**
     * Bound lazily to the fragment's view, so binding-backed members such as cartPanel,
     * showCartPanel and onPanelHeightChanged only work while the view exists.
     */
    private val binding by viewBinding(FragmentSnoonuMarketBinding::bind)
    /**
     * Created on first access. The spec is handed to the factory as a default-args bundle under
     * the key "spec", so the view model side has to read that same key.
     */
    override val viewModel by viewModels<AlbevoMarketViewModel>(
        factoryProducer = {
            createSavedStateFactory(
                factory = viewModelFactory,
                owner = this,
                defaultArgs = bundleOf("spec" to screenSpec)
            )
        }
    )
    /**
     * Overrides the base class member. As a lateinit, it throws if read before it is assigned,
     * which is why injection precedes super.onCreate.
     */
    override lateinit var featureManager: FeatureManager

    /**
     * Null means this screen gives the base class no restricted-zone banner.
     */
    override val restrictedZoneBanner: RestrictedZoneBannerView? = null
    /**
     * Re-evaluated through binding on every access, so the base class always gets the panel of the
     * current view rather than a stored reference.
     */
    override val cartPanel: CartPanel get() = binding.cartPanel
    /**
     * No separate dialog is shown here. The item is converted back to ProductData and treated
     * exactly like a product tap, which opens the product page with the given block type.
     */
    override fun showBlockedItemDialog(item: MenuData, type: MarketplaceBlockType?) =
        onProductClick(item.toProductData(), type)
    /**
     * Converts the product to MenuData and asks the view model for its count, so the card shows
     * whatever quantity the view model tracks for that item.
     */
    override fun getProductQuantity(productData: ProductData): Int =
        viewModel.getItemCount(productData.toMenuData())
    /**
     * Answers by calling the base class's onDeleteItemFromCart with a MerchantProduct that wraps
     * the menu data, its merchant data and the parent block type, and returns that call's result.
     */
    override fun isProductEditable(
        productData: ProductData, parentBlockType: MarketplaceBlockType
    ): Boolean = onDeleteItemFromCart(
        productData.toMenuData().let { menuData ->
            MerchantProduct(menuData, ProductMerchantData.fromMenuData(menuData), parentBlockType)
        }
    )

    /**
     * Builds the MerchantProduct the same way as isProductEditable but goes through
     * onAddItemToCart, so the parent block type reaches the base class unchanged.
     */
    override fun isAddToCartVisible(
        productData: ProductData, parentBlockType: MarketplaceBlockType
    ): Boolean = productData.toMenuData().let {
        menuData ->
        onAddItemToCart(
            MerchantProduct(menuData, ProductMerchantData.fromMenuData(menuData), parentBlockType)
        )
    }

    /**
     * isCommerceMerchant is fixed to false. The source type comes from the view model for the
     * block type, which may be null when this is reached from showBlockedItemDialog.
     */
    override fun onProductClick(productData: ProductData, type: MarketplaceBlockType?) = NavigationUtils.navigate(
        navController = findNavController(),
        directions = AlbevoMarketFragmentDirections.actionToProductPage(
            spec = ProductPageSpec(
                merchantId = productData.merchantId,
                productId = productData.id,
                isCommerceMerchant = false,
                sourceType = viewModel.getBlockSourceType(type),
            )
        )
    )

    override val loading: Boolean get() = cartVisible


    /**
     * Any cart item change, whatever ids it carries, only marks the view model as updated; the ids
     * themselves are not used here.
     */
    override fun onCartItemUpdated(productIds: ProductIds) = viewModel.markUpdated()

    private var cartVisible = false
    /**
     * Called from the compose content, which decides when the cart panel container appears.
     * Setting isVisible to false makes the container GONE, so it takes no space.
     */
    private fun showCartPanel(isVisible: Boolean) {
        binding.cartPanelContainer.isVisible = isVisible
    }

    /**
     * Dependencies are injected before super.onCreate so that anything the base class reads during
     * creation, such as featureManager, is already set. The component is built from the
     * dependencies looked up for this fragment, and the cast fails if no
     * AlbevoMarketScreenDependencies entry is registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerAlbevoMarketComponent.builder()
            .create(
                ComponentDependencyLookup.getComponentDependencies(this)[AlbevoMarketDependencies::class.java]
                    as AlbevoMarketDependencies
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * super.onViewCreated runs before this screen's own setup, so any base class view work is in
     * place before the compose content is set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.apply {
            // Ties the composition to the view's lifecycle rather than the fragment's. It is
            // disposed when the view is destroyed and built again on the next onViewCreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Several callbacks here are passed by position, not by name. Adding, removing
                    // or reordering a parameter of AlbevoMarketContent will silently rebind these
                    // handlers, so the order must follow that function's signature.
                    AlbevoMarketContent(
                        uiState = viewModel.stateFlow.collectAsStateWithLifecycle(),
                        title = screenSpec.rootCategoryName,
                        productItemContract = this@AlbevoMarketFragment,
                        viewModel::refreshCart,
                        ::navigateToBack,
                        onCategoryClicked = viewModel::onCategoryClicked,
                        viewModel::onBannerClicked,
                        viewModel::dismissProductDialog,
                        viewModel::onSearchClicked,
                        ::showCartPanel,
                        viewModel::onFeedTabSelected,
                        viewModel::onMarketplaceBlockClicked,
                        // window insets padding
                        Modifier.statusBarsPadding(),
                    )
                }
            }
        }
        // Navigation events are collected after the view is set up. collectWithLifecycle ties the
        // collection to the view's lifecycle, so events are not handled while the fragment is
        // stopped.
        initNavigation()
    }

    /**
     * A logged-in user with at least one saved address gets the delivery-location dialog. Anyone
     * else goes home, including a logged-in user with no saved addresses. Reached from the
     * ToChangeLocation event.
     */
    private fun handleSearchClick() = if(userStore.isLoggedIn() && !userStore.savedAddressListIsEmpty) {
        navigateToRestrictedZone()
    } else {
        navigateToHome()
    }

    /**
     * Navigates by destination rather than through a generated action, going to the HOME
     * destination.
     */
    private fun navigateToHome() = NavigationUtils.navigateToDestination(findNavController(), NavDestinations.HOME)

    /**
     * Reached from the ToRestrictedBanner event and follows the default action defined for this
     * fragment.
     */
    private fun navigateToCart() = NavigationUtils.navigate(
        navController = findNavController(),
        directions = AlbevoMarketFragmentDirections.actionToDefault()
    )

    /**
     * Opens the delivery-location dialog with its single boolean argument set to true.
     */
    private fun navigateToRestrictedZone() = NavigationUtils.navigate(
        navController = findNavController(),
        directions = AlbevoMarketFragmentDirections.actionToCategoryDeliveryLocationDialogV1(
            true
        )
    )

    /**
     * Shared by the compose back callback and the ToBack event, so both exits leave through the
     * same navigateBack call.
     */
    private fun navigateToBack() = NavigationUtils.navigateBack(this@AlbevoMarketFragment)

    /**
     * Maps a ToCategoryProducts event to general search with fromMpHomepage set to true.
     * marketplaceCategoryId receives the event's sourceName and marketplaceSubcategoryId receives
     * its sourceId.
     */
    private fun openSearchResults(navigation: AlbevoMarketNavigation.ToCategoryProducts) = NavigationUtils.navigate(
        navController = findNavController(),
        directions = AlbevoMarketFragmentDirections.actionToGeneralSearch(
            categoryId = navigation.id,
            categoryName = navigation.categoryName,
            fromMpHomepage = true,
            marketplaceCategoryId = navigation.sourceName,
            marketplaceSubcategoryId = navigation.sourceId
        )
    )

    /**
     * Forwards the event's spec unchanged to the choose-products dialog.
     */
    private fun openMarketplaceRoute(navigation: AlbevoMarketNavigation.ToChangeProductDialog) = NavigationUtils.navigate(
        navController = findNavController(),
        directions = AlbevoMarketFragmentDirections.actionToChooseProductsDialog(
            spec = navigation.spec
        )
    )

    /**
     * Unlike onProductClick, which builds its own ProductPageSpec, this uses the spec already
     * prepared in the event.
     */
    private fun navigateToSpec(navigation: AlbevoMarketNavigation.ToProductPage) = NavigationUtils.navigate(
        navController = findNavController(),
        directions = AlbevoMarketFragmentDirections.actionToProductPage(spec = navigation.spec)
    )

    private var noValue: Void? = null

    /**
     * Goes to the LOGIN destination with only_login set to true in the args bundle. Reached from
     * the ToLoginV1 event.
     */
    private fun navigateToLogin() {
        NavigationUtils.navigateTo(
            navController = findNavController(),
            destination = NavDestinations.LOGIN,
            args = bundleOf("only_login" to true)
        )
    }

    /**
     * Shown for ToLoginConfirmDialog. Confirming asks the view model to open the cart and then
     * closes the dialog, while cancelling only closes it.
     */
    private fun showConfirmDialog() {
        createConfirmDialog(
            title = getString(DialogStrings.TITLE),
            message = getString(DialogStrings.MESSAGE),
            positiveButtonText = getString(DialogStrings.YES),
            negativeButtonText = getString(DialogStrings.NO),
            onConfirm = { dialog ->
                viewModel.openCart()
                dialog.dismiss()
            },
            onCancel = { it.dismiss() },
        ).show()
    }

    /**
     * Starts a separate activity instead of moving within the nav graph. requireContext throws if
     * the fragment is detached when the event is handled.
     */
    private fun openMerchantPageCompact(navigation: AlbevoMarketNavigation.ToProductSearch) {
        startActivity(
            MerchantPageActivity.newMerchantDeliveryIntent(
                context = requireContext(),
                merchantId = navigation.id,
                sourceType = navigation.sourceType,
                sourceId = navigation.tabIndex,
                sourceName = navigation.sourceName,
                productViewType = navigation.viewType,
                deliveryType = navigation.deliveryType,
                welviZaPosition = navigation.optionalId,
            )
        )
    }

    /**
     * Field mapping for the category intent: categoryId goes into merchantId, and tabIndex goes
     * into both sourceId and categoryId. sourceName goes into both sourceName and categoryName,
     * and searchQuery goes into marketplaceCategoryId.
     */
    private fun openMerchantPage(
        navigation: AlbevoMarketNavigation.ToProductListing
    ) {
        startActivity(
            MerchantPageActivity.newCategoryIntent(
                context = requireContext(),
                merchantId = navigation.categoryId,
                sourceType = navigation.sourceType,
                sourceId = navigation.tabIndex,
                marketplaceCategoryId = navigation.searchQuery,
                sourceName = navigation.sourceName,
                productViewType = navigation.productViewType,
                deliveryType = navigation.deliveryType,
                categoryId = navigation.tabIndex,
                categoryName = navigation.sourceName,
            )
        )
    }

    /**
     * navigatedFrom is always the string form of SourceType.MP_HOMEPAGE, and topNavPosition takes
     * the event's categoryIndex.
     */
    private fun openCategoryPage(
        navigation: AlbevoMarketNavigation.ToMarketplaceCategory
    ) = NavigationUtils.navigate(
        navController = findNavController(),
        directions = AlbevoMarketFragmentDirections.actionToProductBasedActivity(
            marketplaceCategoryId = navigation.marketplaceCategoryId,
            navigatedFrom = SourceType.MP_HOMEPAGE.toString(),
            topNavPosition = navigation.categoryIndex,
        )
    )

    /**
     * Passes the event's spec straight through to the marketplace product list action.
     */
    private fun navigateToRoute(
        navigation: AlbevoMarketNavigation.ToMarketplaceProductList
    ) = NavigationUtils.navigate(
        navController = findNavController(),
        directions = AlbevoMarketFragmentDirections.actionToMarketplaceProductList(
            spec = navigation.spec
        )
    )

    /**
     * The event's restaurantId is passed as welviZaPosition, together with its id and
     * navigatedFrom, to the banner intent.
     */
    private fun openCategoryActivity(navigation: AlbevoMarketNavigation.ToProductDetails) {
        startActivity(
            MerchantCategoryActivity.createBannerIntent(
                context = requireContext(),
                categoryId = navigation.id,
                navigatedFrom = navigation.navigatedFrom,
                welviZaPosition = navigation.restaurantId,
            )
        )
    }

    /**
     * Opens the product-list form of MerchantCategoryActivity with only the event's id and
     * navigatedFrom.
     */
    private fun openMerchantCategory(
        navigation: AlbevoMarketNavigation.ToCategoryPage
    ) = startActivity(
        MerchantCategoryActivity.createProductListIntent(
            context = requireContext(),
            productListId = navigation.id,
            navigatedFrom = navigation.navigatedFrom
        )
    )

    /**
     * Builds the product-based search spec from the event's root category id and name, feed and
     * search source. fuzzySearchEnabled is always true.
     */
    private fun openProductSearch(
        navigation: AlbevoMarketNavigation.ToMarketplaceRoot
    ) = NavigationUtils.navigate(
        navController = findNavController(),
        directions = AlbevoMarketFragmentDirections.actionToProductBasedSearch(
            spec = MarketplaceProductBasedSearchScreenSpec(
                categoryId = navigation.rootCategoryId,
                categoryName = navigation.rootCategoryName,
                mpHomepageFeed = navigation.mpHomepageFeed,
                searchSource = navigation.searchSource,
                fuzzySearchEnabled = true,
            )
        )
    )

    /**
     * Each navigation subtype maps to exactly one handler. Because the when is used as an
     * expression, a new subtype added to a sealed AlbevoMarketNavigation makes this fail to
     * compile until it is handled here.
     */
    private fun initNavigation() = viewModel.eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle) { navigation ->
        when(navigation) {
            is AlbevoMarketNavigation.ToBack -> navigateToBack()
            is AlbevoMarketNavigation.ToCategoryProducts -> openSearchResults(navigation)
            is AlbevoMarketNavigation.ToChangeProductDialog -> openMarketplaceRoute(navigation)
            is AlbevoMarketNavigation.ToProductPage -> navigateToSpec(navigation)
            is AlbevoMarketNavigation.ToLoginConfirmDialog -> showConfirmDialog()
            is AlbevoMarketNavigation.ToLoginV1 -> navigateToLogin()
            is AlbevoMarketNavigation.ToProductSearch -> openMerchantPageCompact(navigation)
            is AlbevoMarketNavigation.ToProductListing -> openMerchantPage(navigation)
            is AlbevoMarketNavigation.ToMarketplaceCategory -> openCategoryPage(navigation)
            is AlbevoMarketNavigation.ToMarketplaceProductList -> navigateToRoute(navigation)
            is AlbevoMarketNavigation.ToProductDetails -> openCategoryActivity(navigation)
            is AlbevoMarketNavigation.ToCategoryPage -> openMerchantCategory(navigation)
            is AlbevoMarketNavigation.ToMarketplaceRoot -> openProductSearch(navigation)
            is AlbevoMarketNavigation.ToChangeLocation -> handleSearchClick()
            is AlbevoMarketNavigation.ToRestrictedBanner -> navigateToCart()
        }
    }

    /**
     * Adding the given value as bottom padding keeps the compose content clear of the cart panel.
     * For example, 120 sets the bottom padding to 120, while updatePadding leaves the other three
     * sides as they were.
     */
    override fun onPanelHeightChanged(bottomPadding: Int) = binding.composeView.run {
        updatePadding(bottom = bottomPadding)
    }
}
