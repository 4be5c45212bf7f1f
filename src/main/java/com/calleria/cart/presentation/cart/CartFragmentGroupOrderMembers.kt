/*
 * Shows one snackbar per group order member who is in progress, rejected or cancelled, in list
 * order, suspending two seconds after each one.
 */
package com.calleria.cart.presentation.cart

import app.navigation.StringRes
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMemberStatus
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Emits member status change messages sequentially with a delay between each.
 */
internal suspend fun CartFragment.emitMemberStatusMessages(viewState: GroupOrderMembersState) {
    val members = viewState.members ?: return
    for (member in members) {
        val status = member.status
        // Any other status skips the member, with no snackbar and no delay.
        val messageRes = when (status) {
            GroupOrderMemberStatus.InProgress -> StringRes.memberInProgressMessage
            GroupOrderMemberStatus.Rejected,
            GroupOrderMemberStatus.Cancelled -> StringRes.memberRejectedMessage
            else -> continue
        }
        val message = getString(messageRes, member.customerName)
        showSnackbar(message)
        // Three members with messages keep the caller suspended for about six seconds.
        delay(2.seconds)
    }
}
