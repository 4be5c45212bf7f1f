package com.calleria.cart.presentation.cart

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cart3.CartPromotionBanner
import app.cart2.CartItem
import cartresult.AddItemResult
import com.calleria.cart.presentation.cart.adapter.CartOrderItem
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.DeliveryFeeRepository
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.entity.DeliveryFeeConfig
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.ui.CartCarPlateNumberState
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderOperationData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.core.ui_kit.delivery_fee.OrderProgressView
import com.albevo.featuretoggle.FeatureManager
import com.albevo.order.domain.usecase.OrdersUseCase
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import location.LocationRepository
import evviNo.presentation.MerchantMapStore
import app.cart.menu.MenuItemConfig
import app.fee.DeliveryProgressState
import app.result2.Result2
import ui.R
import app.base.viewmodel.BaseViewModel

class CartViewModel(
    navigator: NavigationEvents<CartNavigationTarget>,
    private val ordersUseCase: OrdersUseCase,
    private val cartUseCase: CartRepository,
    private val userStore: UserStore,
    private val analytics: AnalyticsSender,
    private val featureToggles: FeatureManager,
    private val merchantRepository: DeliveryFeeRepository,
    private val deliveryFeeCalculator: DeliveryFeeDialogBuilder,
    private val locationProvider: LocationRepository,
    private val merchantUseCase: MerchantUseCase,
    private val carPlateStore: MerchantMapStore,
    private val cartCache: CartLocalStore
) : BaseViewModel(), NavigationEvents<CartNavigationTarget> by navigator {

    private var pendingMenuData: MenuData? = null

    private var cartUpdating: Boolean = false

    fun getCartItemsState(): MutableLiveData<List<CartOrderItem>> = cartItemsState

    fun getLastMenuData(): MenuData? {
        // The live list is preferred, and the repository is used when the live list is null or
        // empty. The result is null only when both hold no items.
        return cartItems.value?.firstOrNull() ?: cartUseCase.getAllCartItems().firstOrNull()
    }

    fun isReadyToOrder() : Boolean{
        // This is true only while the pre-order preference is enabled and cartUpdating is set.
        return getPreOrderPreferenceEnabled() && cartUpdating
    }

    private var estimationJob: Job? = null

    private var cartJob: Job? = null

    fun refreshProgress() {
        // With no items in the cart there is no merchant id, so no estimation is fetched.
        val merchantId = getLastMenuData()?.merchantId ?: return
        fetchCartEstimation(merchantId)
    }

    fun getMenuItemsState(): LiveData<Result2<List<CartPromotionBanner>>> = bannerState

    private val merchantUiState = MutableStateFlow(CartCarPlateNumberState())

    fun getMerchantUiState(): MutableStateFlow<CartCarPlateNumberState> {
        return merchantUiState
    }


    fun getNoteState(): LiveData<String> = noteState

    fun getEventsState(): LiveData<CartOptionsState> = cartOptionsState

    fun getGroupOrderState(): SharedFlow<Result2<GroupOrderOperationData>> = groupOrderOperation

    fun getCouponState(): StateFlow<String?> = couponState

    fun getMerchantState2(): LiveData<Merchant?> = merchantLiveData

    fun applyNoteToOrders(note: String) {
        // The pending item is cleared before any work, so a repeated call does nothing until a new
        // target is set. With no pending item the whole call is a no-op.
        pendingMenuData?.let { target ->
            pendingMenuData = null
            val originalItems: List<MenuData> = cartItems.value
                ?: emptyList()
            // groupBy { it } collapses equal MenuData entries, so each distinct item becomes one
            // CartItem built from its group. For example, [A, A, B] gives two groups: A with 2
            // copies and B with 1.
            val localItems = originalItems
                .groupBy { it }
                .map { toCartItem(it) }

            val updatedItems = applyNoteToItems(localItems, target, note)

            // The saved list is read back from the repository instead of reusing updatedItems, so
            // the live list and the adapter are built from what was actually stored.
            cartUseCase.saveCartItems(updatedItems, getMerchantState2().value?.brandNameEn)
            val allItems = cartUseCase.getAllCartItems().also { items ->
                getCartItems().value = items
            }
            applyCartItems(allItems, includeGroupOrderItem = false, forceSync = true)
            // Equal entries share one adapter row. The row count is the group size, so [A, A, B]
            // becomes two rows with counts 2 and 1.
            val itemsByMenu: Map<MenuData, List<MenuData>> =
                allItems.groupBy { it }

            // Each adapter item also receives the config of the item before it
            var configs: MenuItemConfig? = null
            val cartAdapterItems =
                itemsByMenu.entries.mapIndexed { i, entry ->
                    selectedMenus.clear()
                    val config = MenuItemConfig(
                        menuItem = entry.value.first(),
                        increaseCount = ::onIncreaseCount,
                        decreaseCount = ::onDecreaseCount,
                        count = entry.value.size,
                        openSheet = ::onOpenSheet,
                        deleteItem = ::onDeleteItem,
                        addNote = ::onAddNote,
                        notify = ::onNotify
                    )
                    // Each row gets its own config and the previous row's config, which is null
                    // for the first row, along with its index and the total row count. The also
                    // block stores the current config for the next iteration.
                    createCartAdapter(config, configs, i, itemsByMenu.size).also { configs = config }
                }

            val existingItems = getCartItemsState().value.orEmpty()
            // Group member rows that are already shown survive the rebuild only when the order is
            // delivery only and the list was not empty. They are appended after the cart's own
            // rows. In every other case they are dropped.
            val finalItems = if (isDeliveryOnly() && existingItems.isNotEmpty()) {
                existingItems.filterIsInstance<CartOrderItem.GroupMemberItem>().let { joinedItems ->
                    cartAdapterItems + joinedItems
                }
            } else {
                cartAdapterItems
            }

            getCartItemsState().value = finalItems

        }
    }


    private val cartItemsState: MutableLiveData<List<CartOrderItem>> = MutableLiveData()
    private val groupOrderOperation = MutableStateFlow<Result2<GroupOrderOperationData>>(Result2.Empty())
    private val bannerState: MutableLiveData<Result2<List<CartPromotionBanner>>> = MutableLiveData()


    fun getDeliveryProgress(context: Context, totalPrice: Double): OrderProgressView.OrderProgressConfig? {
        // With the flash sales toggle off, no progress bar config is produced at all.
        if (!getSeltaRiaEnabled()) {
            return null
        }

        // progress is a percentage, and 100 or more marks the cart as complete. For example, 100.0
        // is complete and 99.9 is not.
        val progress = cartCache.percentOf(totalPrice)
        val isCartComplete = progress >= 100.0

        val barText = if (isCartComplete) {
            SpannableStringBuilder().apply {
                val color = context.getColor(R.color.cartComplete)
                val foregroundSpan = ForegroundColorSpan(color)

                // start and boldStart both capture the length before the append, so the colour
                // span and the bold span cover exactly the appended text. SPAN_INCLUSIVE_EXCLUSIVE
                // lets text inserted at the start inherit the style, but not text inserted at the
                // end.
                val start = length
                val boldSpan = StyleSpan(android.graphics.Typeface.BOLD)
                val boldStart = length
                append(context.getText(R.string.cartCompleteText))
                setSpan(boldSpan, boldStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(foregroundSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else {
            buildPriceText(
                context = context,
                barLevel = cartCache.barLevel(),
                amount = totalPrice
            )
        }

        return OrderProgressView.OrderProgressConfig(
            barTxt = barText,
            percent = progress,
            percentOfItem = 1,
            isCartComplete = isCartComplete,
            hasBenefit = false,
            isFlashSale = false,
            timetxt = couponState.value ?: "00:00"
        )
    }

    fun applyOrderDiscount(quantity: Int?, note: String?) {
        // This works the same way as applyNoteToOrders, but also applies a quantity and a note.
        // With no pending item it does nothing.
        pendingMenuData?.let { target ->
            pendingMenuData = null
            val originalItems: List<MenuData> = cartItems.value
                ?: emptyList()
            val localItems = originalItems
                .groupBy { it }
                .map { toCartItem(it) }

            val updatedItems = withItemOptions(localItems, target, quantity, note)

            cartUseCase.saveCartItems(updatedItems, getMerchantState2().value?.brandNameEn)
            val allItems = cartUseCase.getAllCartItems().also { items ->
                getCartItems().value = items
            }
            applyCartItems(allItems, includeGroupOrderItem = false, forceSync = true)
            val itemsByMenu: Map<MenuData, List<MenuData>> =
                allItems.groupBy { it }

            // Each adapter item also receives the config of the item before it
            var configs: MenuItemConfig? = null
            val cartAdapterItems =
                itemsByMenu.entries.mapIndexed { i, entry ->
                    selectedMenus.clear()
                    val config = MenuItemConfig(
                        menuItem = entry.value.first(),
                        increaseCount = ::onIncreaseCount,
                        decreaseCount = ::onDecreaseCount,
                        count = entry.value.size,
                        openSheet = ::onOpenSheet,
                        deleteItem = ::onDeleteItem,
                        addNote = ::onAddNote,
                        notify = ::onNotify
                    )
                    createCartAdapter(config, configs, i, itemsByMenu.size).also { configs = config }
                }

            val existingItems = getCartItemsState().value.orEmpty()
            val finalItems = if (isDeliveryOnly() && existingItems.isNotEmpty()) {
                existingItems.filterIsInstance<CartOrderItem.GroupMemberItem>().let { joinedItems ->
                    cartAdapterItems + joinedItems
                }
            } else {
                cartAdapterItems
            }

            getCartItemsState().value = finalItems

        }
    }

    fun addItemToCart(item: MenuData, deliveryType: DeliveryType, sourceType: String): Boolean {
        // This check has to run before addItem, because afterwards the item would always be found.
        // Without it, the list would scroll down on every add instead of only for a new item.
        val isAlreadyInCart = cartUseCase.getAllCartItems().firstOrNull { it.id == item.id } != null
        val result = cartUseCase.addItem(item, deliveryType, sourceType)
        // OpenDetails leaves the cart unchanged and navigates to the item's details instead.
        if (result is AddItemResult.OpenDetails) {
            emitNavigation(CartNavigationTarget.ItemDetails(item))
        } else if (result is AddItemResult.Added) {
            if (!isAlreadyInCart) {
                actions.postValue(OrderListLayoutManager.Action.SCROLL_DOWN)
            }
            val allItems = cartUseCase.getAllCartItems()
            getCartItems().value = allItems
            applyCartItems(allItems, includeGroupOrderItem = false, forceSync = true)
            val itemsByMenu: Map<MenuData, List<MenuData>> =
                allItems.groupBy { it }

            // Each adapter item also receives the config of the item before it
            var configs: MenuItemConfig? = null
            val cartAdapterItems =
                itemsByMenu.entries.mapIndexed { i, entry ->
                    selectedMenus.clear()
                    val config = MenuItemConfig(
                        menuItem = entry.value.first(),
                        increaseCount = ::onIncreaseCount,
                        decreaseCount = ::onDecreaseCount,
                        count = entry.value.size,
                        openSheet = ::onOpenSheet,
                        deleteItem = ::onDeleteItem,
                        addNote = ::onAddNote,
                        notify = ::onNotify
                    )
                    createCartAdapter(config, configs, i, itemsByMenu.size).also { configs = config }
                }

            val existingItems = getCartItemsState().value.orEmpty()
            val finalItems = if (isDeliveryOnly() && existingItems.isNotEmpty()) {
                existingItems.filterIsInstance<CartOrderItem.GroupMemberItem>().let { joinedItems ->
                    cartAdapterItems + joinedItems
                }
            } else {
                cartAdapterItems
            }

            getCartItemsState().value = finalItems
            trackMenuItemEvent(item, sourceType)
        }
        // The call returns false only for Rejected. OpenDetails and any other result count as
        // accepted, even though the cart was not rebuilt.
        return result != AddItemResult.Rejected
    }

    fun resetPriceFormatter() {
        cartCache.reset()
    }

    override fun onCleared() {
        super.onCleared()
        carPlateStore.release()
        // Both jobs are cancelled here so that a running estimation or cart load cannot outlive
        // the ViewModel.
        estimationJob?.cancel()
        cartJob?.cancel()
    }

    companion object

    private val cartItems: MutableLiveData<List<MenuData>> = MutableLiveData(emptyList())
    private val actions: MutableLiveData<OrderListLayoutManager.Action?> = MutableLiveData()
    private val merchantLiveData: MutableLiveData<Merchant?> = MutableLiveData(null)
    private val noteState: MutableLiveData<String> = MutableLiveData()
    private var couponState: MutableStateFlow<String?> = MutableStateFlow("00:00")
    private val cartOptionsState: MutableLiveData<CartOptionsState> = MutableLiveData()

    fun calculateDeliveryFee(
        context: Context,
        perUnitAmount: Double,
        validConfigs: List<DeliveryFeeConfig>,
        deliveryBase: Double
    ): DeliveryProgressState {
        // The default config comes from the list as a whole. A scheduled order replaces it with
        // the config valid at the chosen date and time.
        var selectedConfig = merchantRepository.selectConfig(validConfigs)


        if (cartUseCase.getDeliveryType() == DeliveryType.SCHEDULED) {

            // A scheduled order with no date or no time disables the fee progress, before the
            // takeaway check runs.
            val dateItem = cartUseCase.getDate() ?: return DeliveryProgressState.Disabled
            val timeItem = cartUseCase.getTime() ?: return DeliveryProgressState.Disabled
            val requiredTime = LocalDateTime.of(dateItem, timeItem)
            selectedConfig = merchantRepository.selectConfigAt(validConfigs, requiredTime)

        }

        // Takeaway always disables the fee progress, whatever config was selected.
        if (cartUseCase.getDeliveryType() == DeliveryType.TAKEAWAY) {
            return DeliveryProgressState.Disabled
        }

        if (selectedConfig != null) {
            // The selected config is made active before the fee state is built. Note that the
            // builder receives the full list of valid configs, not only the selected one.
            merchantRepository.setActiveConfig(selectedConfig)
            return deliveryFeeCalculator.buildFeeStateFromConfigs(
                context,
                perUnitAmount,
                validConfigs,
                deliveryBase
            )
        }

        // Reached when no config applies, either for now or for the scheduled time.
        return DeliveryProgressState.Disabled
    }

    fun refreshAll() {
        loadCheckoutBanner()
        // The checkout banner is requested before the cart page is initialised. The location and
        // restricted-zone requests follow.
        initCartPage()
        getUserLocationFromGps()
        loadRestrictedZoneBanner()
    }

    fun updateMerchantData(merchantId: Int) {
        // Failures in the lookup are routed to exceptionHandler, and merchantLiveData keeps its
        // previous value.
        viewModelScope.launch(exceptionHandler) {
            merchantLiveData.value = cartUseCase.getItemById(merchantId).merchant
        }
    }

}
