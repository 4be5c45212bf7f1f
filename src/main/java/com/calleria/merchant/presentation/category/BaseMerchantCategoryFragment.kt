/*
 * Drives a merchant category screen: a collapsing header with address, search, fast filters,
 * subcategory chips, timed banners, popular brands and a paged merchant list, plus a bottom cart
 * panel. The view model owns the data. initObservers wires its LiveData and flows to the views,
 * and the click handlers call back into it or navigate. Lifecycle callbacks keep some state in
 * step with the screen: the app bar offset listener is added in onStart and removed in onStop, the
 * cart and address are refreshed in onResume, and a Ramadan timer runs only for category id 3.
 * When the selected id equals GROCERY_CATEGORY_ID, onViewCreated records a page view and navigates
 * away without building the views. Favourite and filter actions that need a login are parked in
 * pendingAction and handled in the next onResume.
 */
package com.calleria.merchant.presentation.category

import app.carousel.ItemListAdapter
import app.carousel.BannerItem
import app.carousel.ItemClickListener
import app.carousel.SpacingItemDecoration
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animations.scaleOnPress
import app.banner.Banner
import cart.panel.CartButtonInfo
import cart.panel.CartPanelData
import com.calleria.cart.presentation.CartActivity
import com.calleria.core.merchant.entity.MerchantSlider
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.core.merchant.ui.BusinessUnitSelection
import com.calleria.core.merchant.ui.filter.FilterTagItems
import com.calleria.core.merchant.ui.filter.FiltersLauncher
import com.calleria.core.merchant.ui.filter.FiltersResult
import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import com.calleria.core.merchant.ui.filter.widgets.FastFilterType
import com.calleria.createConfirmDialog
import com.calleria.feature_delivery.DeliveryScreenSpec
import com.calleria.feature_delivery.domain.entity.AddressTypeLabel
import com.calleria.forefront.ForefrontActivity
import com.calleria.getIntOrNull
import com.calleria.merchant.analytics.CategoryPageViewed
import com.calleria.merchant.analytics.SubcategoryPageViewed
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.merchant.presentation.adapter.PopularBrandAdapter
import com.calleria.merchant.presentation.adapter.PopularBrandItem
import com.calleria.merchant.presentation.adapter.merchantsAdapterDelegateV1
import com.calleria.merchant.presentation.adapter.merchantsAdapterDelegate
import com.calleria.merchant.presentation.category.adapter.CategoryDiffCallback
import com.calleria.merchant.presentation.category.adapter.SubcategoryAdapter
import com.calleria.merchant.presentation.category.adapter.TrendingItemV1
import com.calleria.merchant.presentation.category.adapter.TrendingMerchantsAdapter
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.setShadowElevation
import com.calleria.setShimmerVisible
import com.calleria.setStatusBarColor
import com.calleria.showToast
import com.calleria.store.Address
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseFragment
import com.calleria.ui.components.OrderInfoDialog
import com.calleria.ui.components.showOrderInfoDialog
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.ContextColors
import com.calleria.utils.dp
import com.calleria.utils.lazyNone
import com.calleria.utils.NavigationUtils
import com.calleria.utils.navigateSafe
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.setOnSafeClickListener
import com.google.android.material.appbar.AppBarLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.paging.PagedListDelegationAdapter
import com.obnerel.albevo.core.banner.domain.entity.RedirectType
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.obnerel.albevo.valvabex.ValvabexActivity
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType as CategoryPageViewedSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.CategoryPageViewed.ViewType as CategoryPageViewedViewType
import com.albevo.analytics.constants.AnalyticsConstants.Events.MapPageViewed.Params.SourceType as MapPageViewedSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType as MerchantPageViewedSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.SubCategoryPageViewed.Params.SourceType as SubCategoryPageViewedSourceType
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.isFeatureEnabled
import app.featureflags4.NewGroceriesHomePageV2FlagState
import app.binding3.MerchantScreenBinding
import app.checkout2.DeliveryViewState
import javax.inject.Inject
import kotlin.math.abs
import app.ramadan.ui.RamadanHeaderState
import res.AppResources
import res.DrawableRes
import res.LayoutIds
import res.StringIds
import res.ViewIds
import app.result2.Result2
import fenterix.model.ZoneBanner
import app.fee.DeliveryBannerState
import app.fee.DeliveryProgressState
import app.fee.DialogState
import app.view.FilterStatusHolder
import merchantmodel.ViewHolderUpdate
import app.fee.PopularBrand
import app.analytics.di.MerchantPageEventSender
import app.analytics.di.AnalyticsEvents
import fragment.binding.viewBinding

/**
 * Subclasses must supply the MerchantCategoryView members used here, such as getSelectedCount,
 * getCategoryName, getSearchQuery, hasSubcategories and isSearchVisible. getSelectedCount is used
 * throughout as the current category id, for analytics, intent extras and navigation arguments.
 */
