/*
 * Implements the checkout API by passing each call to the delivery option repository, keeping no
 * state of its own.
 */
package app.valvabex.checkout

import app.delivery.options.DeliveryOptionRepository
import app.payment.CartOption
import app.payment.ValvabexOrdersInfo
import app.payment.ValvabexPaymentInfo
import app.product.source.ProductSource
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.DeliveryOptionId

class ValvabexCheckoutService(
    private val valvabexCheckoutRepository: DeliveryOptionRepository,
    private val valvabexRepository: ProductSource,
) : ValvabexCheckoutApi {
    /**
     * optionId is passed on as the repository's installmentDuration.
     */
    override suspend fun updateDeliveryOption(
        cartOption: CartOption,
        optionId: Int?,
        deliveryOptionId: DeliveryOptionId
    ): ValvabexOrdersInfo {
        return valvabexCheckoutRepository.selectDeliveryOption(
            cartOption = cartOption,
            installmentDuration = optionId,
            optionId = deliveryOptionId,
        )
    }

    override suspend fun fetchDeliveryOption(
        deliveryOptionId: DeliveryOptionId
    ): ValvabexPaymentInfo {
        // Items are read from the product source's state at the moment of the call, so the
        // estimate covers whatever the source holds then, not a snapshot taken when the service
        // was built.
        return valvabexCheckoutRepository.estimateDeliveryOptions(
            products = valvabexRepository.state.items,
            optionId = deliveryOptionId,
        )
    }
}
