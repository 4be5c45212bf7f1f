/*
 * Shows a snackbar for each newly reported group-order member, saying who joined or who was
 * rejected or cancelled, then waits two seconds before the next one.
 */
package com.calleria.merchantPage.presentation.page

import merchantpage.R
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMemberStatus
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

private suspend fun MerchantPageFragment.notifyMemberStatuses(state: GroupOrderFlowState) {
  // The state must be an AdminFlow, since the cast throws for any other state; a null member list
  // returns without showing anything.
  val members = (state as GroupOrderFlowState.AdminFlow).newMemberNames ?: return

  members.forEach { member ->
    val message = when (member.status) {
      GroupOrderMemberStatus.InProgress -> getString(
      R.string.group_order_admin_snackbar_member_joined,
      member.customerName
      )
      GroupOrderMemberStatus.Rejected, GroupOrderMemberStatus.Cancelled -> getString(
      R.string.group_order_admin_snackbar_member_rejected_or_cancelled,
      member.customerName
      )
      else -> return@forEach
    }

    showSnackbar(message)

    // Members with other statuses return from the lambda before this point, so they cause no
    // snackbar and no wait.
    delay(2.seconds)
  }
}