abstract class BaseMerchantCategoryFragment :
    BaseFragment(LayoutIds.fragmentMerchantCategory),
    MerchantCategoryView {

    /**
     * Read only by sendPageViewed, and only when the category id is 3, where it supplies both the
     * top-nav and services positions; it stays null unless a subclass overrides it.
     */
    open val position: Int? = null

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * Held in a field so that onStop can remove the same instance that onStart added.
     */
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    @Inject
    lateinit var userStore: UserStore

    // Action repeated on resume after the login dialog was shown
    private var pendingAction: BusinessUnitSelection? = null

    /**
     * One-shot guard for sendPageViewed. It is cleared in onDestroyView and resetCategory so that
     * the page-view event can be sent again after those points.
     */
    private var analyticsSent = false

    /**
     * Assigned in onViewCreated; any handler that uses it must not run before the view exists.
     */
    private lateinit var navController: NavController

    /**
     * Passed to createSavedStateFactory when the viewModels delegate first builds the view model.
     */
    @Inject
    lateinit var viewModelFactory: CategoryViewModelHost

    @Inject
    lateinit var merchantPageEventSender: MerchantPageEventSender

    // Skips the next paged list submission once
    private var skipNextListUpdate = false

    override val loading: Boolean = true

    /**
     * Stays empty until the categories state succeeds, or is set to the PRIME source type on the
     * grocery path. It feeds analytics, the source_name and category_name extras, and the search
     * arguments, so events fired earlier carry an empty name.
     */
    private var categoryName = ""

    /**
     * Built lazily on first use, so isGroceryCategory and userStore are read at that moment and
     * not at construction.
     */
    private val scrollingContentAdapter by lazyNone { createScrollingContentAdapter() }

    private val binding by viewBinding(MerchantScreenBinding::bind)

    /**
     * The clear action and a chip with id -1 both end in resetCategory; any other chip loads that
     * subcategory.
     */
    private val subcategoryAdapter = SubcategoryAdapter(object : SubcategoryAdapter.OnSubcategoryClickListener {
        override fun onClearSelected() {
            resetCategory()
        }

        override fun onItemClicked(subcategory: Subcategory) {
            onSubcategoryClick(subcategory)
        }
    })

    /**
     * The flag is read once, on first access, and keeps that value for the rest of the fragment's
     * life.
     */
    private val isNewGroceryHomePageV2Enabled by lazyNone {
        featureManager.isFeatureEnabled<NewGroceriesHomePageV2FlagState>()
    }

    private val popularBrandsAdapter = PopularBrandAdapter()

    /**
     * The factory lambda runs only when viewModel is first accessed, and it edits arguments before
     * the saved-state factory reads them. category_id is filled from getSelectedCount only if it
     * is missing, so a caller-supplied id wins. IS_FROM_GROCERY and source_type are always
     * overwritten.
     */
    internal val viewModel: MerchantCategoryViewModel by viewModels {
        // With no arguments at all, a fresh bundle is created, which makes the later putBoolean
        // and putString calls land in a real bundle and not on null.
        if (arguments == null) {
            arguments = bundleOf("category_id" to getSelectedCount())
        } else if (arguments?.containsKey("category_id") == false) {
            arguments?.putInt("category_id", getSelectedCount())
        }
        arguments?.putBoolean("IS_FROM_GROCERY", hasSubcategories())
        arguments?.putString("source_type", getCategoryName() ?: "")
        createSavedStateFactory(viewModelFactory, this, arguments)
    }

    /**
     * runCatching turns any exception from getSelectedCount into false. Because this is a getter,
     * the check runs again on every read.
     */
    private val isGroceryCategory: Boolean
        get() = runCatching { getSelectedCount() == GROCERY_CATEGORY_ID }.getOrDefault(false)

    /**
     * Whatever activity returns, the address is checked again, since a started screen may have
     * changed it.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.checkAddressChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Loading is shown before super.onCreate. hideLoading is called only at the end of
        // initObservers, so on the grocery path nothing in this class hides it.
        showLoading()
        super.onCreate(savedInstanceState)
    }

    /**
     * The cart panel is released with the view. analyticsSent is cleared so a recreated view
     * reports its page view again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.cartPanel.release()
        analyticsSent = false
    }

    override fun onPause() {
        super.onPause()

        // Paired with startRamadanTimer in onResume for the same category id 3, so the timer runs
        // only while the screen is resumed.
        if (getSelectedCount() == 3) {
            viewModel.stopRamadanTimer()
        }
    }

    /**
     * The refresh order is cart, address, the pending login action, syncing of not-yet-synced
     * items, the data, and then the restricted-zone banner. Because this runs on every resume,
     * returning from login, cart or location screens refreshes the screen.
     */
    override fun onResume() {
        super.onResume()

        viewModel.updateCartState()
        viewModel.checkAddressChanged()
        // This replays the action that asked for login, once the user is back on the screen.
        // Selected adds to favourites only when logged in; it never removes. NoBusinessUnit replays nothing.
        // Either way the action is cleared, so it runs at most once.
        pendingAction?.let {
            when (it) {
                is BusinessUnitSelection.Selected -> if (userStore.isLoggedIn()) viewModel.addToFavourites(it.businessUnitId)
                BusinessUnitSelection.NoBusinessUnit -> Unit
            }
            pendingAction = null
        }
        viewModel.synchronizeNotSyncedItem()
        viewModel.updateData()
        viewModel.getRestrictedZoneBanner()

        if (getSelectedCount() == 3) {
            viewModel.startRamadanTimer()
        }
    }

    /**
     * A new listener is created on each start. On every offset change it resizes the header and
     * toggles the search button and address label through updateToolbarOnScroll.
     */
    override fun onStart() {
        super.onStart()
        // Watch the AppBar offset to change the toolbar elements state
        offsetListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            updateToolbarOnScroll(verticalOffset)
        }
        binding.appBarLayout.addOnOffsetChangedListener(offsetListener)
    }

    override fun onStop() {
        super.onStop()

        // This runs before offsetListener is nulled; reversing the two would remove nothing and
        // leave the old listener attached.
        binding.appBarLayout.removeOnOffsetChangedListener(offsetListener)
        offsetListener = null
    }

    /**
     * The status bar colour is chosen first and applies to both paths. The grocery path then
     * returns early, so setupViews and initObservers never run for it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isGroceryCategory) {
            setStatusBarColor(AppResources.primeBackground, isLightStatusBar = false)
        } else {
            setStatusBarColor(AppResources.windowBackground)
        }
        navController = Navigation.findNavController(view)

        // The grocery case sends its page view here because the categories observer, which sends
        // it for every other category, is never registered.
        if (isGroceryCategory) {
            categoryName = MerchantPageViewedSourceType.PRIME.toString()
            sendPageViewed()
            merchantPageEventSender.setSourceType(AnalyticsEvents.toMerchantPageSourceType(getCategoryName(), true))
            // Navigates away from this screen right after the analytics calls; the return below
            // skips all view setup.
            navController.navigateSafe(CategoryFragmentDirections.toDefaultAction())
            return
        }
        setupViews(binding)
        initObservers()
    }

    /**
     * Each CategoryViewState subtype is routed to a delegate, and CategoryDiffCallback lets the
     * paged adapter diff items.
     */
    internal fun createScrollingContentAdapter(): PagedListDelegationAdapter<CategoryViewState> =
        PagedListDelegationAdapter(createAdapterDelegateManager(), CategoryDiffCallback())

    /**
     * Only one delegate may claim a given view-state subtype. Merchant clicks from the two
     * merchant delegates go to openMerchantPage, and the slider and trending rows use their own
     * click routes. Every favourite toggle goes through toggleFavourite, so the login check
     * applies to all lists.
     */
    private fun createAdapterDelegateManager(): AdapterDelegatesManager<List<CategoryViewState>> =
        AdapterDelegatesManager(
            merchantsAdapterDelegateV1(
                { merchantItem, position -> openMerchantPage(merchantItem.id, merchantItem.productViewType, position) },
                { toggleFavourite(it.businessUnitId, it.isFavourite) },
                userStore,
                isGroceryCategory,
            ),
            merchantsAdapterDelegate(
                { merchant, position -> openMerchantPage(merchant.id, merchant.productViewType, position) },
                { toggleFavourite(it.businessUnitId, it.isFavourite) },
                userStore,
                isGroceryCategory,
            ),
            trendingAdapterDelegate(),
            merchantLoadingDelegate(),
            noMerchantWasFoundDelegate(),
            noMerchantWasFoundFromDeeplinkDelegate { openForefront() },
            showOnMapDelegate(::openEvviNo),
            sliderAdapterDelegate(
                { merchant, sliderNameEn, position ->
                    val sliderSourceType = MerchantPageViewedSourceType.MAIN_CATEGORY_SLIDER
                    // The source type is set on the shared event sender before the activity
                    // starts, so the merchant page sees MAIN_CATEGORY_SLIDER.
                    merchantPageEventSender.setSourceType(sliderSourceType)
                    onTrendingMerchantListItemClick(
                        merchant.id,
                        merchant.productViewType,
                        sliderNameEn,
                        sliderSourceType,
                        position,
                    )
                },
                { slider ->
                    merchantPageEventSender.setSourceType(MerchantPageViewedSourceType.MAIN_CATEGORY_SLIDER_OPENED)
                    // Opening a slider's see-all makes the next paged list submission be dropped
                    // once. Because submitPagedList scrolls to the top after each submit, this
                    // also skips that scroll.
                    skipNextListUpdate = true
                    onTrendingSeeAllClick(slider.id, false, slider.sliderName, slider.sliderNameEn)
                },
                { toggleFavourite(it.businessUnitId, it.isFavourite) },
            ),
        )

    /**
     * Margins come from the bound item on each bind, because recycled holders may carry margins
     * from an earlier item.
     */
    private fun showOnMapDelegate(onClick: () -> Unit): AdapterDelegate<List<CategoryViewState>> =
        adapterDelegate<CategoryViewState.MerchantsShowOnMap, CategoryViewState>(LayoutIds.itemShowOnMap) {
            // The press animation and the click listener are set once when the holder is created,
            // not on each bind.
            itemView.scaleOnPress(scale = 0.9f)
            itemView.setOnSafeClickListener { onClick() }
            bind {
                itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = item.topMargin
                    bottomMargin = item.bottomMargin
                }
            }
        }

    /**
     * One inner ItemListAdapter is created per outer view holder and reused across binds. Each
     * bind replaces its items with TrendingItemV1 rows that carry the slider's English name as
     * their source tag.
     */
    private fun sliderAdapterDelegate(
        onSliderClickListener: (MerchantItem, String?, Int) -> Unit,
        onSeeAllClickListener: (MerchantSlider) -> Unit,
        onFavouriteClicked: (MerchantItem) -> Unit,
    ): AdapterDelegate<List<CategoryViewState>> =
        adapterDelegate<CategoryViewState.SliderLoaded, CategoryViewState>(LayoutIds.itemMerchantSlider) {
            val sliderMerchantsAdapter = ItemListAdapter()
            val sliderTitle = findViewById<TextView>(ViewIds.sliderTitle)
            // The click reads item when the tap happens, so it targets whichever slider the holder
            // is bound to at that moment.
            findViewById<View>(ViewIds.seeAllButton).setOnClickListener { onSeeAllClickListener(item.data) }
            findViewById<RecyclerView>(ViewIds.sliderList).apply {
                adapter = sliderMerchantsAdapter
                itemAnimator = null
            }
            bind {
                sliderMerchantsAdapter.setItems(
                    item.data.sliderData.map { merchant ->
                        TrendingItemV1(
                            merchant = merchant,
                            onMerchantClicked = onSliderClickListener,
                            sourceTag = item.data.sliderNameEn,
                            onFavouriteClicked = onFavouriteClicked,
                            userStore = userStore,
                        )
                    },
                )
                sliderTitle.text = item.data.sliderName
            }
        }

    /**
     * Reuses the slider layout. Its see-all opens the trending page for the current category with
     * isTrending true, and item taps report the TRENDING source type.
     */
    private fun trendingAdapterDelegate(): AdapterDelegate<List<CategoryViewState>> =
        adapterDelegate<CategoryViewState.MerchantListLoaded, CategoryViewState>(LayoutIds.itemMerchantSlider) {
            val trendingMerchantsAdapter = TrendingMerchantsAdapter(
                { merchant, position ->
                    onTrendingMerchantListItemClick(
                        merchantId = merchant.id,
                        productViewType = merchant.productViewType,
                        sourceType = MerchantPageViewedSourceType.TRENDING,
                        listingPosition = position,
                    )
                },
                { toggleFavourite(it.businessUnitId, it.isFavourite) },
                userStore,
                isGroceryCategory,
            )
            findViewById<View>(ViewIds.seeAllButton).setOnClickListener { onTrendingSeeAllClick(getSelectedCount(), true) }
            // The title colour is set once at holder creation and depends on isGroceryCategory at
            // that time.
            if (isGroceryCategory) {
                findViewById<TextView>(ViewIds.sliderTitle).setTextColor(getColor(AppResources.primeText))
            }
            // Horizontal, with nested scrolling and item animations turned off, so the row does
            // not fight the outer vertical list.
            findViewById<RecyclerView>(ViewIds.sliderList).apply {
                adapter = trendingMerchantsAdapter
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                isNestedScrollingEnabled = false
                itemAnimator = null
            }
            bind {
                trendingMerchantsAdapter.setMerchants(item.data)
            }
        }

    /**
     * Static rows: the Loading, Idle and Empty states each map to a fixed layout, and only the
     * deeplink empty row wires a button.
     */
    private fun merchantLoadingDelegate(): AdapterDelegate<List<CategoryViewState>> =
        adapterDelegate<CategoryViewState.Loading, CategoryViewState>(LayoutIds.itemMerchantLoading) {}

    private fun noMerchantWasFoundDelegate(): AdapterDelegate<List<CategoryViewState>> =
        adapterDelegate<CategoryViewState.Idle, CategoryViewState>(LayoutIds.itemNoMerchantFound) {}

    /**
     * The button leads to openForefront, which restarts the home activity and finishes this one.
     */
    private fun noMerchantWasFoundFromDeeplinkDelegate(
        onGoToHomePageClick: () -> Unit,
    ): AdapterDelegate<List<CategoryViewState>> =
        adapterDelegate<CategoryViewState.Empty, CategoryViewState>(
            LayoutIds.itemNoMerchantFoundFromDeeplink,
        ) {
            itemView.findViewById<View>(ViewIds.goToHomePageButton).setOnSafeClickListener {
                onGoToHomePageClick()
            }
        }

    /**
     * Runs only for non-grocery categories, because onViewCreated returns before calling it on the
     * grocery path. The grocery colour branch below therefore runs only if isGroceryCategory
     * becomes true later.
     */
    private fun setupViews(binding: MerchantScreenBinding) {
        // The toolbar starts hidden.
        binding.vsToolbar.isVisible = false
        // With the V2 flag on, the search query is never shown as the title; the title comes from
        // the category info instead.
        if (!isNewGroceryHomePageV2Enabled) {
            binding.merchantNameTextView.text = getSearchQuery()
        }
        // Tapping the address refreshes the items only when the user is logged in and has no
        // delivery address; in every other case the location dialog opens.
        binding.tvStatus.setOnSafeClickListener {
            if (userStore.isLoggedIn() && userStore.deliveryAddress == null) {
                refreshItems()
            } else {
                openLocationDialog()
            }
        }
        // Without search, the back button is made invisible and not gone, so it still takes up its
        // space in the header.
        if (isSearchVisible()) {
            binding.backButton.setOnSafeClickListener { NavigationUtils.navigateBack(this) }
        } else {
            binding.backButton.visibility = View.INVISIBLE
        }
        setListeners(binding)
        setupCartPanel()
        setupAppBar()
        binding.rvCategories.adapter = subcategoryAdapter
        binding.storesRecyclerView.apply {
            adapter = scrollingContentAdapter
            // Adds spacing between merchant rows. The bottom padding of this list is also adjusted
            // later from the cart panel height.
            addItemDecoration(SpacingItemDecoration(1, 16.dp))
            itemAnimator = null
        }
        binding.bannersRv.adapter = popularBrandsAdapter
        if (isGroceryCategory) {
            val backgroundColor = ContextColors.colorOf(requireContext(), AppResources.primeBackground)
            binding.searchAndFilter.isVisible = false
            binding.fastFiltersCategory.isVisible = false
            binding.appBarLayout.setBackgroundColor(backgroundColor)
            binding.vsToolbar.setBackgroundColor(backgroundColor)
            binding.vsToolbar.setTitleTextColor(ContextColors.colorOf(requireContext(), AppResources.primeText))
            binding.collapsingToolBar.setBackgroundColor(backgroundColor)
            if (isSearchVisible()) {
                binding.vsToolbar.setNavigationIcon(DrawableRes.icBack)
            }
        }
    }

    private fun setListeners(binding: MerchantScreenBinding) {
        binding.banner.setOnSafeClickListener { clearSelection() }
        binding.searchAndFilter.setOnTextInputClickListener { openSearch() }
        binding.searchButton.setOnSafeClickListener { openSearch() }
        // Banner taps go to onClickWelviZa with the position and the banner item.
        binding.vpBanners.clickListener = ItemClickListener(::onClickWelviZa)
        // This collection is tied to viewLifecycleOwner, not to the fragment's lifecycle.
        viewModel.getFilterItems().collectWithLifecycle(viewLifecycleOwner.lifecycle) { filters ->
            binding.fastFiltersCategory.update(
                items = filters,
                onClick = ::onFastFilterClick,
                onClickFilterTag = ::onAllFiltersClick,
            )
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops with the view and is registered
     * again when the view is recreated.
     */
    @Suppress("DEPRECATION")
    private fun initObservers() {
        viewModel.getDeliveryAddressState().observe(viewLifecycleOwner, ::fillAddressInformation)
        // The timer flow is collected only for category id 3, matching the start and stop calls in
        // onResume and onPause.
        if (getSelectedCount() == 3) {
            viewModel.getRamadanTimerState().collectWithLifecycle(viewLifecycleOwner.lifecycle, ::updateRamadanTimer)
        }
        // Only Success updates the header. Non-grocery categories send their page view here, and
        // sendPageViewed's guard keeps this to one event per view even when the state is emitted
        // again.
        viewModel.getCategoriesViewState().observe(viewLifecycleOwner) { state ->
            if (state is Result2.Success) {
                val info = state.data
                if (isNewGroceryHomePageV2Enabled) {
                    binding.merchantNameTextView.text = info.name
                } else {
                    // Without the V2 flag, the search query wins whenever it is non-null, and the
                    // title falls back to the category name otherwise.
                    binding.merchantNameTextView.text = getSearchQuery() ?: info.name
                }
                binding.headerLayout.isVisible = true
                // Later analytics and intent extras read this name, so they carry the category's
                // name only after this point.
                categoryName = info.name
                if (!isGroceryCategory) {
                    sendPageViewed()
                }
            }
        }
        viewModel.getSubcategoryIdState().observe(viewLifecycleOwner) { subcategoryAdapter.setSelectedId(it) }
        // The cart state value is ignored; any emission makes the view model re-evaluate with the
        // current activity.
        viewModel.getCartState().observe(viewLifecycleOwner) { onOrderEvent() }
        viewModel.cartPanelState.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::updateCartPanel)
        viewModel.deliveryFeePanelStateFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::updateGroupOrder)
        viewModel.getDeliveryFeePanelState().observe(viewLifecycleOwner, ::updateDeliveryFee)
        // The emitted count is shown as the badge on the all-filters tag.
        viewModel.getFilters().collectWithLifecycle(viewLifecycleOwner.lifecycle) { count ->
            binding.fastFiltersCategory.setFilterTagCount(count)
        }
        viewModel.getError().observe(viewLifecycleOwner, ::showMessage)
        viewModel.getTimedBannersState().observe(viewLifecycleOwner, ::updateScrollableBanners)
        viewModel.getViewHolderUpdateState().observe(viewLifecycleOwner, ::updateItem)
        // Every paged list goes through submitPagedList, which may drop one list after a slider's
        // see-all.
        viewModel.getMerchantList().observe(viewLifecycleOwner, ::submitPagedList)
        viewModel.getPopularProductsState().observe(viewLifecycleOwner, ::updatePopularBrands)
        viewModel.getRestrictedZoneBannerState().observe(viewLifecycleOwner, ::updateRestrictedZoneBanner)
        viewModel.getSubcategoryState().observe(viewLifecycleOwner, ::updateSubcategories)

        // Hidden after all observers are registered; no data has to arrive first.
        hideLoading()

        // A confirmed location always rechecks the address and reloads. The location dialog result
        // triggers the same two calls only when it reports a saved address.
        setFragmentResultListener("confirm_location_action") { _, _ ->
            viewModel.checkAddressChanged()
            viewModel.updateData()
        }
        setFragmentResultListener("location_dialog_action") { _, bundle ->
            if (bundle.getBoolean("location_dialog_saved_address", false)) {
                viewModel.checkAddressChanged()
                viewModel.updateData()
            }
        }
        // A missing result, a wrong type or a null filter field is ignored, and the current
        // fast-filter statuses stay as they are.
        setFragmentResultListener("filters_fragment_result") { _, bundle ->
            val result = bundle.get("applied_filters") as? FiltersResult
            val fastFilterStatuses = result?.filter
            if (fastFilterStatuses != null) {
                viewModel.setFastFilterStatuses(fastFilterStatuses)
            }
        }
    }

    /**
     * The grocery colours apply only to the panel's look; the listeners below are the same for
     * every category.
     */
    private fun setupCartPanel() {
        if (isGroceryCategory) {
            binding.cartPanel.applyColors(
                AppResources.primeCartPanelBackground,
                AppResources.primeText,
                AppResources.primeCartPanelAccent,
                AppResources.primeCartPanelText,
            )
        }
        // Keeps the last rows above the panel. For example, a 120 px panel gives 120 + 16.dp of
        // bottom padding.
        binding.cartPanel.setPanelHeightListener { height ->
            val bottomPadding = height + 16.dp
            binding.storesRecyclerView.updatePadding(bottom = bottomPadding)
        }
        binding.cartPanel.setOnCartButtonScrollListener { cartButtonInfo ->
            viewModel.onCartButtonClicked(cartButtonInfo)
        }
        // A single cart that is a group order opens that group's merchant page; any other single
        // cart opens CartActivity; a multi cart opens ValvabexActivity.
        binding.cartPanel.setOnGoToCartClickListener { cartButtonInfo ->
            when (cartButtonInfo.cartType) {
                CartType.SINGLE -> {
                    if (cartButtonInfo is CartButtonInfo.GroupOrderCartButtonInfo) {
                        startActivity(
                            MerchantPageActivity.newMerchantIntent(
                                requireContext(),
                                cartButtonInfo.merchantId,
                                MerchantPageViewedSourceType.GROUP_ORDER_CART_BUTTON,
                            ),
                        )
                    } else {
                        startActivity(CartActivity.createIntent(requireContext()))
                    }
                }
                CartType.MULTI -> startActivity(ValvabexActivity.createIntent(requireContext()))
            }
        }
        // Only the Progress state opens the fee info dialog, built from its fee details; taps in
        // other states do nothing.
        binding.cartPanel.setOnDeliveryFeePanelClickListener { state ->
            if (state is DeliveryBannerState.Progress) {
                findNavController().navigateSafe(
                    CategoryFragmentDirections.toDeliveryFeeInfoDialog(DeliveryFeeInfoScreenSpec(state.deliveryFee.details)),
                )
            }
        }
        // The config is fetched from the view model at tap time, not cached from the last panel
        // update.
        binding.cartPanel.setOnOrderProgressClickListener {
            val orderProgress = viewModel.getDeliveryConfig(requireActivity())
            // The dialog opens only when the fee info is enabled.
            if (orderProgress is DialogState.Enabled) {
                OrderInfoDialog().showOrderInfoDialog(
                    parentFragmentManager,
                    orderProgress.title,
                    orderProgress.subtitle,
                    orderProgress.icon,
                    orderProgress.conditions,
                )
            }
        }
    }

    /**
     * The shadow elevation and both outline shadow colours are set from the same app bar shadow
     * resource.
     */
    private fun setupAppBar() {
        with(binding) {
            appBarLayout.setShadowElevation(24f.dp)
            val shadowColor = AppResources.appBarShadow
            appBarLayout.outlineAmbientShadowColor = ContextColors.colorOf(requireContext(), shadowColor)
            appBarLayout.outlineSpotShadowColor = ContextColors.colorOf(requireContext(), shadowColor)
        }
    }

    /**
     * Updates the toolbar elements based on the AppBar scroll offset
     */
    private fun updateToolbarOnScroll(offset: Int) {
        // progress is the collapsed fraction, from 0 when expanded to 1 when fully collapsed. For
        // example, offset -120 with a total scroll range of 240 gives 0.5.
        val progress = abs(offset.toDouble() / binding.appBarLayout.totalScrollRange)
        // The header shrinks linearly from 80 to 56 dp. At progress 0.5 it is 80 - 12 = 68 dp.
        // Layout params are written only when the rounded dp value changes, which avoids a layout
        // pass on every offset.
        val headerHeight = 80 - abs(24 * progress)
        val layoutParams = binding.headerLayout.layoutParams
        if (layoutParams.height != headerHeight.toInt().dp) {
            layoutParams.height = headerHeight.toInt().dp
            binding.headerLayout.layoutParams = layoutParams
        }

        // The search button shows only once collapse passes halfway; at exactly 0.5 it is still
        // invisible. The address label shows only while the bar is fully expanded.
        binding.searchButton.isInvisible = progress <= 0.5
        binding.tvStatus.isVisible = progress <= 0.0
    }

    /**
     * A null state is ignored. Failure and Loading both hide the pager and clear its data; Success
     * starts it, sets the banners, and shows it only when the list is non-empty.
     */
    internal fun updateScrollableBanners(state: Result2<List<Banner>>?) {
        if (state == null) return
        val banners = binding.vpBanners
        when (state) {
            is Result2.Failure -> {
                banners.isVisible = false
                banners.setData(emptyList())
            }
            is Result2.Loading -> {
                banners.isVisible = false
                banners.setData(emptyList())
            }
            is Result2.Success -> {
                banners.start()
                banners.setData(state.data)
                banners.isVisible = state.data.isNotEmpty()
            }
        }
    }

    /**
     * A null nestedPosition refreshes the whole outer row. Otherwise only the inner trending item
     * is refreshed. That needs the outer holder to be on screen with a TrendingMerchantsAdapter;
     * if not, the update is dropped.
     */
    private fun updateItem(change: ViewHolderUpdate?) {
        if (change != null) {
            if (change.nestedPosition == null) {
                scrollingContentAdapter.notifyItemChanged(change.position)
            } else {
                val holder = binding.storesRecyclerView.findViewHolderForAdapterPosition(change.position)
                if (holder is AdapterDelegateViewHolder<*>) {
                    val adapter = holder.findViewById<RecyclerView>(ViewIds.sliderList).adapter
                        as? TrendingMerchantsAdapter
                    if (adapter != null) {
                        change.nestedPosition?.let { adapter.notifyItemChanged(it) }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread from the LiveData observer. When the skip flag is set, this one list
     * is dropped and the flag is cleared, so the next list goes through.
     */
    internal fun submitPagedList(list: PagedList<CategoryViewState>) {
        if (skipNextListUpdate) {
            skipNextListUpdate = false
            return
        }
        val scrollingContentView = binding.storesRecyclerView
        // The scroll to the top runs only after the new list is committed, so each accepted
        // submission returns the list to its first row.
        scrollingContentAdapter.submitList(list) { scrollingContentView.scrollToPosition(0) }
    }

    /**
     * The shimmer is on only while Loading. On Success, the title and list show only for a
     * non-empty result, and on Failure both are hidden.
     */
    internal fun updatePopularBrands(state: Result2<List<PopularBrand>>?) {
        if (state == null) return
        if (state is Result2.Loading) {
            binding.shimmerLayout.setShimmerVisible(true)
            binding.vpTitle.isVisible = false
            binding.bannersRv.isVisible = false
        } else {
            binding.shimmerLayout.setShimmerVisible(false)
        }
        if (state is Result2.Success) {
            val brands = state.data
            binding.vpTitle.isVisible = brands.isNotEmpty()
            binding.bannersRv.isVisible = brands.isNotEmpty()
            // Each brand row opens its own merchant through openMerchantPage, which applies the
            // category-based source type.
            popularBrandsAdapter.setItems(
                brands.map { brand ->
                    PopularBrandItem(brand) { _, position ->
                        openMerchantPage(brand.merchantId, brand.productView, position)
                    }
                },
            )
        }
        if (state is Result2.Failure) {
            binding.vpTitle.isVisible = false
            binding.bannersRv.isVisible = false
        }
    }

    /**
     * A null state hides the timer; a non-null state shows it, styled for grocery when
     * isGroceryCategory holds.
     */
    internal fun updateRamadanTimer(timer: RamadanHeaderState?) {
        if (timer != null) {
            binding.ramadanTimer.isVisible = true
            binding.ramadanTimer.bindState(timer, isGroceryCategory)
        } else {
            binding.ramadanTimer.isVisible = false
        }
    }

    /**
     * Only the filter whose id equals FAVOURITE's ordinal needs a login. When logged out,
     * requestLogin stores NoBusinessUnit, which onResume does not replay, so the filter is not
     * applied and the user must tap it again.
     */
    internal fun onFastFilterClick(filter: FilterItem) {
        if (filter.id == FastFilterType.FAVOURITE.ordinal) {
            if (userStore.isLoggedIn()) {
                viewModel.selectFilter(filter)
            } else {
                requestLogin()
            }
        } else {
            viewModel.selectFilter(filter)
        }
    }

    /**
     * Success shows the zone banner with its data; Loading and Failure hide it.
     */
    internal fun updateRestrictedZoneBanner(state: Result2<ZoneBanner>) {
        with(binding) {
            if (state is Result2.Success) {
                banner.setDataAndShow(state.data)
            }
            if (state is Result2.Loading) {
                banner.isVisible = false
            }
            if (state is Result2.Failure) {
                banner.isVisible = false
            }
        }
    }

    internal fun onAllFiltersClick() {
        openFilters()
    }

    /**
     * A null or empty list hides the chip row and leaves the adapter's old items in place.
     */
    internal fun updateSubcategories(subcategories: List<Subcategory>?) {
        with(binding) {
            if (!subcategories.isNullOrEmpty()) {
                rvCategories.isVisible = true
                subcategoryAdapter.setSubcategories(subcategories)
            } else {
                rvCategories.isVisible = false
            }
        }
    }

    /**
     * Each redirect type picks a destination. MERCHANT and CATEGORY first set the merchant-page
     * source type; PRODUCT_LIST navigates to the category destination without setting it. The
     * merchant bundle passes the banner position under welviZaPosition along with the current
     * category id and name.
     */
    private fun onClickWelviZa(position: Int, item: BannerItem) {
        // Only Banner items are handled; other banner items are ignored.
        if (item !is Banner) return
        when (item.redirectType) {
            RedirectType.MERCHANT -> {
                merchantPageEventSender.setSourceType(MerchantPageViewedSourceType.SCROLLABLE_BANNER_IN_CATEGORY)
                navController.navigateSafe(
                    ViewIds.merchantPageDestination,
                    bundleOf(
                        "merchant_id" to item.itemId,
                        "source_type" to MerchantPageViewedSourceType.TIMED_BANNER.toString(),
                        "source_name" to item.name,
                        "source_id" to item.itemId,
                        "product_view_type" to (item.productViewType as? Parcelable),
                        "welviZaPosition" to position,
                        "category_id" to getSelectedCount(),
                        "category_name" to categoryName,
                    ),
                )
            }
            RedirectType.CATEGORY -> {
                merchantPageEventSender.setSourceType(
                    MerchantPageViewedSourceType.CATEGORY_SCROLLABLE_BANNER_IN_CATEGORY,
                )
                val navigatedFrom = CategoryPageViewedSourceType.TIMED_BANNER.toString()
                navController.navigateSafe(
                    ViewIds.categoryDestination,
                    bundleOf(
                        "category_id" to item.itemId,
                        "navigated_from" to navigatedFrom,
                        "timed_banner_position" to position,
                    ),
                )
            }
            RedirectType.DELIVERY -> {
                // Only itemId 6086 gets a spec labeled CHARITY; every other id opens the delivery
                // feature with a null spec.
                val spec = if (item.itemId == 6086) DeliveryScreenSpec(AddressTypeLabel.CHARITY) else null
                navController.navigateSafe(CategoryFragmentDirections.toFeatureDelivery(spec))
            }
            RedirectType.PRODUCT_LIST -> {
                navController.navigateSafe(
                    ViewIds.categoryDestination,
                    bundleOf(
                        "category_id" to item.itemId,
                        "navigated_from" to CategoryPageViewedSourceType.TIMED_BANNER.toString(),
                        "timed_banner_position" to position,
                    ),
                )
            }
            RedirectType.PRODUCT_BASED_CATEGORY -> {
                // Without additionalId this redirect does nothing, since the marketplace category
                // id comes from that field.
                if (item.additionalId != null) {
                    merchantPageEventSender.setSourceType(
                        MerchantPageViewedSourceType.CATEGORY_SCROLLABLE_BANNER_IN_CATEGORY,
                    )
                    val navigatedFrom = CategoryPageViewedSourceType.TIMED_BANNER.toString()
                    navController.navigateSafe(
                        ViewIds.categoryDestination,
                        bundleOf(
                            "marketplace_category_id" to item.additionalId,
                            "navigated_from" to navigatedFrom,
                            "timed_banner_position" to position,
                        ),
                    )
                }
            }
            null -> Unit
        }
    }

    /**
     * When logged in, a null or false isFavourite adds and true removes. When logged out, the id
     * is parked and the login dialog is shown.
     */
    private fun toggleFavourite(businessUnitId: String, isFavourite: Boolean?) {
        if (userStore.isLoggedIn()) {
            if (isFavourite == true) {
                viewModel.removeFromFavourites(businessUnitId)
            } else {
                viewModel.addToFavourites(businessUnitId)
            }
        } else {
            // The parked action only ever adds. If the user logs in, onResume adds this id even if
            // it was already a favourite.
            pendingAction = BusinessUnitSelection.Selected(businessUnitId)
            showLoginDialog()
        }
    }

    /**
     * Opens the merchant page
     */
    private fun openMerchantPage(
        merchantId: Int,
        productViewType: ProductViewType,
        listingPosition: Int,
    ) {
        // The source type is derived from getCategoryName and set on the shared sender, and the
        // same value is sent as the source_type extra.
        val merchantSourceType = AnalyticsEvents.toMerchantPageSourceType(getCategoryName())
        merchantPageEventSender.setSourceType(merchantSourceType)
        val source = merchantSourceType.toString()
        val intent = Intent(requireContext(), MerchantPageActivity::class.java)
        intent.putExtra("merchant_id", merchantId)
        intent.putExtra("source_type", source)
        intent.putExtra("source_id", getSelectedCount())
        intent.putExtra("source_name", categoryName)
        // Both casts to Parcelable are unchecked at compile time; a value that is not Parcelable
        // throws ClassCastException here.
        intent.putExtra("product_view_type", productViewType as Parcelable)
        intent.putExtra("delivery_type", viewModel.deliveryType as Parcelable)
        intent.putExtra("listing_position", listingPosition)
        intent.putExtra("category_id", getSelectedCount())
        intent.putExtra("category_name", categoryName)
        startActivity(intent)
    }

    /**
     * The chip with id -1 acts as "all" and resets the category. Any other chip sets the CATEGORY
     * source type, loads that subcategory and sends a subcategory event.
     */
    private fun onSubcategoryClick(subcategory: Subcategory) {
        if (subcategory.id == -1) {
            resetCategory()
        } else {
            merchantPageEventSender.setSourceType(MerchantPageViewedSourceType.CATEGORY)
            viewModel.loadSubcategory(subcategory)
            sendSubcategoryViewed(subcategory)
        }
    }

    /**
     * Clearing analyticsSent before sendPageViewed makes the category page view fire again each
     * time the subcategory filter is cleared.
     */
    private fun resetCategory() {
        analyticsSent = false
        sendPageViewed()
        viewModel.loadSubcategory(null)
    }

    /**
     * Opens the merchant page from a slider or trending list
     */
    private fun onTrendingMerchantListItemClick(
        merchantId: Int,
        productViewType: ProductViewType,
        sliderNameEn: String? = null,
        sourceType: MerchantPageViewedSourceType,
        listingPosition: Int,
    ) {
        // Unlike openMerchantPage, the source type comes from the caller and slider_name_en is
        // added. This method does not set the sender's source type, so callers that need it set it
        // first.
        val intent = Intent(requireContext(), MerchantPageActivity::class.java)
        intent.putExtra("merchant_id", merchantId)
        intent.putExtra("source_type", sourceType.toString())
        intent.putExtra("source_id", getSelectedCount())
        intent.putExtra("source_name", categoryName)
        intent.putExtra("product_view_type", productViewType as Parcelable)
        intent.putExtra("slider_name_en", sliderNameEn)
        intent.putExtra("delivery_type", viewModel.deliveryType as Parcelable)
        intent.putExtra("listing_position", listingPosition)
        intent.putExtra("category_id", getSelectedCount())
        intent.putExtra("category_name", categoryName)
        startActivity(intent)
    }

    /**
     * Opens the see-all screen
     * @param isTrending - a flag if all trending merchants were open
     */
    private fun onTrendingSeeAllClick(
        id: Int,
        isTrending: Boolean,
        name: String? = null,
        nameEn: String? = null,
    ) {
        // The current filter statuses are carried to the see-all page, so it opens with the same
        // filters.
        val statuses = FilterStatusHolder.FilterMapper.toFilterStatuses(viewModel)
        findNavController().navigateSafe(
            CategoryFragmentDirections.toMerchantTrendingPage(id, statuses, name, nameEn, isTrending),
        )
    }

    /**
     * Shows the address text in the header status label.
     */
    internal fun fillAddressInformation(address: Address) {
        binding.tvStatus.text = address.address
    }

    /**
     * The filters screen gets the category id and the current statuses; its result returns through
     * the filters_fragment_result listener.
     */
    private fun openFilters() {
        navController.navigateSafe(
            CategoryFragmentDirections.toFiltersNav(FiltersLauncher(getSelectedCount(), FilterStatusHolder.FilterMapper.toFilterStatuses(viewModel))),
        )
    }

    /**
     * NEW_TASK with CLEAR_TOP brings up the home activity, and the current activity is then
     * finished.
     */
    private fun openForefront() {
        val intent = Intent(context, ForefrontActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Opens the map flow with the category id, the current filter statuses, the PICKUP_FILTER
     * source type and the filter tag items.
     */
    internal fun openEvviNo() {
        findNavController().navigateSafe(
            CategoryFragmentDirections.toEvviNo(
                getSelectedCount(),
                FilterStatusHolder.FilterMapper.toFilterStatuses(viewModel),
                MapPageViewedSourceType.PICKUP_FILTER.toString(),
                FilterTagItems(viewModel.getFilterTagItems()),
            ),
        )
    }

    /**
     * Search is scoped to the current category id and name.
     */
    private fun openSearch() {
        findNavController().navigateSafe(CategoryFragmentDirections.toGeneralSearchFragment(getSelectedCount(), categoryName, true))
    }

    /**
     * Thin bridges: cart, delivery fee and group order states are passed unchanged to the cart
     * panel.
     */
    internal fun updateCartPanel(state: CartPanelData) {
        binding.cartPanel.updateCartPanel(state)
    }

    /**
     * Triggered by any cart state change; the view model re-evaluates using the activity.
     */
    private fun onOrderEvent() {
        viewModel.onContextChanged(requireActivity())
    }

    internal fun updateDeliveryFee(info: DeliveryProgressState) {
        binding.cartPanel.updateDeliveryConfig(info)
    }

    internal fun updateGroupOrder(groupOrder: DeliveryViewState) {
        binding.cartPanel.updateGroupOrder(groupOrder)
    }

    /**
     * Empty messages are ignored. Clearing the error after the toast keeps the same message from
     * being shown again when the LiveData redelivers its value to a new observer.
     */
    internal fun showMessage(message: String) {
        if (message.isNotEmpty()) {
            showToast(message)
            viewModel.clearError()
        }
    }

    /**
     * NoBusinessUnit is a marker: onResume clears it and replays nothing.
     */
    private fun requestLogin() {
        pendingAction = BusinessUnitSelection.NoBusinessUnit
        showLoginDialog()
    }

    /**
     * Sent at most once until analyticsSent is cleared. The timed banner position always comes
     * from arguments. For category id 3, both nav positions come from position; for other
     * categories they come from the top_nav_position and services_position arguments, and any
     * missing key stays null.
     */
    private fun sendPageViewed() {
        if (analyticsSent) return
        analyticsSent = true
        val welviZaPosition = arguments?.getIntOrNull("timed_banner_position")
        val topNavPosition: Int?
        val servicesPosition: Int?
        if (getSelectedCount() == 3) {
            topNavPosition = position
            servicesPosition = position
        } else {
            topNavPosition = arguments?.getIntOrNull("top_nav_position")
            servicesPosition = arguments?.getIntOrNull("services_position")
        }
        analyticsSender.send(
            CategoryPageViewed(
                getSelectedCount(),
                categoryName,
                welviZaPosition,
                topNavPosition,
                servicesPosition,
                getCategoryName() ?: "",
                CategoryPageViewedViewType.STANDARD,
            ),
        )
    }

    /**
     * The subcategory's own id and name are reported, with the current category id and name as its
     * parent.
     */
    private fun sendSubcategoryViewed(subcategory: Subcategory) {
        val subcategorySourceType = SubCategoryPageViewedSourceType.CATEGORY
        analyticsSender.send(
            SubcategoryPageViewed(
                categoryId = subcategory.id,
                subcategoryName = subcategory.name,
                sourceType = subcategorySourceType.toString(),
                parentCategoryId = getSelectedCount(),
                parentCategoryName = categoryName,
            ),
        )
    }

    /**
     * Confirming calls showEmptyState and closes the dialog; cancelling only closes it. Neither
     * button clears pendingAction, so it is handled on the next onResume.
     */
    private fun showLoginDialog() {
        val title = getString(StringIds.loginRequiredTitle)
        val message = getString(StringIds.loginRequiredMessage)
        val positiveText = getString(StringIds.login)
        val negativeText = getString(StringIds.cancel)
        createConfirmDialog(
            title,
            message,
            onConfirm = { dialog ->
                showEmptyState()
                dialog.dismiss()
            },
            onCancel = { dialog -> dialog.dismiss() },
            positiveButtonText = positiveText,
            negativeButtonText = negativeText,
        ).show()
    }

    companion object {
        /**
         * isGroceryCategory compares the selected id with this value.
         */
        private const val GROCERY_CATEGORY_ID = 2421
    }
}
