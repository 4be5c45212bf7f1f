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
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import bundle3.BundleProductCount
import bundle2.BundleProduct
import cart.AddToCartResult
import cart.Cart
import cart.CartState
import cart.panel.CartButtonInfo
import cartbutton.CartButtonState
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
import com.calleria.setupStatusBar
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
import commerceitem.CommerceItem
import common.R as CommonR
import deeplink.DeepLinkHelper
import headerinfo.HeaderInfo
import java.time.LocalDate
import java.time.LocalTime
import javax.inject.Provider
import app.logging.AppLogger
import app.cart.util.isSameMenuItem
import app.fee.DeliveryBannerState
import merchantmodel.DeliveryFeeInfoDialogState
import merchantmodel.DeliveryFeePanelState
import app.fee.MerchantDetails
import merchantpage.R
import menu.ClickableItem
import productkey.ProductKey
import progress.ProgressState
import fragment.binding.viewBinding

/**
 * Merchant page for commerce (non-food) stores. It shows the menu list, the header, the cart panel
 * and the delivery options, and it acts as the list's item listener and as a refresh target. Most
 * state lives in the view model; this class renders it and handles navigation.
 */
class CommerceMerchantPageFragment :
    BaseFragment(R.layout.fragment_commerce_merchant_page),
    MenuItemListener,
    Refreshable {

    private val navArgsDelegate by navArgs<CommerceMerchantPageFragmentArgs>()

    lateinit var userStore: UserStore

    lateinit var featureManager: FeatureManager

    lateinit var adapterDelegates: CommerceAdapterDelegates

    lateinit var lastOpenedProductAdapterHolder: ViewStateHolder

    lateinit var viewModelProvider: Provider<CommerceMerchantPageViewModel>

    private val viewModel: CommerceMerchantPageViewModel by viewModelFromProvider { viewModelProvider }

    private val binding by viewBinding(FragmentCommerceMerchantPageBinding::bind)

    private val scrollController: CommerceNonFoodHeaderState by lazyNone { CommerceNonFoodHeaderState() }

    /**
     * Read once on first access and then kept for the life of the fragment, so a flag change only
     * applies to a newly created fragment.
     */
    private val isOrderReceivingOptionsRedesignEnabled: Boolean by lazyNone {
        featureManager.isFeatureEnabled(OrderReceivingRedesignFlag)
    }

    private val isMerchantReviews: Boolean by lazyNone {
        featureManager.isFeatureEnabled(MerchantReviewsFlag)
    }

    private val deepLinkHelper by lazyNone {
        DeepLinkHelper(userStore)
    }

    /**
     * Built on first use. The fragment passes itself twice, as the adapter's listener arguments.
     */
    private val commerceAdapter by lazyNone {
        adapterDelegates.createAdapter(this, this)
    }

    private var isPanelExpanded = false

    private var subCategoriesView: HorizontalSubCategoriesView? = null

    private var onboardingDelegate: OnboardingShowingInListDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as MerchantPageActivity).component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and layout manager must be attached before initArguments hands parameters to
        // the view model, so the list can take items as soon as they are emitted.
        setupRecyclerView()
        setupCartPanelListeners()
        initArguments()
        setupStatusBar()
        setUpOnBoardingView()

        activity?.applySystemBarInsets()
    }

    override fun onResume() {
        super.onResume()
        // Observers are registered on every resume, not once per view. The fragment result
        // listeners use fixed keys, so each registration replaces the previous one for that key.
        // LiveData observers on viewLifecycleOwner are added again each time this runs.
        initObservers()
        viewModel.refreshCart()
        // saveExpanded runs on resume and restoreExpanded runs on stop, so the header's expanded
        // state is kept across stop and resume of the same view.
        scrollController.saveExpanded(binding.commerceMerchantRoot)
        // Without the redesign flag, the header's scheduled delivery is not refreshed from the
        // view model on resume.
        if (isOrderReceivingOptionsRedesignEnabled) {
            viewModel.getMerchant()?.let { refreshScheduledDelivery(it.id) }
        }
        viewModel.refreshCartPanelState()
    }

    override fun onPause() {
        super.onPause()
        // resetPreferences runs on every pause. This includes pauses caused by opening a child
        // screen of this page.
        viewModel.resetPreferences()
    }

    override fun onStart() {
        super.onStart()
        viewModel.startRamadanTimer()
    }

    override fun onStop() {
        super.onStop()
        scrollController.restoreExpanded(binding.commerceMerchantRoot)
        viewModel.stopRamadanTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cart panel while the binding is still reachable, right after the view is torn
        // down.
        binding.cartPanel.clear()
    }

    /**
     * Reports loading from isPanelExpanded. Nothing in this class ever sets it to true.
     */
    override fun getLoading(): Boolean = isPanelExpanded

    override fun refresh() {
        viewModel.fetchMerchantData()
    }

    override fun onRefresh() {
        viewModel.refreshMerchantData()
    }

    override fun onRetryClicked() {
        viewModel.retryLoad()
    }

    override fun isExpanded(): Boolean = viewModel.isExpanded()

    override fun hasPendingUpdate(): Boolean = viewModel.hasPendingUpdate()

    override fun getItemQuantity(item: MenuData): Int = viewModel.getItemQuantity(item)

    override fun onScrollStateSaved() {
        with(getLayoutManager()) {
            K1(n2())
        }
    }

    /**
     * If the quantity rose above the bundle's current count, only a selection event is sent.
     * Otherwise the bundle's menu item is found and re-added with the new quantity as its
     * position. If the bundle is not found, nothing happens.
     */
    override fun onItemChanged(bundleProductCount: BundleProductCount, quantity: Int) {
        if (quantity > bundleProductCount.count) {
            viewModel.sendBundleProductSelected(bundleProductCount.item)
        } else {
            val selectedProduct = viewModel.findBundleMenuItem(bundleProductCount.item.bundleId) ?: return
            selectedProduct.setPosition(quantity)
            onAddToCartClicked(selectedProduct)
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
        viewModel.setSearchTerm(sourceType)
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

    override fun onMenuClicked(
        productId: Int,
        sourceType: Events.ProductPageViewed.Params.SourceType,
        analyticsSourceName: String?,
        sourceCategoryId: Int?,
        orderAgainPosition: Int?
    ) {
        val merchant = viewModel.getMerchant() ?: return
        // The product page only opens while the merchant is deliverable now. Otherwise the tap
        // does nothing and shows no message.
        if (merchant.isDeliverableNow) {
            val productPageSpec = ProductPageSpec(
                merchantId = merchant.id,
                productId = productId,
                sourceType = sourceType.toString(),
                openedFromMerchant = true,
                analyticsSourceName = analyticsSourceName,
                sourceCategoryId = sourceCategoryId,
                orderAgainPosition = orderAgainPosition
            )
            navigate(findNavController(), MerchantPageCommerceActions.productAction(productPageSpec))
        }
    }

    override fun onDeleteClicked(
        item: MenuData,
        sourceType: Events.ProductDeleted.Params.SourceType,
        analyticsSourceName: String?,
        sourceCategoryId: Int?,
        orderAgainPosition: Int?
    ) {
        viewModel.removeItem(
            item,
            sourceType,
            analyticsSourceName,
            sourceCategoryId,
            orderAgainPosition
        )
        // Refreshes the row of the removed product in the last-opened product list, then the
        // order-again row at its 1-based position.
        refreshLastOpenedProductAdapter(item.getProductKey())
        notifyLastOpenedItemChanged(orderAgainPosition)
    }

    override fun onAddToCartClicked(
        item: MenuData,
        sourceType: Events.ProductAdded.Params.SourceType,
        analyticsSourceName: String?,
        sourceCategoryId: Int?,
        orderAgainPosition: Int?
    ): Boolean {
        // The pre-check decides what happens. Success adds the item. OptionsRequired opens the
        // product page so options can be chosen. CartConflict asks to clear the other merchant's
        // cart. Unavailable and Unchanged do nothing. The return value is true only for Success.
        val cartStatus = viewModel.checkCartCreatesSuccessfully(item)
        val isSuccessful = cartStatus is AddToCartResult.Success

        when (cartStatus) {
            is AddToCartResult.Success -> {
                viewModel.addToCart(
                    item = item,
                    deliveryType = viewModel.getDeliveryType(),
                    sourceType = sourceType.toString(),
                    analyticsSourceName = analyticsSourceName,
                    sourceCategoryId = sourceCategoryId,
                    orderAgainPosition = orderAgainPosition
                )
                refreshLastOpenedProductAdapter(item.getProductKey())
                notifyLastOpenedItemChanged(orderAgainPosition)
                viewModel.refreshCartSchedule()
            }
            is AddToCartResult.OptionsRequired -> {
                onMenuClicked(item.id, Events.ProductPageViewed.Params.SourceType.MERCHANT)
            }
            is AddToCartResult.CartConflict -> {
                // This goes through the clear-cart dialog. If it is confirmed, the item is added
                // again through this same method after the reset. The keys of the old cart are
                // captured before resetCart so that their rows are refreshed as well.
                showClearCartDialog(
                    cartStatus.merchantInfo,
                    onConfirmed = {
                        // Keys of the cart before it is reset, so their rows are refreshed too
                        val previousCart = viewModel.cartState.value?.cart ?: Cart.empty()
                        viewModel.resetCart()
                        onAddToCartClicked(
                            item,
                            sourceType,
                            analyticsSourceName,
                            sourceCategoryId,
                            orderAgainPosition
                        )
                        refreshLastOpenedProductAdapter(item.getProductKey())
                        notifyLastOpenedItemChanged(orderAgainPosition)
                        previousCart.getProductKeys().forEach { refreshLastOpenedProductAdapter(it) }
                    }
                )
            }
            is AddToCartResult.Unavailable, is AddToCartResult.Unchanged -> Unit
        }
        return isSuccessful
    }

    override fun onCategoryClicked(
        sourceCategoryId: Int,
        categoryType: CategoryViewType,
        analyticsSourceType: Events.MenuCategoryViewed.Params.Source?,
        analyticsSourceName: String?,
        buttonType: Events.SeeAllViewed.Params.ButtonType?,
        carouselType: Events.SeeAllViewed.Params.CarouselType?,
        categorySetType: Events.MenuCategoryViewed.Params.CategorySetType?
    ) {
        // Without a loaded merchant the click is ignored.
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
                merchant.description,
                sourceType = analyticsSourceType.toString(),
                categoryName = title,
                merchantId = merchantId,
                analyticsSourceName = analyticsSourceName,
                categoryViewType = categoryType.apiValue,
                buttonType = buttonType?.toString(),
                carouselType = carouselType?.toString(),
                carouselIndex = categorySetType?.ordinal ?: -1
            )
        )
    }

    private fun setupRecyclerView() {
        binding.commerceRecyclerView.apply {
            layoutManager = getLayoutManager()
            adapter = commerceAdapter
            // No item animator is set, so notifyItemChanged redraws a row in place without the
            // change animation.
            itemAnimator = null
        }
    }

    private fun setupCartPanelListeners() {
        binding.cartPanel.run {
            // The panel reports its height as a non-integer number. toInt truncates it, for
            // example 120.7 becomes 120 px of padding before the 16 dp extra.
            setPanelHeightListener { height -> applyPanelHeight(height.toInt()) }
            setOnCartButtonScrollListener { info -> onCartButtonScroll(info) }
            setOnGoToCartClickListener { info -> onGoToCartClick(info) }
            setOnDeliveryFeePanelClickListener { state -> onDeliveryFeeClick(state) }
            setOnOrderProgressClickListener { onOrderProgressClick() }
        }
    }

    private fun initArguments() {
        // A merchantId of 0 or less in the nav args counts as absent, and the id then comes from
        // the hosting MerchantPageActivity. If the host is a different activity, the id is null.
        val selectedMerchantId = navArgsDelegate.merchantId.takeIf { it > 0 }
            ?: (requireActivity() as? MerchantPageActivity)?.getMerchantId()
        val brandId = navArgsDelegate.brandId
        // These keys are read from the raw arguments bundle and not from navArgs, so a missing key
        // gives null (or an empty string after orEmpty) and not a default value.
        val welviZaPosition = arguments?.getIntOrNull("welviZaPosition")
        val sourceName = navArgsDelegate.sourceName
        val sourceType = navArgsDelegate.sourceType
        val menuCategoryId = navArgsDelegate.menuCategoryId
        val productId = navArgsDelegate.productId
        val categoryName = arguments?.getString("categoryName")
        val categoryId = arguments?.getIntOrNull("categoryId")
        // A negative orderAgainPosition means absent and is passed on as null.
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

        // The arguments are positional up to servicesPosition, so their order must match the
        // CommerceItemData constructor. The second argument is a literal true.
        val commerceItemData =
            CommerceItemData(
                selectedMerchantId,
                true,
                brandId,
                sourceName,
                categoryName,
                categoryId,
                sourceType,
                menuCategoryId,
                sliderNameEn,
                welviZaPosition,
                productId,
                orderAgainPosition,
                searchTerm,
                analyticsSearchTerm,
                deliveryType,
                productViewType,
                popularBrandPosition,
                eventAndOffers,
                scrollableBannerPosition,
                listingPosition,
                topNavPosition,
                servicesPosition,
                level2CategoryId = level2CategoryId,
                level2CategoryName = level2CategoryName,
                level2CategoryPosition = level2CategoryPosition,
                level3CategoryId = level3CategoryId,
                level3CategoryName = level3CategoryName
            )
        viewModel.setMerchantParams(commerceItemData)
    }

    private fun setUpOnBoardingView() {
        val onboardingState = IconOnboardingBannerState(
            getString(R.string.commerce_onboarding_title),
            getString(R.string.commerce_onboarding_subtitle)
        )

        // The onboarding banner is anchored to the horizontal sub-categories row. Shown and closed
        // events go to the view model.
        onboardingDelegate = OnboardingShowingInListDelegateImpl(
            onboardingState,
            binding.onboardingBanner,
            binding.commerceRecyclerView,
            anchorViewProvider = ::findSubCategoriesView,
            onShown = viewModel::onOnboardingShown,
            onClosed = viewModel::onOnboardingClosed
        )
    }

    private fun initObservers() {
        viewModel.cartState.observe(viewLifecycleOwner, ::onCartStateChanged)
        viewModel.cartButtonState.collectWithLifecycle(lifecycle, ::setCartPanelData)
        viewModel.cartPanelData.collectWithLifecycle(lifecycle, ::setCartItems)
        viewModel.deliveryFeeState.observe(viewLifecycleOwner, ::setDeliveryFeePanelState)
        viewModel.errorMessage.observe(viewLifecycleOwner) { showErrorToast() }
        viewModel.events.collectWithLifecycle(lifecycle, ::processEvents)
        // An empty item list is ignored, so the list keeps the previous items and the onboarding
        // is not shown.
        viewModel.commerceItems.collectWithLifecycle(lifecycle) { items ->
            if (items.isNotEmpty()) {
                commerceAdapter.items = items
                onboardingDelegate?.show()
            }
        }
        viewModel.progressState.observe(viewLifecycleOwner) { state -> onProgressState(state) }
        viewModel.isFavourite.observe(viewLifecycleOwner) { isFavourite -> onFavouriteChanged(isFavourite) }
        viewModel.headerInfo.collectWithLifecycle(lifecycle, ::updateHeaderInfo)
        // The result from the product page may carry the edited item. Its row and menu entry are
        // refreshed. Then every product currently in the cart is refreshed and the cart is
        // reloaded. This covers changes made on the product page to items other than the one
        // returned.
        setFragmentResultListener("root_product_page_result_key") { _, bundle ->
            val menuData = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("menu_data", MenuData::class.java)
            } else {
                bundle.getParcelable<Parcelable>("menu_data") as? MenuData
            }
            if (menuData != null) {
                refreshLastOpenedProductAdapter(menuData.getProductKey())
                viewModel.refreshMenuItem(menuData)
            }
            val cart = viewModel.cartState.value?.cart ?: Cart.empty()
            cart.getProductKeys().forEach { refreshLastOpenedProductAdapter(it) }
            viewModel.refreshCart()
        }
        setFragmentResultListener("wheel_picker_action") { _, bundle ->
            dispatchRefreshedSelection(bundle)
        }
        registerLocationDialogListeners()
        setFragmentResultListener("delivery_option_result") { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("delivery_option_result", CommerceDeliveryOptionResult::class.java)
            } else {
                bundle.getParcelable<Parcelable>("delivery_option_result") as? CommerceDeliveryOptionResult
            } ?: return@setFragmentResultListener
            viewModel.onDeliveryOptionSelected(result)
            val merchant = viewModel.getMerchant()
            val header = binding.commerceMerchantRoot.findViewById<View>(R.id.commerce_merchant_header)
            if (header is CommerceNonFoodViewHeader && merchant != null) {
                header.updateDeliveryInfo(result.date, result.time, result.deliveryType, merchant)
            }
        }
        // When the delivery options are dismissed, a pending update is flagged and the location
        // dialog listeners are registered again.
        setFragmentResultListener("delivery_option_dismissed_result") { _, _ ->
            viewModel.setPendingUpdate(true)
            registerLocationDialogListeners()
        }
        setFragmentResultListener("FAVORITE_PRODUCT_RESULT") { _, bundle ->
            onMenuClicked(bundle.getInt("productId"), Events.ProductPageViewed.Params.SourceType.MERCHANT)
        }
    }

    private fun refreshScheduledDelivery(merchantId: Int) {
        // Only updates the header when the merchant selected in the view model matches this id. It
        // needs both a date and a time.
        val selectedMerchant = viewModel.getMerchantIdOrNull() ?: return
        if (selectedMerchant != merchantId) return
        val date = viewModel.getDeliveryDate()
        val time = viewModel.getDeliveryTime()
        val deliveryType = viewModel.getDeliveryType()
        if (date != null && time != null) {
            updateScheduledDelivery(date, time, deliveryType)
        }
    }

    private fun updateScheduledDelivery(date: LocalDate, time: LocalTime, deliveryType: DeliveryType) {
        (binding.commerceMerchantRoot.findViewById<View>(R.id.commerce_merchant_header) as? CommerceNonFoodViewHeader)
            ?.updateDeliveryInfo(date, time, deliveryType)
    }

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
            // A result is only applied when both the date and the time could be read. "Now"
            // switches to plain delivery and clears the schedule, but does not update the header.
            // A chosen slot becomes SCHEDULED and is shown in the header.
            if (bundle.getBoolean("key_is_now_selected")) {
                viewModel.setDeliverySchedule(DeliveryType.DELIVERY, null, null)
            } else {
                val deliveryType = DeliveryType.SCHEDULED
                viewModel.setDeliverySchedule(deliveryType, date, time)
                updateScheduledDelivery(date, time, deliveryType)
            }
        }
    }

    private fun notifyLastOpenedItemChanged(orderAgainPosition: Int?) {
        val adapter = lastOpenedProductAdapterHolder.value ?: return
        if (orderAgainPosition != null) {
            // orderAgainPosition is 1-based, so 1 maps to adapter index 0. A value of 0 would give
            // -1 and is skipped. Other values are not range-checked.
            val position = orderAgainPosition - 1
            if (position != -1) {
                adapter.notifyItemChanged(position)
            }
        }
    }

    private fun refreshLastOpenedProductAdapter(productKey: ProductKey) {
        val adapter = lastOpenedProductAdapterHolder.value ?: return
        // Every row holding the same menu item as the key is notified, so duplicates in the list
        // are all refreshed.
        adapter.items.forEachIndexed { index, viewState ->
            val menuItem = viewState.content as? MenuData
            if (menuItem != null && menuItem.isSameMenuItem(productKey)) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    private fun dialMerchant(merchant: Merchant) {
        viewModel.sendMerchantInfoEvent(merchant)
        val dialIntent = Intent(Intent.ACTION_DIAL).apply {
            // ACTION_DIAL only opens the dialer with the number filled in. It does not place the
            // call, so no call permission is needed.
            data = Uri.parse("tel:${merchant.deliveryFeeConfig.phone}")
        }
        startActivity(dialIntent)
    }

    private fun openCartByType(type: CartType) {
        when (type) {
            CartType.SINGLE -> {
                // With the redesign flag on, the cart is given this page's delivery type before it
                // opens. This applies only to a single cart.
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

    private fun navigateToDeliveryOptions(
        merchant: Merchant,
        deliveryType: DeliveryType? = null,
        date: LocalDate? = null,
        time: LocalTime? = null,
        isNow: Boolean = false
    ) {
        // The location state is cast straight to Location?. Any other non-null type here would
        // throw ClassCastException.
        val deliveryOptionsAction = MerchantPageCommerceActions.deliveryOptionAction(
            merchant,
            time,
            date,
            deliveryType,
            viewModel.userLocationState.value as Location?,
            isNow
        )
        navigate(findNavController(), deliveryOptionsAction)
    }

    private fun renderAlert(merchant: Merchant) {
        // The alert is shown only when both the title and the status text are non-empty. Otherwise
        // it is hidden.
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
        val locationCheckAction = MerchantPageCommerceActions.deliveryLocationAction(true)
        navigate(findNavController(), locationCheckAction)
    }

    private fun openMerchantPage(merchantId: Int) {
        startActivity(
            MerchantPageActivity.newMerchantIntent(
                context = requireContext(),
                selectedMerchantId = merchantId,
                sourceType = Events.MerchantPageViewed.Params.SourceType.GROUP_ORDER_CART_BUTTON
            )
        )
    }

    private fun navigateToBusinessUnit() {
        val businessUnitId = viewModel.getBusinessUnitId()
        // A missing business unit id shows a generic error and logs it to Crashlytics. It does not
        // navigate.
        if (businessUnitId != null) {
            val merchant = viewModel.getMerchant()
            val action = MerchantPageCommerceActions.businessUnitAction(
                businessUnitId,
                merchant?.id ?: -1,
                merchant?.getShortDescription() ?: ""
            )
            navigate(findNavController(), action)
        } else {
            showToast(resources.getString(R.string.error_something_went_wrong))
            FirebaseCrashlytics.getInstance().log("business_unit_id is null")
        }
    }

    private fun createNewHeader(merchant: Merchant): CommerceNonFoodViewHeader {
        return CommerceNonFoodViewHeader(requireContext())
            .apply {
                // Every other method finds the header by this id. renderHeader adds it to the root
                // only once.
                this.id = R.id.commerce_merchant_header
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setOnBackButtonClickListener { navigateUp() }
                setOnSearchButtonClickListener { viewModel.onSearchClicked() }
                setPopupItems(
                    listOf(
                        ClickableItem(
                            R.string.merchant_popup_info,
                            R.drawable.ic_popup_info,
                            viewModel::onMerchantInfoClicked
                        ),
                        ClickableItem(
                            R.string.merchant_popup_about,
                            R.drawable.ic_popup_about,
                            { navigateToMerchantInfo(merchant.slug) }
                        ),
                        ClickableItem(
                            R.string.merchant_popup_share,
                            R.drawable.ic_popup_share,
                            this@CommerceMerchantPageFragment::shareMerchant
                        )
                    )
                )
                setOnFavouriteListener(viewModel::onFavouriteClicked)
            }
    }

    private fun onMerchantLoaded(merchantDetails: MerchantDetails) {
        // The selected merchant id is set from storeId before rendering, so header callbacks that
        // query the view model see this merchant.
        viewModel.setSelectedMerchantId(merchantDetails.merchant.storeId)
        renderMerchant(merchantDetails.merchant)
    }

    private fun renderMerchant(merchant: Merchant) {
        renderHeader(merchant)
        refreshHeaderState()
    }

    private fun renderHeader(merchant: Merchant) {
        // The header is created and added only on the first render. Later renders bind the new
        // merchant to the existing view. The popup items and click listeners set at creation still
        // use the first merchant's slug.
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
            currentViewModel.selectedDeliveryType,
            onDeliverClick = {
                val currentMerchant = viewModel.getMerchant()
                if (currentMerchant != null) {
                    val date = currentViewModel.selectedDate
                    val time = currentViewModel.selectedTime
                    navigateToDeliveryOptions(currentMerchant, currentViewModel.selectedDeliveryType, date, time)
                }
            },
            onBusinessUnitClick = ::navigateToBusinessUnit,
            onCallClicked = { dialMerchant(merchant) }
        )
        // A takeaway-only merchant forces the delivery type to TAKEAWAY every time it is rendered.
        if (merchant.statusMerchant == StatusMerchant.AvailableForTakeaway) {
            currentViewModel.setDeliveryType(DeliveryType.TAKEAWAY)
        }
    }

    private fun refreshHeaderState() {
        val headerView = binding.commerceMerchantRoot.findViewById<View>(R.id.commerce_merchant_header)
        if (headerView is CommerceNonFoodViewHeader) {
            viewModel.replaceMerchantInfoItem()
        }
    }

    private fun updateHeaderInfo(headerInfo: HeaderInfo) {
        val header: CommerceNonFoodViewHeader? =
            binding.commerceMerchantRoot.findViewById(R.id.commerce_merchant_header)
        header?.setHeaderInfo(headerInfo, userStore.getLanguageCode())
    }

    private fun showPromoDialog(data: MerchantPromoDialogData) {
        val action = MerchantPageCommerceActions.merchantPromoAction(data)
        navigate(findNavController(), action)
    }

    private fun navigateToCategory(categoryId: Int, menuCategoryId: String) {
        val merchant = viewModel.getMerchant() ?: return
        val action = MerchantPageCommerceActions.menuCategoryAction(
            categoryId,
            merchant.id,
            merchant.name,
            merchant.description,
            merchant.getBranchId() ?: "",
            viewModel.getDeliveryType().type,
            menuCategoryId,
            merchant.isOpened
        )
        navigate(findNavController(), action)
    }

    private fun navigateToMerchantInfo(slug: String) {
        navigate(findNavController(), MerchantPageCommerceActions.merchantInfoAction(slug))
    }

    private fun openDeepLinkProduct(productSlug: String, variantSlug: String) {
        val merchant = viewModel.getMerchant() ?: return
        if (merchant.isDeliverableNow) {
            val productPageSpec = ProductPageSpec(
                merchantId = merchant.id,
                sourceType = Events.ProductPageViewed.Params.SourceType.DEEPLINK.toString(),
                openedFromMerchant = true,
                productSlug = productSlug,
                variantSlug = variantSlug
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
                openedFromMerchant = false
            )
            navigate(findNavController(), MerchantPageCommerceActions.productAction(productPageSpec))
        }
    }

    private fun navigateToStoreSection(brandId: String, categoryId: Int, term: String, merchantName: String) {
        val action = MerchantPageCommerceActions.commerceProductSearchAction(
            brandId,
            categoryId,
            term,
            merchantName,
            false
        )
        navigate(findNavController(), action)
    }

    private fun navigateToBrand(brandId: Int) {
        navigate(findNavController(), MerchantPageCommerceActions.brandAction(brandId))
    }

    private fun navigateToAllCategories() {
        navigate(findNavController(), MerchantPageCommerceActions.allCategoriesAction())
    }

    private fun openSearch() {
        navigate(findNavController(), MerchantPageCommerceActions.searchAction())
    }

    private fun setCartItems(cartPanelData: CartPanelData) {
        binding.cartPanel.setData(cartPanelData)
    }

    private fun setCartPanelData(buttonState: CartButtonState) {
        binding.cartPanel.setCartPanelData(buttonState)
    }

    private fun setDeliveryFeePanelState(state: DeliveryFeePanelState) {
        binding.cartPanel.setDeliveryFeePanelState(state)
    }

    private fun onCartStateChanged(state: CartState) {
        viewModel.updateCartPanel(requireActivity())
        refreshHeaderState()
        // Only the products listed in the change set are refreshed, not the whole last-opened
        // list.
        state.changes.productKeys.forEach { refreshLastOpenedProductAdapter(it) }
    }

    private fun showErrorToast() {
        Toast.makeText(context, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show()
    }

    internal fun processEvents(event: MerchantPageEvent) {
        AppLogger.log("processEvents $event")
        when (event) {
            is MerchantPageEvent.OpenCategory -> onCategoryClicked(
                event.categoryId,
                event.categoryType,
                Events.MenuCategoryViewed.Params.Source.DEEPLINK,
                event.analyticsSourceName
            )

            is MerchantPageEvent.OpenDeepLinkProduct -> openDeepLinkProduct(event.productSlug, event.variantSlug)
            is MerchantPageEvent.OpenProduct -> openProductPage(event.productId, event.sourceType)
            is MerchantPageEvent.ShowPromo -> showPromoDialog(event.data)
            is MerchantPageEvent.OpenMenuCategory -> {
                // A menu-category event without a categoryId is ignored.
                val categoryId = event.categoryId ?: return
                navigateToCategory(categoryId, event.menuCategoryId)
            }

            is MerchantPageEvent.ShowErrorMessage -> showToast(getString(event.messageRes))
            MerchantPageEvent.ShowLocationDialog -> showConfirmDialog()
            is MerchantPageEvent.OpenAllBundles -> {
                val brandId = event.brandId
                navigateToAllBundles(event.branchId, brandId, event.deliveryType)
            }

            is MerchantPageEvent.OpenBundleDetails -> navigateToBundleDetails(
                event.bundleId,
                event.slug,
                event.merchantName
            )

            is MerchantPageEvent.CheckLocation -> checkLocation(event.deeplink)
            is MerchantPageEvent.ShowLocationUnavailableDialog -> showPromptDialog()
            is MerchantPageEvent.OpenBrand -> navigateToBrand(event.brandId)
            is MerchantPageEvent.OpenProductSearch -> navigateToStoreSection(
                event.brandId,
                event.categoryId,
                event.term,
                event.merchantName
            )

            else -> Unit
        }
    }

    private fun onCartButtonScroll(buttonInfo: CartButtonInfo) = viewModel.onCartButtonClicked(buttonInfo)

    private fun onGoToCartClick(buttonInfo: CartButtonInfo) {
        if (buttonInfo is CartButtonInfo.GroupOrderCartButtonInfo) openMerchantPage(buttonInfo.merchantId)
        else openCartByType(buttonInfo.cartType)
    }

    private fun onDeliveryFeeClick(state: DeliveryBannerState) {
        if (state is DeliveryBannerState.Progress) {
            navigate(
                findNavController(),
                MerchantPageCommerceActions.deliveryFeeInfoAction(
                    DeliveryFeeInfoScreenSpec(state.deliveryFee.id)
                )
            )
        }
    }

    private fun onOrderProgressClick() {
        val dialogState = viewModel.getDeliveryFeePanelUseCase(requireActivity())
        if (dialogState is DeliveryFeeInfoDialogState.Enabled) {
            OrderInfoDialog().showOrderInfoDialog(
                parentFragmentManager,
                dialogState.title,
                dialogState.subtitle,
                dialogState.icon,
                dialogState.conditions
            )
        }
    }

    private fun applyPanelHeight(panelHeight: Int) {
        with(binding) {
            // The content is padded by the panel height plus 16 dp so the last rows are not
            // covered by the cart panel. For example, a 120 px panel at density 2 gives 152 px.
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
                    // The alert gets a 20 dp bottom margin only when there is no panel, because
                    // otherwise the padding already lifts it.
                    bottomMargin = if (panelHeight == 0) 20.dpToPxInt() else 0
                }
            }
        }
    }

    private fun registerLocationDialogListeners() {
        val destinationId = R.id.commerceMerchantPageFragment

        observeNavigationResult("location_dialog_action", destinationId) { _ ->
            loadArguments()
        }
        observeNavigationResult("location_dialog_action_back", destinationId) { _ ->
            binding.root.post { loadArguments() }
        }
    }

    private fun onProgressState(state: ProgressState?) {
        if (state == null) return
        binding.progressBar.isVisible = state is ProgressState.Loading

        if (state is ProgressState.Success<*>) {
            // The success payload is assumed to be MerchantDetails. Any other type throws here.
            val merchantDetails = state.data as MerchantDetails
            refreshHeaderState()
            viewModel.updateCartPanel(requireActivity())
            renderAlert(merchantDetails.merchant)
            onMerchantLoaded(merchantDetails)
        }
    }

    private fun onFavouriteChanged(isFavourite: Boolean?) {
        (view?.findViewById<View>(R.id.commerce_merchant_header) as? CommerceNonFoodViewHeader)
            ?.setFavourite(isFavourite!!)
    }

    private fun showConfirmDialog() {
        createTwoButtonDialog(
            getString(R.string.commerce_location_dialog_title),
            getString(R.string.commerce_location_dialog_message),
            primaryBtnAction = { dialog -> navigateToLocationCheck(); dialog.dismiss() },
            secondaryBtnAction = { dialog -> dialog.dismiss() },
            secondaryBtnLabel = getString(R.string.commerce_location_dialog_secondary_button),
            primaryBtnLabel = getString(R.string.commerce_location_dialog_primary_button)
        ).show()
    }

    private fun showPromptDialog() {
        createTwoButtonDialog(
            getString(CommonR.string.location_unavailable_title),
            getString(CommonR.string.location_unavailable_message),
            primaryBtnAction = { dialog -> navigateToLocationCheck(); dialog.dismiss() },
            secondaryBtnAction = { dialog -> dialog.dismiss() },
            secondaryBtnLabel = getString(CommonR.string.location_unavailable_secondary_button),
            primaryBtnLabel = getString(CommonR.string.location_unavailable_primary_button)
        ).show()
    }

    private fun loadArguments() {
        val header = binding.commerceMerchantRoot.findViewById<View>(R.id.commerce_merchant_header)
        val merchant = viewModel.getMerchant()
        if (header is CommerceNonFoodViewHeader && merchant != null) {
            navigateToDeliveryOptions(merchant)
        }
    }

    private fun shareMerchant() {
        // The share link uses the nav-arg merchantId, not the id resolved through the activity
        // fallback, so it can be 0 or less when the page was opened without one.
        shareText(DeepLinkBuilder.buildMerchantShareLink(navArgsDelegate.merchantId))
    }

    private fun navigateToBundleDetails(bundleId: String, slug: String, merchantName: String) {
        val bundleLauncher = BundleDetailsLauncher(
            bundleId,
            slug,
            merchantName,
            Events.BundlePageViewed.Params.SourceType.BUNDLES_LIST.toString()
        )
        val detailsAction = MerchantPageCommerceActions.bundleDetailsAction(bundleLauncher)
        navigate(findNavController(), detailsAction)
    }

    private fun navigateToAllBundles(branchId: String, brandId: String, deliveryType: String) {
        val bundleLauncher = AllBundlesLauncher(branchId, brandId, deliveryType)
        val bundleAction = MerchantPageCommerceActions.allBundlesAction(bundleLauncher)
        navigate(findNavController(), bundleAction)
    }

    private fun checkLocation(deeplink: String) {
        val helper = deepLinkHelper
        (requireActivity() as? BaseLocationCheckActivity)
            ?.showDialog(deeplink) { link -> helper.handle(link, this, this) }
    }

    /**
     * Any exception here is turned into null, meaning no anchor. When the row is not found, the
     * index is -1.
     */
    private fun findSubCategoriesView(): HorizontalSubCategoriesView? {
        return try {
            val items = commerceAdapter.items
            val subCategoriesItem = items.firstOrNull { it is CommerceItem.HorizontalSubCategories }
            val subCategoryIndex = commerceAdapter.items.indexOf(subCategoriesItem)
            getLayoutManager().S(subCategoryIndex) as? HorizontalSubCategoriesView ?: subCategoriesView
        } catch (e: Exception) {
            null
        }
    }

    /**
     * If no LinearLayoutManager is attached yet, a fresh vertical one is returned.
     * setupRecyclerView attaches exactly that one, and later calls get the attached instance back.
     */
    private fun getLayoutManager(): LinearLayoutManager {
        return binding.commerceRecyclerView.layoutManager
            ?.let { it as? LinearLayoutManager }
            ?: LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }
}
