package merchant2

import com.calleria.core.merchant.entity.Merchant
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType

/**
 * Keeps merchant and the Delivery type
 *
 *@property merchant merchant to store
 *@property deliveryType delivery type
 */
class MerchantDelivery(
    val merchant: Merchant,
    private val deliveryType: DeliveryType? = null
)
