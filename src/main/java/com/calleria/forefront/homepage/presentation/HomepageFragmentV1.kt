package com.calleria.forefront.homepage.presentation

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import app.banner.Banner
import app.carousel.ItemClickListener
import app.cart.CartDiff
import app.checkout2.DeliveryViewState
import app.fee.DeliveryProgressState
import app.merchant.ActionItem
import app.merchant.Promo
import app.merchant.Wallet
import app.ramadan.ui.RamadanHeaderState
import com.calleria.ui.components.RamadanTimerView
import kotlinx.coroutines.flow.filterNotNull
import java.util.Locale
import com.calleria.forefront.homepage.presentation.adapter.items.PromoItemV1
import com.calleria.forefront.homepage.presentation.adapter.HomePageListDelegation
import com.hannesdorfmann.adapterdelegates4.paging.PagedListDelegationAdapter
import app.view.FilterStatusHolder
import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.homepage.domain.entity.ActionType
import com.calleria.forefront.homepage.domain.entity.SuperAppBlock
import com.calleria.forefront.homepage.domain.entity.SuperAppBox
import com.calleria.forefront.homepage.presentation.adapter.items.ServicesBoxItem
import com.calleria.forefront.homepage.presentation.adapter.items.CategoryItem
import com.calleria.forefront.homepage.presentation.delegate.SubcategoryList
import com.albevo.order.domain.entity.OrderDetail
import com.calleria.store.ProfileInfo
import com.calleria.forefront.homepage.presentation.adapter.bindOrderAgain
import app.ui.binding6.StatusItemBinding
import checkout.orders.OngoingOrders
import com.calleria.forefront.homepage.presentation.superAppNavigation.SuperAppCategoriesSection
import com.calleria.ui.components.expandable_grid.ExpandableGridView
import com.calleria.core.merchant.ui.filter.FilterTagItems
import com.calleria.core.merchant.ui.DeliveryOptionsTabsView
import com.calleria.core.merchant.ui.filter.FiltersLauncher
import com.calleria.core.merchant.ui.filter.FiltersResult
import com.calleria.core.merchant.ui.filter.widgets.FastFiltersCategoryComposeView
import androidx.fragment.app.setFragmentResultListener
import com.albevo.analytics.constants.AnalyticsConstants.Events.MapPageViewed.Params.SourceType as MapPageViewedSourceType
import com.calleria.merchant.presentation.MerchantCategoryActivity
import com.obnerel.albevo.core.banner.domain.entity.RedirectType
import com.albevo.analytics.constants.AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType as CategorySourceType
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.media3.exoplayer.source.MediaSource
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.di.MerchantPageEventSender
import app.chat.launcher.ChatLauncher
import app.fee.Brand
import app.merchant.VideoCarousel
import app.merchant.VideoItemState
import app.result2.Result2
import cart.panel.CartPanelData
import com.albevo.core.fenterix.RestrictedZoneBannerView
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import com.albevo.featuretoggle.FeatureManager
import com.calleria.albevo.R
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.forefront.NavIds
import com.calleria.forefront.homepage.di.HomepageComponentProvider
import com.calleria.forefront.homepage.domain.entity.VideoFeedScreenSpec
import com.calleria.forefront.homepage.presentation.delegate.CarouselVideoDelegates
import com.calleria.forefront.homepage.presentation.adapter.items.BrandItemV1
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.store.Address
import com.calleria.store.UserStore
import com.calleria.utils.collectWithLifecycle
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.obnerel.albevo.cart_panel.ui.CartPanel
import fenterix.model.ZoneBanner
import javax.inject.Inject
import javax.inject.Provider
import superapp.items.HomeItem
import kotlinx.coroutines.launch
import com.calleria.ui.components.ScrollableBanners
import app.fee.DeliveryBannerState
import com.albevo.analytics.constants.AnalyticsConstants.Events.OrderInfoPageViewed.Params.SourceType as OrderSourceType
import com.calleria.cart.presentation.CartActivity
import com.calleria.login.presentation.registration.RegistrationNavigationParams
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.obnerel.albevo.valvabex.ValvabexActivity
import order.OngoingOrder
import analytics.events3.SeeAllShown
import com.albevo.analytics.constants.AnalyticsConstants.Events.SeeAllShown.SourceType as SeeAllShownSourceType

