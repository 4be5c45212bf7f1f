/*
 * Drives a bundle details screen: it loads a bundle from launch arguments, holds one Loaded state
 * for the UI, and lets the user change quantity, choose options per item and add the bundle to the
 * cart. All screen state lives in one MutableStateFlow, and both quantity and item edits go
 * through loadEstimation, which cancels any pending price request, shows a loading price and on
 * failure restores the snapshot kept in rollbackState. Per-item prices live in a Compose state map
 * that the Loaded state points to; it is seeded with minimum prices and overwritten by estimates.
 * Adding validates the cart first, may ask to clear another merchant's cart, adds units one by
 * one, then sends analytics and navigation events.
 */
package com.albevo.feature_bundle.presentation.details

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.di.AnalyticsEvents
import app.base.viewmodel.BaseViewModel
import app.analytics.bundles.BundleViewedEvent
import bundle2.BundleBrand
import bundle2.BundleDetails
import bundle2.BundleItemPosition
import bundle2.BundleItemsData
import bundle2.BundleSelection
import app.ramadan.analytics.AnalyticsTracker
import bundleres.BundleStrings
import app.cart.CartAction
import app.cart.util.canAddMoreAt
import app.cart.util.getTotalPrice
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.ui.ResourceHolder
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.core.cart.domain.usecase.CartStateUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.feature_bundle.domain.usecase.GetBundleDetailsUseCase
import com.albevo.feature_bundle.domain.usecase.GetBundleSummaryUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.fee.MerchantMapper
import ui.argument

/**
 * Acts as the screen's presenter; navigation and alert events go out through the delegated
 * NavigationEventBus via emitNavigation.
 */
class BundleDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val bundleMenuDataMapper: AnalyticsTracker,
    private val getBundleDetailsUseCase: GetBundleDetailsUseCase,
    private val getBundleEstimationUseCase: GetBundleSummaryUseCase,
    private val checkAddToSingleCartUseCase: CartStateUseCase,
    private val cartUseCase: CartUseCase,
    private val analyticsSender: AnalyticsSender,
    private val userStore: UserStore,
) : BaseViewModel(), BundleDetailsPresenter, NavigationEvents<BundleDetailsEvent> by NavigationEventBus() {
    override val state: MutableStateFlow<BundleDetailsUiState> = MutableStateFlow(BundleDetailsUiState.Loading)

    /**
     * Launch arguments read from saved state under the key "bundle_details_launcher"; they supply
     * the campaign, bundle, brand and analytics source type.
     */
    private val launcher by savedStateHandle.argument<BundleDetailsLauncher>("bundle_details_launcher")

    /**
     * Holds the single in-flight price estimate so a newer request can cancel the older one.
     */
    private var estimationJob: Job? = null

    /**
     * Last snapshot taken by loadEstimation; while an estimate is still loading, later requests
     * reuse it so the rollback target is never a Loading state.
     */
    private var rollbackState: BundleDetailsUiState.Loaded? = null

    /**
     * The Loaded state receives this same map as productPricesMap, so writing prices here reaches
     * the UI without copying the state.
     */
    private val prices = mutableStateMapOf<BundleItemPosition, Double>()

    /**
     * Position of the item opened on the product page; updateMenuItem edits only the item at this
     * position.
     */
    private var selectedItemKey: BundleItemPosition? = null

    /**
     * Used only by loadBundle; the estimate and cart-clearing coroutines install their own
     * handlers.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
        showErrorMessage()
    }

    init {
        loadBundle()
    }

    /**
     * A failure anywhere here, including in the use case, leaves the state at Loading and shows
     * the generic error.
     */
    private fun loadBundle() {
        viewModelScope.launch(coroutineExceptionHandler) {
            state.value = BundleDetailsUiState.Loading

            val campaignId = launcher.campaignId
            val bundleId = launcher.bundleId
            val brandId= launcher.brandId
            val bundleBrand = BundleBrand(bundleId,campaignId,brandId)


            val details = getBundleDetailsUseCase(bundleBrand)

            // Prices are seeded before the state is published, so every item already has its
            // minimum price on the first render.
            registerMenuPrices(details)

            // The first price shown is the bundle's own discounted and original price; no estimate
            // request is made until quantity or an item changes.
            val estimation = PriceEstimation.Idle(
                totalPrice = details.priceAfterDiscount,
                totalPriceOld = details.price,
            )
            state.value = BundleDetailsUiState.Loaded(
                details = details,
                quantity = 1,
                estimationState = estimation,
                notFilledOptionItemIds = emptySet(),
                productPricesMap = prices,
            )

            // Runs after the Loaded state is set because trackBundleAdded reads it and returns
            // early otherwise; it sends a BundleViewedEvent.
            trackBundleAdded()
        }
    }

    private fun getLoadedState() =
        state.value as? BundleDetailsUiState.Loaded

    override fun onStart() {
        emitNavigation(BundleDetailsEvent.ToBack)
    }

    /**
     * Ignored until the bundle has loaded.
     */
    override fun onQuantityChanged(quantity: Int) {
        val current = getLoadedState() ?: return
        val maxQuant = current.details.stockCount
        // With no stockCount any quantity is accepted; with stockCount 5, a request for 5 is
        // dropped and 4 is applied.
        maxQuant?.let { max ->
            if (quantity >= max) return
        }
        state.value = current.copy(quantity = quantity)
        // Passes the pre-change state as previous, so a failed estimate also restores the old
        // quantity.
        loadEstimation(quantity, current)
    }

    private fun loadEstimation(quantity: Int, previous: BundleDetailsUiState.Loaded) {
        // Re-reads the state, which in onQuantityChanged already holds the new quantity; the
        // request and the result are both built from this snapshot.
        val currentState = getLoadedState() ?: return

        // A cancelled job does not reach its CoroutineExceptionHandler, so cancelling never
        // triggers the rollback.
        estimationJob?.cancel()

        // First request from Idle: rollback is that Idle state. A second request while the first
        // is still Loading keeps the earlier snapshot, falling back to previous only when none was
        // stored.
        val rollback = if (previous.estimationState is PriceEstimation.Loading) rollbackState ?: previous else previous
        rollbackState = rollback

        // On failure the state rolls back to the last snapshot with a settled price, so a failed
        // estimate never leaves the screen stuck on LoadingPrice.
        estimationJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            state.value = rollback
            showErrorMessage()
        }) {
            state.value = currentState.copy(
                estimationState = PriceEstimation.Loading,
            )

            val branchId = currentState.details.branchId
            val bundleId = currentState.details.bundleId

            // The request sends each item's current menu data, including addons chosen on the
            // product page.
            val bundleItems = currentState.details.bundleItems.map { it.menuData }
            val freeBundleItems = currentState.details.freeBundleItems.map { it.menuData }

            val selection = BundleSelection(
                branchId,
                bundleId,
                quantity,
                bundleItems,
                freeBundleItems
            )

            val estimation = getBundleEstimationUseCase(selection)

            // Item prices are updated before the total is published; keys missing from the
            // estimate keep their earlier value.
            registerEstimationPrices(estimation)

            state.value = currentState.copy(
                estimationState = PriceEstimation.Loaded(estimation),
            )
        }
    }

    /**
     * Records incomplete items in the state first so the UI can mark them, and stops there if any
     * exist.
     */
    override fun onBack() {
        val current = getLoadedState() ?: return
        val notFilledOptionItemIds = collectIncompleteItemKeys(current.details.bundleItems + current.details.freeBundleItems)

        state.value = current.copy(
            notFilledOptionItemIds = notFilledOptionItemIds,
        )
        if (notFilledOptionItemIds.isNotEmpty()) return

        // Only a fully configured bundle is turned into one MenuData and sent for the current
        // quantity.
        val menuData = bundleMenuDataMapper.toMenuData(current)
        onAddToCartRequested(menuData, current.quantity)
    }

    /**
     * Opens the product page in choose mode, preloaded with the item's current addons, custom
     * additions and special request.
     */
    override fun onItemAdded(item: BundleDetails.BundleMenuItem) {
        val menuData = item.menuData
        selectedItemKey = item.key
        emitNavigation(BundleDetailsEvent.ToProductPage(
            ProductPageSpec(
                merchantId = menuData.merchantId,
                productId = menuData.id,
                sourceType = AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.BUNDLE.toString(),
                isCommerceMerchant = false,
                newProductId = menuData.productId,
                selectedAdditionalList = menuData.addons?.map { it.id },
                customAdditionalList = item.additions,
                productActionType = ProductPageSpec.ProductActionType.CHOOSE_PRODUCT,
                specialRequest = menuData.specialRequest,
            )
        ))
    }

    private fun onAddToCartRequested(menuData: MenuData, quantity: Int) {

        // Idle and Pending add at once; MerchantSelected asks before clearing the other merchant's
        // cart; Empty shows the stock-limit alert; Closed does nothing.
        when (val action = validateAddToCart(menuData, quantity)) {
            is CartAction.Idle -> addToCart(menuData, quantity)
            is CartAction.Pending -> addToCart(menuData, quantity)
            is CartAction.MerchantSelected -> emitNavigation(
                BundleDetailsEvent.ShowAlertDeleteCart(
                    action.merchantInfo,
                    action = {
                        clearCartThen { addToCart(menuData, quantity) }
                    })
            )

            is CartAction.Empty -> emitNavigation(BundleDetailsEvent.ShowAlertStockLimit)
            is CartAction.Closed -> Unit
        }
    }

    /**
     * Checks run in order: no loaded state or a closed merchant gives Closed, passing the product
     * order limit gives Empty, and only then is the cart use case asked.
     */
    private fun validateAddToCart(menuData: MenuData, quantity: Int): CartAction {
        val currentState = getLoadedState() ?: return CartAction.Closed
        return when {
            !MerchantMapper.isMerchantOpen(currentState.details.merchant.statusMerchant) -> {
                CartAction.Closed
            }

            !menuData.canAddMoreAt(quantity, currentState.details.productOrderLimit) -> {
                CartAction.Empty
            }

            else -> {
                checkAddToSingleCartUseCase.checkAddToCart(menuData, quantity)
            }
        }
    }

    /**
     * The action runs only after the cart clear has finished; if the clear fails the screen
     * navigates back and the action is skipped.
     */
    private fun clearCartThen(action: () -> Unit) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            emitNavigation(BundleDetailsEvent.ToBack)
        }) {
            cartUseCase.clearSingleCartAwait(
                clearReason = getLoadedState()?.details?.merchant?.englishName,
                clearGroupOrder = false
            )
            action()
        }
    }

    private fun addToCart(menuData: MenuData, quantity: Int) {
        viewModelScope.launch {
            // Items are added one unit per call, so a quantity of 3 makes three calls; a missing
            // delivery type falls back to DELIVERY.
            repeat(quantity) {
                cartUseCase.addItemAndGetCart(
                    menuData,
                    cartUseCase.getDeliveryType()
                    ?: DeliveryType.DELIVERY,
                    AnalyticsConstants.Events.ProductAdded.Params.SourceType.BUNDLE.toString()
                )
            }

            // Track products that were added as part of this bundle
            trackAddedProducts()

            // Emitted only after every add and the analytics have run, so listeners see a cart
            // that already holds the bundle.
            emitNavigation(BundleDetailsEvent.OnAddToCart(menuData))
        }
    }

    /**
     * Sends one bundle-level event, then one product event for each item in the bundle.
     */
    private fun trackAddedProducts() {
        val currentState = getLoadedState() ?: return
        val allItems = currentState.allItems

        // The bundle price is the estimated total, or the discounted price when there is none, or
        // 0.0 if nothing has loaded.
        val total =  getSelectedPrice() ?:  0.0
        val bundleId = currentState.details.bundleId
        val bundleName = currentState.details.englishName
        val merchantId = currentState.details.merchant.id
        val merchantName = currentState.details.merchant.englishName

        val merchantBusinessUnitId = currentState.details.merchant.businessUnitId
        val quantity = currentState.quantity
        // Missing English names are sent as empty strings so the product list keeps one entry per
        // item.
        val productList = allItems.map { it.menuData.englishName ?: "" }

        analyticsSender.send(
            AnalyticsEvents.BundleAdded(
                bundleId = bundleId,
                bundleName = bundleName,
                bundle_price = total,
                merchant_id = merchantId,
                merchantName = merchantName,
                brandId =merchantBusinessUnitId,
                item_count = quantity,
                productList = productList
            )
        )
        // Each product event reports a quantity of 1 and the item's own total price, whatever the
        // bundle quantity; that quantity goes only into item_count on the bundle event.
        allItems.forEach { bundleItem ->
            val item = bundleItem.menuData
            val productId = item.id
            val productName = item.englishName ?: ""
            val unitPrice = item.getTotalPrice()
            val quantity = 1
            val modifiers = item.addons?.map { addon -> addon.name } ?: listOf()
            val rewards = listOf<String>()
            val merchantId = currentState.details.merchant.id
            val merchantName = currentState.details.merchant.englishName
            val merchantBusinessUnitId = currentState.details.merchant.businessUnitId
            val sourceType = AnalyticsConstants.Events.ProductAdded.Params.SourceType.BUNDLE.toString()
            val mainCategoryId = currentState.details.mainCategoryId.orEmpty()
            val mainCategories = item.marketplaceMainCategories ?: listOf()
            val subCategories = item.marketplaceSubCategories ?: listOf()
            // The role comes from the admin flag on the user's group order info, which is null
            // when no group order is active.
            val role = AnalyticsConstants.CommonParams.GroupOrderRole.fromOwnerFlag(userStore.groupOrderInfo?.isAdmin)
            analyticsSender.send(AnalyticsEvents.ProductAdded(
                product_id = productId,
                productName = productName,
                product_price = unitPrice,
                product_quantity = quantity,
                requiredOptions = rewards,
                productAddons = modifiers,
                merchant_id = merchantId,
                merchantName = merchantName,
                brandId = merchantBusinessUnitId,
                sourceType = sourceType,
                mainCategoryId = mainCategoryId,
                multi_cart = false,
                marketplaceMainCategories = mainCategories,
                marketplaceSubCategories = subCategories,
                group_order_role = role
            ))
        }
        }

    /**
     * Called once after the first load; the price is then the bundle's discounted price, since no
     * estimate has run yet.
     */
    private fun trackBundleAdded() {
        val currentState = getLoadedState() ?: return
        val allItems = currentState.allItems

        val bundleId = currentState.details.bundleId
        val name = currentState.details.englishName
        val total = getSelectedPrice() ?: 0.0
        val sourceType = launcher.sourceType
        val merchantId = currentState.details.merchant.id
        val merchantName = currentState.details.merchant.englishName
        val merchantBusinessUnitId = currentState.details.merchant.businessUnitId
        val quantity = currentState.quantity
        val productList = allItems.map { it.menuData.englishName ?: "" }

        analyticsSender.send(
            BundleViewedEvent(
                bundleId = bundleId,
                bundleName = name,
                bundlePrice = total,
                sourceType = sourceType,
                merchantId = merchantId,
                merchantName = merchantName,
                brandId = merchantBusinessUnitId,
                itemCount = quantity,
                productList = productList
            )
        )
    }

    /**
     * An item is replaced only when its position equals selectedItemKey and its product id or menu
     * id matches the returned menu data.
     */
    private fun replaceMatchingItems(
        items: List<BundleDetails.BundleMenuItem>,
        menuData: MenuData,
    ): List<BundleDetails.BundleMenuItem> {
        return items.map { item ->
            if ((item.menuData.productId == menuData.productId || item.menuData.id == menuData.id) &&
                item.key == selectedItemKey
            ) {
                // Only addons and the special request are copied back; the item's price and other
                // fields stay as loaded.
                item.copy(
                    menuData = item.menuData.copy(
                        addons = menuData.addons,
                        specialRequest = menuData.specialRequest
                    )
                )
            } else item
        }
    }

    /**
     * An item counts as incomplete when additionalRequired is above 0 and it has no addons;
     * additionalRequired 1 with null addons is reported, while additionalRequired 0 never is.
     */
    private fun collectIncompleteItemKeys(items: List<BundleDetails.BundleMenuItem>): Set<BundleItemPosition> {
        return items.mapNotNull { item ->
            item.key.takeIf { item.menuData.additionalRequired > 0 && item.menuData.addons.isNullOrEmpty() }
        }.toMutableSet()
    }

    /**
     * Both the paid and free lists are searched because the selected position can be in either.
     */
    fun updateMenuItem(menuData: MenuData) {
        val current = getLoadedState() ?: return
        val updatedBundleItems = replaceMatchingItems(current.details.bundleItems, menuData)
        val updatedFreeBundleItems = replaceMatchingItems(current.details.freeBundleItems, menuData)
        // All incomplete markers are cleared here; onBack works them out again on its next call.
        state.value = current.copy(
            details = current.details.copy(
                bundleItems = updatedBundleItems,
                freeBundleItems = updatedFreeBundleItems,
            ),
            notFilledOptionItemIds = emptySet(),
        )
        // The pre-edit state is passed as previous, so a failed estimate also undoes this item
        // edit.
        loadEstimation(current.quantity, current)
    }

    private fun showErrorMessage() {
        emitNavigation(BundleDetailsEvent.ErrorHappened(ResourceHolder.StrRes(BundleStrings.errorMessage)))
    }

    /**
     * Minimum prices are placeholders until an estimate arrives and overwrites them by item key.
     */
    private fun registerMenuPrices(details: BundleDetails) {
        details.bundleItems.forEach { item ->
            prices[item.key] = item.menuData.minPrice
        }
        details.freeBundleItems.forEach { item ->
            prices[item.key] = item.menuData.minPrice
        }
    }

    private fun registerEstimationPrices(estimation: BundleItemsData) {
        estimation.bundleItems.forEach { item ->
            prices[item.key] = item.price
        }
        estimation.freeBundleItems.forEach { item ->
            prices[item.key] = item.price
        }
    }

    private fun getSelectedPrice(): Double? {
        val current = getLoadedState() ?: return null
        // Uses the total reported by the estimation state, or the bundle's discounted price when
        // that total is null.
        return current.estimationState.totalPrice ?: current.details.priceAfterDiscount
    }

    companion object
}
