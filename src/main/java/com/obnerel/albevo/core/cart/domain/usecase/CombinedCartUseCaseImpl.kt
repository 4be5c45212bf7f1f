/*
 * Routes cart actions to either the single cart or the valvabex, depending on the cart type that
 * CartTypeMapper returns for each menu item. Each method that changes a cart first stores that
 * type in UserStore. It then reads the current state with getCart, changes the chosen cart, and
 * may send an analytics event. It returns a fresh CartSummary built from both carts. Reads can be
 * synchronous snapshots from getCart, or a stream from observeCart that emits whenever either cart
 * changes.
 */
package com.obnerel.albevo.core.cart.domain.usecase

import logging.ErrorLogger
import app.analytics.di.AnalyticsEvents
import app.cart.CartAnalyticsData
import app.cart.CartSummary
import app.cart.SingleCartSummary
import app.cart.service.CartItemMapper
import app.cart.service.CartSession
import app.cart.util.matchesProductIds
import app.cart4.ValvabexProductItem
import app.cart4.ProductIdentity
import app.fee.ProductMerchantData
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.ValvabexUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.GroupOrderRole
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * [CartOperations] implementation over the single cart and the valvabex;
 * each item goes to the cart that [CartTypeMapper] picks for it.
 */
class CombinedCartUseCaseImpl(
    private val singleCartRepository: CartSession,
    private val valvabexUseCase: ValvabexUseCase,
    private val valvabexAvailabilityUseCase: CartTypeMapper,
    private val productIdentityExtractor: CartItemMapper,
    private val userStore: UserStore,
    private val analyticsSender: AnalyticsSender,
) : CartOperations {

    /**
     * combine emits only after both sources have emitted once, then again on each later emission
     * from either source. flowOn(Dispatchers.Default) runs the upstream collection and the pairing
     * off the caller's dispatcher. observeCart hands out this one instance.
     */
    private val cartFlow: Flow<CartSummary> =
        combine(
            singleCartRepository.getCartUpdates(),
            valvabexUseCase.valvabexFlow,
        ) { singleCart, valvabex ->
            CartSummary(singleCart, valvabex)
        }.flowOn(Dispatchers.Default)

    /**
     * Matches on productId alone and ignores addons and special request, so getQuantity adds up
     * every variant of a product. For example, rows of quantity 2 and 1 with different addons give
     * 3.
     */
    private fun isSameMenuItem(item: MenuData, product: ValvabexProductItem): Boolean {
        return product.productIdentity.productId == item.productId
    }

    /**
     * Also matches on productId alone; getCount uses it before applying distinct().
     */
    private fun isSameMenuItemKey(item: MenuData, product: ValvabexProductItem): Boolean {
        return product.productIdentity.productId == item.productId
    }

    /**
     * The merchant name falls back from the English name to the plain name to an empty string.
     * Callers pass true for isRemoved, and only when a removal has left the valvabex with no
     * items.
     */
    private fun trackItemEvent(data: MenuData, isRemoved: Boolean, sourceType: String) {
        analyticsSender.track(
            AnalyticsEvents.CartDestroyed(
                merchant_id = data.merchantId,
                merchantName = data.merchantEnglishName ?: (data.merchantName ?: ""),
                brandId = data.brandId ?: "",
                mainCategoryId = data.businessUnitMainCategoryId ?: "",
                multi_cart = isRemoved,
                source_type = sourceType
            )
        )
    }

    /**
     * multi_cart is true only for CartType.MULTI. The group order role is derived from
     * userStore.groupOrderInfo?.isAdmin, which is null when there is no group order info.
     * created_the_cart comes from the emptiness check that the caller makes before mutating.
     */
    private fun trackCartAddition(
        data: MenuData,
        merchantData: ProductMerchantData,
        sourceType: String,
        cartAnalyticsData: CartAnalyticsData,
        type: CartType,
        isEmptyBefore: Boolean,
        searchTerm: String,
        quantity: Int?
    ) {
        analyticsSender.send(
            AnalyticsEvents.ProductAdded(
                product_id = data.id,
                productName = data.englishName ?: "",
                product_price = cartAnalyticsData.productPrice,
                product_quantity = 1,
                requiredOptions = cartAnalyticsData.requiredOptions,
                productAddons = cartAnalyticsData.productAddons,
                merchant_id = merchantData.merchantId,
                merchantName = merchantData.merchantName,
                brandId = merchantData.brandId,
                sourceType = sourceType,
                discount = cartAnalyticsData.productDiscount,
                slider_name = cartAnalyticsData.sliderName,
                slider_position = cartAnalyticsData.sliderPosition,
                slider_product_position = cartAnalyticsData.sliderProductPosition,
                mainCategoryId = merchantData.mainCategoryId,
                multi_cart = type == CartType.MULTI,
                marketplaceMainCategories = data.marketplaceMainCategories ?: emptyList(),
                marketplaceSubCategories = data.marketplaceSubCategories ?: emptyList(),
                result_grouping = cartAnalyticsData.resultGrouping,
                created_the_cart = isEmptyBefore,
                group_order_role = GroupOrderRole.fromOwnerFlag(userStore.groupOrderInfo?.isAdmin),
                flash_sale_carousel_name = cartAnalyticsData.flashSaleCarouselName,
                flash_sale_carousel_position = cartAnalyticsData.flashSaleCarouselPosition,
                searchTerm =  searchTerm,
                position =  quantity
            )
        )
    }

    /**
     * Every mutating method calls this before it changes a cart, so the stored value follows the
     * last item handled, even when a later conversion failure skips the add.
     */
    private fun persistCartType(type: CartType) {
        userStore.currentCartType = type.intValue
    }

    /**
     * Any Exception thrown by the mapper is logged to ErrorLogger and Crashlytics and becomes
     * null; callers treat null as "leave the valvabex unchanged".
     */
    private fun convertToValvabexItem(data: MenuData): ProductIdentity? {
        return try {
            productIdentityExtractor.toCartItem(data)
        } catch (exception: Exception) {
            ErrorLogger.logger.log(exception)
            FirebaseCrashlytics.getInstance().recordException(exception)
            null
        }
    }

    /**
     * Sends analytics only when trackAnalytics is true. In that case it uses
     * CartAnalyticsData.create(item) when no data is given, and always sends an empty search term.
     */
    override fun addToCart(
        item: MenuData,
        merchantData: ProductMerchantData,
        skipValidation: Boolean,
        trackAnalytics: Boolean,
        sourceType: String,
        quantity: Int?,
        cartAnalyticsData: CartAnalyticsData?,
    ): CartSummary {
        val type = valvabexAvailabilityUseCase.getCartTypeForMenu(item).also { persistCartType(it) }

        var isEmptyBefore = false
        // The state is read before the add so that isEmptyBefore reflects the cart prior to this
        // item; it feeds created_the_cart.
        val currentCart = getCart()
        when (type) {
            CartType.SINGLE -> {
                isEmptyBefore = currentCart.singleCartShortInfo.items.isEmpty()
                // skipValidation and trackAnalytics are passed on to the single-cart repository
                // unchanged.
                singleCartRepository.addToCart(item, merchantData, skipValidation, trackAnalytics, sourceType)
            }

            CartType.MULTI -> {
                isEmptyBefore = currentCart.valvabexShortInfo.items.isEmpty()
                // If conversion fails the add is skipped and no addition is reported.
                val valvabexItem = convertToValvabexItem(item) ?: return getCart()
                valvabexUseCase.addProduct(valvabexItem)
            }
        }

        if (trackAnalytics) {
            trackCartAddition(
                data = item,
                merchantData = merchantData,
                sourceType = sourceType,
                cartAnalyticsData = cartAnalyticsData ?: CartAnalyticsData.create(item),
                type = type,
                isEmptyBefore = isEmptyBefore,
                searchTerm = "",
                quantity = quantity
            )
        }

        // The state is read again after the mutation, so the result includes the added item rather
        // than the earlier snapshot.
        return getCart()
    }

    /**
     * Unlike the other overload, this one always sends the addition event and uses the given
     * search term.
     */
    override fun addToCart(
        item: MenuData,
        merchantData: ProductMerchantData,
        deliveryType: DeliveryType,
        sourceType: String,
        cartAnalyticsData: CartAnalyticsData,
        searchTerm: String,
        quantity: Int?
    ): CartSummary {
        val type = valvabexAvailabilityUseCase.getCartTypeForMenu(item).also { persistCartType(it) }
        var isEmptyBefore = false
        val currentCart = getCart()
        when (type) {
            CartType.SINGLE -> {
                isEmptyBefore = currentCart.singleCartShortInfo.items.isEmpty()
                singleCartRepository.addToCart(
                    item = item,
                    merchantData = merchantData,
                    sourceType = sourceType,
                )
                // Only the single-cart path applies deliveryType; a MULTI add leaves the delivery
                // type untouched.
                singleCartRepository.setDeliveryType(deliveryType)
            }

            CartType.MULTI -> {
                isEmptyBefore = currentCart.valvabexShortInfo.items.isEmpty()
                val valvabexItem = convertToValvabexItem(item) ?: return getCart()
                valvabexUseCase.addProduct(valvabexItem)
            }
        }

        trackCartAddition(
            data = item,
            merchantData = merchantData,
            sourceType = sourceType,
            cartAnalyticsData = cartAnalyticsData,
            type = type,
            isEmptyBefore = isEmptyBefore,
            searchTerm = searchTerm,
            quantity = quantity
        )

        return getCart()
    }

    /**
     * The cart type is resolved again on each call and is not persisted, so reading the quantity
     * does not change the stored cart type.
     */
    override fun getQuantity(item: MenuData): Int {
        val currentCart = getCart()
        return when (valvabexAvailabilityUseCase.getCartTypeForMenu(item)) {
            CartType.SINGLE -> {
                val singleCartItem = item.productKey
                // Single-cart entries are counted, one per row, while the valvabex sums each
                // row's quantity; three rows of one product give 3, and one valvabex row of
                // quantity 3 also gives 3.
                currentCart.singleCartShortInfo.items.count { it.matchesProductIds(singleCartItem) }
            }
            CartType.MULTI -> currentCart.valvabexShortInfo.items
                .filter { valvabexItem -> isSameMenuItem(item, valvabexItem) }
                .sumOf { it.quantity }
        }
    }

    /**
     * Returns -1 for single-cart items. For valvabex items it counts the rows for the product that
     * remain after distinct(), which compares them with ValvabexProductItem equality.
     */
    override fun getCount(item: MenuData): Int {
        val currentCart = getCart()
        return when (valvabexAvailabilityUseCase.getCartTypeForMenu(item)) {
            CartType.SINGLE -> -1
            CartType.MULTI -> currentCart.valvabexShortInfo.items
                .filter { valvabexItem -> isSameMenuItemKey(item, valvabexItem) }
                .distinct()
                .size
        }
    }

    override fun removeFromCart(menuData: MenuData, sourceType: String): CartSummary {
        val type = valvabexAvailabilityUseCase.getCartTypeForMenu(menuData).also { persistCartType(it) }
        when (type) {
            CartType.SINGLE -> {
                val singleCartItem = menuData.productKey
                // A row is deleted only when the product ids, special request and addons all
                // match. If no row matches, nothing is deleted and the unchanged state is
                // returned.
                singleCartRepository.getMenuItems().find {  item -> item.matchesProductIds(singleCartItem) && item.specialRequest == menuData.specialRequest && item.addons == menuData.addons }?.let {
                    singleCartRepository.deleteFromCart(it, menuData.merchantName, sourceType)
                }
            }
            CartType.MULTI -> {
                // Without a product id no valvabex identity can be built, so nothing is removed
                // and the current state is returned unchanged.
                val productId = menuData.productId ?: return getCart()
                // Null addons or null option ids are dropped. Collecting the ids into a set makes
                // their order and any duplicates irrelevant when the identity is compared.
                val addonIds = menuData.addons?.mapNotNull { it.additionalOptionId }?.toSet().orEmpty()
                val valvabexItem =
                    ProductIdentity(
                        productId = productId,
                        choiceItemIds = addonIds,
                        specialRequest = menuData.specialRequest.orEmpty()
                    )
                // One unit is removed per call; the analytics event fires only when this removal
                // leaves the valvabex with no items.
                val updatedCart = valvabexUseCase.removeProduct(valvabexItem, quantity = 1)
                // The valvabex became empty with this removal
                if (updatedCart.items.isEmpty()) {
                    trackItemEvent(menuData, true, sourceType)
                }
            }
        }
        // Both branches end here, including a single-cart removal that found no matching row.
        return getCart()
    }

    override fun observeCart(): Flow<CartSummary> = cartFlow

    /**
     * Builds a new snapshot on each call directly from the repository's menu items and the current
     * valvabex value, without reading cartFlow.
     */
    override fun getCart(): CartSummary {
        return CartSummary(
            singleCartShortInfo = SingleCartSummary.of(singleCartRepository.getMenuItems()),
            valvabexShortInfo = valvabexUseCase.valvabex
        )
    }

    /**
     * Pure lookup: unlike the mutating methods, it does not persist the type.
     */
    override fun getCartType(item: MenuData): CartType {
        return valvabexAvailabilityUseCase.getCartTypeForMenu(item)
    }

    /**
     * quantity and position reach only the single-cart repository. The valvabex path always
     * removes one unit.
     */
    override fun deleteLastAddedFromCart(
        item: MenuData,
        sourceType: String,
        specialRequest: String?,
        quantity: Int?,
        position: Int?
    ): CartSummary {
        val type = valvabexAvailabilityUseCase.getCartTypeForMenu(item).also { persistCartType(it) }
        when (type) {
            CartType.SINGLE -> {
                val menuItem = item.productKey
                // findLast picks the latest matching row and ignores addons and special request.
                // When no row matches, the passed item itself is handed to deleteFromCart.
                val menuData = singleCartRepository.getMenuItems().findLast { it.matchesProductIds(menuItem) }
                singleCartRepository.deleteFromCart(menuData ?: item, item.merchantName, sourceType, specialRequest, quantity, position)
            }
            CartType.MULTI -> {
                // Only the product id of the converted identity is used, so one unit of the
                // product is removed whatever its addons. If conversion fails, nothing is removed.
                convertToValvabexItem(item)?.let { valvabexItem ->
                    val updatedCart = valvabexUseCase.removeProductById(valvabexItem.productId, quantity = 1)
                    // Reports the removal only when it left the valvabex with no items, matching
                    // the rule in removeFromCart.
                    if (updatedCart.items.isEmpty()) {
                        trackItemEvent(item, true, sourceType)
                    }
                }
            }
        }
        // Returns a snapshot read after the removal.
        return getCart()
    }
}
