/*
 * Builds one snoosend order detail by combining the order DTO with merchant data from the shared
 * info block the caller passes for every order. All four timestamps go through parseDateTime with
 * the default format; pickup and drop-off are then reformatted as clock times, while delivered and
 * cancelled stay parsed values and createdAt stays the raw string.
 */
package app.mapper4

import app.order.snoosend.SnoosendInfoDto
import app.order.snoosend.SnoosendOrderDataDto
import checkout.order.SnoosendOrderDetail
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.DateTimeFormat
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.nullIfEmpty
import com.calleria.domain.entity.OrderStatus

/**
 * Every field of a snoosend order but the delivered and cancelled times is required: null, empty
 * or unparsable input throws MappingException naming the field.
 */
class SnoosendOrderDetailMapper {
    /**
     * Used only to render pickup and drop-off times after they are parsed with the default format.
     */
    private val timeOnlyFormatter = DateTimeFormat("h:mm a")
    private val defaultFormatter = DateTimeFormat()

    // Parses with the default format and reports the given field when the value is malformed
    private fun parseDateTime(value: String, orderDto: SnoosendOrderDataDto, field: String) = try {
        defaultFormatter.parse(value)
    } catch (e: IllegalArgumentException) {
        // Only IllegalArgumentException becomes a MappingException naming the field; other
        // exceptions from parse pass through unchanged.
        throw MappingException(orderDto.toString(), field)
    }

    fun toSnoosendOrder(orderDto: SnoosendOrderDataDto, snoosendInfoDto: SnoosendInfoDto): SnoosendOrderDetail {
        // The value named orderStatus holds merchant info; a missing block throws before any order
        // field is read.
        val orderStatus = snoosendInfoDto.merchantInfo ?: throw MappingException(snoosendInfoDto.toString(), "merchant_info")
        // Matches the numeric status against each OrderStatus id; a null or unknown id leaves
        // status null, which throws order_status only after the arguments written before it are
        // checked.
        val status = OrderStatus.values().find { it.id == orderDto.orderStatus?.toInt() }

        // Pickup and drop-off times are required; delivered and cancelled times are null until the
        // order reaches that state.
        val pickupTime = orderDto.pickupTime?.nullIfEmpty()
            ?: throw MappingException(orderDto.toString(), "pickup_time")
        // nullIfEmpty makes an empty string count as missing, so an empty time throws just like a
        // null one.
        val dropOffTime = orderDto.dropOffTime?.nullIfEmpty()
            ?: throw MappingException(orderDto.toString(), "drop_off_time")
        val deliveredAt = orderDto.deliveredAt?.nullIfEmpty()
        val cancelledAt = orderDto.cancelledAt?.nullIfEmpty()

        // Arguments are evaluated in written order, so when several fields are bad the exception
        // names the first; merchant fields report the merchant block text, the rest the order
        // text, and the cancelled time is reported as canceled_at.
        return SnoosendOrderDetail(
            merchantId = orderStatus.merchantId?.toInt() ?: throw MappingException(orderStatus.toString(), "merchant_id"),
            orderStatus.name?.nullIfEmpty() ?: throw MappingException(orderStatus.toString(), "name"),
            orderStatus.imageUrl?.nullIfEmpty() ?: throw MappingException(orderStatus.toString(), "image_url"),
            orderId = orderDto.id?.toInt() ?: throw MappingException(orderDto.toString(), "order_id"),
            orderHash = orderDto.orderHash?.nullIfEmpty() ?: throw MappingException(orderDto.toString(), "order_hash"),
            pickupAddress = orderDto.orderPickupAddress?.address?.nullIfEmpty() ?: throw MappingException(orderDto.toString(), "pickup_address"),
            dropOffAddress = orderDto.orderDropOffAddress?.address?.nullIfEmpty() ?: throw MappingException(orderDto.toString(), "drop_off_address"),
            orderDescription = orderDto.orderDescription?.nullIfEmpty() ?: throw MappingException(orderDto.toString(), "order_description"),
            createdAt = orderDto.createdAt?.nullIfEmpty() ?: throw MappingException(orderDto.toString(), "created_at"),
            deliveredAt = deliveredAt?.let { parseDateTime(it, orderDto, "delivered_at") },
            cancelledAt = cancelledAt?.let { parseDateTime(it, orderDto, "canceled_at") },
            pickupTime = timeOnlyFormatter.format(parseDateTime(pickupTime, orderDto, "pickup_time")),
            dropOffTime = timeOnlyFormatter.format(parseDateTime(dropOffTime, orderDto, "drop_off_time")),
            orderStatus = status ?: throw MappingException(orderDto.toString(), "order_status"),
            price = orderDto.price?.toDouble() ?: throw MappingException(orderDto.toString(), "total_price"),
            discountedPrice = orderDto.discountedPrice?.toDouble() ?: throw MappingException(orderDto.toString(), "discounted_price"),
            isDiscountApplied = orderDto.isDiscountApplied ?: throw MappingException(orderDto.toString(), "is_discount_applied")
        )
    }

    companion object
}
