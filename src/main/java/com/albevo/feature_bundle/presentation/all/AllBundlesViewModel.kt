/*
 * Drives a paged bundle list screen that starts in Loading, fetches the first page from init, and
 * then appends further pages while fewer items than totalCount are held. Every fetch goes through
 * fetchBundles, which builds a BundleFilter from the launcher's branch and brand IDs. Load and
 * refresh failures are caught by loadErrorHandler. Screen events such as navigation, going back
 * and errors are sent through the NavigationEventBus delegate as AllBundlesEvent values.
 * Per-bundle counts come from the cart in CartUseCase: refreshBundleCounts rebuilds them all, and
 * a lowered quantity removes one cart entry and patches the count of that one bundle.
 */
package com.albevo.feature_bundle.presentation.all

import app.analytics.bundles.BundlesListingViewedEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import bundle2.BundleFilter
import bundle2.BundleProduct
import bundle2.BundlesResult
import bundle3.BundleProductCount
import com.calleria.store.cart.MenuData
import com.calleria.ui.ResourceHolder
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.feature_bundle.domain.usecase.GetBundlesUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import resources.StringIds
import ui.PropertyDelegate
import app.base.viewmodel.BaseViewModel

class AllBundlesViewModel(
    savedStateHandle: SavedStateHandle,
    private val getBundlesUseCase: GetBundlesUseCase,
    private val cartUseCase: CartUseCase,
    private val analyticsSender: AnalyticsSender,
) : BaseViewModel(), AllBundlesActions, NavigationEvents<AllBundlesEvent> by NavigationEventBus() {

    // Launcher arguments read from the saved state; a missing entry is an error
    private val launcher: AllBundlesLauncher by PropertyDelegate<Any, AllBundlesLauncher> { _, _ ->
        val key = "all_bundles_launcher"
        requireNotNull(savedStateHandle.get<AllBundlesLauncher>(key)) { "argument with key $key is empty" }
    }

    /**
     * Loading is the only non-Loaded value, and loadMore treats it as permission to fetch page 0.
     */
    private val _state: MutableStateFlow<AllBundlesState> = MutableStateFlow(AllBundlesState.Loading)
    override val state = _state

    /**
     * Any failure in a load or refresh shows the generic error; the state remains as it was except
     * that isLoadingMore is cleared, so an isRefreshing flag stays set.
     */
    private val loadErrorHandler = CoroutineExceptionHandler { _, _ ->
        (state.value as? AllBundlesState.Loaded)?.let { _state.value = it.copy(isLoadingMore = false) }
        emitNavigation(
            AllBundlesEvent.ErrorHappened(
                text = ResourceHolder.StrRes(StringIds.genericError)
            )
        )
    }

    /**
     * Starts the first page fetch as soon as the view model exists, so the screen needs no
     * explicit initial call.
     */
    init {
        loadMore()
    }

    override fun onBundleClick(bundleProduct: BundleProduct) {
        emitNavigation(
            AllBundlesEvent.ToBundleDetails(
                bundleId = bundleProduct.bundleId,
                branchId = launcher.branchId,
                brandId = launcher.brandId
            )
        )
    }

    override fun onBackClick() = emitNavigation(AllBundlesEvent.OnClickBack)

    /**
     * Runs only from Loaded and keeps the current items visible while isRefreshing is set. It then
     * replaces the whole list with page 0, which resets paging so the next loadMore requests page
     * 1.
     */
    override fun onRefresh() {
        val current = state.value as? AllBundlesState.Loaded ?: return
        viewModelScope.launch(loadErrorHandler) {
            _state.value = current.copy(isRefreshing = true)

            val result = fetchBundles(offset = 0)
            _state.value = AllBundlesState.Loaded(
                merchantInfo = result.merchantInfo,
                items = result.items,
                totalCount = result.totalCount,
                isLoadingMore = false,
                lastLoadedPage = 0,
                isRefreshing = false
            )
        }
    }

    override fun loadMore() {
        // Loading falls through to a fetch, while a Loaded state must pass the canLoadMore check.
        when (val loaded = state.value) {
            AllBundlesState.Loading -> Unit
            is AllBundlesState.Loaded -> {
                // For example, 20 items with a totalCount of 45 and no load in progress triggers a
                // fetch, but 45 of 45 returns.
                val canLoadMore =
                    !loaded.isLoadingMore && loaded.items.size < loaded.totalCount
                if (!canLoadMore)
                    return
            }
        }


        viewModelScope.launch(loadErrorHandler) {
            val current = state.value as? AllBundlesState.Loaded
            current?.let { _state.value = it.copy(isLoadingMore = true) }
            // The offset is a page index, not an item count. A lastLoadedPage of 2 requests page
            // 3, and with no loaded state the request is for page 0.
            val offset = current?.lastLoadedPage?.plus(1) ?: 0

            val result = fetchBundles(offset)

            // New items are appended to the old ones, while merchantInfo and totalCount are
            // replaced by the latest response.
            _state.value = AllBundlesState.Loaded(
                merchantInfo = result.merchantInfo,
                items = (current?.items ?: emptyList()) + result.items,
                totalCount = result.totalCount,
                isRefreshing = false,
                isLoadingMore = false,
                lastLoadedPage = offset
            )

            // Track analytics only on first page load
            if (offset == 0) {
                // Must run after the Loaded assignment above, because trackBundlesView reads
                // merchantInfo from the current state.
                trackBundlesView()
            }
        }
    }

    override fun onQuantityChanged(
        bundle: BundleProductCount,
        count: Int,
    ) {
        // A higher count opens the bundle details instead of changing the cart, and a count that
        // is equal or lower goes to the removal branch.
        if (count > bundle.count) {
            // User added a new quantity
            onBundleClick(bundle.item)
            return
        } else {
            // User removed a quantity
            val cartProducts = cartUseCase.getCartItems()
            // Uses the last cart entry whose productIdText matches the bundleId, and does nothing
            // if the cart has none.
            val bundleToRemove =
                cartProducts.findLast { it.productIdText == bundle.item.bundleId } ?: return
            bundleToRemove.position = count
            trackProductRemoved(bundleToRemove)
            // Patches the shown count to the requested value instead of re-reading the cart.
            updateBundleCount(bundleToRemove, count)
        }
    }

    /**
     * Rebuilds each bundle's count as the number of cart entries sharing its bundleId. For
     * example, two entries for a bundle give 2, and a bundle absent from the cart gives 0.
     */
    fun refreshBundleCounts() {
        viewModelScope.launch {
            val current = state.value as? AllBundlesState.Loaded ?: return@launch
            val cartProducts = cartUseCase.getCartItems()
            val bundlesBasketMap = cartProducts.groupBy { it.productIdText }

            _state.value = current.copy(
                items = current.items.map { bundleCount ->
                    val count = bundlesBasketMap[bundleCount.item.bundleId]?.size ?: 0
                    bundleCount.copy(count = count)
                }
            )
        }
    }

    /**
     * The launcher's branchId is sent as the filter's categoryId, and offset is the page index
     * from loadMore or onRefresh.
     */
    private suspend fun fetchBundles(offset: Int): BundlesResult {
        return getBundlesUseCase(
            BundleFilter(
                categoryId = launcher.branchId,
                brandId = launcher.brandId,
                offset = offset
            )
        )
    }

    private fun updateBundleCount(data: MenuData, count: Int) {
        viewModelScope.launch {
            val state = _state.value as? AllBundlesState.Loaded ?: return@launch
            val bundleId = data.productIdText
            // An entry with no productIdText or without bundle items leaves the list unchanged.
            if (bundleId == null || !data.hasBundleItems()) return@launch

            _state.value = state.copy(items = state.items.map { bundleCount ->
                if (bundleCount.item.bundleId == bundleId) {
                    bundleCount.copy(count = count)
                } else bundleCount
            })
        }
    }

    private fun trackBundlesView() {
        val loadedState = state.value as? AllBundlesState.Loaded ?: return
        val merchantInfo = loadedState.merchantInfo

        analyticsSender.track(
            BundlesListingViewedEvent(
                sourceType = launcher.sourceType,
                merchantId = merchantInfo.merchantId,
                merchantName = merchantInfo.merchantEnglishName,
                brandId = merchantInfo.brandId
            )
        )
    }

    /**
     * Passes the cart entry to deleteFromSingleCart with its English merchant name and the BUNDLE
     * source type, so this call, not only analytics, acts on the cart.
     */
    private fun trackProductRemoved(data: MenuData) = cartUseCase.deleteFromSingleCart(
        data,
        data.merchantEnglishName,
        AnalyticsConstants.Events.ProductDeleted.Params.SourceType.BUNDLE.toString()
    )

    companion object
}
