/*
 * Shows a commerce merchant's page: a RecyclerView of catalogue rows, a header view created once
 * and rebound on each successful merchant load, and a cart panel pinned at the bottom. Launch
 * arguments are packed into CommerceItemData and handed to the view model in onViewCreated. From
 * then on the fragment mostly reacts to view-model streams, fragment results and navigation
 * results, and forwards list and header actions to the view model or to navigation actions. Cart
 * changes redraw matching rows of the last-opened-products adapter reached through
 * lastOpenedProductAdapterHolder. The header is always looked up by its view id rather than kept
 * in a field.
 */
package com.calleria.merchantPage.presentation.commerce

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import bundle3.BundleProductCount
import bundle2.BundleProduct
import app.cart.CartAction
import app.cart.CartDiff
import app.cart2.ProductIds
import cart.panel.CartButtonInfo
import app.checkout2.DeliveryViewState
import cart.panel.CartPanelData
import com.calleria.DeepLinkBuilder
import com.calleria.cart.presentation.CartActivity
import com.calleria.core.merchant.entity.CategoryViewType
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.entity.StatusMerchant
import com.calleria.createTwoButtonDialog
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.getIntOrNull
import com.calleria.merchantPage.databinding.FragmentCommerceMerchantPageBinding
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.merchantPage.presentation.commerce.adapter.CommerceAdapterDelegates
import com.calleria.merchantPage.presentation.commerce.adapter.MenuItemListener
import com.calleria.merchantPage.presentation.commerce.adapter.ViewStateHolder
import com.calleria.merchantPage.presentation.commerce.view.CommerceNonFoodViewHeader
import com.calleria.merchantPage.presentation.commerce.view.horizontal_subcategories.HorizontalSubCategoriesView
import com.calleria.merchantPage.presentation.deliveryOption.model.CommerceDeliveryOptionResult
import com.calleria.merchantPage.presentation.page.MerchantPageEvent
import com.calleria.observeNavigationResult
import com.calleria.showToast
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.ui.base.BaseFragment
import com.calleria.ui.base.Refreshable
import com.calleria.ui.components.OrderInfoDialog
import com.calleria.ui.components.showOrderInfoDialog
import com.calleria.utils.applySystemBarInsets
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.dpToPxInt
import com.calleria.utils.lazyNone
import com.calleria.utils.navigate
import com.calleria.utils.navigateUp
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.shareText
import com.calleria.utils.viewModelFromProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.core.cart.ui.showClearCartDialog
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.obnerel.albevo.location_check.BaseLocationCheckActivity
import com.obnerel.albevo.valvabex.ValvabexActivity
import com.albevo.analytics.constants.AnalyticsConstants.Events
import com.albevo.core.ui_kit.onboarding_banner.IconOnboardingBannerState
import com.albevo.core.ui_kit.onboarding_banner.OnboardingShowingInListDelegate
import com.albevo.core.ui_kit.onboarding_banner.OnboardingShowingInListDelegateImpl
import com.albevo.feature_bundle.presentation.all.AllBundlesLauncher
import com.albevo.feature_bundle.presentation.details.BundleDetailsLauncher
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.isFeatureEnabled
import catalog.category.MerchantCategory
import common.R as CommonR
import app.ramadan.ui.RamadanHeaderState
import java.time.LocalDate
import java.time.LocalTime
import javax.inject.Provider
import app.logging.AppLogger
import app.cart.util.isSameMenuItem
import app.fee.DeliveryBannerState
import app.fee.DeliveryProgressState
import app.fee.DialogState
import app.featureflags3.CommerceMerchantOrderReceivingOptionsState
import app.featureflags3.CommerceMerchantReviewsState
import app.fee.MerchantDetails
import merchantpage.R
import menu.ClickableItem
import app.result2.Result2
import fragment.binding.viewBinding

/**
 * Acts as the list's MenuItemListener, so each row callback from the adapter lands here, and as
 * Refreshable for pull-to-refresh and retry.
 */
