/*
 * Sealed set of change markers that tell a bound cart block which parts of it need rebinding.
 */
package com.obnerel.albevo.valvabex.presentation.delegate.block

sealed interface BlockPayload {
    data object ItemsPayload : BlockPayload

    data object StatePayload : BlockPayload

    data object InfoMessagesPayload : BlockPayload

    data object BranchDataPayload : BlockPayload

    data object DeliveryTimeDataPayload : BlockPayload
}
