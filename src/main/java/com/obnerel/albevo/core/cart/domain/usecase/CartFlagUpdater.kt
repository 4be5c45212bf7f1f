/*
 * Declares one suspend operation that switches a cart enabled flag on or off.
 */
package com.obnerel.albevo.core.cart.domain.usecase

interface CartFlagUpdater {
    suspend fun setCartEnabled(enabled: Boolean)
}
