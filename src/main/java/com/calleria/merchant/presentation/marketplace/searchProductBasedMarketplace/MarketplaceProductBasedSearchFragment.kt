/*
 * Shows a product search screen limited to one category. The screen is built from a navigation
 * spec, with a Compose content view and a cart panel supplied through the base fragment. Injection
 * in onCreate provides a factory that builds the ViewModel with the spec stored under the key
 * "spec". onViewCreated sets up the Compose content, starts collecting ViewModel navigation events
 * and UI state, registers fragment-result listeners for sorting, filters and category choice, and
 * then applies the spec's initial query. Each navigation event maps to one destination, and
 * results returned from those destinations are passed back into the ViewModel.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.cart2.ProductIds
import app.cart2.toMenuData
import app.cart2.toProductData
import app.catalog2.MerchantProduct
import app.core.logging.Logger2
import app.ids.LayoutIds
import app.ids.StringIds
import app.ids.ViewIds
import com.albevo.uicompose.theme.AppTheme
import com.calleria.createConfirmDialog
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.merchant.databinding.FragmentMarketplaceProductBasedSearchBinding
import com.calleria.merchant.di.CategoriesScreenComponentHolder
import com.calleria.merchant.presentation.dialog.allFilters.SelectedItems
import com.calleria.merchant.presentation.marketplace.core.BaseCartRelatedFragment
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.SearchNavigation.ToAllFilters
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.SearchNavigation.ToBack
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.SearchNavigation.ToChangeLocation
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.SearchNavigation.ToChangeProduct
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.SearchNavigation.ToChooseCategoryTree
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.SearchNavigation.ToGeneralSearch
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.SearchNavigation.ToLoginV1
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.SearchNavigation.ToLoginConfirmDialog
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.SearchNavigation.ToProductPage
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.SearchNavigation.ToRestrictedBanner
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.SearchNavigation.ToSortProducts
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.collectDistinctWithLifecycle
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.navigateBackSafely
import com.calleria.utils.navigateSafely
import com.calleria.utils.navigateToRoot
import com.calleria.utils.navigateWithArgs
import com.obnerel.albevo.cart_panel.ui.CartPanel
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import com.albevo.core.fenterix.RestrictedZoneBannerView
import com.albevo.featuretoggle.FeatureManager
import fragment.binding.viewBinding
import javax.inject.Inject
import app.fee.ProductMerchantData

/**
 * Implements ProductItemContract so the Compose product grid can ask this fragment about cart
 * state and quantity, and can report product clicks to it.
 */
