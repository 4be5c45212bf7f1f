package com.calleria.cart.presentation.cart

import app.address.usecase.AddressUseCase
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import cartdata.CartEndResponse
import cartdata.CartEvent
import app.cart.CartPromoData
import com.calleria.cart.presentation.cart.adapter.CartOrderItem
import com.calleria.cart.presentation.cart.adapter.CartOrderLimitType
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.DeliveryFeeRepository
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.ui.CartCarPlateNumberState
import com.calleria.core.merchant.ui.CheckoutState
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.intOrZero
import com.calleria.utils.navigation.NavigationEvents
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.CheckoutErrorOccurred.Params.Endpoints
import com.albevo.analytics.constants.AnalyticsConstants.Events.CheckoutErrorOccurred.Params.PaymentMethod
import com.albevo.analytics.constants.AnalyticsConstants.Events.CheckoutErrorOccurred.Params.WalletUsedVariants
import app.cart.cutlery.CutleryComponentState
import app.cart.CartEstimation
import events.CheckoutErrorEvent
import events.DeliveryTimeEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import location.LocationRepository
import app.cart.menu.MenuItemConfig
import evviNo.presentation.MerchantMapStore
import cart.promotion.CartPromotionBannerSource
import app.result2.Result2
import stock.canAddMore

class CartViewModel(
    private val locationProvider: LocationRepository,
    private val cartUseCase: CartRepository,
    private val merchantRepository: DeliveryFeeRepository,
    private val deliveryFeeCalculator: DeliveryFeeDialogBuilder,
    private val groupOrderStore: UserStore,
    private val merchantUseCase: MerchantUseCase,
    private val restrictedZoneUseCase: AddressUseCase,
    private val carPlateStore: MerchantMapStore,
    private val cartCache: CartLocalStore,
    private val analytics: AnalyticsSender,
    private val resourceProvider2: CartPromotionBannerSource,
) : BaseViewModel(), NavigationEvents<CartNavigationTarget> by NavigationProvider() {

    private var pendingCartId: Int? = null
    private var pendingItemId: Int? = null
    private var hasRefreshTriggered: Boolean = false
    private var cartJob: Job? = null
    private val cartItems: MutableLiveData<List<MenuData>>
    private val _cartModified: MutableLiveData<Result2<CartEndResponse>>
    private val cartResponse: MutableLiveData<CartEstimation>
    private val cartEvents: MutableLiveData<CartEvent>
    private var canProceed: MutableLiveData<Boolean>
    private var priceChanged: MutableLiveData<Boolean>
    private var promoState: MutableLiveData<CartPromoData>
    private val checkoutState: MutableLiveData<CheckoutState>
    private val loadingFlow: MutableSharedFlow<Result2<Boolean>>
    private val pageStatus: MutableLiveData<CartPageStatus>
    private val selectedMenus: HashSet<MenuData>
    private val isTipEnabled: Lazy<Boolean>
    private val isDeliveryAvailable: Lazy<Boolean>
    private val isDeliveryOnly: Lazy<Boolean>
    private val cutleryState: MutableStateFlow<CutleryComponentState>
    private val carPlateNumberState: MutableStateFlow<CartCarPlateNumberState>

    companion object

    fun getCartItems(): MutableLiveData<List<MenuData>> = cartItems
    fun isTipEnabled() = isTipEnabled.value
    fun isDeliveryAvailable() = isDeliveryAvailable.value
    fun isDeliveryOnly() = isDeliveryOnly.value
    fun getCanProceed(): LiveData<Boolean> = canProceed
    fun getPriceChanged(): LiveData<Boolean> = priceChanged
    fun getDeliveryEstimate(): MutableLiveData<CartEstimation> = cartResponse
    fun getCheckoutSummary(): MutableLiveData<Result2<CartEndResponse>> = _cartModified
    fun getCartEvents(): LiveData<CartEvent> = cartEvents
    fun getLoadingFlow(): SharedFlow<Result2<Boolean>> = loadingFlow
    fun getPromoState(): LiveData<CartPromoData> = promoState
    fun getCheckoutSummaryValue(): CartEndResponse? =
        (_cartModified.value as? Result2.Success<CartEndResponse>)?.data
    fun getPageStatus(): LiveData<CartPageStatus> = pageStatus
    fun getPendingCartId(): Int? = pendingCartId
    fun getPendingItemId(): Int? = pendingItemId
    fun formatPrice(context: Context, rawAmount: Double): String {
        return deliveryFeeCalculator.getRemainingAmountHint(
            context,
            rawAmount
        )
    }

    fun isDeliveryReady(): Boolean {
        return isDeliveryOnly() && groupOrderStore.getGroupOrderInfo2() != null
    }

    fun isMerchantSelected(): Boolean {
        if (!getSeltaRiaEnabled()) return false
        val cartId = pendingCartId
        val storedCartId = cartCache.getStoredCartId()
        // False while no cart is pending or when it differs from the stored cart; a missing
        // merchant id is compared as 0.
        if (cartId == null || cartId != storedCartId) return false
        val merchantId = getMerchantState2().value?.id.intOrZero()
        val storedMerchantId = cartCache.getStoredMerchantId()
        return merchantId == storedMerchantId
    }

    fun hasSavedAddress(): Boolean {
        return groupOrderStore.isLoggedIn()
    }

    fun hasAddressCoordinates(): Boolean {
        if (!groupOrderStore.isLoggedIn()) return false

        val addressId = groupOrderStore.getDeliveryAddress2()?.addressId
        // Negative address ids are treated as no address.
        return addressId != null && addressId >= 0
    }

    fun hasValidAddress(): Boolean {
        if (!groupOrderStore.isLoggedIn()) return false

        val addressId = groupOrderStore.getDeliveryAddress2()?.addressId
        // A valid address also needs a non-empty label and address text.
        return addressId != null && addressId >= 0 &&
            !groupOrderStore.getDeliveryAddress2()?.label.isNullOrEmpty() &&
            !groupOrderStore.getDeliveryAddress2()?.address.isNullOrEmpty()
    }

    fun markAddressSelected() {
        groupOrderStore.setUserInteractedWithProductReplacement(true)
    }

    fun canShowDeliveryWarning(): Boolean {
        return !groupOrderStore.isUserInteractedWithProductReplacement() && getPreOrderPreferenceEnabled()
    }

    fun setPriceChangedStatus(status: Boolean) {
        // postValue is used so the update is safe from any thread; observers may see only the
        // latest of several quick calls.
        viewModelScope.launch(getExceptionHandler()) {
            priceChanged.postValue(status)
        }
    }

    fun getQuantityOf(item: MenuData): Int = cartUseCase.getItemQuantity(item)

    fun syncMerchantSelection() {
        if (!getSeltaRiaEnabled()) return
        val cartId = pendingCartId ?: return
        val isCartSyncPending = cartCache.isCartSyncPending()

        // When no sync is pending and the stored merchant matches the current one, the stored
        // merchant id is overwritten with the pending cart id.
        if (!isCartSyncPending && cartCache.hasStoredMerchant()) {
            val merchantId = getMerchantState2().value?.id.intOrZero()
            val storedMerchantId = cartCache.getStoredMerchantId()
            if (merchantId == storedMerchantId) {
                cartCache.storeMerchantId(cartId)
            }
        }

        if (!cartCache.isCartSyncPending()) return
        // A cart counts as the same when either its id or the current merchant id matches the
        // stored one; a still-valid stored cart is then kept, otherwise the stored flash sale is
        // deleted.
        val isSameCart = cartId == cartCache.getStoredCartId() ||
            getMerchantState2().value?.id.intOrZero() == cartCache.getStoredMerchantId()
        if (isSameCart && !cartCache.isStoredCartValid()) return
        deleteFlashSale(cartCache.getStoredCartId())
    }

    fun getOrderLimitType(item: MenuItemConfig): CartOrderLimitType {
        val menuData = item.menuData
        if (!menuData.canAddMore(item.quantity)) return CartOrderLimitType.STOCK_LIMIT
        // A limit of zero or below means no product limit; the stock check above runs first and
        // wins.
        if (menuData.displayOrderLimit <= 0) return CartOrderLimitType.NONE

        // Counts cart entries with the same id; the product limit applies only when that count
        // equals the limit exactly.
        val cartItemsFound = (cartItems.value ?: emptyList()).filter { it.id == menuData.id }.size
        val cartLimitReached = cartItemsFound == menuData.displayOrderLimit
        return if (cartLimitReached) CartOrderLimitType.PRODUCT_LIMIT else CartOrderLimitType.NONE
    }

    fun logCheckoutError(
        errorCode: Int,
        paymentMethod: PaymentMethod,
        isWalletUsed: Boolean,
        walletAmount: Double,
        endpoint: Endpoints,
        errorMessage: String?
    ) {
        // Nothing is logged without a current merchant.
        val merchant = getMerchantState2().value ?: return
        var amount = getCheckoutSummaryValue()?.total ?: 0.0
        val remainingAmount: Double
        val walletUsed: WalletUsedVariants
        if (isWalletUsed) {
            // With wallet use, the logged amount becomes the part not covered by the wallet, e.g.
            // total 50.0 and wallet 30.0 give amount and remaining 20.0; if the wallet covers
            // everything, amount stays the full total and remaining is 0.0.
            val difference = amount - walletAmount
            if (difference > 0.0) {
                amount = difference
                remainingAmount = difference
            } else {
                remainingAmount = 0.0
            }
            walletUsed = WalletUsedVariants.YES
        } else {
            walletUsed = WalletUsedVariants.NO
            remainingAmount = 0.0
        }
        analytics.send(
            CheckoutErrorEvent(
                merchant.id,
                merchant.englishName,
                merchant.englishName,
                errorCode,
                paymentMethod,
                walletUsed,
                walletAmount,
                remainingAmount,
                endpoint,
                amount,
                errorMessage ?: "",
                getCheckoutSummaryValue()?.deliveryFee ?: 0.0,
                merchant.businessType
            )
        )
    }

    fun updateCutleryCount(count: Int?) {
        // The UI state and the repository are updated even when no merchant is set; only the
        // analytics event needs one.
        cutleryState.update { it.copy(selectedCount = count) }
        cartUseCase.setCutleryCount(count)
        val merchant = getMerchantState2().value ?: return
        analytics.send(DeliveryTimeEvent(merchant.id, merchant.englishName, merchant.name, count))
    }

    fun resetRefreshPending() {
        hasRefreshTriggered = false
    }

    fun removeTempDeletedItemsFromCart(onDone: () -> Unit) {
        // An empty selection skips deletion, reload and list rebuild entirely; the callback still
        // runs so callers never wait on it.
        if (selectedMenus.isEmpty()) return onDone()
        selectedMenus.forEach { cartUseCase.deleteFromCart(it, getMerchantState2().value?.englishName) }

        val resetAndNotify = { resetPageStateAndNotify(onDone) }
        val cartItemsList = cartUseCase.getAllCartItems()
        getCartItems().value = cartItemsList
        cancelCartJob()
        // Any previous cart job is cancelled first so only one estimate can update the page
        // status; on failure the same reset-and-notify callback runs as on success.
        cartJob = launchSafely(resetAndNotify) {
            pageStatus.value = CartPageStatus.Loading
            estimateCart(cartItemsList, false, true, resetAndNotify)
        }

        // Items are grouped by equality, so each distinct menu entry becomes one row whose
        // quantity is the number of equal entries, e.g. three equal entries give one row with
        // quantity 3.
        val listGroupedByKey = cartItemsList.groupBy { it }
        var previousItem: MenuItemConfig? = null
        val cartOrderItems = listGroupedByKey.entries
            .mapIndexed { index, (_, items) ->
                selectedMenus.clear()
                val menuItem = MenuItemConfig(
                    menuData = items.first(),
                    onAdd = ItemAddClick(this),
                    onDelete = ItemDeleteClick(this),
                    quantity = items.size,
                    onNote = ItemNoteClick(this),
                    onReplacement = ItemReplacementClick(this),
                    onUnavailable = ItemReturnedClick(this),
                    onDeleteClick = ItemDeleteItemClicked(this)
                )
                // Each row is built with the previous row and its position in the total, so rows
                // must be mapped in order and previousItem updated after each one.
                val orderItem = createCartAdapter(menuItem, previousItem, index, listGroupedByKey.size)
                previousItem = menuItem
                orderItem
            }
        // Group member rows are not rebuilt from cart items, so they are carried over from the
        // current list and appended after the item rows.
        val existingGuests = getCartItemsState().value?.filterIsInstance<CartOrderItem.GroupMemberItem>()
            ?: emptyList()
        // Member rows are kept only for delivery-only carts; otherwise they are dropped from the
        // list.
        getCartItemsState().value = if (isDeliveryOnly() && existingGuests.isNotEmpty()) {
            cartOrderItems + existingGuests
        } else {
            cartOrderItems
        }
    }
}
