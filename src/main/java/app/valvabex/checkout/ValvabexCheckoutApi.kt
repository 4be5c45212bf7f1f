/*
 * Declares the suspending checkout calls: one selects a delivery option for a cart and returns
 * order info, the other estimates payment info for a delivery option.
 */
package app.valvabex.checkout

import app.payment.CartOption
import app.payment.ValvabexOrdersInfo
import app.payment.ValvabexPaymentInfo
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.DeliveryOptionId

interface ValvabexCheckoutApi {
    suspend fun updateDeliveryOption(
        cartOption: CartOption,
        optionId: Int?,
        deliveryOptionId: DeliveryOptionId
    ): ValvabexOrdersInfo

    suspend fun fetchDeliveryOption(
        deliveryOptionId: DeliveryOptionId
    ): ValvabexPaymentInfo
}
