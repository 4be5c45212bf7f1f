package com.obnerel.albevo.valvabex.presentation.checkout

import com.obnerel.albevo.valvabex_changes.presentation.spec.ValvabexChangesSpec

sealed interface CheckoutChanges {

    /**
     * Wraps a ValvabexChangesSpec so it can travel as a CheckoutChanges value.
     */
    class SpecHolder(
        val spec: ValvabexChangesSpec,
    ) : CheckoutChanges

    /** A placed order's status sheet was closed: its tracking screen opens. */
    class ToTrackingOrder(val orderId: Int) : CheckoutChanges
}
