/*
 * Implements GroupOrderUseCase by packing each argument into a request DTO and delegating to
 * GroupOrderRepository. It adds no logic beyond three things: unwrapping the OrderCount,
 * OrderIndex and OrderPair values, replacing a null member list with an empty one, and wrapping
 * repository flows in FlowWrapper. Several methods call repository functions with different names:
 * removeMember goes to deleteGroupOrder, updateMemberItem to deleteGroupOrderMember,
 * acceptInvitation to finalizeGroupOrder and setMemberReady to deleteOrLeaveGroupOrder.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FlowWrapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toFlowWrapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.data.repository.GroupOrderRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMember
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderOperationData

import groupOrder.dto.CreateGroupOrderRequestDto
import groupOrder.dto.DeleteGroupOrderRequestDto
import groupOrder.dto.GroupOrderMembersRequestDto
import groupOrder.dto.JoinGroupOrderRequestDto

import app.group.order.GroupOrderListResult
import app.group.order.GroupOrderMembersResult
import app.group.order.OrderCount
import app.group.order.OrderIndex
import app.group.order.OrderPair

class GroupOrderUseCaseImpl(
    private val groupOrderRepository: GroupOrderRepository
) : GroupOrderUseCase {
    /**
     * Calls createGroupOrder with the count. This override narrows the interface's nullable result
     * to non-null, but only callers holding the concrete type see that narrowing.
     */
    override suspend fun getGroupOrder(orderCount: OrderCount): GroupOrderData = groupOrderRepository.createGroupOrder(CreateGroupOrderRequestDto(
        orderCount.count
    ))

    override suspend fun joinGroupOrder(orderIndex: OrderIndex): GroupOrderOperationData = groupOrderRepository.joinGroupOrder(JoinGroupOrderRequestDto(
        orderIndex.index
    ))

    /**
     * Builds the same JoinGroupOrderRequestDto that joinGroupOrder uses, so the index is the only
     * input that differs between the two calls.
     */
    override suspend fun leaveGroupOrder(orderIndex: OrderIndex): GroupOrderOperationData = groupOrderRepository.leaveGroupOrder(JoinGroupOrderRequestDto(
        orderIndex.index
    ))

    override suspend fun removeMember(orderIndex: OrderIndex): GroupOrderOperationData  = groupOrderRepository.deleteGroupOrder(JoinGroupOrderRequestDto(
        orderIndex.index
    ))

    /**
     * The pair's first and second values fill DeleteGroupOrderRequestDto by position, so swapping
     * them would send each value into the other field.
     */
    override suspend fun updateMemberItem(orderPair : OrderPair): GroupOrderOperationData = groupOrderRepository.deleteGroupOrderMember(DeleteGroupOrderRequestDto(
        orderPair.first, orderPair.second
    ))

    /**
     * orEmpty turns a null repository result into an empty list, so callers never receive null.
     */
    override suspend fun getGroupOrderMembers(): List<GroupOrderMember> = groupOrderRepository.getGroupOrderMembers().orEmpty()

    override suspend fun subscribeToGroupOrderMembers(orderIndex: OrderIndex): FlowWrapper<GroupOrderListResult> = groupOrderRepository.subscribeToGroupOrderMembers(GroupOrderMembersRequestDto(
        orderIndex.index
    )).toFlowWrapper()

    override suspend fun acceptInvitation(orderIndex: OrderIndex): GroupOrderOperationData = groupOrderRepository.finalizeGroupOrder(JoinGroupOrderRequestDto(
        orderIndex.index
    ))

    /**
     * This is a plain, non-suspend call that passes ready and customerIndex straight through and
     * returns whatever the repository returns.
     */
    override fun setMemberReady(ready: Boolean, customerIndex: Int) = groupOrderRepository.deleteOrLeaveGroupOrder(ready, customerIndex)

    /**
     * Only the order index goes into the DTO; customerIndex is passed to the repository as a
     * separate argument.
     */
    override suspend fun collectGroupOrderMemberChanges(orderIndex: OrderIndex, customerIndex: Int): FlowWrapper<GroupOrderMembersResult> = groupOrderRepository.collectGroupOrderMemberChanges(GroupOrderMembersRequestDto(
        orderIndex.index
    ), customerIndex).toFlowWrapper()

    /**
     * This method is not declared in GroupOrderUseCase, so it can only be reached through a
     * reference typed as GroupOrderUseCaseImpl.
     */
    suspend fun collectLastJoinedMembers(orderIndex: OrderIndex): FlowWrapper<GroupOrderListResult> = groupOrderRepository.collectLastJoinedMembers(GroupOrderMembersRequestDto(
        orderIndex.index
    )).toFlowWrapper()
}
