package com.calleria.cart.presentation.cart

import app.analytics.di.AnalyticsEvents
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cart.CartDomainData
import app.cart.CartPromoData
import cartevents.MerchantCartEvent
import app.cart2.CartItem
import cartitem.filterAvailable
import app.cart.menu.MenuItemConfig
import com.calleria.cart.presentation.cart.adapter.CartItemPosition
import com.calleria.cart.presentation.cart.adapter.CartOrderItem
import com.calleria.core.merchant.DeliveryFeeRepository
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.entity.DeliveryFeeConfig
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.ui.CheckoutState
import com.calleria.core.merchant.ui.GiftSectionState
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.secondsSinceStartOfDay
import com.calleria.utils.toSystemZone
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.GroupOrderRole
import com.albevo.featuretoggle.FeatureManager
import com.albevo.order.domain.usecase.OrdersUseCase
import app.featureflags3.CartCutleryOptionsValue
import featureflags.GroupOrderFeature
import featureflags.PreOrderPreferenceFeature
import app.featureflags3.GarrinoSeltaRiaValue
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import java.time.LocalDateTime
import java.time.ZoneId
import location.LocationRepository
import app.cart3.CartPromotionBanner
import app.result2.Result2
import app.base.viewmodel.BaseViewModel
import fenterix.model.ZoneBanner
import kotlin.coroutines.CoroutineContext

