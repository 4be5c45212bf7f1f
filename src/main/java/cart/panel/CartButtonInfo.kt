/*
 * Describes each button of a cart panel as a closed set of variants, where each variant fixes its
 * cart type: the single-merchant and group-order buttons report SINGLE, and the calculation-state
 * button reports MULTI.
 */
package cart.panel

import com.obnerel.albevo.core.cart.domain.entity.CartType
import app.state5.CalculationState

sealed class CartButtonInfo(
    val cartType: CartType,
) {
    data class SingleCartButtonInfo(
        val itemsCount: Int,
        val totalPrice: Double,
        val merchantName: String,
    ) : CartButtonInfo(cartType = CartType.SINGLE)

    data class ValvabexButtonInfo(
        val itemsCount: Int,
        val calculationState: CalculationState,
    ) : CartButtonInfo(cartType = CartType.MULTI)

    data class GroupOrderCartButtonInfo(
        val itemsCount: Int = 0,
        val merchantName: String,
        val merchantId: Int,
    ) : CartButtonInfo(cartType = CartType.SINGLE)
}
