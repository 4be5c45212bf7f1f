package com.calleria.cart.presentation.cart

import app.address.usecase.AddressUseCase
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cart3.CartPromotionBanner
import app.base.viewmodel.BaseViewModel
import com.calleria.cart.presentation.cart.adapter.CartOrderItem
import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderStatus
import com.calleria.core.merchant.DeliveryFeeRepository
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.ui.CartCarPlateNumberState
import com.calleria.core.merchant.ui.CheckoutState
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.calleria.utils.orZero
import com.calleria.utils.timer.TimerUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartFacade
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.feature_group_order_contract.ShareGroupOrderLauncher
import com.albevo.featuretoggle.FeatureManager
import extensions.orFalse
import app.group.order.OrderIndex
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import location.LocationRepository
import app.cart.menu.MenuItemConfig
import app.profile2.ProfileLoader
import app.result2.Result2
import voucher2.VoucherFetcher

class CartViewModel(
    navigator: NavigationEvents<CartNavigationTarget>,
    private val cartUseCase: CartRepository,
    private val profileLoader: ProfileLoader,
    private val addressUseCase: AddressUseCase,
    private val groupOrderStore: UserStore,
    private val featureManager: FeatureManager,
    private val deliveryFeeRepository: DeliveryFeeRepository,
    private val locationRepository: LocationRepository,
    private val merchantUseCase: MerchantUseCase,
    private val cartCheckoutUseCase: CartFacade,
    private val voucherFetcher: VoucherFetcher,
    private val timerUseCase: TimerUseCase,
) : BaseViewModel(), NavigationEvents<CartNavigationTarget> by navigator {
    private var pendingOrderId: Int? = null

    private var job: Job? = null

    val cartItemsState: MutableLiveData<List<CartOrderItem>> = MutableLiveData()

    private val actions = MutableLiveData<OrderListLayoutManager.Action>()

    private val checkoutBanner = MutableLiveData<CheckoutState>()

    val checkoutState: LiveData<CheckoutState> = checkoutBanner

    private val cartEvents = MutableLiveData<CartEvent>()

    private val currentLocation = MutableLiveData<Location>()

    private val cartOptionsState = MutableLiveData<CartOptions>()

    private val selectedMenus = HashSet<MenuData>()

    private val recommendedItems = MutableLiveData<Result2<List<CartPromotionBanner>>>()

    private val merchantUiState = MutableStateFlow<CartCarPlateNumberState?>(null)

    val screenState: MutableStateFlow<CartScreenState?> = MutableStateFlow(null)

    val listActions: LiveData<OrderListLayoutManager.Action> get() = actions

    val location: LiveData<Location> get() = currentLocation

    private fun getPromotionBanners() {
        // Loading is set first, and a null banner result leaves it there because no Success is
        // posted.
        recommendedItems.value = Result2.Loading
        viewModelScope.launch(EmptyErrorHandler(CoroutineExceptionHandler.Key, this)) {
            resourceProvider.getBanners()?.let {
                recommendedItems.value = Result2.Success(it)
            }
        }
    }

    private fun addToCart(cart: MenuData) {
        val result = cartUseCase.deleteFromCart(cart, merchantState2.value?.englishName)
        if (result.isSuccessful) {
            val data = cartUseCase.getAllCartItems()
            cartItems.value = data
            applyCartItems(data, false, true)
            // Grouping is by item equality, so equal entries collapse into one row and the map
            // keeps the order in which each item first appears.
            val groupedItems = data.groupBy { it }
            var prevItem: MenuItemConfig? = null
            var index = 0
            // Each distinct item becomes one row whose quantity is the size of its group; two
            // equal entries plus one other give two rows with counts 2 and 1.
            val orderItems =
                groupedItems.values.map { menuItems ->
                    selectedMenus.clear()
                    val menuItemConfig =
                        MenuItemConfig(
                            menuItems.first(),
                            ForwardAddItemClick(this@CartViewModel),
                            ForwardDeleteItem(this@CartViewModel),
                            menuItems.size,
                            ForwardDeleteItemClicked(this@CartViewModel),
                            OnUpdateReplacement2(this@CartViewModel),
                            ForwardUpdateNote(this@CartViewModel),
                            ForwardItemReturned(this@CartViewModel),
                        )
                    // Each row gets the previous row's config, its own position and the total row
                    // count, so neighbouring rows can lay themselves out against each other.
                    val cartOrderItem = createCartAdapter(menuItemConfig, prevItem, index, groupedItems.size)
                    prevItem = menuItemConfig
                    index++
                    cartOrderItem
                }
            // With no rows shown yet, the plain order rows are used, so there are no member rows
            // to carry over.
            val existingItems = cartItemsState.value ?: emptyList()
            // Group member rows already shown are kept below the rebuilt order rows.
            cartItemsState.value =
                if (isDeliveryOnly() && existingItems.isNotEmpty()) {
                    orderItems + existingItems.filterIsInstance<CartOrderItem.GroupMemberItem>()
                } else {
                    orderItems
                }
        }
        // This runs whether or not the call succeeded, so the item is never left pending after a
        // failed attempt.
        selectedMenus.remove(cart)
    }

    private fun addPendingItem(data: MenuData) {
        selectedMenus.add(data)
    }

    fun canSelectDeliveryType(deliveryType: DeliveryType): Boolean {
        if (deliveryType != DeliveryType.DRIVE_THRU) return true
        if (!isTipEnabled()) return true
        val currentCarPlate = merchantUiState.value
        // An error is due only when no car plate is selected, and also when the plate state has
        // not been set at all.
        val shouldShowError = currentCarPlate?.selectedCarPlate == null
        // Login takes priority: a guest without a plate is sent to log in, and the error flag is
        // left untouched.
        val shouldLogin = shouldShowError && !groupOrderStore.isLoggedIn()
        if (shouldLogin) {
            emitNavigation(CartNavigationTarget.Login())
            return false
        }

        // The copy is skipped while the state is still null, so the error flag only shows once a
        // plate state exists.
        merchantUiState.update {
            it?.copy(
                isNotFilledErrorShown = shouldShowError,
            )
        }

        // Drive-through is refused until a plate is chosen; every other delivery type, or a
        // disabled toggle, is always allowed.
        if (shouldShowError) emitNavigation(CartNavigationTarget.Close)
        return !shouldShowError
    }

    fun shareGroupOrder() {
        val merchand = merchantState2.value ?: return
        // Both values come from the same merchant state read twice; a missing name stops the share
        // even when the merchant is present.
        val merchantName = merchantState2.value?.englishName ?: return
        val groupOrderId = groupOrderStore.groupOrderInfo?.groupOrderId ?: return
        emitNavigation(
            CartNavigationTarget.ShareGroupOrder(
                launcher =
                    ShareGroupOrderLauncher(
                        merchand.id,
                        merchantName,
                        groupOrderId,
                        false,
                    ),
            ),
        )
    }

    fun clearCart() {
        cartUseCase.clearRemoteAndLocalCart(currentMerchantName = merchantState2.value?.englishName, showClearCartMessage = true)
        selectedMenus.clear()
        resetPriceFormatter()
    }

    fun updateDeliveryMode(isDelivery: Boolean) {
        // Nothing happens, not even tracking, until a pending order and a merchant are both known.
        val orderId = pendingOrderId ?: return
        val merchant = merchantState2.value ?: return
        if (isDelivery) {
            if (groupOrderStore.isLoggedIn()) {
                emitNavigation(
                    CartNavigationTarget.Checkout(
                        orderId = orderId,
                        isPlacingOrder = false,
                        merchantId = merchant.id,
                        businessUnitName = merchant.englishName,
                        businsesUnitId = merchant.businessUnitId,
                    ),
                )
            } else {
                emitNavigation(CartNavigationTarget.Login())
            }
        } else {
            // The checkout state is rebuilt with only the gift section kept, its box unchecked;
            // every other field goes back to its default.
            val currentState = checkoutBanner.value
            val currentGiftData = currentState?.giftSection?.copy(isChecked = false)
            checkoutBanner.value = CheckoutState(giftSection = currentGiftData)
            removeGiftDetailData(orderId)
        }
        // Tracking runs on both branches, with the delivery flag passed as the take-away value.
        trackMerchantCart(isTakeAwayOrder = isDelivery, isGroupOrderFinished = false, merchantData = merchant)
    }

    fun deleteOrder(orderId: Int) {
        viewModelScope.launch(exceptionHandler) {
            // With no selected merchant the delete is skipped without any error.
            val merchantId = getSelectedMerchantId() ?: return@launch
            ordersUseCase.deleteOrder(orderId, merchantId)
        }
    }

    /**
     * Counts only group member rows marked Ready; an empty or unset list gives 0.
     */
    fun countSelectedMembers(): Int =
        cartItemsState.value
            ?.filterIsInstance<CartOrderItem.GroupMemberItem>()
            ?.count { it.status == GroupOrderStatus.Ready }
            .orZero()

    fun placeOrder() {
        val merchant = merchantState2.value ?: return
        val orderId = pendingOrderId ?: return
        emitNavigation(
            CartNavigationTarget.Checkout(
                orderId = orderId,
                isPlacingOrder = true,
                merchantId = merchant.id,
                businessUnitName = merchant.englishName,
                businsesUnitId = merchant.businessUnitId,
            ),
        )
        trackMerchantCart(
            isTakeAwayOrder = true,
            isGroupOrderFinished = true,
            merchantData = merchant,
        )
    }

    /**
     * An unset list counts as having no pending members.
     */
    fun hasPendingMembers(): Boolean =
        cartItemsState.value
            ?.filterIsInstance<CartOrderItem.GroupMemberItem>()
            ?.any { it.status == GroupOrderStatus.Pending }
            .orFalse()

    fun finalizeGroupOrder() {
        viewModelScope.launch(StateErrorHandler(CoroutineExceptionHandler.Key, this)) {
            // The state goes to Loading before the id check, so a missing group order id leaves it
            // in Loading with no result.
            groupOrderOperation.update { Result2.Loading }
            val groupOrderId = groupOrderStore.groupOrderInfo?.groupOrderId ?: return@launch
            val data = groupOrderUseCase.joinGroupOrder(OrderIndex(groupOrderId))
            groupOrderOperation.update { Result2.Success(data) }
        }
    }

    /**
     * A missing merchant counts as closed.
     */
    fun isMerchantOpen(): Boolean = merchantState2.value?.hasInventory() ?: false

    companion object {
        /**
         * The supervisor job keeps one failed child from cancelling the others, and the handler
         * takes errors that would otherwise crash.
         */
        private fun createCoroutineContext(viewModel: CartViewModel): CoroutineContext = CartLoadErrorHandler(CoroutineExceptionHandler.Key, viewModel) + SupervisorJob()

        private fun postBackEvent(viewModel: CartViewModel) {
            viewModel.cartEvents.value = CartEvent.Dismiss
        }
    }
}
