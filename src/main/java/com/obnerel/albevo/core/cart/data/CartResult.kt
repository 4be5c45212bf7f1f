/*
 * Holds the outcome of a cart estimation as either the mapped CartEstimation or a TypedException.
 */
package com.obnerel.albevo.core.cart.data

import app.cart.CartEstimation
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.TypedException

sealed interface CartResult {
    data class Success(val data: CartEstimation) : CartResult

    data class Error(val exception: TypedException) : CartResult
}
