/*
 * Declares the group-order actions offered to callers: creating an order from a count, joining,
 * leaving, removing, updating a member's items, listing members, accepting an invitation, marking
 * readiness and following member changes. Most actions return GroupOrderOperationData, which
 * reports failures through its isError flag rather than through exceptions. The subscribe and
 * collect calls return FlowWrapper streams. setMemberReady is the only member that is not a
 * suspend function.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FlowWrapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMember
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderOperationData

import app.group.order.GroupOrderListResult
import app.group.order.GroupOrderMembersResult
import app.group.order.OrderCount
import app.group.order.OrderIndex
import app.group.order.OrderPair

interface GroupOrderUseCase {

    /**
     * The return type is nullable here, while GroupOrderUseCaseImpl declares a non-null
     * GroupOrderData.
     */
    suspend fun getGroupOrder(orderCount: OrderCount): GroupOrderData?

    suspend fun joinGroupOrder(orderIndex: OrderIndex): GroupOrderOperationData

    suspend fun leaveGroupOrder(orderIndex: OrderIndex): GroupOrderOperationData

    suspend fun removeMember(orderIndex: OrderIndex): GroupOrderOperationData

    suspend fun updateMemberItem(orderPair : OrderPair): GroupOrderOperationData

    suspend fun getGroupOrderMembers(): List<GroupOrderMember>

    suspend fun subscribeToGroupOrderMembers(orderIndex: OrderIndex): FlowWrapper<GroupOrderListResult>

    suspend fun acceptInvitation(orderIndex: OrderIndex): GroupOrderOperationData

    fun setMemberReady(ready: Boolean, customerIndex: Int)

    /**
     * This call needs both the order index and a customer index, unlike
     * subscribeToGroupOrderMembers, which takes only the index.
     */
    suspend fun collectGroupOrderMemberChanges(orderIndex: OrderIndex, customerIndex : Int): FlowWrapper<GroupOrderMembersResult>
}
