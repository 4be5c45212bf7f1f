/*
 * Wraps a member line item as a guest row for diffing.
 */
package grouporder.ui

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.MemberLineItem

data class GroupOrderGuestUiItem(val itemData: MemberLineItem): GroupOrderItem