/**
 * The home tab: the food merchants of the home feed (single merchants, sliders and the sub-category
 * row) loaded by [HomepageViewModel] from the home page data, refreshed on pull and when the tab is
 * selected again. The fields are set by HomepageFragmentV1_MembersInjector.
 */
class HomepageFragmentV1 : Fragment(R.layout.fragment_homepage_v1) {

    @Inject
    lateinit var store: UserStore

    @Inject
    lateinit var viewModelProvider: Provider<HomepageViewModel>

    @Inject
    lateinit var analytics: AnalyticsSender

    @Inject
    lateinit var merchantPageEventSender: MerchantPageEventSender

    @Inject
    lateinit var featureToggles: FeatureManager

    @Inject
    lateinit var chatLauncher: ChatLauncher

    @Inject
    lateinit var mediaSourceFactory: MediaSource.Factory

    val viewModel: HomepageViewModel by viewModels { ViewModelProviderFactory(this) }

    private val brandsAdapter = FavouriteBrandsAdapterFactory()

    private val promosAdapter = PromosAdapterProvider()

    private val servicesAdapter = ServicesBoxAdapterProvider()

    private val categoriesAdapter = CategoriesAdapterFactory()

    internal val homeAdapter by lazy { ScrollingContentAdapterProvider(this)() }

    private var selectedSubcategoryId: Int? = null

    private val videoAdapter by lazy {
        ListDelegationAdapter(
            CarouselVideoDelegates.videoAdapterDelegate(mediaSourceFactory, VideoFeedClickReference(this)::invoke),
            CarouselVideoDelegates.seeAllButtonAdapterDelegate(VideoFeedDefaultReference(this)::invoke),
        )
    }

