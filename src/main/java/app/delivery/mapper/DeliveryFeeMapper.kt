/*
 * Turns delivery fee data and UI notices into display models for the delivery banner. map sends a
 * fee notice through toDeliveryFee, which converts the message to a spannable and builds its
 * details with toFeeDetails, where each price range becomes a free-delivery or common info item.
 * Warning and plain message notices go straight to banner states.
 */
package app.delivery.mapper

import app.item.model.UiNotice
import com.calleria.core.merchant.entity.DeliveryFeeInfoItem
import com.calleria.core.merchant.entity.UnifiedDeliveryFeeDetails
import com.calleria.toSpannable
import delivery.fee.DeliveryFee
import delivery.fee.DeliveryFeeDetails
import delivery.fee.DeliveryFeePriceRange
import app.fee.DeliveryBannerState
import app.fee.UnifiedDeliveryFee

class DeliveryFeeMapper {

    /**
     * A range flagged as free delivery becomes FreeDelivery and any other range becomes Common;
     * both keep the formatted fee and range.
     */
    private fun DeliveryFeePriceRange.toDeliveryFeeItem(): DeliveryFeeInfoItem =
        if (this.isFreeDeliveryRange)
            DeliveryFeeInfoItem.FreeDelivery(
                formattedDeliveryFee = this.formattedDeliveryFee,
                formattedPriceRange = this.formattedPriceRange
            )
        else
            (DeliveryFeeInfoItem.Common(
                formattedDeliveryFee = this.formattedDeliveryFee,
                formattedPriceRange = this.formattedPriceRange
            ))


    fun toDeliveryFee(deliveryFee: DeliveryFee): UnifiedDeliveryFee =
        UnifiedDeliveryFee(
            message = deliveryFee.message.toSpannable(),
            progressPercent = deliveryFee.progressPercent,
            details = toFeeDetails(deliveryFee.details)
        )

    fun toFeeDetails(deliveryFeeDetails: DeliveryFeeDetails): UnifiedDeliveryFeeDetails =
        UnifiedDeliveryFeeDetails(
            infoItems = deliveryFeeDetails.priceRanges.map { it.toDeliveryFeeItem() },
            feeNote = deliveryFeeDetails.ddfMessage,
        )

    fun map(deliveryInfo: UiNotice): DeliveryBannerState {
        return when (deliveryInfo) {
            is UiNotice.DeliveryFeeNotice -> DeliveryBannerState.Progress(
                toDeliveryFee(deliveryInfo.deliveryFee)
            )
            is UiNotice.WarningMessage -> DeliveryBannerState.FreeDelivery(deliveryInfo.message)
            is UiNotice.Message -> DeliveryBannerState.Message(deliveryInfo.message)
        }
    }
}
