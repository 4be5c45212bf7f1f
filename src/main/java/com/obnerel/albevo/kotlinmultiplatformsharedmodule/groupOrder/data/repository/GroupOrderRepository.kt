/*
 * Turns the group order network API into domain results. One-shot suspend calls run on the IO
 * dispatcher and read the response's status string. They map the payload through the injected
 * mappers, or throw BackendException or MappingException. Three cold flows poll the member list
 * every ten seconds; two of them compare each response against GroupOrderMembersCache, report only
 * new or status-changed members and write the fresh list back to that shared cache.
 * deleteOrLeaveGroupOrder is fire-and-forget on an internal scope whose handler sends uncaught
 * failures to the ErrorReporter.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.data.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.groupOrder.GroupOrderMembersCache
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toTypedException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.data.network.GroupOrderApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMember
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMemberStatus
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderOperationData
import groupOrder.dto.CreateGroupOrderRequestDto
import groupOrder.dto.DeleteGroupOrderRequestDto
import groupOrder.dto.GroupOrderMembersRequestDto
import groupOrder.dto.JoinGroupOrderRequestDto
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.grouporder.mapper.GroupOrderDataMapper
import app.grouporder.mapper.GroupOrderMemberMapper
import app.grouporder.mapper.GroupOrderOperationMapper
import app.group.order.GroupOrderListResult
import app.group.order.GroupOrderMembersResult

/**
 * All collaborators are injected; the only state kept here is the coroutine scope, while member
 * state lives in the shared cache, so every flow and caller using the same cache instance sees
 * each other's writes.
 */