    private var videoCarousel: VideoCarousel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity() as HomepageComponentProvider).homepageComponent.injectHomepageFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.homeSwipeRefresh)
        view.findViewById<RecyclerView>(R.id.homeRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = homeAdapter
        }
        swipeRefresh.setOnRefreshListener {
            viewModel.updateAll()
            swipeRefresh.isRefreshing = false
        }
        viewModel.observeMerchants(viewLifecycleOwner, PagingListForwarder(this))
        viewModel.observeCategoryPageState(viewLifecycleOwner, SelectedIdForwarder(this))
        view.findViewById<RecyclerView>(R.id.brandsList).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = brandsAdapter
        }
        viewModel.observeCuisines(viewLifecycleOwner, FavoriteBrandsUpdateForwarder(this))
        view.findViewById<RecyclerView>(R.id.videoCarouselList).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = videoAdapter
        }
        viewModel.observeVideoLiveData(viewLifecycleOwner, UpdateVideoReference(this)::invoke)
        view.findViewById<RecyclerView>(R.id.categoriesList).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = categoriesAdapter
        }
        viewModel.observeCategories(viewLifecycleOwner, UpdateCategoriesReference(this)::invoke)
        viewModel.observeTopNavigation(viewLifecycleOwner, UpdateTopNavigationReference(this)::invoke)
        val fillAddress = AddressFillForwarder(this)
        viewModel.getAddressLiveData().observe(viewLifecycleOwner) { fillAddress(it) }
        // The address line opens the delivery-location sheet (the view model's address selection; a guest is sent to login).
        view.findViewById<View>(R.id.subtitle).setOnClickListener { viewModel.openAddressSelection() }
        val zoneBanner = RestrictedZoneBannerForwarder(this)
        viewModel.getRestrictedZoneBannerLiveData().observe(viewLifecycleOwner) { zoneBanner(it) }
        viewModel.getCartLiveData().observe(viewLifecycleOwner, CartUpdateForwarder(this)::invoke)
        viewModel.getCartPanelState().collectWithLifecycle(viewLifecycleOwner.lifecycle, CartPanelUpdateForwarder(this))
        // The cart panel as the merchant page wires it: a cart button selects its cart, go-to-cart opens it, the fee its info.
        view.findViewById<CartPanel>(R.id.cartPanel).apply {
            setOnCartButtonScrollListener(viewModel::onCartButtonClick)
            setOnGoToCartClickListener {
                startActivity(if (it.cartType == CartType.MULTI) ValvabexActivity.createIntent(requireContext()) else CartActivity.createIntent(requireContext()))
            }
            setOnDeliveryFeePanelClickListener { fee ->
                if (fee is DeliveryBannerState.Progress) findNavController().navigate(HomepageFragmentDirections.toDeliveryFeeInfo(DeliveryFeeInfoScreenSpec(fee.deliveryFee.details)))
            }
        }
        // The delivery-option tabs (with the drive-thru flow) and the fast filters' bar, as the category page wires it: a chip selects
        // its filter, the filter button (its badge the applied count) opens the all-filters sheet, whose result the feed applies.
        view.findViewById<DeliveryOptionsTabsView>(R.id.optionsTabs).apply {
            itemsState.value = viewModel.deliveryOptionsTabs
            onTabChanged = DeliveryOptionsTabClickForwarder(viewModel)
            viewModel.getDeliveryOptionTabFlow().collectWithLifecycle(viewLifecycleOwner.lifecycle) { selectedTabState.value = it }
        }
        val fastFilters = view.findViewById<FastFiltersCategoryComposeView>(R.id.fastFiltersCategory)
        viewModel.getAllFiltersByDeliveryTab().collectWithLifecycle(viewLifecycleOwner.lifecycle) {
            fastFilters.update(it, onClickFilterTag = ::openFilters, onClick = viewModel::selectFilter)
        }
        viewModel.getAppliedFiltersCount().collectWithLifecycle(viewLifecycleOwner.lifecycle, fastFilters::setFilterTagCount)
        setFragmentResultListener("filters_fragment_result") { _, bundle ->
            (bundle.get("applied_filters") as? FiltersResult)?.let { viewModel.onFastFilterStatusesChanged(it.filter) }
        }
        viewModel.eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle, ProcessEventsReference(this)::invoke)
        viewModel.observeBanners(viewLifecycleOwner, UpdateBannersReference(this)::invoke)
        view.findViewById<RecyclerView>(R.id.promosList).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = promosAdapter
        }
        viewModel.observePromos(viewLifecycleOwner, UpdatePromosReference(this)::invoke)
        viewModel.observeWallet(viewLifecycleOwner, WalletUpdateForwarder(this))
        view.findViewById<View>(R.id.walletBalanceText).setOnClickListener { viewModel.openWallet() }
        view.findViewById<View>(R.id.lastOrderText).setOnClickListener { viewModel.openOrders() }
        viewModel.observeRecentOngoingOrders(viewLifecycleOwner, RecentOngoingOrderForwarder(this))
        viewModel.observeOrderHistory(viewLifecycleOwner, OrderHistoryForwarder(this))
        viewModel.observeProfile(viewLifecycleOwner, ProfileDataForwarder(this))
        view.findViewById<RecyclerView>(R.id.servicesList).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = servicesAdapter
        }
        viewModel.observeSuperAppServicesNavigation(viewLifecycleOwner, UpdateSuperServicesTopNavigationReference(this)::invoke)
        view.findViewById<ExpandableGridView<SuperAppBox>>(R.id.superAppGrid).setOnItemClickListener(ServiceClickReference(this)::invoke)
        viewModel.observeSuperAppTopNavigation(viewLifecycleOwner, UpdateSuperAppTopNavigationReference(this)::invoke)
        viewModel.getRamadanTimerState().filterNotNull().collectWithLifecycle(viewLifecycleOwner.lifecycle, UpdateRamadanTimerReference(this)::invoke)
        viewModel.getDeliveryFeeDialogLiveData().observe(viewLifecycleOwner, ProcessDeliveryFeeConfigUpdateReference(this)::invoke)
        viewModel.getDeliveryFeePanelState().collectWithLifecycle(viewLifecycleOwner.lifecycle, ProcessDeliveryFeePanelUpdatesReference(this)::invoke)
        viewModel.setupHomePage(
            homeparams.HomePageParams(
                merchantId = arguments?.getInt(KEY_MERCHANT_ID) ?: 0,
                deepLink = arguments?.getString(KEY_DEEP_LINK)
            )
        )
        // A start with an order id (an order's push, forwarded by MainActivity) opens that order's tracking.
        val orderId = (requireActivity() as ForefrontActivity).consumeOrderId()
        if (orderId != 0) lifecycleScope.launch { withResumed { openOrder(orderId, OrderSourceType.NOTIFICATION) } }
    }

    override fun onResume() {
        super.onResume()
        refreshOnResume()
        viewModel.startRamadanTimer()
    }

    override fun onPause() {
        viewModel.stopRamadanTimer()
        viewModel.onPause()
        super.onPause()
    }

    /** Reloads the feed once the screen is resumed (the home tab was selected again). */
    fun collectWhenResumed() {
        lifecycleScope.launch {
            withResumed { viewModel.updateAll() }
        }
    }

    /** Brings the cart state and the polled orders up to date and reloads after a language change. */
    fun refreshOnResume() {
        viewModel.onResume()
        viewModel.checkLanguageChanged()
    }

    /** Shows the home page's merchants (the feed's paged list). */
    fun updatePagingListV1(pagedList: PagedList<HomeListItem>) {
        homeAdapter.submitList(pagedList)
    }

    /** The feed's rows: the sub-category chips, merchants, sliders, loading and empty rows, the map button. */
    fun initScrollingContent(): PagedListDelegationAdapter<HomeListItem> {
        val delegation = HomePageListDelegation(store)
        return PagedListDelegationAdapter(
            HomeListDiff,
            delegation.subcategoriesDelegateV1({ selectedSubcategoryId }, CategoryClickForwarder(this)),
            delegation.merchantAdapterDelegateV1({ item, _ -> openMerchant(item.id) }, FavouriteClickAltForwarder(this)),
            delegation.merchantLoadingDelegateV1(),
            delegation.noMerchantWasFoundDelegateV1(),
            delegation.showOnMapAdapterDelegate { openMerchantsMap() },
            delegation.sliderAdapterDelegate({ item, _, _ -> openMerchant(item.id) }, { openFoodCategory() }, FavouriteClick(this)),
        )
    }

    /** The sub-category chosen in the feed's chips and the sub-categories' row (null: none). */
    fun setSelectedIdV1(selectedId: Int?) {
        selectedSubcategoryId = selectedId
        categoriesAdapter.notifyDataSetChanged()
    }

    /** Shows the delivery address above the feed. */
    fun fillAddressInformation(address: Address) {
        requireView().findViewById<TextView>(R.id.subtitle).text = address.address
    }

    /** The restricted-zone banner shows only with a loaded banner; loading and failure hide it. */
    fun updateRestrictedZoneBanner(state: Result2<ZoneBanner>) {
        val banner = requireView().findViewById<RestrictedZoneBannerView>(R.id.banner)
        if (state is Result2.Success) banner.setDataAndShow(state.data) else banner.isVisible = false
    }

    /** The favourite brands' row: shown with the loaded brands, hidden while loading, on failure or with none. */
    fun updateFavoriteBrands(result: Result2<List<Brand>>?) {
        val brands = (result as? Result2.Success)?.data.orEmpty()
        brandsAdapter.setItems(brands.map { BrandItemV1(it, FavoriteBrandClickReference(this)::onClickBrand2) })
        requireView().findViewById<RecyclerView>(R.id.brandsList).isVisible = brands.isNotEmpty()
    }

    /** The short videos' row: the loaded videos and a see-all button, hidden while loading, on failure or with none. */
    fun updateVideo(result: Result2<VideoCarousel?>) {
        val carousel = (result as? Result2.Success)?.data
        videoCarousel = carousel
        val videos = carousel?.videoList.orEmpty()
        videoAdapter.items = videos.map { HomeItem.VideoItem(it) } + HomeItem.SeeAllButtonItem
        videoAdapter.notifyDataSetChanged()
        requireView().findViewById<RecyclerView>(R.id.videoCarouselList).isVisible = videos.isNotEmpty()
    }

    /** Opens the short video feed at the tapped video (none: the feed from its start). */
    fun openVideoFeedPage(video: VideoItemState? = null) {
        findNavController().navigate(
            HomepageFragmentDirections.toVideoFeedFragment(
                VideoFeedScreenSpec(video?.id, videoCarousel?.title.orEmpty(), videoCarousel?.feedId, SourceType.FOOD_IN_HOME_PAGE.toString())
            )
        )
    }

    /** The food category's sub-categories' row: shown with the loaded ones, hidden while loading, on failure or with none. */
    fun updateCategories(result: Result2<SubcategoryList>) {
        val subcategories = (result as? Result2.Success)?.data?.subcategories.orEmpty()
        categoriesAdapter.replaceItems(subcategories.map { CategoryItem(it, { selectedSubcategoryId }, CategoryClick(this)) })
        requireView().findViewById<RecyclerView>(R.id.categoriesList).isVisible = subcategories.isNotEmpty()
    }

    /** The top navigation's items (their titles) above the feed: hidden while loading, on failure or with none. */
    fun updateTopNavigation(result: Result2<out List<ActionItem>>) {
        val items = (result as? Result2.Success)?.data.orEmpty()
        requireView().findViewById<LinearLayout>(R.id.topNavigation).apply {
            removeAllViews()
            items.forEachIndexed { position, item -> addView(TextView(context).apply { text = item.title; setOnClickListener { openTarget(item, position) } }) }
            isVisible = items.isNotEmpty()
        }
    }

    /** A top navigation item opens its target as SuperAppNavigationDialog.navigateToTarget routes one: a merchant, a category or a marketplace category. */
    private fun openTarget(item: ActionItem, position: Int) {
        val target = item.target ?: return
        val navigatedFrom = CategorySourceType.TOP_NAVIGATION_HOMEPAGE.toString()
        when (target.id) {
            1 -> startActivity(MerchantPageActivity.newMerchantIntent(requireContext(), target.version, SourceType.TOP_NAVIGATION_HOMEPAGE))
            2 -> findNavController().navigate(
                NavIds.toMerchantCategoryActivity, bundleOf("category_id" to target.version, "navigated_from" to navigatedFrom, "top_nav_position" to position)
            )
            3 -> findNavController().navigate(HomepageFragmentDirections.toProductBasedActivity(target.objectId, navigatedFrom, position))
        }
    }

    /** An empty cart hides the cart panel; the delivery fee follows the cart, its merchant's fee config loaded again when the cart's merchant changed. */
    fun processCartUpdates(cart: CartDiff) {
        val merchantChanged = cart.oldCart.singleCartShortInfo.items.firstOrNull()?.merchantId !=
            cart.newCart.singleCartShortInfo.items.firstOrNull()?.merchantId
        viewModel.updateDeliveryFee(requireContext(), merchantChanged)
        view?.findViewById<CartPanel>(R.id.cartPanel)?.setCartSummary(cart.newCart)
    }

    /** Brings the cart panel (order button, delivery fee) up to date with the cart. */
    fun processCartPanelUpdates(data: CartPanelData) {
        view?.findViewById<CartPanel>(R.id.cartPanel)?.updateCartPanel(data)
    }

    /** A sub-category chip narrows the feed to it (null: every sub-category). */
    fun onClickCategory(subcategory: Subcategory?) {
        viewModel.selectSubcategory(subcategory)
    }

    /** A merchant's heart adds it to the favourites, or removes it when it is one already. */
    fun onFavouriteClick(item: MerchantItem) {
        if (item.isFavourite == true) viewModel.removeFromFavourites(item.businessUnitId)
        else viewModel.addToFavourites(item.businessUnitId)
    }

    /** An order-again card opens its merchant. */
    fun onClickOrderAgainItem(item: MerchantItem, position: Int) {
        openMerchant(item.id)
    }

    /** A favourite brand opens its merchant. */
    fun onClickBrand(brand: Brand, position: Int) {
        startActivity(MerchantPageActivity.newMerchantIntent(requireContext(), brand.merchantId, SourceType.TOP_BRAND))
    }

    /** The home banners: shown with the loaded banners, hidden while loading, on failure or with none. */
    fun updateBanners(result: Result2<List<Banner>>) {
        val banners = (result as? Result2.Success)?.data.orEmpty()
        requireView().findViewById<ScrollableBanners>(R.id.vpBanners).apply {
            setData(banners)
            clickListener = ItemClickListener { position, item -> (item as Banner).run { openRedirect(redirectType, itemId, additionalId, position) } }
            isVisible = banners.isNotEmpty()
        }
    }

    /** The cart panel's delivery fee follows the fee config of the cart's merchant. */
    fun processDeliveryFeeConfigUpdate(config: DeliveryProgressState) {
        view?.findViewById<CartPanel>(R.id.cartPanel)?.updateDeliveryConfig(config)
    }

    /** The cart panel's group-order and delivery state follows the delivery fee panel. */
    fun processDeliveryFeePanelUpdates(state: DeliveryViewState) {
        view?.findViewById<CartPanel>(R.id.cartPanel)?.updateGroupOrder(state)
    }

    /** The events and offers row: shown with the loaded promos, hidden while loading, on failure or with none. */
    fun updatePromos(result: Result2<List<Promo>>) {
        val promos = (result as? Result2.Success)?.data.orEmpty()
        promosAdapter.setItems(promos.map { PromoItemV1(it, PromoClickReference(this)::onClickPromo2) })
        requireView().findViewById<RecyclerView>(R.id.promosList).isVisible = promos.isNotEmpty()
    }

    /** The Ramadan timer above the feed, in the food colours. */
    fun updateRamadanTimer(timer: RamadanHeaderState) {
        requireView().findViewById<RamadanTimerView>(R.id.ramadanTimer).apply {
            isVisible = true
            bindState(timer, false)
        }
    }

    /** The wallet's balance: shown for a customer with a wallet, hidden while loading, on failure or for a guest. */
    fun updateWallet(result: Result2<Wallet?>?) {
        val wallet = (result as? Result2.Success)?.data?.takeIf { it.hasWallet }
        requireView().findViewById<TextView>(R.id.walletBalanceText).apply {
            text = wallet?.let { getString(R.string.account_wallet_balance, String.format(Locale.ENGLISH, "%.2f", it.balance)) }
            isVisible = wallet != null
        }
    }

    /** The customer's latest ongoing order above the feed (merchant, status, ETA); hidden with none. */
    fun updateRecentOngoingOrder(result: Result2<OngoingOrders?>?) {
        val order = (result as? Result2.Success)?.data?.items?.firstOrNull()?.order
        val row = requireView().findViewById<View>(R.id.ongoingOrder)
        order?.let { StatusItemBinding.bind(row).apply { bindOrderAgain(it); contentLayout.setOnClickListener { _ -> openOngoingOrder(it) } } }
        row.isVisible = order != null
    }

    /** The customer's latest order (its merchant) above the feed; hidden while loading, on failure, for a guest or with none. */
    fun updateOrderHistory(result: Result2<List<OrderDetail>>?) {
        val order = (result as? Result2.Success)?.data?.firstOrNull()
        requireView().findViewById<TextView>(R.id.lastOrderText).apply {
            text = order?.let { getString(R.string.home_last_order, it.merchant.name) }
            isVisible = order != null
        }
    }

    /** The signed-in customer's greeting above the feed; hidden while loading, on failure or for a guest. */
    fun updateProfileData(result: Result2<ProfileInfo?>) {
        val profile = (result as? Result2.Success)?.data
        requireView().findViewById<TextView>(R.id.helloText).apply {
            text = profile?.let { getString(R.string.home_hello_name, it.name) }
            isVisible = profile != null
        }
    }

    /** The services block: its boxes and see-all, hidden while loading, on failure or with none. */
    fun updateSuperServicesTopNavigation(result: Result2<SuperAppBlock?>) {
        val block = (result as? Result2.Success)?.data
        val boxes = block?.items.orEmpty()
        servicesAdapter.setItems(boxes.map { ServicesBoxItem(it, ServiceClickReference(this)::invoke) })
        requireView().findViewById<RecyclerView>(R.id.servicesList).isVisible = boxes.isNotEmpty()
        // The block's see-all opens the super-app navigation sheet with all its boxes.
        requireView().findViewById<View>(R.id.servicesSeeAll).apply {
            isVisible = boxes.isNotEmpty()
            setOnClickListener {
                analytics.send(SeeAllShown(SeeAllShownSourceType.HOMEPAGE))
                findNavController().navigate(HomepageFragmentDirections.toSuperAppNavigationDialog(block))
            }
        }
    }

    /** The super-app categories' grid above the feed, hidden while loading, on failure or with none. */
    fun updateSuperAppTopNavigation(result: Result2<out SuperAppCategoriesSection>) {
        val section = (result as? Result2.Success)?.data
        val categories = section?.categories.orEmpty()
        requireView().findViewById<ExpandableGridView<SuperAppBox>>(R.id.superAppGrid).apply {
            if (categories.isNotEmpty()) setItems(categories, -1, (section as? SuperAppCategoriesSection.SuperAppCategoriesSectionImpl)?.columnCount)
            isVisible = categories.isNotEmpty()
        }
    }

    /** A service box opens its target: the map, the order flow, a category tab, its merchant, link or category, or the delivery service. */
    fun onClickService(box: SuperAppBox) {
        if (box.actionType == ActionType.MAP) {
            openMerchantsMap(MapPageViewedSourceType.SERVICES_BLOCK_HOMEPAGE)
            return
        }
        val categorySourceType = CategorySourceType.SERVICES_BLOCK_HOMEPAGE
        val merchantSourceType = SourceType.SERVICES_BLOCK_HOMEPAGE
        when (box.height) {
            0 -> (requireActivity() as ForefrontActivity).setOrderFlowActive(true)
            1 -> (requireActivity() as ForefrontActivity).openCategoryTab(categorySourceType, merchantSourceType, box.position)
            2 -> {
                val navigation = box.navigation ?: return
                when (navigation.id) {
                    1 -> startActivity(MerchantPageActivity.newMerchantIntent(requireContext(), navigation.version, merchantSourceType))
                    3 -> startActivity(
                        MerchantCategoryActivity.createProductBasedCategoryIntent(requireContext(), navigation.objectId, categorySourceType.toString())
                    )
                    else -> startActivity(
                        MerchantCategoryActivity.createIntent(requireContext(), navigation.version, navigatedFrom = categorySourceType.toString())
                    )
                }
            }
            3 -> findNavController().navigate(HomepageFragmentDirections.toFeatureDelivery(null))
        }
    }

    fun onClickPromo(promo: Promo, position: Int) = openRedirect(promo.type, promo.typeId, promo.additionalId, position)

    /** A promo or a banner opens its target: a merchant, a category, a product list, a product-based category or the delivery service. */
    private fun openRedirect(type: RedirectType?, typeId: Int, additionalId: String?, position: Int) {
        val navigatedFrom = CategorySourceType.EVENTS_AND_OFFERS.toString()
        when (type) {
            RedirectType.MERCHANT -> startActivity(
                MerchantPageActivity.newMerchantIntent(requireContext(), typeId, SourceType.EVENTS_AND_OFFERS)
            )
            RedirectType.CATEGORY -> startActivity(
                MerchantCategoryActivity.createBannerIntent(requireContext(), typeId, navigatedFrom, position)
            )
            RedirectType.PRODUCT_LIST -> startActivity(
                MerchantCategoryActivity.createProductListIntent(requireContext(), typeId, navigatedFrom)
            )
            RedirectType.PRODUCT_BASED_CATEGORY -> additionalId?.let {
                startActivity(MerchantCategoryActivity.createProductBasedCategoryIntent(requireContext(), it, navigatedFrom))
            }
            RedirectType.DELIVERY -> findNavController().navigate(HomepageFragmentDirections.toFeatureDelivery(null))
            null -> Unit
        }
    }

    internal fun processEvents(action: HomepageAction) {
        when (action) {
            is HomepageAction.OpenMerchant -> openMerchant(action.merchantId)
            is HomepageAction.OpenAddressSelection -> findNavController().navigate(
                NavIds.actionHomepageFragmentV1ToDeliveryLocationDialogV1,
                bundleOf("isCancelable" to action.isCancelable)
            )
            HomepageAction.Login -> findNavController().navigate(NavIds.actionHomepageFragmentV1ToLoginNav)
            HomepageAction.OpenWallet -> findNavController().navigate(HomepageFragmentDirections.toWallet())
            HomepageAction.OpenOrders -> findNavController().navigate(HomepageFragmentDirections.toRecentOrders(SourceType.ORDER_AGAIN_HOMEPAGE_OPENED))
            HomepageAction.OpenRegistration -> findNavController().navigate(
                HomepageFragmentDirections.toRegistrationNav(RegistrationNavigationParams(true, false, viewModel.getHeader()?.phone.orEmpty()))
            )
            else -> Unit
        }
    }

    /** The ongoing order's row: a courier order opens its tracking page by hash, any other the order's tracking. */
    private fun openOngoingOrder(order: OngoingOrder) {
        if (order.isSnoosend) findNavController().navigate(HomepageFragmentDirections.toSnoosendOrderTracking(order.orderHash.orEmpty(), false))
        else openOrder(order.id, OrderSourceType.HOMEPAGE)
    }

    private fun openOrder(orderId: Int, source: OrderSourceType) {
        findNavController().navigate(HomepageFragmentDirections.toOrderPagesFromHomepage(orderId, source.toString(), false, false, false, 0))
    }

    private fun openMerchant(merchantId: Int) {
        startActivity(MerchantPageActivity.newMerchantIntent(requireContext(), merchantId, SourceType.FOOD_IN_HOME_PAGE))
    }

    /** The feed's map button (and a services map box): the pick-up merchants on the map, with the home's filters. */
    private fun openMerchantsMap(source: MapPageViewedSourceType = MapPageViewedSourceType.PICKUP_FILTER) {
        findNavController().navigate(
            HomepageFragmentDirections.toEvviNo(
                62,
                FilterStatusHolder.FilterMapper.toFilterStatuses(viewModel),
                source.toString(),
                tags = FilterTagItems(viewModel.getFilterTags()),
            )
        )
    }

    private fun openFilters() {
        findNavController().navigate(HomepageFragmentDirections.toFiltersDialog(FiltersLauncher(62, FilterStatusHolder.FilterMapper.toFilterStatuses(viewModel))))
    }

    /** A slider's see-all opens the food category's page, where the slider's merchants are listed. */
    private fun openFoodCategory() {
        startActivity(MerchantCategoryActivity.createIntent(requireContext(), 62, navigatedFrom = CategorySourceType.HOMEPAGE_CATEGORY.toString()))
    }

    private object HomeListDiff : DiffUtil.ItemCallback<HomeListItem>() {
        override fun areItemsTheSame(oldItem: HomeListItem, newItem: HomeListItem): Boolean =
            oldItem === newItem ||
                (oldItem is HomeListItem.MerchantItemEntry && newItem is HomeListItem.MerchantItemEntry &&
                    oldItem.data.id == newItem.data.id)

        override fun areContentsTheSame(oldItem: HomeListItem, newItem: HomeListItem): Boolean =
            oldItem == newItem
    }

    companion object {
        const val KEY_MERCHANT_ID = "merchant_id"
        const val KEY_DEEP_LINK = "deep_link"
    }
}
