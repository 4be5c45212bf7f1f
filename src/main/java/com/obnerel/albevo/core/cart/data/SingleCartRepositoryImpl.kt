/*
 * Keeps a single local cart of MenuData entries in CartStore, with one entry per unit, and syncs
 * it with a remote cart service through CartApi. Local edits rewrite cartStore.cart and then push
 * a SingleCartSummary through cartUpdates, which replays the latest summary to each new collector.
 * Network calls run on Dispatchers.IO and send the device id, the last known location and, when
 * group ordering is enabled, a group id; unsuccessful responses are turned into thrown exceptions.
 * loadRemoteCart rebuilds the cart from the server and caches the partially available and
 * unavailable lines in cartItems, which getItems returns. The schedule date and time, delivery
 * type, checked location and selection count are kept as plain CartStore fields.
 */
package com.obnerel.albevo.core.cart.data

import android.annotation.SuppressLint
import app.cart.AvailableCartItems
import app.cart.CartDomainData
import app.cart.CartEstimation
import app.cart.CartMerchantInfo
import app.cart.CartRecommendations
import app.cart.OptionRef
import app.cart.PostCartData
import app.cart.SingleCartSummary
import app.cart.dto.CartBody
import app.cart.dto.CartEstimationBody
import app.cart.dto.CartResponseDto
import app.cart.factory.CartRecommendationMapper
import app.cart.factory.CartResponseMapper
import app.cart.factory.DataPairMapper
import app.cart.factory.MenuMapper
import app.cart2.CartItem
import app.cart.service.CartSession
import app.cart.util.isSameMenuItem
import app.cart.util.isSameMenuItemByName
import app.cart.util.matchesProductIds
import com.calleria.DeviceIdentifier
import com.calleria.core.merchant.data.MerchantIdRequest
import com.calleria.core.merchant.mapper.MenuDataMapper
import com.calleria.domain.entity.MerchantKind
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.model.LatitudeLongitude
import com.obnerel.albevo.core.cart.data.mapper.CartEstimationMapper
import com.obnerel.albevo.core.cart.data.mapper.PostCartMapper
import com.obnerel.albevo.core.cart.data.store.CartStore
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.DateTimeFormat
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.format
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.parse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toTypedException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.featuretoggle.isFeatureEnabled
import app.featureflags3.BranchSwappingValue
import app.featureflags3.TaldeTecOrderFlowState
import app.featureflags3.GroupOrderState
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeParseException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.toJavaLocalDateTime
import location.LocationRepository
import logging.Logger
import merchant.mapping.MerchantMenuMapper
import app.fee.MerchantDetails
import app.fee.ProductMerchantData
import app.analytics.di.AnalyticsEvents

/**
 * The cart itself lives in cartStore; the only state held here is the cartItems cache and the
 * cartUpdates flow.
 */
