/*
 * Backs a group-order cart screen by exposing state flows for the item blocks, the price
 * breakdown, the latest action's result, the member count and the owner's name, and by emitting
 * navigation targets. Cart edits go through postCartDebounced, which waits 200 ms and then calls
 * postCart. When the refresh succeeds with items, postCart rebuilds the current user's block and
 * starts collecting the merchant's cart estimation. Each estimation replaces every block after the
 * first with the other active members' blocks and rebuilds the price list. Starting at
 * construction, member changes for the stored group order are collected; when a result flags the
 * user as kicked off, the cart is cleared and the screen exits. Leaving and finalizing call the
 * group-order use case, then clear the cart and navigate.
 */
package com.calleria.cart.presentation.groupOrderCart.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analyticsevents.MadeDecisionContract
import app.cart.CartEstimation
import app.cart.CartState
import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderCartNavigationTarget.Back
import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderCartNavigationTarget.ExitGroupOrder
import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderCartNavigationTarget.Home
import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderCartNavigationTarget.MerchantPage
import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderCartNavigationTarget.OpenGroupOrderStates
import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderCartNavigationTarget.ProductPage
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.intOrZero
import com.calleria.utils.navigation.NavigationEvents
import com.obnerel.albevo.core.cart.data.CartResult
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMemberStatus
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.feature_group_order_contract.GroupOrderStatesLauncher
import grouporder.ui.GroupOrderBlock
import grouporder.ui.GroupOrderGuestUiItem
import grouporder.ui.GroupOrderItemBlock
import grouporder.ui.GroupOrderMainPriceBlock
import grouporder.ui.GroupOrderOwnerUiItem
import grouporder.ui.GroupOrderPriceContainer
import grouporder.ui.GroupOrderPriceLoadingBlock
import grouporder.ui.GroupOrderSubPriceBlock
import grouporder.ui.GroupOrderUiData
import app.group.order.GroupOrderMembersResult
import app.group.order.OrderIndex
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resources.Drawables
import resources.Strings
import app.result2.Result2
import app.result2.Tagged
import app.result2.getOrNull
import app.base.viewmodel.BaseViewModel

/**
 * Navigation is delegated to navigationDelegate, so every emit(...) call below forwards a target
 * to it.
 */
