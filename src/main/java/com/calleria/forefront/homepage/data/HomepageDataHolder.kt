/*
 * Loads and holds the data behind each homepage section. Each loader usually posts Loading to its
 * own LiveData or StateFlow, launches a coroutine on a shared IO scope, calls one use case and
 * then posts Success or Failure. Any exception thrown inside a launch goes to textLiveData as a
 * message. Feature flags, read through runBlocking, choose between the legacy and KMM use cases
 * for orders and recent merchants. fullLoad starts most loaders at once, and the merchant list is
 * published as a PagedList: first a loading source, then the real merchant source. Callers pair
 * onResume and onPause to start and stop the live ongoing-order updates.
 */
package com.calleria.forefront.homepage.data

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import app.banner.Banner
import app.fee.Brand
import app.catalog3.Section
import com.calleria.forefront.account.domain.profile.usecase.ProfileUseCase
import com.calleria.forefront.homepage.domain.entity.SuperAppBlock
import com.calleria.forefront.homepage.domain.usecase.HomepageUseCase
import com.calleria.forefront.homepage.presentation.HomeListItem
import com.calleria.forefront.homepage.presentation.adapter.HomeMerchantLoadingDataSourceV1
import com.calleria.forefront.homepage.presentation.adapter.HomePageMerchantDataSourceV1
import com.calleria.forefront.homepage.presentation.delegate.SubcategoryList
import com.calleria.forefront.homepage.presentation.superAppNavigation.SuperAppBoxItem
import com.calleria.forefront.homepage.presentation.superAppNavigation.SuperAppCategoriesSection
import com.calleria.forefront.homepage.presentation.superAppNavigation.SuperAppMapper
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.merchant.domain.usecase.MerchantDetailUseCase
import com.calleria.merchant.domain.usecase.MerchantItemsUseCase
import com.calleria.store.ProfileInfo
import com.calleria.store.UserStore
import kotlin.collections.lastOrNull
import com.calleria.utils.lazyNone
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FastFilter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.featuretoggle.FeatureManager
import com.albevo.order.domain.entity.OrderDetail
import com.albevo.order.domain.usecase.OrdersUseCase
import events.CarouselViewEvent
import app.merchant.ActionItem
import app.merchant.Promo
import app.merchant.GarrinoBanner
import app.merchant.VideoCarousel
import app.merchant.Wallet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import checkout.orders.OngoingOrders
import checkout.orders.toOngoingOrders
import order.OngoingOrder
import order.OrderItem
import app.order.mapper.KmmOrderMapper
import app.order.mapper.SnoosendOrderMapper
import usecase.FetchItemUseCase
import app.jalrodex.RecentOrderPageUseCase
import app.orders.recent.RecentOrdersData
import app.orders.recent.toRecentOrdersData
import app.result2.Result2
import superapp.SuperAppNavigationUseCase
import java.util.concurrent.TimeUnit

/**
 * Callers drive this holder through fullLoad, the single-section loaders and the onResume/onPause
 * pair. Every coroutine runs in coroutineScope, so the sections load at the same time and their
 * results arrive in any order.
 */
