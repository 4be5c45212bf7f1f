/*
 * Exposes three order-scoped support lookups by forwarding each call unchanged to the injected
 * SupportRepository, with no caching, validation or mapping, so results and failures come straight
 * from it.
 */
package support

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.domain.entity.RefundStatus
import support.SupportRepository
import app.support.model.FlowItem
import app.support.model.ProductRef
import app.support.model.SupportConfig

class SupportUseCase(
    private val supportRepository: SupportRepository
) {
    /**
     * The repository names differ: flow items come from getReasons, and config from
     * getSupportTypes.
     */
    suspend fun getFlowItems(orderId: Int): List<FlowItem> = supportRepository.getReasons(orderId)

    suspend fun getSupportConfig(orderId: Int): SupportConfig = supportRepository.getSupportTypes(orderId)

    suspend fun getRefundStatus(
        orderId: Int,
        products: List<ProductRef>,
        paymentMethodId: Double
    ): RefundStatus = supportRepository.processAutomaticRefund(orderId, products, paymentMethodId)
}