class GroupOrderCartViewModel(
    private val stateHandle: SavedStateHandle,
    private val singleCartUseCase: CartRepository,
    private val userStore: UserStore,
    private val groupOrderUseCase: GroupOrderUseCase,
    private val cartUseCase: CartUseCase,
    private val analyticsSender: AnalyticsSender,
    navigationDelegate: NavigationEvents<GroupOrderCartNavigationTarget>,
) : BaseViewModel(), NavigationEvents<GroupOrderCartNavigationTarget> by navigationDelegate {
    /**
     * Each job is cancelled before it is replaced, so at most one collector of each kind and one
     * pending debounced post exist at a time.
     */
    private var collectCartEstimationJob: Job? = null
    private var collectLastJoinedMembersJob: Job? = null
    private var postCartDebounceJob: Job? = null

    /**
     * Holds the last successful estimation and stays null until one arrives; sendAnalyticsEvent
     * sends nothing while it is null.
     */
    private var cartEstimation: CartEstimation? = null
    /**
     * Set by postCart from the refresh result and sent as a string groupOrderId in the analytics
     * event.
     */
    private var cartId: Int? = null

    /**
     * Index 0 holds the current user's block and later indices hold the other members' blocks.
     */
    private val itemsState = MutableStateFlow<Result2<List<GroupOrderBlock>>>(Result2.Loading)
    /**
     * Starts with a total of 0.0 and a single loading block, which is shown until the first
     * estimation replaces it.
     */
    private val estimationState =
        MutableStateFlow<Tagged<GroupOrderPriceContainer>>(Tagged.wrap(GroupOrderPriceContainer(0.0, listOf(GroupOrderPriceLoadingBlock))))
    /**
     * Set to Loading when an operation starts and to Success or Failure when it ends.
     */
    private val actionState = MutableStateFlow<Result2<Unit>>(Result2.Loading)
    /**
     * Starts at 1 and is replaced on the first successful member update.
     */
    private val membersCountState = MutableStateFlow(1)
    private val ownerNameState = MutableStateFlow<String?>(null)

    /**
     * Read from the first cart item on each access, so it is an empty string once the cart is
     * empty.
     */
    private val merchantEnglishName: String get() = singleCartUseCase.getAllCartItems().firstOrNull()?.merchantEnglishName.orEmpty()
    /**
     * Nullable; callers return early or fall back to zero when it is null.
     */
    private val merchantId get() = singleCartUseCase.getMerchantInfo().cartMerchantId

    /**
     * Member-change collection starts as soon as the view model is created.
     */
    init {
        collectLastJoinedMembers()
    }

    /**
     * Rebuilds the current user's block from local cart items, puts it at index 0, and keeps the
     * other members' blocks from the previous list.
     */
    private fun rebuildGroupOrderItems() {
        // The list is read before the state is set to Loading, so prev holds the blocks shown so
        // far.
        val prev = (itemsState.value.getOrNull() ?: emptyList()).toMutableList()
        itemsState.update { Result2.Loading }
        val appUser = userStore.profileInfo

        // Uses the profile id, or 0 when there is no profile, and a null name.
        val ownerUiData = GroupOrderUiData(appUser?.id.intOrZero(), null, GroupOrderStatus.OwnerState)
        // Equal cart entries fall into one group. For example, three equal entries become one key
        // with a list of size 3, and that key's position is then set to 3.
        val grouped = singleCartUseCase.getAllCartItems().groupBy { it }
        val items = grouped.entries.map {
            it.key.position = it.value.size
            GroupOrderOwnerUiItem(it.key)
        }
        val ownerBlock = GroupOrderItemBlock(ownerUiData, items)
        // With no earlier blocks, the list is only the owner block; otherwise index 0 is replaced
        // and the guest blocks stay.
        if (prev.isEmpty()) {
            itemsState.update { Result2.Success(listOf(ownerBlock)) }
        } else {
            prev[0] = ownerBlock
            itemsState.update { Result2.Success(prev) }
        }
        actionState.update { Result2.Success(Unit) }
    }

    /**
     * Sends nothing when the cart is empty or when there is no estimation, member list, merchant
     * id or cart id; the return inside the argument list covers cartId.
     */
    private fun sendAnalyticsEvent() {
        val merchantBrandId = singleCartUseCase.getAllCartItems().firstOrNull()?.brandId ?: return
        val deliveryFees = cartEstimation?.deliveryPrice ?: return
        val orderPlacedByFriendsCount =
            cartEstimation?.groupOrderMemberDetails?.size ?: return
        merchantId?.let {
            analyticsSender.send(
                MadeDecisionContract(
                    merchantId = it,
                    merchantName = merchantEnglishName,
                    merchantBrandId = merchantBrandId,
                    deliveryFees = deliveryFees,
                    orderPlacedByFriendsCount = orderPlacedByFriendsCount,
                    groupOrderId = cartId?.toString() ?: return,
                )
            )
        }
    }

    /**
     * Starts or restarts collection of the estimation flow for the merchant and delivery type,
     * turning each success into member blocks and a price list.
     */
    private fun collectCartEstimation(
        merchantId: Int,
        deliveryType: DeliveryType?,
    ) {
        // Cancelling first keeps a single estimation collector, even when postCart runs again.
        collectCartEstimationJob?.cancel()
        collectCartEstimationJob =
            viewModelScope.launch(
                CoroutineExceptionHandler { _, t ->
                    itemsState.update { Result2.Failure(t.localizedMessage) }
                    actionState.update { Result2.Failure(t.localizedMessage) }
                },
            ) {
                // collectLatest drops unfinished work for an older estimation when a new one
                // arrives; Error results are ignored, so the last shown state remains.
                singleCartUseCase.getCartEstimationFlow(merchantId, deliveryType).collectLatest {
                    when (it) {
                        is CartResult.Error -> {}
                        is CartResult.Success -> {
                            val groupOrderMemberDetails = it.data.groupOrderMemberDetails
                            // Keep only the current user's block; the other members are rebuilt below
                            val prev = itemsState.value.getOrNull()?.take(1)?.toMutableList() ?: mutableListOf()
                            // For example, with the current user as owner, member A InProgress and
                            // member B Rejected, the owner's name is stored and the list becomes
                            // [current user's block, A's block].
                            groupOrderMemberDetails?.forEach {
                                if (it.isOwner) {
                                    ownerNameState.update { _ -> it.customerName }
                                }
                                val appUser = userStore.profileInfo
                                // The profile is read on each member; the current user's own entry
                                // is skipped because index 0 already shows their local cart.
                                if (appUser?.id == it.customerId || it.status == GroupOrderMemberStatus.Rejected || it.status == GroupOrderMemberStatus.Cancelled) {
                                    return@forEach
                                }
                                prev +=
                                    GroupOrderItemBlock(
                                        GroupOrderUiData(
                                            it.customerId,
                                            it.customerName,
                                            GroupOrderStatus.fromCode(it.status?.code.intOrZero()),
                                        ),
                                        it.memberLineItems.map(::GroupOrderGuestUiItem),
                                    )
                            }

                            itemsState.update { Result2.Success((prev).toList()) }

                            // Only Completed or InProgress members get price lines, each with its
                            // total; when the member details are null, only the delivery fee line
                            // remains. Two such members give three blocks in all.
                            val subs = groupOrderMemberDetails
                                ?.filter { it.status == GroupOrderMemberStatus.Completed || it.status == GroupOrderMemberStatus.InProgress }
                                ?.map { GroupOrderMainPriceBlock(it.customerName, it.totalAmount) } ?: listOf()
                            // A list of Any lets member price blocks and the delivery-fee block
                            // share one list.
                            val blocks = subs.toMutableList<Any>()
                            blocks.add(GroupOrderSubPriceBlock(Strings.deliveryFee, it.data.deliveryPrice.toDouble()))

                            // Tagged.wrapFlagged wraps each estimation as a fresh value, so an
                            // estimation that matches the previous one still reaches collectors.
                            estimationState.update { _ -> Tagged.wrapFlagged(GroupOrderPriceContainer(it.data.grandTotal, blocks)) }
                            // Stored after the UI update, so analytics uses the latest estimation
                            // that was shown.
                            cartEstimation = it.data
                        }
                    }
                }
            }
    }

    /**
     * Collection starts only if group-order info and a profile exist when the coroutine runs;
     * otherwise the job ends without collecting.
     */
    private fun collectLastJoinedMembers() {
        collectLastJoinedMembersJob?.cancel()
        collectLastJoinedMembersJob =
            viewModelScope.launch {
                userStore.groupOrderInfo?.let { data ->
                    val orderIndex = OrderIndex(data.groupOrderId)
                    userStore.profileInfo?.let { profile ->
                        groupOrderUseCase.collectGroupOrderMemberChanges(orderIndex, customerIndex = profile.id).collectLatest {
                            when (it) {
                                is GroupOrderMembersResult.GroupOrderMembersError -> {}
                                is GroupOrderMembersResult.GroupOrderMembersSuccess -> {
                                    membersCountState.value = it.allMembersCount
                                    // The cart is cleared before ExitGroupOrder is emitted, so
                                    // nothing stays in the cart once the screen exits.
                                    if (it.isUserKickedOff) {
                                        clearCartAfterLeaving()
                                        emit(ExitGroupOrder)
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }

    fun ownerName(): StateFlow<String?> = ownerNameState.asStateFlow()

    fun cartEstimationState(): StateFlow<Tagged<GroupOrderPriceContainer>> = estimationState.asStateFlow()

    /**
     * Returns an empty string when the cart has no items.
     */
    fun merchantName(): String = singleCartUseCase.getAllCartItems().firstOrNull()?.merchantName.orEmpty()

    /**
     * With no group-order info, actionState stays Loading because nothing inside let runs.
     */
    fun leaveGroupOrder() {
        actionState.update { Result2.Loading }
        viewModelScope.launch(CoroutineExceptionHandler { _, t -> actionState.update { Result2.Failure(t.localizedMessage) } }) {
            userStore.groupOrderInfo?.let { data ->
                val operationData = groupOrderUseCase.removeMember(OrderIndex(data.groupOrderId))
                // Success is set even when the removal reports an error, because the error is
                // shown through the status screen instead.
                actionState.update { Result2.Success(Unit) }
                if (!operationData.isError) {
                    clearCartAfterLeaving()
                    onBackButtonClicked()
                } else {
                    // Opens the status screen with the removal's error fields and error flag.
                    navigateToStatus(operationData.errorTitle.orEmpty(), operationData.errorMessage, operationData.isError)
                }
            }
        }
    }

    fun navigateToHomePage() {
        viewModelScope.launch {
            emit(Home)
        }
    }

    /**
     * Builds a launcher from its arguments, choosing the error drawable when isError is true and
     * the success drawable otherwise, and emits it.
     */
    private fun navigateToStatus(
        orderIndex: String,
        title: String?,
        isError: Boolean,
    ) {
        viewModelScope.launch {
            val data = GroupOrderStatesLauncher(
                groupOrderId = orderIndex,
                merchantName = title,
                itemCount = if (isError) Drawables.statusError else Drawables.statusSuccess,
            )
            emit(OpenGroupOrderStates(data))
        }
    }

    /**
     * Opens the product page with the group-order-cart source type, always marked as not a
     * commerce merchant.
     */
    fun navigateToProductPage(menuData: MenuData) {
        viewModelScope.launch {
            emit(
                ProductPage(
                    ProductPageSpec(
                        merchantId = menuData.merchantId,
                        productId = menuData.id,
                        sourceType = AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.GROUP_ORDER_CART.toString(),
                        isCommerceMerchant = false,
                    ),
                ),
            )
        }
    }

    /**
     * Validates the item for delivery: an Item result opens the product page, a Populated result
     * schedules a cart post, and any other result does nothing.
     */
    fun onItemAddClicked(menuData: MenuData) {
        val validation =
            singleCartUseCase.getCartValidation(
                menuData,
                DeliveryType.DELIVERY,
                mode = AnalyticsConstants.Events.ProductAdded.Params.SourceType.CART.toString(),
            )
        if (validation is CartState.Item) {
            navigateToProductPage(menuData)
        } else if (validation is CartState.Populated) {
            postCartDebounced()
        }
    }

    fun onAddMoreClicked() {
        viewModelScope.launch {
            emit(
                MerchantPage(
                    merchantId.intOrZero(),
                    com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.GROUP_ORDER_CART,
                    ProductViewType.View,
                ),
            )
        }
    }

    fun onBackButtonClicked() {
        viewModelScope.launch {
            emit(Back)
        }
    }

    /**
     * Deletes the item locally first; the debounced post then syncs the cart and rebuilds the
     * blocks.
     */
    fun onItemDeleted(item: MenuData) {
        singleCartUseCase.deleteFromCart(
            item,
            item.merchantName,
            source = AnalyticsConstants.Events.ProductDeleted.Params.SourceType.CART_RECOMMENDATIONS.toString(),
        )
        postCartDebounced()
    }

    /**
     * Refreshes the cart and chooses one of three outcomes: rebuild and estimate, go back when the
     * cart is empty, or show a failure.
     */
    fun postCart() {
        actionState.update { Result2.Loading }
        viewModelScope.launch(
            CoroutineExceptionHandler { _, t ->
                actionState.update { Result2.Failure(t.localizedMessage) }
            },
        ) {
            // A null refresh result ends the call with a Failure that has no message.
            val cartResult = singleCartUseCase.refreshCart() ?: return@launch actionState.update { Result2.Failure(null) }
            cartId = cartResult.cartId
            if (cartResult.isCartCreatedSuccessfully && singleCartUseCase.getAllCartItems().isNotEmpty()) {
                rebuildGroupOrderItems()
                // If there is no merchant id, the rebuilt list is shown but no estimation
                // collection starts.
                val merchantId = merchantId ?: return@launch
                val deliveryType = singleCartUseCase.getDeliveryType()
                collectCartEstimation(merchantId, deliveryType)
            } else if (cartResult.isCartCreatedSuccessfully && singleCartUseCase.getAllCartItems().isEmpty()) {
                // A successful refresh with an empty cart leaves the screen.
                onBackButtonClicked()
            } else {
                itemsState.update { Result2.Failure(cartResult.message) }
                actionState.update { Result2.Failure(cartResult.message) }
            }
        }
    }

    /**
     * For example, two taps 100 ms apart cancel the first job during its delay, so only one
     * postCart runs, 200 ms after the second tap.
     */
    fun postCartDebounced() {
        postCartDebounceJob?.cancel()
        postCartDebounceJob =
            viewModelScope.launch {
                delay(200)
                postCart()
            }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the member collector explicitly; the other jobs run in viewModelScope.
        collectLastJoinedMembersJob?.cancel()
    }

    /**
     * The merchant name is read from the cart at call time, so it is empty if the cart is already
     * empty.
     */
    fun clearCartAfterLeaving() {
        cartUseCase.clearSingleCart(false, merchantEnglishName, clearGroupOrder = true, singleCartItem = false)
    }

    /**
     * With no group-order info, actionState stays Loading; otherwise it becomes Success once
     * acceptInvitation returns.
     */
    fun finalizeGroupOrder() {
        actionState.update { Result2.Loading }
        viewModelScope.launch(CoroutineExceptionHandler { _, t -> actionState.update { Result2.Failure(t.localizedMessage) } }) {
            userStore.groupOrderInfo?.let { data ->
                val operationData = groupOrderUseCase.acceptInvitation(OrderIndex(data.groupOrderId))
                actionState.update { Result2.Success(Unit) }
                if (!operationData.isError) {
                    // The analytics event is sent while the cart still holds its items (it takes
                    // its brand from them), then the cart is cleared. The status screen opens
                    // whether the submit succeeded or failed.
                    sendAnalyticsEvent()
                    clearCartAfterLeaving()
                }
                navigateToStatus(operationData.errorTitle.orEmpty(), operationData.errorMessage, operationData.isError)
            }
        }
    }

    companion object

    fun actionResult(): StateFlow<Result2<Unit>> = actionState.asStateFlow()

    fun groupOrderItems(): StateFlow<Result2<List<GroupOrderBlock>>> = itemsState.asStateFlow()

    fun membersCount(): StateFlow<Int> = membersCountState.asStateFlow()
}
