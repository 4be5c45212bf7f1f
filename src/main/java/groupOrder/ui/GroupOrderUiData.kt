/*
 * Carries the id that BlockDiffCallback uses to match item blocks.
 */
package grouporder.ui

import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderStatus

data class GroupOrderUiData(val id: Int, val userName: String?, val status: GroupOrderStatus)