class MarketplaceProductBasedSearchFragment :
    BaseCartRelatedFragment(LayoutIds.searchProductBasedMarketplace),
    ProductItemContract {

    /**
     * Must be injected before viewModel is first read, because the viewModels delegate calls
     * provideViewModelFactory lazily on first access.
     */
    @Inject
    lateinit var viewModelFactory: SearchProductViewModelProvider

    private val searchArgs by navArgs<MarketplaceProductBasedSearchFragmentArgs>()
    /**
     * Read from the navigation arguments on every access, so the fragment must be opened with a
     * spec argument or this getter fails.
     */
    private val screenSpec: MarketplaceProductBasedSearchScreenSpec get() = searchArgs.spec

    /**
     * Built lazily on first access, which happens in onViewCreated, well after injection in
     * onCreate.
     */
    override val viewModel: MarketplaceProductBasedSearchViewModel by viewModels {
        provideViewModelFactory()
    }

    @Inject
    override lateinit var featureManager: FeatureManager

    @Inject
    lateinit var userStore: UserStore

    /**
     * Always null, so this screen gives the base fragment no restricted zone banner view.
     */
    override val restrictedZoneBanner: RestrictedZoneBannerView? = null
    private var searchEnabled = false
    /**
     * A plain field is not written to savedInstanceState, so after process recreation it starts
     * false again and the spec query is applied again.
     */
    private var initialQueryApplied = false

    /**
     * Valid only while the view exists, so cartPanel and onPanelHeightChanged must only be used
     * between onViewCreated and view destruction.
     */
    private val binding by viewBinding(FragmentMarketplaceProductBasedSearchBinding::bind)

    override val loading: Boolean get() = searchEnabled
    override val cartPanel: CartPanel get() = binding.cartPanel

    /**
     * Wraps the injected provider so the ViewModel is created with this fragment as owner and with
     * the screen spec in its default arguments under "spec".
     */
    private fun provideViewModelFactory(): ViewModelProvider.Factory {
        return createSavedStateFactory(
            viewModelFactory,
            this,
            bundleOf(
                "spec" to screenSpec,
            )
        )
    }

    /**
     * Injection runs before super.onCreate so featureManager and the other injected fields are
     * already set when the base class starts. The cast throws ClassCastException if the host
     * activity is not a CategoriesScreenComponentHolder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as CategoriesScreenComponentHolder).merchantComponent.injectProductBasedSearchFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.apply {
            // Ties disposal to the view lifecycle rather than the fragment, so a view rebuilt
            // after back navigation gets a fresh composition and the old one is released with its
            // view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // The State object itself is passed down, so only composables that read it
                    // recompose when the ViewModel emits.
                    val state = viewModel.uiState.collectAsStateWithLifecycle()
                    // A null category name reaches the content (the search hint's "in <title>") as
                    // an empty string, so the composable never has to handle null.
                    val title = screenSpec.categoryName.orEmpty()

                    // Every UI callback is bound straight to a ViewModel method or to a fragment
                    // navigation method. spanCount uses the same getSearchVariant value that
                    // onProductClick sends as resultGrouping.
                    ProductBasedSearchContent(
                        uiState = state,
                        productItemContract = this@MarketplaceProductBasedSearchFragment,
                        title = title,
                        spanCount = viewModel.getSearchVariant(),
                        onRefreshClicked = viewModel::reloadContent,
                        onSearchChanged = viewModel::onSearchQueryChanged,
                        onBackButtonPressed = ::navigateToBack,
                        onRestrictedZoneBannerClick = viewModel::dismissProductDialog,
                        onFastButtonClicked = viewModel::onFastButtonUiItemClicked,
                        onClearFilter = viewModel::onFastButtonClicked,
                        onSearchEverywhereClicked = viewModel::onSearchSwitcherClicked,
                        onCategorySelected = viewModel::toggleCategory,
                        onChangeCategoryByFoundInAnotherCategoryBlock = viewModel::selectCategory,
                        openChangeCategoryDialog = viewModel::openChooseCategory,
                        onNothingHasFoundBlockShown = viewModel::markEmptySearchSuggest,
                        modifier = Modifier.statusBarsPadding(),
                    )
                }
            }
        }
        observeNavigation()
        observeState()
        // A null or blank initial query leaves the ViewModel's query untouched. The initial query
        // is applied once per fragment instance, not again when the view is rebuilt after
        // returning from another screen.
        if (!initialQueryApplied) {
            initialQueryApplied = true
            screenSpec.searchQuery
                ?.takeIf { it.isNotBlank() }
                ?.let(viewModel::resetSearchQuery)
        }
    }

    private fun observeNavigation() {
        // Each ViewModel event leads to exactly one action, and collection is tied to the view
        // lifecycle, so events stop reaching a destroyed view.
        viewModel.eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle) { event ->
            when (event) {
                ToLoginV1 -> navigateToLogin()
                ToBack -> navigateToBack()
                is ToChangeProduct -> navigateToSearchResult(event)
                is ToGeneralSearch -> navigateToSearchFilters(event)
                is ToSortProducts -> navigateToCategory(event)
                is ToChooseCategoryTree -> navigateToLink(event)
                // This event opens the change-category confirmation dialog rather than the login
                // screen.
                ToLoginConfirmDialog -> showChangeCategoryDialog()
                is ToAllFilters -> navigateToBlock(event)
                is ToProductPage -> navigateToProductPage(event)
                // This event only pops the back stack.
                ToRestrictedBanner -> navigateToCart()
                // This event chooses between the home screen and the delivery location dialog,
                // based on the user's login and address state.
                ToChangeLocation -> handleBackAction()
            }
        }
    }

    private fun observeState() {
        // Distinct collection skips repeated equal states. The cart panel container is hidden
        // while the query is empty and shown as soon as it has any character.
        viewModel.uiState.collectDistinctWithLifecycle(viewLifecycleOwner.lifecycle) { uiState ->
            binding.cartPanelContainer.isGone = uiState.query.isEmpty()
        }

        // These listeners are registered again whenever the view is rebuilt. A new listener for
        // the same key replaces the earlier one, so they do not stack up.
        setFragmentResultListener("sortProductsCode") { requestKey, bundle ->
            onSortResult(requestKey, bundle)
        }

        setFragmentResultListener("all_filters_screen_request_key") { requestKey, bundle ->
            onFiltersResult(requestKey, bundle)
        }

        setFragmentResultListener("choose_category_request_key") { requestKey, bundle ->
            onCategoryResult(requestKey, bundle)
        }
    }

    private fun onSortResult(requestKey: String, bundle: Bundle) {
        // If the sorting screen returned no id, -1 is passed to the ViewModel unchanged.
        val selectedId = bundle.getInt("selectedSortingId", -1)
        viewModel.onSortSelected(selectedId)
    }

    private fun onFiltersResult(requestKey: String, bundle: Bundle) {
        // API 33 added the typed getParcelable; older devices use the untyped call with a safe
        // cast. In both cases a missing or wrongly typed value returns early and leaves the
        // ViewModel untouched.
        val selectedItems = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("all_filters_screen_selected_items", SelectedItems::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("all_filters_screen_selected_items") as? SelectedItems
        } ?: return

        viewModel.applySelectedItems(selectedItems)
    }

    private fun onCategoryResult(requestKey: String, bundle: Bundle) {
        val id = bundle.getString("choose_category_selected_category_id")
        val name = bundle.getString("choose_category_selected_category_name")

        // The subcategory changes only when both id and name are present; otherwise the pair is
        // just logged and the current selection stays.
        if (id != null && name != null) {
            viewModel.selectSubcategory(id, name)
        } else {
            Logger2.log("ChooseCategoryTreeFragment: categoryId = $id, categoryNameId = $name")
        }
    }

    /**
     * Wraps the product's menu data and block type in a MerchantProduct and returns whatever the
     * base class's onAddItemToCart returns for it.
     */
    override fun isAddToCartVisible(productData: ProductData, parentBlockType: MarketplaceBlockType): Boolean {
        val menuData = productData.toMenuData()
        return onAddItemToCart(
            MerchantProduct(
                product = menuData,
                merchantData = ProductMerchantData.fromMenuData(menuData),
                blockType = parentBlockType,
            ),
        )
    }

    /**
     * Any cart item change only marks the search time in the ViewModel, whichever product changed.
     */
    override fun onCartItemUpdated(productIds: ProductIds) {
        viewModel.markSearchTime()
    }

    /**
     * Sets the bottom padding to the value reported for the cart panel, so grid content can scroll
     * clear of the panel. The other three paddings are kept as they are.
     */
    override fun onPanelHeightChanged(bottom: Int) {
        val composeView = binding.composeView
        composeView.setPadding(
            composeView.paddingLeft,
            composeView.paddingTop,
            composeView.paddingRight,
            bottom,
        )
    }

    /**
     * The only_login flag is sent to the login destination as true.
     */
    private fun navigateToLogin() {
        findNavController().navigateWithArgs(
            ViewIds.loginDestination,
            bundleOf("only_login" to true),
        )
    }

    /**
     * Quantity comes from the ViewModel, keyed by the menu data converted from the product.
     */
    override fun getProductQuantity(productData: ProductData): Int =
        viewModel.getItemCount(productData.toMenuData())

    /**
     * Builds the same MerchantProduct as isAddToCartVisible, but returns the result of the base
     * class's onDeleteItemFromCart.
     */
    override fun isProductEditable(productData: ProductData, parentBlockType: MarketplaceBlockType): Boolean {
        val item = productData.toMenuData()
        return onDeleteItemFromCart(
            MerchantProduct(
                product = item,
                merchantData = ProductMerchantData.fromMenuData(item),
                blockType = parentBlockType,
            ),
        )
    }

    /**
     * Builds the product page spec locally from the product's id and merchant id, with
     * isCommerceMerchant always false and the ViewModel's current search source and variant.
     */
    override fun onProductClick(productData: ProductData, type: MarketplaceBlockType?) =
        findNavController().navigateSafely(
            SearchProductBasedMarketplaceDirections.toProductPage(
                ProductPageSpec(
                    productId = productData.id,
                    merchantId = productData.merchantId,
                    sourceType = viewModel.getSearchSource(),
                    isCommerceMerchant = false,
                    resultGrouping = viewModel.getSearchVariant(),
                )
            ),
        )

    /**
     * Uses the spec exactly as the ViewModel built it, unlike onProductClick.
     */
    private fun navigateToProductPage(event: ToProductPage) =
        findNavController().navigateSafely(
            SearchProductBasedMarketplaceDirections.toProductPage(event.spec),
        )

    /**
     * A blocked item opens its product page: the menu data is converted back to ProductData and
     * the block type is passed on.
     */
    override fun showBlockedItemDialog(item: MenuData, type: MarketplaceBlockType?) {
        onProductClick(item.toProductData(), type)
    }

    private fun navigateToCart() {
        findNavController().navigateSafely(
            SearchProductBasedMarketplaceDirections.toPopBackStack(),
        )
    }

    private fun navigateToCategory(event: ToSortProducts) = findNavController().navigateSafely(
        SearchProductBasedMarketplaceDirections.toSortProductsDialog(event.spec),
    )

    /**
     * Opens the delivery location dialog with isCancelable set to true.
     */
    private fun navigateToFilters() = findNavController().navigateSafely(
        SearchProductBasedMarketplaceDirections.toCategoryDeliveryLocationDialog(
            isCancelable = true,
        ),
    )

    private fun navigateToHome() = findNavController().navigateToRoot(ViewIds.homeDestination)

    private fun navigateToBlock(event: ToAllFilters) = findNavController().navigateSafely(
        SearchProductBasedMarketplaceDirections.toMarketplaceAllFilters(event.spec),
    )

    private fun navigateToBack() = navigateBackSafely()

    /**
     * A logged-out user, or a logged-in user with no saved addresses, goes to home. For example, a
     * logged-in user with two saved addresses gets the delivery location dialog, while a
     * logged-out user goes home whatever the address list holds.
     */
    private fun handleBackAction() {
        if (!userStore.isLoggedIn() || userStore.savedAddressListIsEmpty) {
            navigateToHome()
        } else {
            navigateToFilters()
        }
    }

    private fun navigateToLink(event: ToChooseCategoryTree) = findNavController().navigateSafely(
        SearchProductBasedMarketplaceDirections.toChooseCategoryTreeDialog(event.spec),
    )

    private fun navigateToSearchResult(event: ToChangeProduct) = findNavController().navigateSafely(
        SearchProductBasedMarketplaceDirections.toChooseProductsDialog(event.spec),
    )

    /**
     * Passes the event's query, category name and category ids as explicit arguments, with 0 as
     * the first positional argument.
     */
    private fun navigateToSearchFilters(event: ToGeneralSearch) = findNavController().navigateSafely(
        SearchProductBasedMarketplaceDirections.toGeneralSearch(
            0,
            explicitQuery = event.query,
            categoryName = event.categoryName,
            explicitMarketplaceCategoryId = event.marketplaceCategoryId,
            explicitMarketplaceSubcategoryId = event.marketplaceSubcategoryId,
        )
    )

    /**
     * Confirming runs confirmDialog; cancelling only closes the dialog.
     */
    private fun showChangeCategoryDialog() {
        val title = getString(StringIds.txt_title_change_category)
        val message = getString(StringIds.txt_msg_change_category)
        val positiveBtnMsg = getString(StringIds.txt_yes)
        val negativeBtnMsg = getString(StringIds.txt_no)

        createConfirmDialog(title, message,
            onConfirm = { dialog -> confirmDialog(dialog) },
            negativeButtonText = negativeBtnMsg,
            onCancel = { dialog -> dismissDialog(dialog) },
            positiveButtonText = positiveBtnMsg,
        ).show()
    }

    /**
     * The ViewModel is told to navigate before the dialog is dismissed, so the navigation request
     * goes out even though the dialog closes right after.
     */
    private fun confirmDialog(dialog: Dialog) {
        viewModel.navigateToSearch()
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: Dialog) {
        dialog.dismiss()
    }
}
