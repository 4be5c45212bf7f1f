/*
 * Defines the state the product screen observes and the redeem action it triggers.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption.product

import kotlinx.coroutines.flow.StateFlow

interface ProductController {
    val state: StateFlow<ProductState>
    fun redeem()
}