class GroupOrderRepository(
    private val api: GroupOrderApi,
    private val groupOrderDataMapper: GroupOrderDataMapper,
    private val groupOrderOperationDataMapper: GroupOrderOperationMapper,
    private val groupOrderMember: GroupOrderMemberMapper,
    private val nonFatalErrorLogger: ErrorReporter,
    private val groupOrderMembersCache: GroupOrderMembersCache,
) {

    /**
     * Only the delay between polls reads this value; each poll's own time limit is the separate
     * 10_000L literal passed to withTimeout.
     */
    companion object {
        // Pause between two polls of the group order members
        private val timeout = 10.seconds
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later
     * deleteOrLeaveGroupOrder calls still run; ErrorHandler receives the exceptions those launches
     * do not catch.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + ErrorHandler(this))

    /**
     * Registered under the CoroutineExceptionHandler key, which is how the scope's launched
     * coroutines find it when they fail.
     */
    private class ErrorHandler(private val repository: GroupOrderRepository) : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is a normal way for a coroutine to end, so it is ignored instead of
            // being reported as an error.
            if (exception is CancellationException) return
            repository.nonFatalErrorLogger.report(exception)
        }
    }

    /**
     * Every one-shot call follows this pattern: "SUCCESS" with a null data field throws
     * MappingException naming "data", "ERROR" throws BackendException with the server message and
     * error code, and any other status throws MappingException naming "status".
     */
    suspend fun createGroupOrder(
        request: CreateGroupOrderRequestDto,
    ): GroupOrderData {
        return withContext(Dispatchers.IO) {
            val response = api.createGroupOrder(request)
            when (response.status) {
                "SUCCESS" -> {
                    // A successful status alone is not enough; the payload must also be present
                    // before mapping.
                    val data = response.data ?: throw MappingException(
                        response.toString(),
                        "data"
                    )
                    groupOrderDataMapper.toGroupOrderData(data)
                }

                "ERROR" -> {
                    throw BackendException(message = response.message, errorCode = response.error?.code)
                }

                else -> {
                    throw MappingException(response.toString(), "status")
                }
            }
        }
    }

    /**
     * Takes the same request type as join and leave, so only the group id identifies what is
     * deleted, and the mapped result is operation data rather than group data.
     */
    suspend fun deleteGroupOrder(
        request: JoinGroupOrderRequestDto,
    ): GroupOrderOperationData {
        return withContext(Dispatchers.IO) {
            val response = api.deleteGroupOrder(request)
            when (response.status) {
                "SUCCESS" -> {
                    val data = response.data ?: throw MappingException(
                        response.toString(),
                        "data"
                    )
                    groupOrderOperationDataMapper.toOperationData(data)
                }

                "ERROR" -> {
                    throw BackendException(message = response.message, errorCode = response.error?.code)
                }

                else -> {
                    throw MappingException(response.toString(), "status")
                }
            }
        }
    }

    /**
     * Unlike deleteGroupOrder, this call uses its own request type, which the API needs to remove
     * a member rather than the whole group.
     */
    suspend fun deleteGroupOrderMember(
        request: DeleteGroupOrderRequestDto
    ): GroupOrderOperationData {
        return withContext(Dispatchers.IO) {
            val response = api.deleteGroupOrderMember(request)
            when (response.status) {
                "SUCCESS" -> {
                    val data = response.data ?: throw MappingException(
                        response.toString(),
                        "data"
                    )
                    groupOrderOperationDataMapper.toOperationData(data)
                }

                "ERROR" -> {
                    throw BackendException(message = response.message, errorCode = response.error?.code)
                }

                else -> {
                    throw MappingException(response.toString(), "status")
                }
            }
        }
    }

    /**
     * Returns at once without a result: the launched call's outcome is discarded, and any
     * exception it throws reaches ErrorHandler instead of the caller. A false flag leaves the
     * group; a true flag deletes it.
     */
    fun deleteOrLeaveGroupOrder(
        isContainDeliveryCaptainOrShouldLeave: Boolean,
        groupId: Int,
    ) {
        // One request serves both branches because leaveGroupOrder and deleteGroupOrder both take
        // a JoinGroupOrderRequestDto built from the group id.
        val request = JoinGroupOrderRequestDto(groupId = groupId)
        scope.launch {
            if (!isContainDeliveryCaptainOrShouldLeave) {
                leaveGroupOrder(request = request)
            } else {
                deleteGroupOrder(request = request)
            }
        }
    }

    suspend fun finalizeGroupOrder(
        request: JoinGroupOrderRequestDto,
    ): GroupOrderOperationData  {
        return withContext(Dispatchers.IO) {
            val response = api.finalizeGroupOrder(request)
            when (response.status) {
                "SUCCESS" -> {
                    val data = response.data ?: throw MappingException(
                        response.toString(),
                        "data"
                    )
                    groupOrderOperationDataMapper.toOperationData(data)
                }

                "ERROR" -> {
                    throw BackendException(message = response.message, errorCode = response.error?.code)
                }

                else -> {
                    throw MappingException(response.toString(), "status")
                }
            }
        }
    }

    /**
     * Reads only the cache and makes no network request; the polling flows treat a null result
     * here as an empty list.
     */
    suspend fun getGroupOrderMembers(): List<GroupOrderMember>? {
        return groupOrderMembersCache.getGroupOrderMembers()
    }

    suspend fun joinGroupOrder(
        request: JoinGroupOrderRequestDto,
    ): GroupOrderOperationData {
        return withContext(Dispatchers.IO) {
            val response = api.joinGroupOrder(request)
            when (response.status) {
                "SUCCESS" -> {
                    val data = response.data ?: throw MappingException(
                        response.toString(),
                        "data"
                    )
                    groupOrderOperationDataMapper.toOperationData(data)
                }

                "ERROR" -> {
                    throw BackendException(message = response.message, errorCode = response.error?.code)
                }

                else -> {
                    throw MappingException(response.toString(), "status")
                }
            }
        }
    }

    suspend fun leaveGroupOrder(
        request: JoinGroupOrderRequestDto,
    ): GroupOrderOperationData  {
        return withContext(Dispatchers.IO) {
            val response = api.leaveGroupOrder(request)
            when (response.status) {
                "SUCCESS" -> {
                    val data = response.data ?: throw MappingException(
                        response.toString(),
                        "data"
                    )
                    groupOrderOperationDataMapper.toOperationData(data)
                }

                "ERROR" -> {
                    throw BackendException(message = response.message, errorCode = response.error?.code)
                }

                else -> {
                    throw MappingException(response.toString(), "status")
                }
            }
        }
    }

    /**
     * Each round reads the cached members, fetches the server list and emits the members that are
     * new or whose status code changed. It also emits how many members are InProgress or
     * Completed, and whether this customer was rejected. Any error ends polling with one error
     * result.
     */
    suspend fun collectGroupOrderMemberChanges(
        request: GroupOrderMembersRequestDto,
        customerId: Int,
    ): Flow<GroupOrderMembersResult> =
        flow<GroupOrderMembersResult> {
            // The loop never exits on its own; it stops only when an exception escapes the round
            // or the collector cancels collection.
            while (true) {
                // If one fetch-and-map round takes longer than 10 seconds, withTimeout throws
                // TimeoutCancellationException, which reaches the catch below like any other
                // failure.
                withTimeout(10_000L) {
                    // The cache is read before the request so that the diff compares against the
                    // state stored by the previous round, or by another flow sharing the cache.
                    val previousJoinedMembers = groupOrderMembersCache.getGroupOrderMembers() ?: emptyList()

                    val response = api.getGroupOrderMembers(request)

                    when (response.status) {
                        "SUCCESS" -> {
                            val data = response.data ?: throw MappingException(
                                response.toString(),
                                "data"
                            )

                            val members = data.membersList?.map { memberDto ->
                                groupOrderMember.toGroupOrderMember(memberDto)
                            } ?: emptyList()

                            // This count is taken over the whole server list, not just the diff,
                            // so it stays accurate even in rounds where nothing changed.
                            val usersJoinCountServer = members.count { member ->
                                member.status == GroupOrderMemberStatus.InProgress || member.status == GroupOrderMemberStatus.Completed
                            }

                            // A member counts as changed only if its id was cached and its status
                            // code differs; when both codes are null they compare equal and the
                            // member is not reported.
                            val changedMembers = members.filter { currentMember ->
                                previousJoinedMembers.any { previousMember ->
                                    previousMember.memberId == currentMember.memberId &&
                                            previousMember.status?.code != currentMember.status?.code
                                }
                            }

                            val previousMemberIds = previousJoinedMembers.map { it.memberId }.toSet()
                            // Only this customer's own record is checked, so another member's
                            // rejection leaves the flag false.
                            val hasCustomerRejected = members.any { it.customerId == customerId && it.status == GroupOrderMemberStatus.Rejected }
                            val newMembers = members.filter { it.memberId !in previousMemberIds }

                            // The two lists cannot overlap, because changed members need an id
                            // that was cached and new members need one that was not. Example:
                            // cache [A InProgress, B InProgress], server [A Completed, B
                            // InProgress, C InProgress] gives changed [A], new [C], result [A, C]
                            // and a count of 3.
                            val lastJoinedMembers = changedMembers + newMembers

                            // The cache is rewritten only when the diff is non-empty, so a round
                            // with no new or changed member leaves the stored list as it was.
                            if (lastJoinedMembers.isNotEmpty()) {
                                groupOrderMembersCache.setGroupOrderMembers(members)
                            }

                            // A result is emitted every round, even when the diff is empty, so
                            // collectors get a fresh count and rejection flag every ten seconds.
                            emit(GroupOrderMembersResult.GroupOrderMembersSuccess(lastJoinedMembers, usersJoinCountServer, hasCustomerRejected))

                        }

                        "ERROR" -> {
                            throw BackendException(message = response.message, errorCode = response.error?.code)
                        }

                        else -> {
                            throw MappingException(response.toString(), "status")
                        }
                    }
                }
                // The pause comes after a completed round, so the spacing between polls is the
                // ten-second delay plus however long the request took.
                delay(timeout)
            }
        }.flowOn(Dispatchers.IO)
            .catch { e ->
                if (e is MappingException) nonFatalErrorLogger.report(e)
                // After this single error emission the flow completes; polling does not resume,
                // and collectors must collect again to restart it. MappingException is also
                // reported because it points to a response that could not be read, not a
                // server-declared error.
                emit(GroupOrderMembersResult.GroupOrderMembersError(e.toTypedException()))
            }

    /**
     * Uses the same cache-based diff as collectGroupOrderMemberChanges but emits only the list of
     * new or changed members, with no count or rejection flag; it reads and writes the same cache.
     */
    suspend fun collectLastJoinedMembers(
        request: GroupOrderMembersRequestDto,
    ): Flow<GroupOrderListResult> =
        flow<GroupOrderListResult> {
            while (true) {
                withTimeout(10_000L) {
                    // Read before the request so the comparison uses the state stored by the
                    // previous round.
                    val previousMembers = groupOrderMembersCache.getGroupOrderMembers() ?: emptyList()

                    val response = api.getGroupOrderMembers(request)

                    when (response.status) {
                        "SUCCESS" -> {
                            val data = response.data ?: throw MappingException(
                                response.toString(),
                                "data"
                            )

                            val members = data.membersList?.map { memberDto ->
                                groupOrderMember.toGroupOrderMember(memberDto)
                            } ?: emptyList()

                            // A matching id with a different status code marks a member as
                            // changed; two null codes are treated as equal.
                            val changedMembers = members.filter { currentMember ->
                                previousMembers.any { previousMember ->
                                    previousMember.memberId == currentMember.memberId &&
                                            previousMember.status?.code != currentMember.status?.code
                                }
                            }

                            val previousMemberIds = previousMembers.map { it.memberId }.toSet()
                            val newMembers = members.filter { it.memberId !in previousMemberIds }
                            // New members are appended after changed ones, so the emitted order
                            // groups the changed members first.
                            val lastJoinedMembers = changedMembers + newMembers

                            // As in the other diff flow, the cache is replaced only when at least
                            // one member is new or changed.
                            if (lastJoinedMembers.isNotEmpty()) {
                                groupOrderMembersCache.setGroupOrderMembers(members)
                            }

                            emit(GroupOrderListResult.GroupOrderListSuccess(lastJoinedMembers))

                        }

                        "ERROR" -> {
                            throw BackendException(message = response.message, errorCode = response.error?.code)
                        }

                        else -> {
                            throw MappingException(response.toString(), "status")
                        }
                    }
                }
                delay(timeout)
            }
        }.flowOn(Dispatchers.IO)
            .catch { e ->
                if (e is MappingException) nonFatalErrorLogger.report(e)
                emit(GroupOrderListResult.GroupOrderListError(e.toTypedException()))
            }

    /**
     * Polls the same endpoint but emits the full mapped member list each round, without reading or
     * writing the cache, so it does not affect what the diff flows report.
     */
    suspend fun subscribeToGroupOrderMembers(
        request: GroupOrderMembersRequestDto,
    ): Flow<GroupOrderListResult> =
        flow<GroupOrderListResult> {
            while (true) {
                withTimeout(10_000L) {
                    val response = api.getGroupOrderMembers(request)

                    when (response.status) {
                        "SUCCESS" -> {
                            val data = response.data ?: throw MappingException(
                                response.toString(),
                                "data"
                            )
                            val members = data.membersList?.map { memberDto ->
                                groupOrderMember.toGroupOrderMember(memberDto)
                            } ?: emptyList()
                            // A response without a members list emits an empty list rather than
                            // failing.
                            emit(GroupOrderListResult.GroupOrderListSuccess(members))
                        }
                        "ERROR" -> throw BackendException(response.message, response.error?.code)
                        else -> throw MappingException(response.toString(), "status")
                    }
                }
                // Same spacing rule as the other flows: the ten-second pause follows each
                // completed round.
                delay(timeout)
            }
        }
            .flowOn(Dispatchers.IO)
            .catch { e ->
                if (e is MappingException) nonFatalErrorLogger.report(e)
                // Ends polling after one error result, exactly as the other two flows do.
                emit(GroupOrderListResult.GroupOrderListError(e.toTypedException()))
            }

    /**
     * Single fetch with the same status handling as the one-shot calls. It returns an empty list
     * when the payload has no members list, and it leaves the cache untouched.
     */
    private suspend fun getGroupOrderMembers(
        request: GroupOrderMembersRequestDto,
    ): List<GroupOrderMember> {
        return withContext(Dispatchers.IO) {
            val response = api.getGroupOrderMembers(request)

            when (response.status) {
                "SUCCESS" -> {
                    val data = response.data ?: throw MappingException(
                        response.toString(),
                        "data"
                    )
                    data.membersList?.map { memberDto ->
                        groupOrderMember.toGroupOrderMember(memberDto)
                    } ?: emptyList()
                }

                "ERROR" -> throw BackendException(
                    response.message,
                    response.error?.code
                )

                else -> throw MappingException(
                    response.toString(),
                    "status"
                )
            }
        }
    }
}
