/*
 * Pairs a product id with an action; the private fields still drive equals.
 */
package app.cart4

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.Action

data class ValvabexProductItemChanges(
    private val productId: String,
    private val action: Action
)
