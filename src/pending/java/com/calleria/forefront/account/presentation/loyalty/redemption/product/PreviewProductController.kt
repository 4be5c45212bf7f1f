/*
 * Supplies a fixed ProductController for previews: its state flow starts with one hard-coded
 * RedemptionItem and keeps it, because nothing writes to the mutable flow after construction.
 * Calling redeem does nothing, so the screen can be rendered without backing data or actions.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption.product

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.RedemptionItem
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.VoucherType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class PreviewProductController : ProductController {

    private val _state = MutableStateFlow(
        ProductState(
            redemptionItem = RedemptionItem(
                1L,
                "Free Delivery Voucher",
                "",
                "Get a free delivery from Corner Grill, redeem and apply in the checkout",
                null,
                5000,
                "Example Store",
                null,
                true,
                listOf(VoucherType.FreeDelivery, VoucherType.FreeDelivery)
            )
        )
    )
    /**
     * Exposes the mutable flow only through its read-only type.
     */
    override val state: StateFlow<ProductState>
        get() = _state


    override fun redeem() {

    }
}
