/*
 * Builds a DeliveryFeeInfoScreenSpec from either fee model. A DeliveryFee's details go through the
 * injected DeliveryFeeMapper first. A UnifiedDeliveryFee's details are passed in as they are.
 */
package app.deliveryfee2

import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import delivery.fee.DeliveryFee
import app.delivery.mapper.DeliveryFeeMapper
import app.fee.UnifiedDeliveryFee

class DeliveryFeeScreenMapper(
    private val deliveryInfoMapper: DeliveryFeeMapper,
) {
    fun toFeeScreenSpec(
        deliveryFee: DeliveryFee,
    ): DeliveryFeeInfoScreenSpec {
        return DeliveryFeeInfoScreenSpec(
            details = deliveryInfoMapper.toFeeDetails(deliveryFee.details),
        )
    }

    fun toInfoScreenSpec(deliveryFee: UnifiedDeliveryFee): DeliveryFeeInfoScreenSpec {
        return DeliveryFeeInfoScreenSpec(deliveryFee.details)
    }
}