class CommerceMerchantPageFragment :
    BaseFragment(R.layout.fragment_commerce_merchant_page),
    MenuItemListener,
    Refreshable {

    /**
     * Typed navigation arguments. initArguments also reads several extra keys straight from the
     * raw arguments bundle.
     */
    private val navArgsDelegate by navArgs<CommerceMerchantPageFragmentArgs>()

    /**
     * Set by the component injection in onCreate; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var userStore: UserStore

    /**
     * Read only by the two feature-flag delegates below.
     */
    lateinit var featureManager: FeatureManager

    /**
     * Builds the list adapter the first time commerceAdapter is read.
     */
    lateinit var adapterDelegates: CommerceAdapterDelegates

    /**
     * Holds the adapter of the last-opened products row. When its value is null, row refreshes and
     * position notifications are skipped.
     */
    lateinit var lastOpenedProductAdapterHolder: ViewStateHolder

    /**
     * Source of the view model instance; the viewModel delegate below asks it for one.
     */
    lateinit var viewModelProvider: Provider<CommerceMerchantPageViewModel>

    /**
     * Created through viewModelProvider on first access, so it must not be touched before the
     * injection in onCreate.
     */
    private val viewModel: CommerceMerchantPageViewModel by viewModelFromProvider { viewModelProvider.get() }

    private val binding by viewBinding(FragmentCommerceMerchantPageBinding::bind)

    /**
     * Used in pairs: saveExpanded runs in onResume and restoreExpanded in onStop, both on the
     * page's root view.
     */
    private val scrollController: CommerceNonFoodHeaderState by lazyNone { CommerceNonFoodHeaderState() }

    /**
     * Both flags are read once per fragment instance. A change made later in the feature manager
     * is not seen until the fragment is recreated.
     */
    private val isOrderReceivingOptionsRedesignEnabled: Boolean by lazyNone {
        featureManager.isFeatureEnabled<CommerceMerchantOrderReceivingOptionsState>()
    }

    /**
     * Passed to the header on every bind.
     */
    private val isMerchantReviews: Boolean by lazyNone {
        featureManager.isFeatureEnabled<CommerceMerchantReviewsState>()
    }

    /**
     * Built on first use. The fragment passes itself as the lifecycle owner and as the listener.
     */
    private val commerceAdapter by lazyNone {
        adapterDelegates.buildAdapterDelegates(viewLifecycleOwner, this)
    }

    /**
     * Backs both the loading property and isExpanded, so the two always report the same value.
     */
    private var isPanelExpanded = false

    /** Set when the delivery options sheet is dismissed; promotion rows then space their items wider. */
    private var hasPendingUpdate = false

    /**
     * Fallback that findSubCategoriesView returns when the sub-categories row has no laid-out
     * view.
     */
    private var subCategoriesView: HorizontalSubCategoriesView? = null

    /**
     * Created in setUpOnBoardingView, before the observers start, because the bundles collector
     * calls show on it.
     */
    private var onboardingDelegate: OnboardingShowingInListDelegate? = null

    /**
     * Injection runs before super.onCreate so the lateinit fields exist before any restored state
     * or lifecycle callback uses them. The host must be a MerchantPageActivity or the cast throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as MerchantPageActivity).component.injectCommerceMerchantPage(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Order matters. The recycler view is set up first so the adapter and layout manager exist.
     * The arguments reach the view model before any observer starts. The onboarding delegate
     * exists before the bundles collector can call show on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupCartPanelListeners()
        initArguments()
        setUpOnBoardingView()
        initObservers()

        activity?.applySystemBarInsets()
    }

    /**
     * Each return to the page reloads the cart. When the redesign flag is on and a merchant is
     * loaded, the header's scheduled delivery is re-synced. Merchant data is then refreshed only
     * if it was already loaded.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshCart()
        scrollController.saveExpanded(binding.commerceMerchantRoot)
        if (isOrderReceivingOptionsRedesignEnabled) {
            viewModel.getMerchant()?.let { refreshScheduledDelivery(it.id) }
        }
        viewModel.refreshIfMerchantLoaded()
    }

    /**
     * Calls the same view-model method that the onboarding delegate uses to mark its banner shown.
     */
    override fun onPause() {
        super.onPause()
        viewModel.resetPreferences()
    }

    /**
     * The Ramadan timer runs only between onStart and onStop; its ticks reach the header through
     * updateHeaderInfo.
     */
    override fun onStart() {
        super.onStart()
        viewModel.startRamadanTimer()
    }

    override fun onStop() {
        super.onStop()
        scrollController.restoreExpanded(binding.commerceMerchantRoot)
        viewModel.stopRamadanTimer()
    }

    /**
     * Clears the cart panel once the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.cartPanel.clear()
    }

    override val loading: Boolean get() = isPanelExpanded

    /**
     * Plain refresh and retry use the view model's default fetch; only the pull gesture forces a
     * refresh.
     */
    override fun refresh() {
        viewModel.fetchMerchantData()
    }

    override fun onRefresh() {
        viewModel.fetchMerchantData(forceRefresh = true)
    }

    override fun onRetryClicked() {
        viewModel.fetchMerchantData()
    }

    override fun isExpanded(): Boolean = isPanelExpanded

    override fun hasPendingUpdate(): Boolean = hasPendingUpdate

    override fun getItemQuantity(item: MenuData): Int = viewModel.getItemQuantity(item)

    /**
     * Scrolls to the first visible row, so the list re-anchors on the item that was at the top.
     */
    override fun onScrollStateSaved() {
        with(getLayoutManager()) {
            scrollToPosition(findFirstVisibleItemPosition())
        }
    }

    /**
     * A quantity larger than the bundle's current count only reports the selection. An equal or
     * smaller quantity finds the bundle's menu item, stores the quantity in its position field and
     * sends it through the normal add-to-cart path. Example: with count 2, quantity 3 sends the
     * selection event, while quantity 1 sets position to 1 and runs onAddToCartClicked. Without a
     * matching bundle item nothing happens.
     */
    override fun onItemChanged(bundleProductCount: BundleProductCount, quantity: Int) {
        if (quantity > bundleProductCount.count) {
            viewModel.sendBundleProductSelected(bundleProductCount.item)
        } else {
            val selectedProduct = viewModel.findBundleMenuItem(bundleProductCount.item.bundleId) ?: return
            selectedProduct.position = quantity
            onAddToCartClicked(selectedProduct, Events.ProductAdded.Params.SourceType.MERCHANT, null, null, null)
        }
    }

    override fun onFavoriteClick() {
        viewModel.onFavoriteProductClicked()
    }

    override fun onShoppingListClick() {
        viewModel.onShoppingListClicked()
    }

    override fun onItemSelected(item: BundleProduct) {
        viewModel.sendBundleProductSelected(item)
    }

    override fun onTextEntered(sourceType: String) {
        viewModel.openSearchPage(sourceType)
    }

    override fun onSelectionChanged(title: String, allSelected: Boolean) {
        viewModel.sendMoreCategoriesTapped(allSelected, title)
    }

    override fun onSpecialEventBannerPressed(
        sourceType: Events.SpecialEventBannerPressed.SourceType,
        bannerName: String
    ) {
        viewModel.sendSpecialEventBannerPressed(sourceType, bannerName)
    }

    /**
     * Opens the product page only when a merchant is loaded and deliverable now; otherwise the tap
     * is dropped without feedback. The analytics name, category id and order-again position travel
     * as the slider fields of the spec.
     */
    override fun onMenuClicked(
        productId: Int,
        sourceType: Events.ProductPageViewed.Params.SourceType,
        analyticsSourceName: String?,
        sourceCategoryId: Int?,
        orderAgainPosition: Int?
    ) {
        val merchant = viewModel.getMerchant() ?: return
        if (merchant.isDeliverableNow) {
            val productPageSpec = ProductPageSpec(
                merchantId = merchant.id,
                productId = productId,
                sourceType = sourceType.toString(),
                isCommerceMerchant = true,
                sliderName = analyticsSourceName,
                sliderPosition = sourceCategoryId,
                sliderProductPosition = orderAgainPosition
            )
            navigate(findNavController(), MerchantPageCommerceActions.productAction(productPageSpec))
        }
    }

    /**
     * After the view model removes the item, the last-opened adapter's rows are redrawn by product
     * key and by order-again position.
     */
    override fun onDeleteClicked(
        item: MenuData,
        sourceType: Events.ProductDeleted.Params.SourceType,
        analyticsSourceName: String?,
        sourceCategoryId: Int?,
        orderAgainPosition: Int?
    ) {
        viewModel.deleteFromCart(
            item,
            sourceType,
            analyticsSourceName,
            sourceCategoryId,
            orderAgainPosition
        )
        refreshLastOpenedProductAdapter(item.productKey)
        notifyLastOpenedItemChanged(orderAgainPosition)
    }

    override fun onAddToCartClicked(
        item: MenuData,
        sourceType: Events.ProductAdded.Params.SourceType,
        analyticsSourceName: String?,
        sourceCategoryId: Int?,
        orderAgainPosition: Int?
    ): Boolean {
        // The pre-check decides what happens. Idle adds the item. Pending (choices to make) opens
        // the product page so options can be chosen. MerchantSelected asks to clear the other
        // merchant's cart. Closed and Empty (over the limit) do nothing. The return value is true
        // only for Idle.
        val cartStatus = viewModel.getCartItemInfo(item)
        // Computed before the branch, so the MerchantSelected case returns false even if the user
        // later clears the cart and the item is then added.
        val isSuccessful = cartStatus is CartAction.Idle

        when (cartStatus) {
            is CartAction.Idle -> {
                viewModel.addToCart(
                    item = item,
                    deliveryType = viewModel.getDeliveryType(),
                    sourceType = sourceType.toString(),
                    noPromotion = analyticsSourceName,
                    rowLocation = sourceCategoryId,
                    columnLocation = orderAgainPosition
                )
                refreshLastOpenedProductAdapter(item.productKey)
                notifyLastOpenedItemChanged(orderAgainPosition)
                viewModel.refreshCartSchedule()
            }
            is CartAction.Pending -> {
                onMenuClicked(item.id, Events.ProductPageViewed.Params.SourceType.MERCHANT)
            }
            is CartAction.MerchantSelected -> {
                // The clear listener runs later, when the dialog button is pressed. It resets the
                // cart and calls this method again, so the pre-check runs against the empty cart.
                // It then redraws the new item's rows and each row of the discarded cart.
                showClearCartDialog(
                    cartStatus.merchantInfo,
                    differentVendor = false,
                    onClearListener = {
                        // Keys of the cart before it is reset, so their rows are refreshed too
                        val previousCart = viewModel.getCartState().value?.newCart
                        viewModel.resetCart()
                        onAddToCartClicked(
                            item,
                            sourceType,
                            analyticsSourceName,
                            sourceCategoryId,
                            orderAgainPosition
                        )
                        refreshLastOpenedProductAdapter(item.productKey)
                        notifyLastOpenedItemChanged(orderAgainPosition)
                        previousCart?.singleCartShortInfo?.items?.forEach { refreshLastOpenedProductAdapter(it.productKey) }
                    }
                )
            }
            CartAction.Closed, CartAction.Empty -> Unit
        }
        return isSuccessful
    }

    /**
     * Navigation needs a loaded merchant; without one the tap does nothing. The merchant's name is
     * sent both as the page title and as the category title, and a missing category-set type is
     * sent as -1.
     */
    override fun onCategoryClicked(
        sourceCategoryId: Int,
        categoryType: CategoryViewType,
        analyticsSourceType: Events.MenuCategoryViewed.Params.Source?,
        analyticsSourceName: String?,
        buttonType: Events.SeeAllViewed.Params.ButtonType?,
        carouselType: Events.SeeAllViewed.Params.CarouselType?,
        categorySetType: Events.MenuCategoryViewed.Params.CategorySetType?
    ) {
        val merchant = viewModel.getMerchant()
            ?: return
        val title = merchant.name
        val merchantId = merchant.id
        navigate(
            findNavController(),
            MerchantPageCommerceActions.categoryPageAction(
                viewModel.getDeliveryType().type,
                merchantId,
                title,
                sourceCategoryId,
                merchant.businessUnitId,
                sourceType = analyticsSourceType.toString(),
                categoryTitle = title,
                sourceName = analyticsSourceName,
                viewType = categoryType.apiValue,
                buttonType = buttonType?.toString(),
                carouselType = carouselType?.toString(),
                categorySetType = categorySetType?.ordinal ?: -1
            )
        )
    }

    /**
     * Item animations are turned off by clearing the animator. The layout manager comes from
     * getLayoutManager, and on first setup its new fallback instance becomes the attached one
     * here.
     */
    private fun setupRecyclerView() {
        binding.commerceRecyclerView.apply {
            layoutManager = this@CommerceMerchantPageFragment.getLayoutManager()
            adapter = commerceAdapter
            itemAnimator = null
        }
    }

    /**
     * Wires the cart panel's callbacks. Panel height changes go to applyPanelHeight so the content
     * is padded above the panel.
     */
    private fun setupCartPanelListeners() {
        binding.cartPanel.run {
            setPanelHeightListener { height -> applyPanelHeight(height.toInt()) }
            setOnCartButtonScrollListener { info -> onCartButtonScroll(info) }
            setOnGoToCartClickListener { info -> onGoToCartClick(info) }
            setOnDeliveryFeePanelClickListener { state -> onDeliveryFeeClick(state) }
            setOnOrderProgressClickListener { onOrderProgressClick() }
        }
    }

    /**
     * A non-positive merchant id from the nav args falls back to the host activity's id, and a
     * negative order-again position becomes null. Example: merchantId 0 uses the activity's id;
     * orderAgainPosition -1 becomes null, while 2 stays 2. productId arrives as text and becomes
     * null when it is not a number. The extra positions and the level-2 and level-3 fields come
     * from the raw bundle, and missing level fields become empty strings.
     */
    private fun initArguments() {
        val selectedMerchantId = navArgsDelegate.merchantId.takeIf { it > 0 }
            ?: (requireActivity() as? MerchantPageActivity)?.getMerchantId()
        val brandId = navArgsDelegate.brandId
        val welviZaPosition = arguments?.getIntOrNull("welviZaPosition")
        val sourceName = navArgsDelegate.sourceName
        val sourceType = navArgsDelegate.sourceType
        val menuCategoryId = navArgsDelegate.menuCategoryId
        val productId = navArgsDelegate.productId
        val categoryName = arguments?.getString("categoryName")
        val categoryId = arguments?.getIntOrNull("categoryId")
        val orderAgainPosition = navArgsDelegate.orderAgainPosition.takeIf { it >= 0 }
        val searchTerm = navArgsDelegate.searchTerm
        val analyticsSearchTerm = navArgsDelegate.analyticsSearchTerm
        val sliderNameEn = navArgsDelegate.sliderNameEn.orEmpty()
        val deliveryType = navArgsDelegate.deliveryType
        val productViewType = navArgsDelegate.productViewType
        val popularBrandPosition = arguments?.getIntOrNull("popularBrandPosition")
        val eventAndOffers = arguments?.getIntOrNull("eventsOffersPosition")
        val scrollableBannerPosition = arguments?.getIntOrNull("scrollableBannerPosition")
        val listingPosition = arguments?.getIntOrNull("listingPosition")
        val topNavPosition = arguments?.getIntOrNull("topNavPosition")
        val servicesPosition = arguments?.getIntOrNull("servicesPosition")
        val level2CategoryId = arguments?.getString("level2CategoryId").orEmpty()
        val level2CategoryName = arguments?.getString("level2CategoryName").orEmpty()
        val level2CategoryPosition = arguments?.getString("level2CategoryPosition").orEmpty()
        val level3CategoryId = arguments?.getString("level3CategoryId").orEmpty()
        val level3CategoryName = arguments?.getString("level3CategoryName").orEmpty()

        // featured is a literal true. The product view type has no launch field in
        // CommerceItemData, so it is not passed on.
        val commerceItemData =
            CommerceItemData(
                categoryId = categoryId,
                featured = true,
                merchantId = selectedMerchantId,
                brandId = brandId,
                sourceName = sourceName,
                categoryName = categoryName,
                sourceType = sourceType,
                menuCategoryId = menuCategoryId,
                sliderNameEn = sliderNameEn,
                welviZaPosition = welviZaPosition,
                productId = productId?.toIntOrNull(),
                orderAgainPosition = orderAgainPosition,
                searchQuery = searchTerm,
                analyticsSearchTerm = analyticsSearchTerm,
                deliveryType = deliveryType,
                popularBrandPosition = popularBrandPosition,
                eventsOffersPosition = eventAndOffers,
                scrollableBannerPosition = scrollableBannerPosition,
                listingPosition = listingPosition,
                topNavPosition = topNavPosition,
                servicesPosition = servicesPosition,
                level2CategoryId = level2CategoryId,
                level2CategoryName = level2CategoryName,
                level2CategoryPosition = level2CategoryPosition,
                level3CategoryId = level3CategoryId,
                level3CategoryName = level3CategoryName
            )
        // This is the only place in the fragment where launch parameters reach the view model.
        viewModel.setMerchantParams(commerceItemData)
    }

    /**
     * The banner text comes from two string resources; the banner view and the recycler view are
     * the delegate's host views.
     */
    private fun setUpOnBoardingView() {
        val onboardingState = IconOnboardingBannerState(
            getString(R.string.commerce_onboarding_title),
            getString(R.string.commerce_onboarding_subtitle)
        )

        // The onboarding banner is anchored to the horizontal sub-categories row. Whether it is
        // still to be shown, and marking it shown, go through the view model.
        onboardingDelegate = OnboardingShowingInListDelegateImpl(
            onboardingState,
            binding.onboardingBanner,
            binding.commerceRecyclerView,
            findFirstReplacementItem = ::findSubCategoriesView,
            isOnboardingBannerNotShown = viewModel::shouldShowShoppingListBuilder,
            setOnboardingBannerShown = viewModel::resetPreferences
        )
    }

    /**
     * All observers are bound to the view lifecycle, so they stop when the view is destroyed and
     * are registered again on the next onViewCreated.
     */
    private fun initObservers() {
        viewModel.getCartState().observe(viewLifecycleOwner, ::onCartStateChanged)
        viewModel.getDeliveryFeePanelState().collectWithLifecycle(viewLifecycleOwner.lifecycle, ::setCartPanelData)
        viewModel.getCartPanelState().collectWithLifecycle(viewLifecycleOwner.lifecycle, ::setCartItems)
        viewModel.getCartPanelEvents().observe(viewLifecycleOwner, ::setDeliveryFeePanelState)
        viewModel.getError().observe(viewLifecycleOwner) { showErrorToast() }
        viewModel.getGroupOrderEvents().collectWithLifecycle(viewLifecycleOwner.lifecycle, ::processEvents)
        // An empty list is ignored, so the adapter keeps its previous rows. The onboarding banner
        // is asked to show only after new rows are set.
        viewModel.getBundles().collectWithLifecycle(viewLifecycleOwner.lifecycle) { items ->
            if (items.isNotEmpty()) {
                commerceAdapter.items = items
                onboardingDelegate?.show()
            }
        }
        viewModel.getMerchantLoadStateFlow().observe(viewLifecycleOwner) { state -> onProgressState(state) }
        viewModel.getFavouriteState().observe(viewLifecycleOwner) { isFavourite -> onFavouriteChanged(isFavourite) }
        viewModel.getRamadanTimerFlow().collectWithLifecycle(viewLifecycleOwner.lifecycle, ::updateHeaderInfo)
        // The result from the product page may carry the edited item. Its row is refreshed and,
        // when it is in the cart, the page's schedule is restored on the cart. Then every product
        // currently in the cart is refreshed and the cart is reloaded. This covers changes made on the product page to items other than the one
        // returned.
        setFragmentResultListener("root_product_page_result_key") { _, bundle ->
            val menuData = if (Build.VERSION.SDK_INT >= 33) {
                // From API 33 the typed getParcelable overload is used. Older versions use the
                // untyped call and a safe cast, so a value of another type becomes null.
                bundle.getParcelable("menu_data", MenuData::class.java)
            } else {
                bundle.getParcelable<Parcelable>("menu_data") as? MenuData
            }
            // Without an edited item the schedule is left alone, but the cart rows are still
            // redrawn and the cart reloaded.
            if (menuData != null) {
                refreshLastOpenedProductAdapter(menuData.productKey)
                viewModel.refreshScheduleIfNeeded(menuData)
            }
            val cart = viewModel.getCartState().value?.newCart
            cart?.singleCartShortInfo?.items?.forEach { refreshLastOpenedProductAdapter(it.productKey) }
            viewModel.refreshCart()
        }
        setFragmentResultListener("wheel_picker_action") { _, bundle ->
            dispatchRefreshedSelection(bundle)
        }
        registerLocationDialogListeners()
        setFragmentResultListener("delivery_option_result") { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= 33) {
                // Uses the same API-level split as the product result. A missing or wrong-typed
                // result ends the listener before anything changes.
                bundle.getParcelable("delivery_option_result", CommerceDeliveryOptionResult::class.java)
            } else {
                bundle.getParcelable<Parcelable>("delivery_option_result") as? CommerceDeliveryOptionResult
            } ?: return@setFragmentResultListener
            // The view model applies the result first. The header then shows the result's date,
            // time and delivery type, but only when the header is laid out and a merchant is
            // loaded.
            viewModel.handleDeliveryOptionResult(result)
            val merchant = viewModel.getMerchant()
            val header = binding.commerceMerchantRoot.findViewById<View>(R.id.commerce_merchant_header)
            if (header is CommerceNonFoodViewHeader && merchant != null) {
                header.updateDeliveryTime(result.date, result.time, result.deliveryType, merchant)
            }
        }
        setFragmentResultListener("delivery_option_dismissed_result") { _, _ ->
            hasPendingUpdate = true
            // The location-dialog result listeners are registered again each time the delivery
            // sheet is dismissed.
            registerLocationDialogListeners()
        }
        // A result without productId reads as 0 and still goes through onMenuClicked.
        setFragmentResultListener("FAVORITE_PRODUCT_RESULT") { _, bundle ->
            onMenuClicked(bundle.getInt("productId"), Events.ProductPageViewed.Params.SourceType.MERCHANT)
        }
    }

    /**
     * Re-syncs the header only when the view model's selected merchant matches the given id and
     * both a date and a time are stored; otherwise the header keeps what it shows.
     */
    private fun refreshScheduledDelivery(merchantId: Int) {
        val selectedMerchant = viewModel.getSelectedMerchantId() ?: return
        if (selectedMerchant != merchantId) return
        val date = viewModel.getDeliveryDate()
        val time = viewModel.getDeliveryTime()
        val deliveryType = viewModel.getDeliveryType()
        if (date != null && time != null) {
            updateScheduledDelivery(date, time, deliveryType)
        }
    }

    /**
     * Does nothing while the header view is missing or of another type.
     */
    private fun updateScheduledDelivery(date: LocalDate, time: LocalTime, deliveryType: DeliveryType) {
        (binding.commerceMerchantRoot.findViewById<View>(R.id.commerce_merchant_header) as? CommerceNonFoodViewHeader)
            ?.updateDeliveryTime(date, time, deliveryType)
    }

    /**
     * Both a date and a time must be present, or the selection is ignored. When
     * key_is_now_selected is true, the schedule becomes DELIVERY with no date or time and the
     * header is left unchanged. Otherwise it becomes SCHEDULED with the picked values and the
     * header is updated.
     */
    private fun dispatchRefreshedSelection(bundle: Bundle) {
        val sdkInt = Build.VERSION.SDK_INT
        val date = if (sdkInt >= 33) {
            bundle.getSerializable("selected_date", LocalDate::class.java)
        } else {
            bundle.getSerializable("selected_date") as? LocalDate
        }
        val time = if (sdkInt >= 33) {
            bundle.getSerializable("selected_time", LocalTime::class.java)
        } else {
            bundle.getSerializable("selected_time") as? LocalTime
        }
        if (date != null && time != null) {
            if (bundle.getBoolean("key_is_now_selected")) {
                viewModel.setDeliverySchedule(DeliveryType.DELIVERY, null, null)
            } else {
                val deliveryType = DeliveryType.SCHEDULED
                viewModel.setDeliverySchedule(deliveryType, date, time)
                updateScheduledDelivery(date, time, deliveryType)
            }
        }
    }

    /**
     * Treats the order-again position as one-based: 3 redraws adapter index 2. A value of 0 maps
     * to -1 and null is skipped, so neither of those notifies anything.
     */
    private fun notifyLastOpenedItemChanged(orderAgainPosition: Int?) {
        val adapter = lastOpenedProductAdapterHolder.value ?: return
        if (orderAgainPosition != null) {
            val position = orderAgainPosition - 1
            if (position != -1) {
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Scans every row of the last-opened adapter and redraws each one whose key is a MenuData with
     * the same product key, so duplicate rows are all refreshed. Rows with other key types are
     * skipped.
     */
    private fun refreshLastOpenedProductAdapter(productKey: ProductIds) {
        val adapter = lastOpenedProductAdapterHolder.value ?: return
        adapter.getItems().forEachIndexed { index, viewState ->
            val menuItem = viewState.getKey() as? MenuData
            if (menuItem != null && menuItem.productKey == productKey) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * The analytics event is sent before leaving the app. ACTION_DIAL opens the dialer with the
     * number filled in and does not place the call.
     */
    private fun dialMerchant(merchant: Merchant) {
        viewModel.sendMerchantInfoEvent(merchant)
        val dialIntent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:${merchant.consultation.phone}")
        }
        startActivity(dialIntent)
    }

    /**
     * With the redesign flag on, a single cart is first given the page's current delivery type. A
     * multi cart opens its own activity without that step.
     */
    private fun openCartByType(type: CartType) {
        when (type) {
            CartType.SINGLE -> {
                if (isOrderReceivingOptionsRedesignEnabled) {
                    viewModel.updateCartDeliveryType(viewModel.getDeliveryType())
                }
                startActivity(CartActivity.createIntent(requireContext()))
            }

            CartType.MULTI -> {
                startActivity(ValvabexActivity.createIntent(requireContext()))
            }
        }
    }

    /**
     * All schedule parameters are optional. The location-dialog path passes only the merchant,
     * while the header passes the current type, date and time. The user location is read from the
     * view model at call time.
     */
    private fun navigateToDeliveryOptions(
        merchant: Merchant,
        deliveryType: DeliveryType? = null,
        date: LocalDate? = null,
        time: LocalTime? = null,
        isNow: Boolean = false
    ) {
        val deliveryOptionsAction = MerchantPageCommerceActions.deliveryOptionAction(
            merchant,
            time,
            date,
            deliveryType,
            viewModel.userLocationState.value,
            isNow
        )
        navigate(findNavController(), deliveryOptionsAction)
    }

    /**
     * The alert shows only when both the info title and the status are non-empty, and its OK
     * button hides it. A merchant without those texts hides any alert left from an earlier load.
     */
    private fun renderAlert(merchant: Merchant) {
        if (merchant.infoTitle.isNotEmpty() && merchant.infoStatus.isNotEmpty()) {
            with(binding) {
                containerAlert.visibility = View.VISIBLE
                infoTitle.text = merchant.infoTitle
                infoMessage.text = merchant.infoStatus
                btnOk.setOnSafeClickListener {
                    containerAlert.visibility = View.GONE
                }
            }
        } else {
            binding.containerAlert.visibility = View.GONE
        }
    }

    private fun navigateToLocationCheck() {
        val locationCheckAction = MerchantPageCommerceActions.deliveryLocationAction()
        navigate(findNavController(), locationCheckAction)
    }

    private fun openMerchantPage(merchantId: Int) {
        startActivity(
            MerchantPageActivity.newMerchantIntent(
                context = requireContext(),
                merchantId = merchantId,
                sourceType = Events.MerchantPageViewed.Params.SourceType.GROUP_ORDER_CART_BUTTON
            )
        )
    }

    /**
     * Uses the merchant key as the business unit id. Without it the generic error toast is shown
     * and a breadcrumb is logged to Crashlytics. Without a loaded merchant, the id -1 and an empty
     * name are sent.
     */
    internal fun navigateToBusinessUnit() {
        val businessUnitId = viewModel.getMerchantKey()
        if (businessUnitId != null) {
            val merchant = viewModel.getMerchant()
            val action = MerchantPageCommerceActions.merchantReviewsAction(
                businessUnitId,
                merchant?.id ?: -1,
                merchant?.name ?: ""
            )
            navigate(findNavController(), action)
        } else {
            showToast(resources.getString(R.string.error_something_went_wrong))
            FirebaseCrashlytics.getInstance().log("business_unit_id is null")
        }
    }

    /**
     * Called only when no header with this id exists yet, so the popup actions keep the merchant
     * passed here for the life of the header view. Later loads reach the header only through bind.
     */
    private fun createNewHeader(merchant: Merchant): CommerceNonFoodViewHeader {
        return CommerceNonFoodViewHeader(requireContext())
            .apply {
                this.id = R.id.commerce_merchant_header
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setOnBackButtonClickListener { navigateUp() }
                setOnSearchButtonClickListener { viewModel.openSearchPage() }
                setPopupItems(
                    listOf(
                        ClickableItem(
                            R.string.merchant_popup_info,
                            R.drawable.ic_popup_info,
                            { navigateToMerchantInfo(merchant.infoMessage) }
                        ),
                        ClickableItem(
                            R.string.merchant_popup_about,
                            R.drawable.ic_popup_about,
                            { navigateToMerchantInfo(merchant.description) }
                        ),
                        ClickableItem(
                            R.string.merchant_popup_share,
                            R.drawable.ic_popup_share,
                            this@CommerceMerchantPageFragment::shareMerchant
                        )
                    )
                )
                setOnFavouriteListener(viewModel::onFavouriteToggled)
            }
    }

    private fun onMerchantLoaded(merchantDetails: MerchantDetails) {
        // The selected merchant id is set from the merchant's id before rendering, so header
        // callbacks that query the view model see this merchant.
        viewModel.setSelectedMerchantId(merchantDetails.merchant.id)
        renderMerchant(merchantDetails.merchant)
    }

    private fun renderMerchant(merchant: Merchant) {
        renderHeader(merchant)
        refreshHeaderState()
    }

    /**
     * The header is added to the root once and found again by id on later loads. Each time it is
     * bound with the view model's date, time and delivery type. The delivery-options click reads
     * the merchant, date and time when pressed, not when bound. A takeaway-only merchant switches
     * the delivery type to TAKEAWAY after the bind, so that bind still used the earlier type.
     */
    private fun renderHeader(merchant: Merchant) {
        var changedView = binding.commerceMerchantRoot.findViewById<View>(R.id.commerce_merchant_header)
        if (changedView == null) {
            changedView = createNewHeader(merchant)
            binding.commerceMerchantRoot.addView(changedView)
        }
        val currentViewModel = viewModel
        (changedView as CommerceNonFoodViewHeader).bind(
            merchant,
            isMerchantReviews,
            currentViewModel.selectedDate,
            currentViewModel.selectedTime,
            currentViewModel.getDeliveryType(),
            deliveryOptionClickListener = {
                val currentMerchant = viewModel.getMerchant()
                if (currentMerchant != null) {
                    val date = currentViewModel.selectedDate
                    val time = currentViewModel.selectedTime
                    navigateToDeliveryOptions(currentMerchant, currentViewModel.getDeliveryType(), date, time)
                }
            },
            ratingReviewClickListener = ::navigateToBusinessUnit,
            callPharmacistClickListener = { dialMerchant(merchant) }
        )
        if (merchant.statusMerchant == StatusMerchant.AvailableForTakeaway) {
            currentViewModel.setDeliveryType(DeliveryType.TAKEAWAY)
        }
    }

    /**
     * Has no effect before the header is added. On a first load, onProgressState calls it while
     * the header is missing, and renderMerchant calls it again once the header exists.
     */
    private fun refreshHeaderState() {
        val headerView = binding.commerceMerchantRoot.findViewById<View>(R.id.commerce_merchant_header)
        if (headerView is CommerceNonFoodViewHeader) {
            viewModel.replaceMerchantInfoItem()
        }
    }

    /**
     * When no header exists yet, as before the first merchant load, the tick is dropped.
     */
    internal fun updateHeaderInfo(headerInfo: RamadanHeaderState?) {
        val header: CommerceNonFoodViewHeader? =
            binding.commerceMerchantRoot.findViewById(R.id.commerce_merchant_header)
        header?.setRamadanTimer(headerInfo, false)
    }

    private fun showPromoDialog(data: MerchantPromoDialogData) {
        val action = MerchantPageCommerceActions.merchantPromoAction(data)
        navigate(findNavController(), action)
    }

    /**
     * Needs a loaded merchant; opens that merchant's category page with the current delivery type.
     */
    private fun navigateToCategory(categoryId: Int, menuCategoryId: String) {
        val merchant = viewModel.getMerchant() ?: return
        val action = MerchantPageCommerceActions.categoryPageAction(
            viewModel.getDeliveryType().type,
            merchant.id,
            merchant.name,
            categoryId,
            merchant.businessUnitId
        )
        navigate(findNavController(), action)
    }

    private fun navigateToMerchantInfo(text: String) {
        navigate(findNavController(), MerchantPageCommerceActions.simpleTextDialogAction(text))
    }

    /**
     * Like openProductPage, but keyed by product code and business unit, with the source fixed to
     * DEEPLINK. Nothing opens unless the merchant is loaded and deliverable now.
     */
    private fun openDeepLinkProduct(productCode: String, businessUnitId: String) {
        val merchant = viewModel.getMerchant() ?: return
        if (merchant.isDeliverableNow) {
            val productPageSpec = ProductPageSpec(
                merchantId = merchant.id,
                sourceType = Events.ProductPageViewed.Params.SourceType.DEEPLINK.toString(),
                isCommerceMerchant = true,
                newProductId = productCode,
                businessUnitId = businessUnitId
            )
            navigate(findNavController(), MerchantPageCommerceActions.productAction(productPageSpec))
        }
    }

    private fun openProductPage(productId: Int, sourceType: String) {
        val merchant = viewModel.getMerchant() ?: return
        if (merchant.isDeliverableNow) {
            val productPageSpec = ProductPageSpec(
                merchantId = merchant.id,
                productId = productId,
                sourceType = sourceType,
                isCommerceMerchant = true
            )
            navigate(findNavController(), MerchantPageCommerceActions.productAction(productPageSpec))
        }
    }

    /**
     * The merchant's branch id becomes an empty string when missing; the other values come from
     * the caller.
     */
    private fun navigateToStoreSection(brandId: String, categoryId: Int, term: String, merchantName: String) {
        val merchant = viewModel.getMerchant() ?: return
        val action = MerchantPageCommerceActions.commerceProductSearchAction(
            categoryId,
            merchant.id,
            merchantName,
            brandId,
            merchant.branchId.orEmpty(),
            viewModel.getDeliveryType().type,
            term,
            false
        )
        navigate(findNavController(), action)
    }

    private fun openSearch() {
        viewModel.openSearchPage()
    }

    /**
     * This setter and the next two each forward one stream's value to the cart panel.
     */
    internal fun setCartItems(cartPanelData: CartPanelData) {
        binding.cartPanel.setData(cartPanelData)
    }

    internal fun setCartPanelData(buttonState: DeliveryViewState) {
        binding.cartPanel.updateGroupOrder(buttonState)
    }

    internal fun setDeliveryFeePanelState(state: DeliveryProgressState) {
        binding.cartPanel.updateDeliveryConfig(state)
    }

    /**
     * Every cart change re-requests the delivery config, refreshes the header state and redraws
     * the last-opened rows for each changed product key.
     */
    internal fun onCartStateChanged(state: CartDiff) {
        viewModel.onDeliveryConfigRequested(requireActivity())
        refreshHeaderState()
        state.changes.toSequence().forEach { refreshLastOpenedProductAdapter(it) }
    }

    private fun showErrorToast() {
        Toast.makeText(context, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show()
    }

    /**
     * Every event is logged before it is handled. An OpenProductList event maps its description to
     * the brand id, its subtitle to the search term and the merchant's menu id to the category,
     * using -1 and an empty name when no merchant is loaded. Event types not listed fall to the
     * else branch and are ignored.
     */
    internal fun processEvents(event: MerchantPageEvent) {
        AppLogger.log("processEvents $event")
        when (event) {
            is MerchantPageEvent.OpenCategory -> onCategoryClicked(
                event.categoryId,
                event.categoryType,
                Events.MenuCategoryViewed.Params.Source.DEEPLINK,
                event.title
            )

            // A product opened by its code (deep link): the code and the merchant's business unit.
            is MerchantPageEvent.OpenProductReplacement -> openDeepLinkProduct(event.newProductId, event.businessUnitId)
            is MerchantPageEvent.OpenProduct -> openProductPage(event.productId, event.sourceType)
            is MerchantPageEvent.ShowPromoDialog -> showPromoDialog(event.dialogData)
            is MerchantPageEvent.ShowMessage -> showToast(event.message)
            is MerchantPageEvent.OpenBundle -> navigateToBundleDetails(
                event.bundleId,
                null,
                event.brandId
            )

            // The search page: the search text and the merchant's business unit as brand.
            is MerchantPageEvent.OpenProductList -> navigateToStoreSection(
                event.description.orEmpty(),
                viewModel.getMerchant()?.menuId ?: -1,
                event.subtitle.orEmpty(),
                viewModel.getMerchant()?.name.orEmpty()
            )
            is MerchantPageEvent.ToFavoriteProduct ->
                navigate(findNavController(), MerchantPageCommerceActions.favoriteProductAction(event.merchantId))
            MerchantPageEvent.Login -> navigate(findNavController(), MerchantPageCommerceActions.loginAction(true))
            is MerchantPageEvent.OpenBranch -> navigate(
                findNavController(),
                MerchantPageCommerceActions.shopListBuilderAction(
                    event.branchId, event.merchantId, event.brandId, event.merchantName, false
                )
            )

            else -> Unit
        }
    }

    /**
     * A scroll of the cart button is reported to the view model as a button click.
     */
    private fun onCartButtonScroll(buttonInfo: CartButtonInfo) = viewModel.onCartButtonClicked(buttonInfo)

    /**
     * A group-order button opens that merchant's page in a new activity; any other button opens
     * the cart for its cart type.
     */
    private fun onGoToCartClick(buttonInfo: CartButtonInfo) {
        if (buttonInfo is CartButtonInfo.GroupOrderCartButtonInfo) openMerchantPage(buttonInfo.merchantId)
        else openCartByType(buttonInfo.cartType)
    }

    /**
     * Only the Progress state opens the fee details; other banner states ignore the tap.
     */
    private fun onDeliveryFeeClick(state: DeliveryBannerState) {
        if (state is DeliveryBannerState.Progress) {
            navigate(
                findNavController(),
                MerchantPageCommerceActions.deliveryFeeInfoAction(
                    DeliveryFeeInfoScreenSpec(state.deliveryFee.details)
                )
            )
        }
    }

    /**
     * The dialog appears only when the view model returns an Enabled state for this activity.
     */
    private fun onOrderProgressClick() {
        val dialogState = viewModel.getDeliveryConfigFor(requireActivity())
        if (dialogState is DialogState.Enabled) {
            OrderInfoDialog().showOrderInfoDialog(
                parentFragmentManager,
                dialogState.title,
                dialogState.subtitle,
                dialogState.icon,
                dialogState.conditions
            )
        }
    }

    /**
     * The content and the onboarding banner get bottom padding of 16dp plus the panel height.
     * Example: at density 2 with a 120 px panel, the padding is 32 + 120 = 152 px. The alert gets
     * a 20dp bottom margin only when the panel height is 0.
     */
    private fun applyPanelHeight(panelHeight: Int) {
        with(binding) {
            val paddingSpace = 16.dpToPxInt() + panelHeight
            mainContainer.setPadding(
                mainContainer.paddingLeft, mainContainer.paddingTop,
                mainContainer.paddingRight, paddingSpace
            )
            onboardingBannerContainer.setPadding(
                onboardingBannerContainer.paddingLeft, onboardingBannerContainer.paddingTop,
                onboardingBannerContainer.paddingRight, paddingSpace
            )
            containerAlert.run {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = if (panelHeight == 0) 20.dpToPxInt() else 0
                }
            }
        }
    }

    /**
     * Both results open the delivery options through loadArguments for this destination. The back
     * variant posts the call to the root view so it runs after the current message is handled.
     * Called from initObservers and again after the delivery sheet is dismissed.
     */
    private fun registerLocationDialogListeners() {
        val destinationId = R.id.commerceMerchantPageFragment

        observeNavigationResult("location_dialog_action", destinationId) { _ ->
            loadArguments()
        }
        observeNavigationResult("location_dialog_action_back", destinationId) { _ ->
            binding.root.post { loadArguments() }
        }
    }

    /**
     * A null state is ignored. The spinner is visible only while Loading. On Success, the header
     * state, delivery config and alert are refreshed before the merchant is rendered.
     */
    private fun onProgressState(state: Result2<MerchantDetails>?) {
        if (state == null) return
        binding.progressBar.isVisible = state is Result2.Loading

        if (state is Result2.Success) {
            val merchantDetails = state.data
            refreshHeaderState()
            viewModel.onDeliveryConfigRequested(requireActivity())
            renderAlert(merchantDetails.merchant)
            onMerchantLoaded(merchantDetails)
        }
    }

    /**
     * While the header is missing, the safe call skips the whole call, !! included. Once the
     * header exists, a null value throws.
     */
    private fun onFavouriteChanged(isFavourite: Boolean?) {
        (view?.findViewById<View>(R.id.commerce_merchant_header) as? CommerceNonFoodViewHeader)
            ?.setFavourite(isFavourite!!)
    }

    // The two-button dialog shows a title line only, so the title and the message share it.
    private fun showConfirmDialog() {
        createTwoButtonDialog(
            getString(R.string.commerce_location_dialog_title) + "\n" +
                getString(R.string.commerce_location_dialog_message),
            leftButton = getString(R.string.commerce_location_dialog_secondary_button),
            rightButton = getString(R.string.commerce_location_dialog_primary_button),
            onClickLeft = { dialog -> dialog.dismiss() },
            onClickRight = { dialog -> navigateToLocationCheck(); dialog.dismiss() }
        ).show()
    }

    /**
     * Same two-button layout as showConfirmDialog, with the shared location-unavailable strings;
     * the right button opens the location check.
     */
    private fun showPromptDialog() {
        createTwoButtonDialog(
            getString(CommonR.string.location_unavailable_title) + "\n" +
                getString(CommonR.string.location_unavailable_message),
            leftButton = getString(CommonR.string.location_unavailable_secondary_button),
            rightButton = getString(CommonR.string.location_unavailable_primary_button),
            onClickLeft = { dialog -> dialog.dismiss() },
            onClickRight = { dialog -> navigateToLocationCheck(); dialog.dismiss() }
        ).show()
    }

    /**
     * Opens delivery options with only the merchant, and only when the header is laid out and a
     * merchant is loaded.
     */
    private fun loadArguments() {
        val header = binding.commerceMerchantRoot.findViewById<View>(R.id.commerce_merchant_header)
        val merchant = viewModel.getMerchant()
        if (header is CommerceNonFoodViewHeader && merchant != null) {
            navigateToDeliveryOptions(merchant)
        }
    }

    internal fun shareMerchant() {
        // The share link names the loaded merchant's brand (business unit); nothing is shared
        // before the merchant loads.
        shareText(DeepLinkBuilder.buildBrandShareLink(viewModel.getMerchantKey() ?: return))
    }

    /**
     * The source type is always BUNDLES_LIST, including for bundles opened from view-model events.
     * The campaign id is passed on as given.
     */
    private fun navigateToBundleDetails(bundleId: String, campaignId: String?, brandId: String) {
        val bundleLauncher = BundleDetailsLauncher(
            bundleId,
            campaignId,
            brandId,
            Events.BundlePageViewed.Params.SourceType.BUNDLES_LIST.toString()
        )
        val detailsAction = MerchantPageCommerceActions.bundleDetailsAction(bundleLauncher)
        navigate(findNavController(), detailsAction)
    }

    // Once the location is confirmed, the link is opened through the app's own deep-link entry.
    private fun checkLocation(deeplink: String) {
        (requireActivity() as? BaseLocationCheckActivity)?.showDialog(deeplink) {
            // setPackage limits the view intent to this app, so the link cannot resolve to another
            // app.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(requireContext().packageName))
        }
    }

    /**
     * Finds the first HorizontalSubCategories item in the adapter and asks the layout manager for
     * its view. If the row is absent or not laid out, findViewByPosition returns null and the
     * subCategoriesView field is returned instead. Any exception during the lookup yields null.
     */
    internal fun findSubCategoriesView(): HorizontalSubCategoriesView? {
        return try {
            val items = commerceAdapter.items
            val subCategoriesItem = items.firstOrNull { it is MerchantCategory.HorizontalSubCategories }
            val subCategoryIndex = commerceAdapter.items.indexOf(subCategoriesItem)
            getLayoutManager().findViewByPosition(subCategoryIndex) as? HorizontalSubCategoriesView ?: subCategoriesView
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the recycler view's LinearLayoutManager, or a new vertical one when none is set or
     * it is of another type. Only setupRecyclerView attaches the new instance; later calls get the
     * attached one.
     */
    private fun getLayoutManager(): LinearLayoutManager {
        return binding.commerceRecyclerView.layoutManager
            ?.let { it as? LinearLayoutManager }
            ?: LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }
}
