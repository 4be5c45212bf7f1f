/*
 * Drives the screen for managing the members of the current group order. On creation it subscribes
 * to member updates for the group order id in UserStore. Each update puts the owner item first,
 * keeps only active guests and publishes the list and the guest count through `state`. Removing a
 * member marks that guest Rejected in the local list once the use case succeeds, so the same
 * filter drops it. Navigation is emitted through the delegated event bus.
 */
package com.albevo.feature_group_order.presentation.manageGroupOrder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.group.order.GroupOrderListResult
import app.group.order.OrderIndex
import app.group.order.OrderPair
import com.calleria.store.UserStore
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMemberStatus
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase
import com.albevo.feature_group_order_contract.ShareGroupOrderLauncher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.PropertyDelegate

internal class ManageGroupOrderMembersViewModel(
    savedStateHandle: SavedStateHandle,
    private val userStore: UserStore,
    private val groupOrderUseCase: GroupOrderUseCase,
    private val singleCartUseCase: CartRepository,
) :
    ViewModel(), ManageGroupOrderCallbacks, NavigationEvents<ManageGroupOrderNavigationEvent> by NavigationEventBus() {
    // Required navigation argument; fails when the launcher was not passed.
    private val launcher: ShareGroupOrderLauncher by object : PropertyDelegate<Any, ShareGroupOrderLauncher> {
        // `getValue` runs on every read, and only `onBackPressed` reads `launcher`, so a missing
        // argument throws on back press rather than at construction.
        override fun getValue(thisRef: Any, property: KProperty<*>): ShareGroupOrderLauncher =
            requireNotNull(savedStateHandle.get<ShareGroupOrderLauncher>("share_group_order_launcher")) {
                "argument with key share_group_order_launcher is empty"
            }
    }

    /**
     * `ownerName` falls back to an empty string without a profile, and `friendCount` stays 0 until
     * the first successful member list.
     */
    val state: MutableStateFlow<ManageGroupOrderState> = MutableStateFlow(
        ManageGroupOrderState(
            groupMembers = listOf(),
            ownerName = userStore.profileInfo?.name ?: "",
            friendCount = 0
        )
    )

    init {
        getGroupMembers()
    }

    /**
     * Any item that is not a guest always passes, and guests pass only when InProgress or
     * Completed; for example [Owner, Guest(InProgress), Guest(Rejected)] becomes [Owner,
     * Guest(InProgress)].
     */
    private fun filterActiveMembers(list: List<ManageGroupOrderUiItem>) =
        list.filter { it !is ManageGroupOrderUiItem.GroupOrderMemberGuestUIItem || it.groupOrderMember.status == GroupOrderMemberStatus.InProgress || it.groupOrderMember.status == GroupOrderMemberStatus.Completed }

    private fun getGroupMembers() {
        // `ErrorHandler` clears the delete-button loading flag if the subscription or its
        // collection throws.
        viewModelScope.launch(ErrorHandler()) {
            // The delete button shows loading until the first member list result or an
            // exception clears it.
            state.update { state -> state.copy(isDeleteButtonLoading = true) }
            val loadingMembers = listOf(ManageGroupOrderUiItem.GroupOrderOwnerUIItem)
            val groupOrderInfo = userStore.groupOrderInfo
            // When the store has no group order info, the block is skipped and no subscription
            // starts.
            groupOrderInfo?.let { groupOrderInfo ->
                val orderIndex = OrderIndex(
                    index = groupOrderInfo.groupOrderId
                )
                // `collectLatest` cancels work on an older emission when a newer one arrives, and
                // each success replaces the whole list rather than merging.
                groupOrderUseCase.subscribeToGroupOrderMembers(
                    orderIndex
                ).collectLatest { res ->
                    when (res) {
                        is GroupOrderListResult.GroupOrderListError -> state.update { state ->
                            state.copy(isDeleteButtonLoading = false)
                        }
                        is GroupOrderListResult.GroupOrderListSuccess -> {
                            // The owner item always comes first, followed by one guest item per
                            // member in the order of `res.data`.
                            val groupMembers =
                                loadingMembers + res.data.map { ManageGroupOrderUiItem.GroupOrderMemberGuestUIItem(it) }
                            val filteredMembers = filterActiveMembers(groupMembers)
                            state.update { state ->
                                state.copy(
                                    groupMembers = filteredMembers,
                                    isDeleteButtonLoading = false,
                                    friendCount = countMembers(filteredMembers)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts guests only, so the owner is excluded; [Owner, Guest, Guest] gives 2.
     */
    private fun countMembers(list: List<ManageGroupOrderUiItem>) =
        list.count { it is ManageGroupOrderUiItem.GroupOrderMemberGuestUIItem }

    override fun onBackPressed() {
        emitNavigation(ManageGroupOrderNavigationEvent.NavigateToShareGroupOrder(launcher))
    }

    /**
     * `itemId` is matched against each guest's `memberId`, and the same value is sent as the
     * second half of the pair.
     */
    override fun onClickDeleteMember(itemId: Int) {
        viewModelScope.launch {
            val groupOrderInfo = userStore.groupOrderInfo ?: return@launch

            val operation = groupOrderUseCase.updateMemberItem(
                OrderPair(
                    first = groupOrderInfo.groupOrderId,
                    second = itemId
                )
            )

            // The local list changes only after a non-error result, and marking the guest Rejected
            // removes it at once without waiting for the subscription's next emission.
            if (operation.isError.not()) {
                state.update { state ->
                    val list = state.groupMembers.map {
                        if (it is ManageGroupOrderUiItem.GroupOrderMemberGuestUIItem && it.groupOrderMember.memberId == itemId) {
                            it.copy(groupOrderMember = it.groupOrderMember.copy(status = GroupOrderMemberStatus.Rejected))
                        } else it
                    }
                    val filteredList = filterActiveMembers(list)
                    state.copy(
                        groupMembers = filteredList,
                        friendCount = countMembers(filteredList)
                    )
                }
            }
        }
    }

    fun deleteGroupOrder() {
        // The cart clear is called before the back navigation carrying `true` is emitted.
        singleCartUseCase.clearRemoteAndLocalCart(false, null, true)
        viewModelScope.launch {
            emit(ManageGroupOrderNavigationEvent.NavigateBack(true))
        }
    }

    override fun onClickClose() {
        viewModelScope.launch {
            emit(ManageGroupOrderNavigationEvent.NavigateBack())
        }
    }

    /**
     * This only asks for confirmation; `deleteGroupOrder` performs the deletion.
     */
    override fun onClickDeleteGroup() {
        viewModelScope.launch {
            emit(ManageGroupOrderNavigationEvent.NavigateToDeleteConfirmation)
        }
    }

    companion object {}

    /**
     * Registered under the CoroutineExceptionHandler key, and only `getGroupMembers` installs it.
     * It just resets the loading flag, so the exception is not otherwise reported.
     */
    private inner class ErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            state.update { state -> state.copy(isDeleteButtonLoading = false) }
        }
    }
}