class CartViewModel(
    navigator: NavigationEvents<CartNavigationTarget>,
    private val ordersUseCase: OrdersUseCase,
    private val cartUseCase: CartRepository,
    private val groupOrderStore: UserStore,
    private val analytics: AnalyticsSender,
    private val featureToggles: FeatureManager,
    private val merchantRepository: DeliveryFeeRepository,
    private val locationProvider: LocationRepository,
    private val merchantUseCase: MerchantUseCase,
) : BaseViewModel(), NavigationEvents<CartNavigationTarget> by navigator {

    private val bannerState: MutableLiveData<Result2<List<CartPromotionBanner>>> = MutableLiveData()

    private val cartKeys : Set<String> = emptySet()

    private var cartResponse: MutableLiveData<CartPromoData> = MutableLiveData()

    private val checkoutBanner: MutableLiveData<CheckoutState> = MutableLiveData()

    private val merchantLiveData: MutableLiveData<Merchant> = MutableLiveData()

    private val currentLocation: MutableLiveData<Location> = MutableLiveData()

    private val cartOptionsState: MutableLiveData<CartOptionsState> = MutableLiveData()

    private val featureConfig: CartCutleryOptionsValue by lazy {
        runBlocking { featureToggles.getFeature<CartCutleryOptionsValue>() }
    }

    private val isPreOrderPreferenceEnabled : Boolean by lazy {
        runBlocking { featureToggles.isFeatureEnabled<PreOrderPreferenceFeature>() }
    }

    private val isGarrinoSeltaRiaFeature : Boolean by lazy {
        runBlocking { featureToggles.getFeature<GarrinoSeltaRiaValue>() }.isEnabled
    }

    private val isGroupOrderEnabled : Boolean by lazy {
        runBlocking { featureToggles.isFeatureEnabled<GroupOrderFeature>() }
    }

    private val deliveryEstimate: MutableLiveData<Result2<ZoneBanner>> = MutableLiveData()

    private val dispatcherContext: CoroutineContext by lazy {
        Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }
    }

    private var pendingOrderId: Int? = null

    private var pendingCartId: Int? = null

    private val uiState = MutableStateFlow(CartUiState.EMPTY)

    /**
     * Picks the delivery-fee config that applies to this order total at the given moment. Timed
     * configs come first: the first one whose time window holds the current time and whose price
     * bands hold the total is returned. Otherwise the default-interval config is used, or null if
     * none is marked default. The whole result is null when the merchant or its config list is
     * absent.
     */
    private fun findDeliveryFeeConfig(
        total: Double,
        dateTime: LocalDateTime = LocalDateTime.now(ZoneId.systemDefault()),
    ): DeliveryFeeConfig? {
        getMerchantState2().value?.deliveryFeeConfig?.let { allConfigs ->
            val defaultConfig = allConfigs.firstOrNull { it.isDefaultTimeInterval }
            val filteredConfigs = allConfigs.filter { !it.isDefaultTimeInterval }

            // With only default-interval entries there is nothing to match, so the default (or
            // null) is returned directly.
            if (filteredConfigs.isEmpty()) {
                return defaultConfig
            }

            filteredConfigs.forEach { config ->
                val start = config.timeStart
                val end = config.timeEnd
                val nowSeconds = dateTime.toSystemZone().secondsSinceStartOfDay()
                // The window is half-open, start included and end excluded. With timeStart 36000
                // and timeEnd 43200, 10:00:00 matches and 12:00:00 does not. A window that wraps
                // past midnight (start above end) never matches here.
                val isInTimeInterval = start <= nowSeconds && nowSeconds < end
                // Price bands are closed at both ends. A total of 50.0 falls inside both 0..50 and
                // 50..100, so touching bands both accept it.
                val isInPriceInterval = config.prices.any { priceItem ->
                    priceItem.from <= total && total <= priceItem.to
                }
                // Configs are tried in list order, so when two timed configs overlap, the earlier
                // one wins.
                if (isInTimeInterval && isInPriceInterval) {
                    return config
                }
            }
            return defaultConfig
        }
        return null
    }

    /**
     * All four checks must hold. With hasInventory 1, stockCount 5 and quantity 4, a newQuantity
     * of 3 qualifies, while 5 fails the stock check and 0 fails the positive check. A null
     * stockCount counts as 0, so nothing passes.
     */
    private fun isQuantityEligible(it: CartItem, newQuantity: Int): Boolean {
        // Only stock-tracked items qualify: the new quantity must be positive, below the stock count
        // and not above the current quantity
        return it.item.hasInventory == 1 &&
                newQuantity > 0 &&
                newQuantity < (it.item.stockCount ?: 0) &&
                it.quantity >= newQuantity
    }

    /**
     * Unavailable menus are dropped before estimating. The LiveData fields below are set with
     * value rather than postValue, so this must resume on the main thread.
     */
    private suspend fun setRemoteCart(menus: List<MenuData>) : CartDomainData {
        val response = cartUseCase.estimateCart(menus.filterAvailable())

        cartResponse.value = response.promo

        // The ids come from the promo part of the response and are overwritten on every estimate.
        // The last estimate decides what they hold.
        pendingOrderId = response.promo.cartId
        pendingCartId = response.promo.merchantId

        // A hidden gift section maps to CheckoutState.empty rather than null. trackMerchantCart
        // only skips tracking while no estimate has set this yet.
        checkoutBanner.value =
            if (response.giftInfo.isVisible) {
                CheckoutState(
                    giftSection = GiftSectionState(
                        isGiftFeatureEnabled = response.giftInfo.isEnabled,
                        showNewBadge = response.giftInfo.showNewBadge,
                        giftDetails = GiftSectionState.GiftDetails(
                            description = response.giftInfo.description,
                            title = response.giftInfo.title,
                        ),
                    )
                )
            } else {
                CheckoutState.empty
            }
        return response
    }

    private fun getCheckoutBanner() {

        // The empty handler swallows failures, so a failed fetch leaves the page state unchanged
        // with no error surfaced.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {

            getPageState().value = groupOrderRepository.fetchProfile()
        }
    }

    /**
     * The cart is saved first, and the list is then read back from cartUseCase, so the rows
     * reflect what was stored rather than the raw items passed in.
     */
    private fun loadCart(items: List<CartItem>) {
        cartUseCase.saveCart(items, getMerchantState2().value?.englishName)
        val menus = cartUseCase.getMenus()
        getCartItems().value = menus
        applyCartItems(menus, false, true)

        // Equal menus are shown as a single row carrying their count
        val grouped = menus.groupBy { it }
        var previous: MenuItemConfig? = null
        val orders = grouped.entries.mapIndexed { index, entry ->
            selectedMenus.clear()
            val item = MenuItemConfig(
                entry.value.first(),
                { addItemToCart(it) },
                { addToCart(it) },
                entry.value.size,
                { addPendingItem(it) },
                { loadRecommendations() },
                { returnItemToCart(it) },
                { updateMerchantState(it) },
            )
            // Each row is positioned against the previous grouped item, so the bundled flag can
            // link consecutive bundled rows.
            adaptPositionedCartItem(item, previous, index, grouped.size).also { previous = item }
        }

        val currentItems = getCartItemsState().value ?: emptyList()
        // For delivery-only carts, group-member rows already on screen are appended after the
        // rebuilt product rows, so they survive the reload.
        getCartItemsState().value = if (isDeliveryOnly() && currentItems.isNotEmpty()) {
            orders + currentItems.filterIsInstance<CartOrderItem.GroupMembersItem>()
        } else {
            orders
        }
    }

    private fun trackMerchantCart(isReadyToOrder: Boolean, isGroupOrder: Boolean, merchant: Merchant) {
        val gift = checkoutBanner.value?.giftSection
        if (gift != null) {
            analytics.trackEvent(
                MerchantCartEvent(
                    merchant.id,
                    merchant.englishName,
                    merchant.businessUnitId,
                    isGroupOrder,
                    gift.showNewBadge,
                    isReadyToOrder
                )
            )
        }
    }

    /**
     * The position comes from the index within count. A single item is ONLY_ONE, even though it is
     * also both first and last.
     */
    private fun adaptPositionedCartItem(item: MenuItemConfig, previous: MenuItemConfig?, index: Int, count: Int) : CartOrderItem {
        val position = when {
            count == 1 -> CartItemPosition.ONLY_ONE
            index == 0 -> CartItemPosition.START
            index == count - 1 -> CartItemPosition.END
            else -> CartItemPosition.MIDDLE
        }

        // The bundled check runs before the merchant lookup, so bundled items render as bundles
        // even when no merchant is loaded.
        if (item.data.isBundled && isGroupOrderEnabled) {
            return CartOrderItem.BundledItem(item, position, previous?.data?.isBundled == true)
        }

        val merchant = getMerchantState2().value ?: return CartOrderItem.ProductItem(
            item,
            isReadyToOrder()
        )

        // cartKeys is always empty here, so this check is always false and every item falls
        // through to ProductItem.
        val containsCarePoints = cartKeys.contains(merchant.mainCategoryId)
        val isSpecialRequestSupported = merchant.isSpecialRequestSupported

        return if (containsCarePoints && !isSpecialRequestSupported) {
            CartOrderItem.SmallItem(item)

        } else if (containsCarePoints && isSpecialRequestSupported) {
            CartOrderItem.RegularItem(item, isReadyToOrder())

        } else {
            CartOrderItem.ProductItem(item, isReadyToOrder())
        }

    }

    private fun trackMenuItemEvent(data : MenuData, navigationSource : String){

        analytics.trackEvent(
            AnalyticsEvents.ProductAdded(
                productId = data.id,
                productName = data.englishName.orEmpty(),
                productPrice = data.price,
                quantity = 1, // Assuming 1 unit is being added
                productOptions = data.addons?.map { it.name } ?: emptyList(),
                productIngredients = emptyList(),
                merchantId = data.merchantId,
                merchantName = data.merchantEnglishName.orEmpty().ifEmpty { merchantLiveData.value?.englishName.orEmpty() },
                businessUnitId = data.brandId.orEmpty(),
                navigationSource = navigationSource,
                businessUnitMainCategoryId = data.businessUnitMainCategoryId.orEmpty(),
                isRecommendation = false,
                marketplaceMainCategories = data.marketplaceMainCategories ?: emptyList(),
                marketplaceSubCategories = data.marketplaceSubCategories ?: emptyList(),
                groupOrderRole = GroupOrderRole.fromOwnerFlag(
                    isOwner = groupOrderStore.groupOrderInfo2?.isAdmin
                )
            )
        )

    }

    companion object
}
