package com.calleria.cart.presentation.cart

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import carplate.CarPlateModelRepository
import app.cart2.CartItem
import app.cart.CartPromoData
import com.calleria.cart.presentation.cart.adapter.CartOrderItem
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.DeliveryFeeRepository
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.entity.DeliveryFeeConfig
import com.calleria.core.merchant.ui.CartCarPlateNumberState
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.navigation.NavigationEvents
import com.obnerel.albevo.core.cart.domain.entity.SpecialRequestForm
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuretoggle.FeatureManager
import com.albevo.order.domain.usecase.OrdersUseCase
import config.RuntimeConfig
import connectivity.ConnectivityMonitor
import app.cart.cutlery.CutleryComponentState
import extensions.or0
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import location.LocationRepository
import app.cart.menu.MenuItemConfig
import app.fee.DialogState
import app.result2.Result2
import app.base.viewmodel.BaseViewModel
import zones.RestrictedZoneUseCase
import java.time.LocalDateTime

class CartViewModel(
    private val navigator: NavigationEvents<CartNavigationTarget>,
    private val merchantRepository: DeliveryFeeRepository,
    private val deliveryFeeCalculator: DeliveryFeeDialogBuilder,
    private val merchantUseCase: MerchantUseCase,
    private val cartUseCase: CartRepository,
    private val runtimeConfig: RuntimeConfig,
    private val connectivityMonitor: ConnectivityMonitor,
    private val carPlateStore: CarPlateModelRepository,
    private val userStore: UserStore,
    private val locationProvider: LocationRepository,
    private val analytics: AnalyticsSender,
    private val featureToggles: FeatureManager,
    private val cartCache: CartLocalStore,
    private val ordersUseCase: OrdersUseCase,
    private val restrictedZoneUseCase: RestrictedZoneUseCase
) : BaseViewModel(), NavigationEvents<CartNavigationTarget> by navigator {

    companion object

    // Cart items state management
    private val cartItems: MutableLiveData<List<MenuData>> = MutableLiveData<List<MenuData>>()
    private val cartItems2: MutableLiveData<List<CartOrderItem>> = MutableLiveData<List<CartOrderItem>>(null)

    // Cart response and options
    private var cartResponse: MutableLiveData<CartPromoData> = MutableLiveData<CartPromoData>(null)
    private var cartLoaded = false
    private val cartOptionsState = MutableLiveData<CartOptionsState>()
    private val seltaRiaEnabled = featureToggles.getSeltaRiaMigrationToggleStateLazy()

    /**
     * This reads and clears the confirmation flag, so it returns the stored value once and false
     * on later calls until the flag is set again.
     */
    fun consumeGroupOrderFlag(): Boolean {
        val group = userStore.getGroupOrderInfo2()

        // With no group order info this falls back to or0 instead of failing.
        val showGroupOrder = group?.showConfirmation.or0()

        val group2 = userStore.getGroupOrderInfo2()
        // When no group order info exists, null is written back.
        userStore.setGroupOrderInfo(group2?.copy(showConfirmation = false))

        return showGroupOrder

    }

    fun getSeltaRiaEnabled(): Boolean {
        return seltaRiaEnabled.value
    }

    private val cartState = MutableStateFlow<CutleryComponentState>(CutleryComponentState.Loading)
    private val carPlateNumberState = MutableStateFlow<CartCarPlateNumberState?>(null)
    private val screenEvent = MutableStateFlow<CartScreenEvent?>(null)

    fun isCartFullyLoaded(): Boolean = cartLoaded
    /**
     * Checkout needs both a selected merchant and a cached cart.
     */
    fun isCheckoutReady(): Boolean = isMerchantSelected() && cartCache.hasCachedCart()

    fun getCartState() = cartState



    fun addItem(item: MenuData, specialRequestForm: SpecialRequestForm, source: String?) {
        val current = cartItems.value ?: emptyList()

        // Group equal items together
        val groupedByItem: MutableMap<MenuData, MutableList<MenuData>> = LinkedHashMap()
        // Equal items are grouped by MenuData equality, and LinkedHashMap keeps the order in which
        // each item first appeared in the cart.
        for (data in current) {
            groupedByItem.getOrPut(data) { mutableListOf() }.add(data)
        }

        // Build CartItem list for storage
        val cartItems: MutableList<CartItem> = ArrayList(groupedByItem.size)
        // Each distinct item becomes one CartItem; the group size is its quantity, so three equal
        // MenuData entries collapse into one CartItem built from a list of three.
        for (entry in groupedByItem) {
            cartItems.add(toCartItem(entry))
        }

        // A non-empty source routes the special request through applySpecialRequest; a null or
        // empty source only attaches the note text to the items.
        val updated = if (!source.isNullOrEmpty()) {
            applySpecialRequest(cartItems, item, specialRequestForm, source)
        } else {
            applyNoteToItems(cartItems, item, specialRequestForm.specialRequestForm)
        }

        val merchant = getMerchantState2().value
        
        // The list is saved and then read back from the use case, so the UI shows what storage
        // holds rather than the locally built list.
        cartUseCase.saveCartItems(updated, merchant?.englishName)
        val updatedList = cartUseCase.getAllCartItems()
        getCartItems().value = updatedList

        // Promotions are shown here without a refresh, unlike updateCartByBrandId, which refreshes
        // them and does not show them.
        applyCartItems(updatedList, refreshPromotions = false, showPromotions = true)

        // Build UI list grouped by item identity
        val groupedUi: MutableMap<MenuData, MutableList<MenuData>> = LinkedHashMap()
        for (data in updatedList) {
            groupedUi.getOrPut(data) { mutableListOf() }.add(data)
        }

        val cartAdapters: MutableList<CartOrderItem> = ArrayList(groupedUi.size)
        var prevAdapter: MenuItemConfig? = null
        var idx = 0
        // Grouping is repeated on the stored list; position carries the count of equal items in
        // the group rather than an index.
        for ((key, value) in groupedUi) {
            // selectedMenus is cleared before every row is built, so any selection made before a
            // rebuild is dropped.
            selectedMenus.clear()
            val config = MenuItemConfig(
                item = value.first(),
                onItemClick = itemClickHandler(),
                onItemLongClick = itemLongClickHandler(),
                position = value.size,
                onInstructionClick = itemNoteHandler(),
                onEditClick = itemEditHandler(),
                onAddOnClick = itemAddOnHandler(),
                onDeleteClick = itemDeleteHandler()
            )

            // Each row receives the previous row's config, its index and the total row count, so a
            // row can depend on its neighbours and on being first or last.
            val adapterItem = createCartAdapter(config, prevAdapter, idx, groupedUi.size)
            cartAdapters.add(adapterItem)
            prevAdapter = config
            idx++
        }

        // Append GroupMemberItems back in for delivery orders
        val existingAdapters = getCartItemsState().value ?: emptyList()
        // GroupMemberItem rows are not rebuilt from cart items; for delivery-only orders they are
        // copied from the current list and appended after the item rows, and on an empty list none
        // are kept.
        val finalAdapters: List<CartOrderItem> = if (isDeliveryOnly() && existingAdapters.isNotEmpty()) {
            val members = existingAdapters.filterIsInstance<CartOrderItem.GroupMemberItem>()
            cartAdapters + members
        } else {
            cartAdapters
        }

        getCartItemsState().value = finalAdapters

    }


    /**
     * Items whose availability has changed are removed from the cart after the result is emitted,
     * so observers see Success(true) before the removals run.
     */
    fun loadCartBySyncingAvailableItemCount() {
        viewModelScope.launch(ProductsStockErrorHandler(CoroutineExceptionHandler, this)) {
            giftActionFlow.emit(Result2.Loading)
            val breakdown = cartUseCase.getCartBreakdown()
            val unavailableItems = breakdown.availabilityChangedItems
            var isUnavailableItems = unavailableItems.isNotEmpty()

            giftActionFlow.emit(Result2.Success(isUnavailableItems))
            if(isUnavailableItems){
                unavailableItems.forEach { removeCartItem(it) }
            }
        }
    }


    fun updateCartByBrandId(brandId: String) {
        viewModelScope.launch(ErrorStateHandler(CoroutineExceptionHandler, this)) {
            // When the cart is not created, the merchant and items are not loaded and the page
            // stays in the error state with the server message, or an empty string if there is
            // none.
            pageStatus.value = PageStatus.Loading

            val cartResponse = cartUseCase.refreshCart()

            if (!cartResponse.isCartCreated()) {
                pageStatus.value = PageStatus.Error(
                    cartResponse.message.orEmpty(),
                    ErrorReason.Generic
                )
                return@launch
            }

            pageStatus.value = PageStatus.Content
            val merchantResponse = merchantUseCase.getRemoteMerchantDetailByCode(brandId)
            // The merchant is set before the rows are built, presumably because the row builders
            // read it.
            selectedMerchant.value = merchantResponse.merchant

            val items = cartUseCase.getAllCartItems()
            getCartItems().value = items
            applyCartItems(items, refreshPromotions = true, showPromotions = false)

            val groupedItems: MutableMap<MenuData, MutableList<MenuData>> = LinkedHashMap()
            for (data in items) {
                groupedItems.getOrPut(data) { mutableListOf() }.add(data)
            }

            val cartAdapters: MutableList<CartOrderItem> = ArrayList(groupedItems.size)
            var prevAdapter: MenuItemConfig? = null
            var idx = 0
            for ((key, value) in groupedItems) {
                selectedMenus.clear()
                val config = MenuItemConfig(
                    item = value.first(),
                    onItemClick = itemClickHandler(),
                    onItemLongClick = itemLongClickHandler(),
                    position = value.size,
                    onInstructionClick = itemNoteHandler(),
                    onEditClick = itemEditHandler(),
                    onAddOnClick = itemAddOnHandler(),
                    onDeleteClick = itemDeleteHandler()
                )

                val adapterItem = createCartAdapter(config, prevAdapter, idx, groupedItems.size)
                cartAdapters.add(adapterItem)
                prevAdapter = config
                idx++
            }

            val existingAdapters: List<CartOrderItem> = getCartItemsState().value ?: emptyList()
            val finalAdapters: List<CartOrderItem> =
                if (isDeliveryOnly() && existingAdapters.isNotEmpty()) {
                    val members = existingAdapters.filterIsInstance<CartOrderItem.GroupMemberItem>()
                    (cartAdapters + members)
                } else {
                    cartAdapters
                }

            getCartItemsState().value = (finalAdapters)

        }
    }

    fun resolveDeliveryFee(
        context: Context,
        configs: List<DeliveryFeeConfig>
    ): DialogState {

        // If scheduled delivery, find and apply matching config first
        if (cartUseCase.getDeliveryType() == DeliveryType.SCHEDULED) {
            // A scheduled order that is missing its date or its time gives a disabled dialog
            // instead of a fee breakdown.
            val date = cartUseCase.getDate() ?: return DialogState.Disabled
            val time = cartUseCase.getTime() ?: return DialogState.Disabled

            val scheduledDateTime = LocalDateTime.of(date, time)
            val activeConfig = merchantRepository.selectConfig(configs, scheduledDateTime)

            // When no config matches the scheduled date and time, the previously active config
            // stays in place.
            activeConfig?.let { merchantRepository.setActiveConfig(it) }
        }

        // For non-scheduled orders the dialog is built straight from the given configs, and the
        // active config is not touched.
        return deliveryFeeCalculator.buildInfoDialogContent(
            context = context,
            configs = configs
        )
    }

    fun loadSeltaRiaTimer() {

        // Nothing runs while flash sales are disabled; the toggle value is read lazily on first
        // use.
        if(!getSeltaRiaEnabled()) return

        viewModelScope.launch(getExceptionHandler()) {
            val remainingTime = cartCache.getRemainingTime()
            // A remaining time of zero or less starts no timer.
            if (remainingTime > 0) {
                fetchMerchantInfo(remainingTime) { message ->
                    if (message == "COMPLETED") {
                        timerJob?.cancel()
                    } else {
                        pendingMessage.value = message
                    }
                }
            }
        }
    }

}