internal class SingleCartRepositoryImpl(
    private val api: CartApi,
    private val cartStore: CartStore,
    private val merchantDetailsMapper: MerchantMenuMapper,
    private val menuDataMapper: MenuDataMapper,
    private val cartEstimationMapper: CartEstimationMapper,
    private val locationRepository: LocationRepository,
    private val appIdentifiers: DeviceIdentifier, private val cartDomainMapper: CartResponseMapper,
    private val cartRecommendationsMapper: CartRecommendationMapper,
    private val postCartMapper: PostCartMapper,
    private val cartBundleFullItemMenuMapper: MenuMapper,
    private val dateTimeFormatter: DateTimeFormat,
    private val taldeTecCarDataMapper: DataPairMapper,
    private val analyticsSender: AnalyticsSender,
    private val featureManager: FeatureManager,
    private val userStore: UserStore,
) : CartSession {

    // Failures of fire-and-forget cart jobs are not propagated
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    @Volatile
    private var cartItems: List<MenuData> = emptyList()

    /**
     * With replay = 1, each new collector receives the latest summary at once. DROP_OLDEST with no
     * extra buffer means tryEmit always succeeds, and a slow collector skips older summaries
     * instead of blocking the emitter.
     */
    private val cartUpdates =
        MutableSharedFlow<SingleCartSummary>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    init {
        // Emit the stored cart once on start
        scope.launch {
            withContext(Dispatchers.IO) {
                // The launch is asynchronous, so the constructor returns before this first summary
                // is emitted.
                cartUpdates.emit(SingleCartSummary.of(getMenuItems()))
            }
        }
    }

    override fun getCoupon(): OptionRef? {
        // Returns null when nothing is stored; otherwise the stored value goes through
        // taldeTecCarDataMapper.
        return cartStore.taldeTecCar?.let { taldeTecCarDataMapper.toDomain(it) }
    }

    override suspend fun getCartRecommendations(): CartRecommendations = withContext(Dispatchers.IO) {
        val location = locationRepository.getLastKnownLocation()
        val res = api.getCartRecommendations(
            deviceId = appIdentifiers.getDeviceId(),
            latitude = location.latitude.toString(),
            longitude = location.longitude.toString(),
            group_id = getGroupId(),
        )
        cartRecommendationsMapper.map(res)
    }

    override suspend fun clearCart() {
        setRemoteCart(emptyList())
    }

    /**
     * A date is stored as a formatted date-time at midnight, and null clears it. A
     * DateTimeParseException raised while formatting is logged and also clears the stored value.
     */
    override fun setDate(time: LocalDate?) {
        if (time == null) {
            cartStore.scheduleDate = null
        } else {
            try {
                cartStore.scheduleDate = dateTimeFormatter.format(time.atStartOfDay())
            } catch (ex: DateTimeParseException) {
                Logger.d(ex)
                cartStore.scheduleDate = null
            }
        }
    }

    override fun setTime(time: LocalTime?) {
        if (time == null) {
            cartStore.scheduleTime = null
        } else {
            try {
                // The time is joined to today's date only so the formatter gets a full date-time;
                // getTime keeps just the time part when reading it back.
                cartStore.scheduleTime =
                    dateTimeFormatter.format(time.atDate(LocalDate.now()))
            } catch (ex: DateTimeParseException) {
                Logger.d(ex)
                cartStore.scheduleTime = null
            }
        }
    }

    /**
     * With no stored date this returns today, not null. Null comes back only when the stored
     * string fails to parse.
     */
    override fun getDate(): LocalDate? = try {
        cartStore.scheduleDate
            ?.let { dateTimeFormatter.parse(it).toJavaLocalDateTime().toLocalDate() }
            ?: LocalDate.now()
    } catch (ex: DateTimeParseException) {
        Logger.d(ex)
        null
    }

    /**
     * Unlike getDate, a missing stored time gives null rather than a default.
     */
    override fun getTime(): LocalTime? = try {
        cartStore.scheduleTime
            ?.let { dateTimeFormatter.parse(it).toJavaLocalDateTime().toLocalTime() }
    } catch (ex: DateTimeParseException) {
        Logger.d(ex)
        null
    }

    override fun addToCart(
        item: MenuData,
        merchantData: ProductMerchantData,
        isSwap: Boolean,
        move: Boolean,
        sourceType: String
    ) {
        val localCart = cartStore.cart?.toMutableList() ?: mutableListOf()
        // Example: a basePrice of 20.0 with addons priced 3.0 and 2.0 gives 25.0; null addons
        // count as 0.0.
        val itemPrice = (item.addons?.sumOf { it.price } ?: 0.0) + item.basePrice
        // The caller's item is mutated in place, so its reference also carries these merchant
        // fields afterwards.
        item.apply {
            merchantName = merchantData.merchantName
            brandId = merchantData.brandId
            this.sourceType = sourceType
            businessUnitMainCategoryId = merchantData.mainCategoryId
            priceOldWithAddons = itemPrice
        }
        // Every existing entry for the same product takes the new item's stockCount, so all units
        // of a product share one stock value. Entries match by name when branch swapping is
        // enabled and by isSameMenuItem otherwise, and the flag is read once per entry.
        localCart.forEach {
            if (featureManager.getFeature<BranchSwappingValue>().isEnabled()) {
                if (it.isSameMenuItemByName(item)) {
                    it.apply {
                        stockCount = item.stockCount
                    }
                }
            } else if (it.isSameMenuItem(item)) {
                it.apply {
                    stockCount = item.stockCount
                }
            }
        }
        // Quantity is the number of entries, so each call adds exactly one unit.
        localCart.add(item)
        cartStore.cart = localCart
        notifyCartUpdates(localCart)
    }

    /**
     * Always empties the cart, whatever cartClear is. The analytics event goes out first because
     * sendCartEvent reads the category from the still-stored cart. deleteAnalyticsSource fills the
     * merchant-name argument, which falls back to the item's merchantName when null.
     */
    override fun findCartItems(cartClear: Boolean, deleteAnalyticsSource: String?, isSwap: Boolean): List<MenuData> {
        if (cartClear) {
            if (!cartStore.cart.isNullOrEmpty()) {
                val firstItem = cartStore.cart?.getOrNull(0)
                if (firstItem != null) {
                    sendCartEvent(firstItem, deleteAnalyticsSource, null)
                }
            }
        }
        val emptyCart = mutableListOf<MenuData>()
        cartStore.cart = emptyCart
        resetCartSelection()
        // A swap resets delivery to DELIVERY and drops the checked location and the confirmation
        // flag.
        if (isSwap) {
            cartStore.deliveryType = DeliveryType.DELIVERY
            cartStore.checkedUserLocation = null
            cartStore.deliveryAddressIsConfirmed = false
        }
        notifyCartUpdates(emptyCart)
        return emptyCart
    }

    override fun clearRemoteCart() {
        // Runs fire-and-forget; a failure is absorbed by the scope's empty exception handler and
        // never reaches the caller.
        scope.launch {
            clearCart()
        }
    }

    private fun resetCartSelection() {
        // resetCartSelection restores -1, which getItemCount then returns unchanged.
        cartStore.selectedCutleryOptionsCount = -1
    }

    /**
     * Replaces every unit of the product with exactly stockCount copies of item. Units match by
     * productKey with branch swapping enabled and by id otherwise. Example: 5 entries and a
     * stockCount of 3 leave 3 entries, while a null or zero stockCount removes the product. All
     * added entries are the same instance.
     */
    override fun updateMaxItemCountByAvailability(item: MenuData) {
        val sanitizedCart = cartStore.cart?.toMutableList() ?: mutableListOf()
        when (featureManager.getFeature<BranchSwappingValue>().isEnabled()) {
            true -> {
                sanitizedCart.removeAll { remaining ->
                    remaining.productKey == item.productKey
                }
            }
            else -> {
                sanitizedCart.removeAll { remaining ->
                    remaining.id == item.id
                }
            }
        }
        repeat(item.stockCount ?: 0) {
            sanitizedCart.add(item)
        }
        cartStore.cart = sanitizedCart
        notifyCartUpdates(sanitizedCart)
    }

    override fun setCount(count: Int) {
        cartStore.selectedCutleryOptionsCount = count
    }

    override fun setScheduled(visible: Boolean) {
        cartStore.deliveryAddressIsConfirmed = visible
    }

    override fun isScheduled(): Boolean {
        return cartStore.deliveryAddressIsConfirmed
    }

    override fun setLocation(selectedMerchantLocation: LatitudeLongitude?) {
        cartStore.checkedUserLocation = selectedMerchantLocation
    }

    override fun getLocation(): LatitudeLongitude? {
        return cartStore.checkedUserLocation
    }

    override fun getItemCount(): Int {
        return cartStore.selectedCutleryOptionsCount
    }

    override fun deleteFromCart(
        item: MenuData,
        merchantName: String?,
        sourceType: String,
        analyticsSource: String?,
        updateCount: Int?,
        newQuantity: Int?
    ): Boolean {
        val localCart = cartStore.cart?.toMutableList() ?: mutableListOf()
        // Removes only the last matching entry, so one call takes away one unit.
        val localIndex = localCart
            .indexOfLast { remaining ->
                when (featureManager.getFeature<BranchSwappingValue>().isEnabled()) {
                    true -> remaining.isSameMenuItemByName(item)
                    else -> remaining.isSameMenuItem(item)
                }
            }
        if (localIndex > -1) {
            localCart.removeAt(localIndex)
            // The event is sent before cartStore.cart is overwritten, so sendCartEvent still reads
            // the category from the cart that held this item.
            if (localCart.isEmpty()) {
                sendCartEvent(item, merchantName, sourceType)
                resetCartSelection()
                cartStore.deliveryAddressIsConfirmed = false
                cartStore.checkedUserLocation = null
            }
            cartStore.cart = localCart
        }
        // Observers are notified even when nothing matched; the return value tells whether a unit
        // was removed.
        notifyCartUpdates(localCart)
        return localIndex > -1
    }

    @SuppressLint("HardwareIds")
    override suspend fun getCartEstimation(
        addressId: Int,
        type: DeliveryType?,
        rawRequest: String?,
        isAsapRequested: Boolean,
    ): CartEstimation = withContext(Dispatchers.IO) {
        val location = locationRepository.getLastKnownLocation()
        // A null type falls back to the DELIVERY type value.
        val body = CartEstimationBody(
            merchantId = addressId,
            deliveryType = type?.type ?: DeliveryType.DELIVERY.type,
            orderedAt = rawRequest,
            useWallet = isAsapRequested, groupId = getGroupId()
        )
        val localResponse = api.estimateCart(
            body,
            deviceId = appIdentifiers.getDeviceId(),
            latitude = location.latitude.toString(),
            longitude = location.longitude.toString(),
        )

        // A response that is not available for delivery now fails the call instead of returning an
        // estimation, and a null flag counts as unavailable. getCartEstimationsFlow relies on this
        // throw to report an Error.
        when (localResponse.isAvailableForDeliveryNow) {
            true -> cartEstimationMapper.mapEstimation(localResponse)
            else -> throw Exception()
        }
    }

    /**
     * Sends the stored cart through setCartApi; the response's success flag is not checked here
     * before mapping.
     */
    override suspend fun postCart(): PostCartData = withContext(Dispatchers.IO) {
        val body = postCartMapper.mapCart(
            cart = getMenuItems(),
            deliveryType = getDeliveryType(),
            groupOrderId = getGroupId(),
        )
        postCartMapper.mapSummary(setCartApi(body))
    }

    /**
     * Entries are replaced with copies carrying the merchant fields. An empty cart is left as is,
     * and no update is emitted for it.
     */
    override fun setSession(productMerchantData: ProductMerchantData) {
        val base = getMenuItems()
        if (base.isNotEmpty()) {
            val updated = base.asSequence()
                .map { item -> withMerchantData(productMerchantData, item) }
                .toList()
            cartStore.cart = updated
            notifyCartUpdates(updated)
        }
    }

    override suspend fun loadRemoteCart(): AvailableCartItems = withContext(Dispatchers.IO) {
        val location = locationRepository.getLastKnownLocation()
        val response = api.getCart(
            deviceId = appIdentifiers.getDeviceId(),
            latitude = location.latitude.toString(),
            longitude = location.longitude.toString(),
            groupId = getGroupId(),
        )
        // Only an explicit true passes, so a null success fails the load as well.
        if (response.success != true) {
            throw Exception()
        }
        val items = mutableListOf<MenuData>()
        // Every unit of a cart line becomes its own entry
        response.bundles?.forEach { bundle ->
            repeat(bundle.quantity) {
                items.add(cartBundleFullItemMenuMapper.map(bundle))
            }
        }
        response.cart?.forEach { cartLine ->
            repeat(cartLine.quantity) {
                val data = menuDataMapper.toMenuData(
                    cartLine.item.copy(
                        additionals = cartLine.additionals,
                    )
                )
                data.specialRequest = cartLine.notes
                items.add(data)
            }
        }
        // This local list shadows the property of the same name, which is why the later assignment
        // goes through this@SingleCartRepositoryImpl. Unlike the available lines above, each of
        // these lines stays a single entry with quantity set.
        val cartItems = mutableListOf<MenuData>()
        response.partiallyAvailableItems?.forEach { cartLine ->
            val data = menuDataMapper.toMenuData(cartLine.item.copy(additionals = cartLine.additionals))
            data.quantity = cartLine.quantity
            cartItems.add(data)
        }
        response.partiallyAvailableBundleItems?.forEach { bundle ->
            val data = cartBundleFullItemMenuMapper.map(bundle)
            data.quantity = bundle.quantity
            cartItems.add(data)
        }
        response.unavailableItems?.forEach { cartLine ->
            val data = menuDataMapper.toMenuData(cartLine.item.copy(additionals = cartLine.additionals))
            data.quantity = cartLine.quantity
            // A stockCount of 0 marks the line as unavailable.
            data.stockCount = 0
            cartItems.add(data)
        }
        response.unavailableBundleItems?.forEach { bundle ->
            val data = cartBundleFullItemMenuMapper.map(bundle)
            data.quantity = bundle.quantity
            data.stockCount = 0
            cartItems.add(data)
        }
        this@SingleCartRepositoryImpl.cartItems = cartItems
        // An absent main category id is passed on as an empty string.
        AvailableCartItems(items, cartItems, response.mainCategoryId ?: "")
    }

    /**
     * Repeats the estimation until the collector stops, so this flow never completes on its own.
     * Each attempt must finish within timeout (10s) and is followed by pollDelay (10s), so with
     * fast responses a new Success arrives about every 10 seconds. Any failure, including a timeout
     * or an unavailable-now estimation, ends the loop: catch emits a single Error and then the
     * flow completes.
     */
    override suspend fun getCartEstimationsFlow(
        businessUnitAddressId: Int,
        deliveryType: DeliveryType?,
        isScheduledOrder: Boolean,
    ): Flow<CartResult> {
        // Polls the estimation until the collector stops
        return flow<CartResult> {
            while (true) {
                // withTimeout throws TimeoutCancellationException here, which the downstream catch
                // turns into an Error, so one slow call stops all further polling.
                withTimeout(timeout) {
                    emit(
                        CartResult.Success(
                            getCartEstimation(businessUnitAddressId, deliveryType, null, isScheduledOrder)
                        )
                    )
                }
                // The delay sits outside withTimeout, so the wait between polls does not count
                // against the timeout.
                delay(pollDelay)
            }
        }.flowOn(Dispatchers.IO)
            .catch { emit(CartResult.Error(it.toTypedException())) }
    }

    /**
     * Throws BranchSwappingException only when the flag is on, success is false and errorType is
     * "NoDeliveryError"; any other response goes to the mapper. Neither the request nor the
     * response changes cartStore.
     */
    override suspend fun setRemoteCart(items: List<MenuData>): CartDomainData = withContext(Dispatchers.IO) {
        val requestBody = postCartMapper.mapCart(
            cart = items,
            deliveryType = getDeliveryType(),
            groupOrderId = getGroupId(),
        )
        val response = setCartApi(requestBody)
        if (featureManager.getFeature<BranchSwappingValue>().isEnabled() &&
            response.success == false &&
            response.errorType == "NoDeliveryError"
        ) {
            throw BranchSwappingException(response.message.orEmpty())
        }
        cartDomainMapper.map(response)
    }

    override fun setCoupon(deliveryPrice: OptionRef?) {
        cartStore.taldeTecCar =
            deliveryPrice?.let(taldeTecCarDataMapper::toDto)
    }

    override fun getQuantity(item: MenuData): Int {
        val productIds = item.productKey
        // Each unit is its own entry, so this count is the product's quantity in the cart.
        return getMenuItems().count { menuData -> menuData.matchesProductIds(productIds) }
    }

    /**
     * Rebuilds the cart by calling addToCart once per unit, and each call emits its own summary.
     * Example: two lines with quantities 2 and 1 give three addToCart calls and three emissions.
     */
    override fun applyOffers(
        items: List<CartItem>,
        merchantEnglishName: String?
    ) {
        cartStore.cart = mutableListOf()
        items.forEach { cartItem ->
            repeat(cartItem.quantity) {
                addToCart(
                    cartItem.item,
                    ProductMerchantData.fromMenuData(cartItem.item).copy(merchantEnglishName = merchantEnglishName),
                    move = false,
                    sourceType = cartItem.item.sourceType ?: "",
                )
            }
        }
        // Needed because clearing the store above emits nothing, so an empty items list would
        // otherwise leave observers with the old summary.
        if (cartStore.cart.isNullOrEmpty()) {
            notifyCartUpdates(emptyList())
        }
    }

    override fun getPricing(): CartMerchantInfo {
        val menuItems = cartStore.cart
        // Only the first entry decides the result; an empty cart gives a null id and the kind for
        // false.
        val merchantId = menuItems?.firstOrNull()?.merchantId
        val kindFlag = menuItems?.firstOrNull()?.isFoodMerchant == true

        return CartMerchantInfo(
            cartMerchantId = merchantId,
            cartMerchantKind = MerchantKind.fromBoolean(kindFlag),
        )
    }

    override fun getDeliveryType(): DeliveryType? {
        return cartStore.deliveryType
    }

    override fun setDeliveryType(deliveryType: DeliveryType?) {
        cartStore.deliveryType = deliveryType ?: DeliveryType.DELIVERY
    }

    /**
     * Returns the shared instance itself, so every collector sees the same replayed summary.
     */
    override fun getCartUpdates(): MutableSharedFlow<SingleCartSummary> =
        cartUpdates

    override suspend fun getMerchantDetails(storeId: Int): MerchantDetails = withContext(Dispatchers.IO) {
        val location = locationRepository.getLastKnownLocation()
        val response = api.getMerchantDetail(
            merchantIdRequest = MerchantIdRequest(merchantId = storeId),
            longitude = location.longitude.toString(),
            latitude = location.latitude.toString()
        )

        // Only true succeeds; false or null throws with the server's message.
        when (response.success) {
            true -> merchantDetailsMapper.map(response)
            else -> throw Exception(response.message)
        }
    }

    override suspend fun checkCartBeforeCheckout(): PostCartData = withContext(Dispatchers.IO) {
        val location = locationRepository.getLastKnownLocation()
        val body = postCartMapper.mapCart(
            cart = getMenuItems(),
            deliveryType = getDeliveryType(),
            groupOrderId = getGroupId(),
        )
        // The group id is sent both inside the body and as its own group_id argument.
        val response = api.checkout(
            checkoutCartRequest = body,
            deviceId = appIdentifiers.getDeviceId(),
            latitude = location.latitude.toString(),
            longitude = location.longitude.toString(),
            group_id = getGroupId()
        )
        postCartMapper.mapSummary(response)
    }

    /**
     * Formats the scheduled date and time into one string. Because getDate defaults to today, the
     * result is null only when no time is stored, parsing fails or formatting throws.
     */
    override fun getStoreId(): String? {
        val dateNow = getDate()
        val timeNow = getTime()
        var storeId: String? = null
        if (dateNow != null && timeNow != null) {
            try {
                storeId = dateTimeFormatter.format(timeNow.atDate(dateNow))
            } catch (ex: DateTimeParseException) {
                Logger.d(ex)
            }
        }
        return storeId
    }

    override fun getItems(): List<MenuData> {
        // Empty until the first successful loadRemoteCart.
        return cartItems
    }

    override fun getMenuItems(): List<MenuData> {
        // Returns a new list on each call, but the MenuData entries in it are the stored ones.
        return cartStore.cart.orEmpty().toMutableList()
    }

    private fun withMerchantData(
        merchantData: ProductMerchantData,
        menuData: MenuData,
    ): MenuData {
        // Builds copies and leaves the original entries untouched, unlike addToCart, which mutates
        // the item it is given.
        return menuData.copy(
            merchantId = merchantData.merchantId,
            merchantName = merchantData.merchantName,
            merchantEnglishName = merchantData.merchantEnglishName,
            brandId = merchantData.brandId,
            businessUnitMainCategoryId = merchantData.mainCategoryId,
        )
    }

    /**
     * Emits synchronously, so observers see summaries in call order when calls come in quick
     * succession.
     */
    private fun notifyCartUpdates(items: List<MenuData>) {
        getCartUpdates().tryEmit(SingleCartSummary.of(items))
    }

    private fun getGroupId(): Int? {
        // Returns null when the flag is off or there is no group order info.
        return if (featureManager.isFeatureEnabled<GroupOrderState>()) {
            userStore.groupOrderInfo?.groupOrderId
        } else {
            null
        }
    }

    private fun sendCartEvent(cartItem: MenuData, merchantName: String?, sourceType: String?) {
        // The merchant name falls back from the argument to the item's name and then to an empty
        // string. The category comes from the current first stored entry, so callers must call
        // this before replacing the cart.
        analyticsSender.send(
            AnalyticsEvents.CartDestroyed(
                cartItem.merchantId,
                merchantName ?: cartItem.merchantName ?: "",
                cartItem.brandId ?: "",
                cartStore.cart?.firstOrNull()?.businessUnitMainCategoryId ?: "",
                false,
                sourceType,
            )
        )
    }

    private suspend fun setCartApi(
        body: CartBody
    ): CartResponseDto {
        val location = locationRepository.getLastKnownLocation()
        // The flag only chooses between updateCart and saveCart; both receive the same arguments.
        return when (featureManager.isFeatureEnabled<TaldeTecOrderFlowState>()) {
            false -> api.saveCart(
                saveCartRequest = body,
                deviceId = appIdentifiers.getDeviceId(),
                latitude = location.latitude.toString(),
                longitude = location.longitude.toString(),
            )

            true -> api.updateCart(
                saveCartRequest = body,
                deviceId = appIdentifiers.getDeviceId(),
                latitude = location.latitude.toString(),
                longitude = location.longitude.toString(),
            )
        }
    }

    private companion object {
        val pollDelay = 10.seconds
        val timeout = 10.seconds
    }

}
