/*
 * Defines suspending calls that apply a delivery option to a cart, or price products under one.
 */
package app.delivery.options

import app.cart4.ValvabexProductItem
import app.payment.CartOption
import app.payment.ValvabexOrdersInfo
import app.payment.ValvabexPaymentInfo
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.DeliveryOptionId

interface DeliveryOptionRepository {
    /**
     * Returns orders info; installmentDuration may be null when no installment period is given.
     */
    suspend fun selectDeliveryOption(
        cartOption: CartOption,
        installmentDuration: Int?,
        optionId: DeliveryOptionId
    ): ValvabexOrdersInfo

    suspend fun estimateDeliveryOptions(
        products: List<ValvabexProductItem>,
        optionId: DeliveryOptionId
    ): ValvabexPaymentInfo
}