@SuppressLint("CheckResult")
class HomepageDataHolder(
    private val homepageUseCase: HomepageUseCase,
    private val userStore: UserStore,
    private val ordersUseCase: OrdersUseCase,
    private val profileUseCase: ProfileUseCase,
    private val featureManager: FeatureManager,
    private val getCategoryListDataUseCase: MerchantDetailUseCase,
    private val getCategoryUseCase: MerchantItemsUseCase,
    private val getJalroDexMerchantsUseCase: FetchItemUseCase,
    private val getJalroDexMerchantsUseCaseKMM: RecentOrderPageUseCase,
    private val superAppNavigationUseCase: SuperAppNavigationUseCase,
    private val kmmOrderUseCase: OrderUseCase,
    private val kmmOrderPaginationDataMapper: SnoosendOrderMapper,
    val kmmOngoingOrderMapper: KmmOrderMapper,
    private val analyticsSender: AnalyticsSender
) {

    /**
     * With SupervisorJob, a failing loader does not cancel its siblings or the scope. Nothing here
     * cancels the scope itself, and only profileJob and resumeJob are kept so they can be
     * cancelled.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * This is the last language string seen by createMerchantDataSource. It stays null until the
     * first merchant data source is built.
     */
    private var languageRepresentation: String? = null
    
    /**
     * This shared handler is used by the merchant paging launches and passed into both data
     * sources. It uses postValue because the failures happen on IO threads, not on the main
     * thread.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        textLiveData.postValue(throwable.message)
    }

    /**
     * loadRecentOngoingOrder and the onResume collector both write to this. Whichever writes last
     * decides what observers see.
     */
    val recentOngoingOrderState: MutableStateFlow<Result2<OngoingOrders?>> = MutableStateFlow(
        Result2.Loading
    )
    /**
     * loadWallet sets this to Loading only for logged-in users, but it posts Success in every
     * case.
     */
    val walletSummary = MutableLiveData<Result2<Wallet?>>()
    val walletItems = MutableLiveData<Result2<List<Promo>>>()
    val merchantCategoryInfo: MutableLiveData<Result2<SubcategoryList>> = MutableLiveData()
    val banners = MutableLiveData<Result2<List<Banner>>>()
    val favoriteBrands = MutableLiveData<Result2<List<Brand>>>()
    val orderHistory = MutableLiveData<Result2<List<OrderDetail>>>()
    val subcategoryCount: MutableLiveData<Int> = MutableLiveData()
    val garrinoBanners = MutableLiveData<Result2<List<GarrinoBanner>?>>()
    val profile = MutableLiveData<Result2<ProfileInfo?>>()
    val jalroDexMerchants = MutableLiveData<Result2<RecentOrdersData?>>()
    /**
     * Each merchant load replaces this whole list twice: first with the loading list, then with
     * the merchant list.
     */
    private val _merchantPagedList = MutableLiveData<PagedList<HomeListItem>>()
    val merchantPagedList: LiveData<PagedList<HomeListItem>>
        get() = _merchantPagedList
    /**
     * loadSubcategoryV1 sets this synchronously. createMerchantDataSource resets it with postValue
     * when the language changes.
     */
    private val _selectedSubcategoryId = MutableLiveData<Int?>()
    val selectedSubcategoryId: LiveData<Int?>
        get() = _selectedSubcategoryId

    /**
     * throwable.message is nullable, so the value posted here can be null even though the type
     * says String.
     */
    val textLiveData = MutableLiveData<String>()

    /**
     * Only loadTopNavigationData writes to this. The flow below gives observers a read-only view
     * of it.
     */
    val topNavigationState = MutableStateFlow<Result2<List<ActionItem>>>(Result2.Loading)
    val topNavigationFlow = topNavigationState.asStateFlow()

    val videoState: MutableStateFlow<Result2<VideoCarousel?>> =
        MutableStateFlow(Result2.Loading)
    val videoFlow = videoState.asStateFlow()

    /**
     * This is filled from the first block built in loadSuperAppNavigationData.
     */
    val superAppNavigationState =
        MutableStateFlow<Result2<SuperAppCategoriesSection>>(Result2.Loading)
    val superAppNavigationFlow = superAppNavigationState.asStateFlow()

    /**
     * This is filled from the last block built in loadSuperAppNavigationData.
     */
    private val superAppBlockState = MutableStateFlow<Result2<SuperAppBlock?>>(Result2.Loading)
    val superAppBlockFlow = superAppBlockState.asStateFlow()

    /**
     * This holds the order-update collector started by onResume, so onPause can stop it.
     */
    private var resumeJob: Job? = null

    /**
     * This is the last filter passed to loadFoodMerchantsV1. loadSubcategoryV1 reuses it, so
     * changing the subcategory keeps the current filter.
     */
    private var filter = FastFilter()

    /**
     * The feature call runs inside runBlocking, so the first read blocks the calling thread until
     * the flag is fetched. The three flags below work the same way.
     */
    private val isHomepageTopNavigation by lazyNone {
        runBlocking { featureManager.getHomepageTopNavigationFeature() }.isEnabled()
    }

    private val isTaldeTecOrderFlowEnabled by lazyNone {
        runBlocking { featureManager.isTaldeTecOrderFlowFeatureEnabled() }
    }

    private val kmmJalroDexEnabled by lazyNone {
        runBlocking { featureManager.isKmmJalroDexFeatureEnabled() }
    }

    private val isShortVideoFeedEnabled by lazyNone {
        runBlocking { featureManager.isShortVideoFeedFeatureEnabled() }
    }

    /**
     * The only work here is posting states and launching, so this returns at once, before the
     * wallet has loaded.
     */
    suspend fun loadWallet() {

        if (userStore.isLoggedIn()) walletSummary.postValue(Result2.Loading)
        walletItems.postValue(Result2.Loading)

        coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
            textLiveData.postValue(throwable.message)
        }) {
            // If this throws, the handler posts the message and both LiveData stay at Loading.
            val walletAndPromos = homepageUseCase.getWalletAndPromos()
            walletSummary.postValue(Result2.Success(walletAndPromos.wallet))
            // Promos are shown in ascending sort order.
            walletItems.postValue(Result2.Success(walletAndPromos.promos.sortedBy { it.sortOrder }))
        }
    }

    /**
     * A null result from getCategories becomes Failure. A thrown exception instead leaves banners
     * at Loading and sends the message to textLiveData.
     */
    fun loadBanners() {
        banners.postValue(Result2.Loading)
        coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
            textLiveData.postValue(throwable.message)
        }) {
            homepageUseCase.getCategories()?.let { categories ->
                banners.postValue(Result2.Success(categories))
            } ?: run {
                banners.postValue(Result2.Failure())
            }
        }
    }

    /**
     * Brands come from getPromos. A thrown exception leaves favoriteBrands at Loading.
     */
    fun loadFavoriteBrands() {
        favoriteBrands.postValue(Result2.Loading)
        coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
            textLiveData.postValue(throwable.message)
        }) {
            val brands = homepageUseCase.getPromos()
            favoriteBrands.postValue(Result2.Success(brands))
        }
    }

    /**
     * The PagedList is built on Default and published with postValue, so callers on any thread can
     * switch the list.
     */
    private suspend fun setPagedListConfig(dataSource: PositionalDataSource<HomeListItem>) {
        withContext(Dispatchers.Default) {
            _merchantPagedList.postValue(createPagedList(dataSource))
        }
    }

    /**
     * Placeholders are off, and page size and prefetch distance are both PAGE_SIZE_V1. With 18,
     * the next page of 18 is requested when the user is 18 items from the end of what has loaded.
     */
    private fun createPagedList(dataSource: PositionalDataSource<HomeListItem>): PagedList<HomeListItem> {
        val token = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPrefetchDistance(PAGE_SIZE_V1)
            .setPageSize(PAGE_SIZE_V1).build()
        // Results are delivered to observers on Main, while pages load on IO.
        return PagedList.Builder(dataSource, token)
            .setNotifyDispatcher(Dispatchers.Main)
            .setFetchDispatcher(Dispatchers.IO)
            .build()
    }

    /**
     * When the user is logged out, this returns without touching the state. With refresh false,
     * observers keep the previous value until the new result replaces it.
     */
    suspend fun loadRecentOngoingOrder(refresh: Boolean) {
        if (!userStore.isLoggedIn()) {
            return
        }

        if (refresh) {
            recentOngoingOrderState.value = Result2.Loading
        }
        coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
            textLiveData.postValue(throwable.message)
        }) {
            // When the flag is off, the legacy use case returns Result2 directly. When it is on,
            // the KMM use case returns a Kotlin Result, and each order is mapped through
            // kmmOngoingOrderMapper.
            val ongoingOrdersResult: Result2<List<OngoingOrder>> =
                if (!runBlocking { featureManager.isRecentOngoingOrderFeatureEnabled() }) {
                    ordersUseCase.forceUpdateOngoingOrders()
                } else {
                    val kmmOngoingOrdersResult = kmmOrderUseCase.forceUpdateOngoingOrders()
                    if (kmmOngoingOrdersResult.isSuccess) {
                        // This branch runs only when isSuccess is true, so the empty default is
                        // just a fallback for the call.
                        val orders = kmmOngoingOrdersResult.getOrDefault(emptyList()).map {
                                kmmOngoingOrderMapper.toOrder(it)
                            }
                        Result2.Success(orders)
                    } else {
                        // The failure message is kept here, but it is dropped below, because the
                        // state only gets a bare Failure.
                        Result2.Failure(kmmOngoingOrdersResult.exceptionOrNull()?.message)
                    }
                }

            // Any result other than Success, including Loading, becomes Failure.
            if (ongoingOrdersResult is Result2.Success) {
                val ongoingOrders =
                    ongoingOrdersResult.data.toOngoingOrders()
                recentOngoingOrderState.value = Result2.Success(ongoingOrders)
            } else {
                recentOngoingOrderState.value = Result2.Failure()
            }
        }
    }

    /**
     * Loading is set inside the coroutine, so it is applied on an IO thread after the launch. The
     * result is a Kotlin Result, and its failure message is passed on to the state.
     */
    fun loadVideo() {
        coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
            textLiveData.postValue(throwable.message)
        }) {
            videoState.value = Result2.Loading
            val shopId = 62
            val result = homepageUseCase.getVideoCarousel(shopId)
            result.onSuccess { videoCarousel ->
                videoState.value = Result2.Success(videoCarousel)
            }
            result.onFailure { error ->
                videoState.value = Result2.Failure(error.message)
            }
        }
    }

    /**
     * Only page 1 is fetched. In both branches, only DetailOrderItem entries are kept and turned
     * into their OrderDetail, so other OrderItem kinds never reach orderHistory.
     */
    suspend fun loadOrderHistory() {
        if (!userStore.isLoggedIn()) return

        coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
            textLiveData.postValue(throwable.message)
        }) {
            orderHistory.postValue(Result2.Loading)
            val orderList =
                if (!runBlocking { featureManager.isOrderHistoryFeatureEnabled() }) {
                    ordersUseCase.getOrderHistory(1)
                } else {
                    kmmOrderPaginationDataMapper.mapOrderPagination(
                        kmmOrderUseCase.getOrderHistory(1)
                    )
                }
            orderHistory.postValue(Result2.Success(orderList.items.filterIsInstance<OrderItem.DetailOrderItem>()
                .map { it.orderDetail }))
        }
    }

    /**
     * orderAgainState is read before the launch, so the caller is blocked until the flag arrives.
     * The merchant list is then cut to homepageCount: with 10 merchants and a count of 4, the
     * first 4 are posted. A count above the list size keeps the whole list.
     */
    suspend fun loadJalroDexMerchants() {
        if (!userStore.isLoggedIn()) return
        val orderAgainState = runBlocking { featureManager.getOrderAgainFeature() }
        coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
            textLiveData.postValue(throwable.message)
        }) {
            jalroDexMerchants.postValue(Result2.Loading)
            // Both branches start from offset 0. The KMM result is converted to RecentOrdersData,
            // so the take and copy below handle both branches the same way.
            val data = if(!kmmJalroDexEnabled) {
                getJalroDexMerchantsUseCase(0)
            } else {
                getJalroDexMerchantsUseCaseKMM.execute(0).let { recentOrdersData ->
                    recentOrdersData.toRecentOrdersData()
                }
            }
            jalroDexMerchants.postValue(
                Result2.Success(data = data.copy(merchants = data.merchants.take(orderAgainState.homepageCount))))
        }
    }

    /**
     * This is private and only called from fullLoad. A thrown exception leaves garrinoBanners at
     * Loading.
     */
    private suspend fun loadGarrinoBanners() {
        garrinoBanners.postValue(Result2.Loading)

        coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
            textLiveData.postValue(throwable.message)
        }) {
            val banners = homepageUseCase.getFeaturedStores()
            garrinoBanners.postValue(Result2.Success(banners))
        }
    }

    /**
     * This uses setValue, so it must run on the main thread. A profile that has already loaded is
     * not reset to Loading, so a reload does not flash a loading state.
     */
    fun loadProfile() {
        if (profile.value !is Result2.Success) {
            profile.value = Result2.Loading
        }

        // For a logged-out user, the profile is set to Success(null) right away, with no coroutine
        // and no profileJob.
        if (!userStore.isLoggedIn()) {
            profile.value = Result2.Success(null)
            return
        }

        // The job is stored so onPause can cancel a fetch that is still running.
        profileJob = coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
            textLiveData.postValue(throwable.message)
        }) {
            profile.postValue(Result2.Success(profileUseCase.getProfile()))
        }
    }

    private var profileJob: Job? = null

    /**
     * Resetting to Loading here means the next loadProfile no longer sees Success and fetches
     * again. Like loadProfile, this uses setValue and needs the main thread.
     */
    fun onPause() {
        profile.value = Result2.Loading
        profileJob?.cancel()
        resumeJob?.cancel()
    }

    /**
     * With the tracking flag off, this mirrors the legacy ongoingOrders flow. With it on, it sets
     * a polling interval and then collects the KMM polled orders. Both branches wrap each list in
     * Result2.Success.
     */
    fun onResume() {
        resumeJob = coroutineScope.launch {
            val ordersUpdateFlow =
                if(!runBlocking { featureManager.isTrackingOrderFeatureEnabled() }) {
                    ordersUseCase.ongoingOrders.map { Result2.Success(it) }
                } else {
                    val trackingOrderState = runBlocking { featureManager.getTrackingOrderFeature() }
                    // The feature sets the interval in seconds, and the KMM use case expects
                    // milliseconds: a frequency of 15 becomes 15000 ms.
                    val pollingIntervalInMillis = TimeUnit.SECONDS.toMillis(trackingOrderState.orderListFrequencySeconds.toLong())
                    // The interval is set before getPolledOrders is called, so the new interval
                    // applies to this collection.
                    kmmOrderUseCase.setPollingInterval(pollingIntervalInMillis)
                    kmmOrderUseCase.getPolledOrders()
                        .map { orders ->
                            Result2.Success(orders.map { kmmOngoingOrderMapper.toOrder(it) })
                        }
                }
            // collectLatest cancels the handling of an older emission when a newer one arrives.
            // Collection runs until onPause cancels resumeJob.
            ordersUpdateFlow.collectLatest { result ->
                when (result) {
                    is Result2.Success -> {
                        val ongoingOrders =
                            result.data.toOngoingOrders()
                        recentOngoingOrderState.value = Result2.Success(ongoingOrders)
                    }
                    is Result2.Failure -> {
                        recentOngoingOrderState.value = Result2.Failure()
                    }
                    Result2.Loading -> {}
                }
            }
        }
    }

    private fun createMerchantDataSource(filter: FastFilter): HomePageMerchantDataSourceV1 {
        // When the user language differs from the one last seen, the selected subcategory is
        // cleared, so a new language starts with no subcategory filter. The first call always
        // takes this branch because languageRepresentation starts null, unless the stored language
        // is also null.
        var subcategoryId = selectedSubcategoryId.value
        if (languageRepresentation != userStore.language?.stringRepresentation) {
            // postValue is asynchronous, so the data source built below uses a local null
            // subcategory instead of reading selectedSubcategoryId.value.
            _selectedSubcategoryId.postValue(null)
            subcategoryId = null
            languageRepresentation = userStore.language?.stringRepresentation
        }
        // categoryId, limit and sortId are fixed. Only the subcategory and the filter change
        // between calls. The source shares the holder's scope and exceptionHandler, so its errors
        // also reach textLiveData.
        return HomePageMerchantDataSourceV1(
            getCategoryListDataUseCase = getCategoryListDataUseCase,
            featureManager = featureManager,
            getCategoryUseCase = getCategoryUseCase,
            categoryId = 62,
            subcategoryId = subcategoryId,
            filter = filter,
            limit = 3,
            sortId = 0,
            coroutineScope = coroutineScope,
            coroutineExceptionHandler = exceptionHandler
        )
    }

    /**
     * This source backs the list shown while the merchant source loads its first page.
     */
    private fun createLoadingDataSource(): HomeMerchantLoadingDataSourceV1 {
        return HomeMerchantLoadingDataSourceV1(
            coroutineScope = coroutineScope,
            coroutineExceptionHandler = exceptionHandler
        )
    }

    /**
     * The id is set with setValue, so this must be called on the main thread. It also means
     * createMerchantDataSource reads the new id right away, unless a language change clears it.
     * Passing null removes the subcategory selection.
     */
    fun loadSubcategoryV1(subcategory: Subcategory?) {
        _selectedSubcategoryId.value = subcategory?.id
        coroutineScope.launch(exceptionHandler) {
            // The loading list is posted first. The merchant source then loads its first
            // PAGE_SIZE_V1 items before its own list is posted, so observers see a loading state
            // instead of an empty list.
            setPagedListConfig(createLoadingDataSource())
            val subcategorySource = createMerchantDataSource(filter)
            subcategorySource.loadMerchants(PAGE_SIZE_V1)
            setPagedListConfig(subcategorySource)
        }
    }

    /**
     * The coroutine uses the filter parameter, not the field. This means assigning this.filter
     * after the launch does not affect this load, while later subcategory loads pick up the new
     * value.
     */
    fun loadFoodMerchantsV1(filter: FastFilter) {
        coroutineScope.launch(exceptionHandler) {
            setPagedListConfig(createLoadingDataSource())
            val dataSource = createMerchantDataSource(filter)
            dataSource.loadMerchants(PAGE_SIZE_V1)
            setPagedListConfig(dataSource)
        }
        this.filter = filter
    }

    /**
     * Each loader launches its own work and returns, so the sections load in parallel and fullLoad
     * finishes before the data arrives. loadProfile uses setValue, so this must be called on the
     * main thread. loadSuperAppNavigationData is not part of this sequence.
     */
    suspend fun fullLoad(filter: FastFilter = FastFilter()) {
        loadWallet()
        if (isTaldeTecOrderFlowEnabled) {
            loadMerchantCategories()
        }
        loadBanners()
        if (isShortVideoFeedEnabled) {
            loadVideo()
        }
        loadFavoriteBrands()
        // Passing true resets the ongoing-order state to Loading before the reload.
        loadRecentOngoingOrder(true)
        loadOrderHistory()
        loadGarrinoBanners()
        loadProfile()
        loadJalroDexMerchants()
        loadFoodMerchantsV1(filter)
        if (isHomepageTopNavigation) loadTopNavigationData()
    }

    /**
     * Only called from fullLoad when the TaldeTec flag is on. The subcategories of one fixed
     * merchant query are wrapped in a SubcategoryList.
     */
    private fun loadMerchantCategories() {
        merchantCategoryInfo.postValue(Result2.Loading)

        coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
            textLiveData.postValue(throwable.message)
        }) {
            val subcategories = getCategoryListDataUseCase.getMerchantDetail(62, 0, 3)
                .subcategories

            merchantCategoryInfo.postValue(Result2.Success(
                SubcategoryList(
                subcategories
            )
            ))
        }
    }

    /**
     * Only called from fullLoad when the top-navigation flag is on. The fold maps the Kotlin
     * Result to Success, or to Failure carrying the error message.
     */
    private fun loadTopNavigationData() {
        coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
            textLiveData.postValue(throwable.message)
        }) {
            topNavigationState.value = Result2.Loading
            homepageUseCase.getTopNavigation().apply {
                fold(
                    onSuccess = {
                        topNavigationState.value = Result2.Success(it)
                    },
                    onFailure = {
                        topNavigationState.value = Result2.Failure(it.message)
                    }
                )
            }
        }
    }

    /**
     * Each Section becomes a block with a 1-based position and the total count. With three tabs,
     * blocks 1 to 3 are built: block 1 fills the navigation categories, block 3 fills
     * superAppBlockState, and block 2 reaches neither. With one tab, the same block fills both
     * states. With no tabs, both states become Failure.
     */
    fun loadSuperAppNavigationData() {
        coroutineScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                textLiveData.postValue(throwable.message)
            }
        ) {
            superAppNavigationState.value = Result2.Loading
            superAppBlockState.value = Result2.Loading

            val tabs = superAppNavigationUseCase.fetchNavigationItems()
            val blocks = tabs.mapIndexed { index: Int, tab: Section ->
                SuperAppMapper.toSuperAppBlock(index + 1, tab, tabs.size)
            }
            blocks.firstOrNull()?.let { block ->
                superAppNavigationState.value = Result2.Success(
                    SuperAppCategoriesSection.SuperAppCategoriesSectionImpl(
                        categories = block.items.map { item ->
                            SuperAppBoxItem(item)
                        }
                    )
                )
            } ?: kotlin.run {
                superAppNavigationState.value = Result2.Failure()
            }
            blocks.lastOrNull()?.let { block ->
                superAppBlockState.value = Result2.Success(block)
            } ?: kotlin.run {
                superAppBlockState.value = Result2.Failure()
            }
        }
    }

    /**
     * The event is sent right away with the home-page location. A null bannerId is passed through
     * unchanged.
     */
    fun logCarouselView(bannerId: String?) {
        analyticsSender.send(
            CarouselViewEvent(
                bannerId,
                AnalyticsConstants.Events.CarouselView.Location.HOME_PAGE
            )
        )
    }

    /**
     * PAGE_SIZE_V1 sets the page size, the prefetch distance and the size of the first merchant
     * load.
     */
    companion object {
        const val maxSpan = 8

        private const val PAGE_SIZE_V1 = 18
    }
}
