/*
 * Builds a SnoosendOrderDetail from an order DTO plus an info DTO that supplies the merchant
 * fields. Time strings are parsed through the injected DateTimeFormat into java.time values.
 * Pickup and drop-off are then reduced to a clock time such as "3:05 PM", while delivered and
 * canceled times are kept as full LocalDateTime values. The status id is resolved against the
 * OrderStatus entries.
 */
package app.mapper3

import app.order.dto.SnoosendInfoDto
import app.order.dto.SnoosendOrderDto
import com.calleria.domain.entity.OrderStatus
import com.calleria.utils.exceptions.MappingException
import com.calleria.utils.nullIfEmpty
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.DateTimeFormat
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.parse
import com.albevo.order.domain.entity.SnoosendOrderDetail
import java.time.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Every required field is checked, and a missing, empty or unparseable value throws
 * MappingException naming that field instead of producing a partial detail; the delivered and
 * canceled times are optional, but an unparseable one still throws.
 */
class SnoosendOrderDetailMapper(private val dateTimeFormatter: DateTimeFormat) {

    /**
     * Only a DateTimeParseException is turned into a MappingException naming the given field and
     * carrying the whole order DTO; any other exception from parse propagates unchanged.
     */
    private fun parseDateTime(value: String, orderDto: SnoosendOrderDto, fieldName: String): LocalDateTime =
        try {
            // The kotlinx LocalDateTime is converted to java.time so it can be formatted with a
            // java.time DateTimeFormatter or returned as is.
            dateTimeFormatter.parse(value).toJavaLocalDateTime()
        } catch (e: DateTimeParseException) {
            throw MappingException(targetString = orderDto.toString(), field = fieldName)
        }

    /**
     * Merchant fields come only from snoosendInfoDto and everything else from orderDto; each
     * MappingException carries the DTO that held the bad field, so its text shows the right
     * object.
     */
    fun toSnoosendOrderDetail(
        orderDto: SnoosendOrderDto,
        snoosendInfoDto: SnoosendInfoDto
    ): SnoosendOrderDetail {
        // This check runs first, so a missing merchant block is reported before any problem in the
        // order DTO.
        val merchantInfoDto = snoosendInfoDto.merchantInfo
            ?: throw MappingException(
                targetString = snoosendInfoDto.toString(), field = "merchant_info"
            )

        // An id with no matching OrderStatus gives null here instead of throwing at once; the
        // order_status error is raised later in the constructor call, after the merchant, order
        // and time fields have passed.
        val orderStatus = orderDto.orderStatusId?.let { orderStatusId ->
            OrderStatus.entries.firstOrNull { it.id == orderStatusId.toInt() }
        }

        // Pickup and drop-off times are required; delivered_at and canceled_at are null until the
        // order reaches that state, so an order carries at most one of them.
        val pickupTime = orderDto.pickupTime?.nullIfEmpty()
            ?: throw MappingException(
                targetString = orderDto.toString(),
                field = "pickup_time"
            )
        val dropOffTime = orderDto.dropOffTime?.nullIfEmpty()
            ?: throw MappingException(
                targetString = orderDto.toString(),
                field = "drop_off_time"
            )
        // Unlike pickup and drop-off, these are left null when missing or empty instead of
        // throwing.
        val deliveredAt = orderDto.deliveredAt?.nullIfEmpty()
        val canceledAt = orderDto.canceledAt?.nullIfEmpty()

        // "h:mm a" gives a 12-hour clock time with no leading zero, so a parsed 15:05 becomes
        // "3:05 PM"; with no locale given, the AM/PM marker follows the JVM default locale.
        val timeFormatter = DateTimeFormatter.ofPattern("h:mm a")

        // Kotlin evaluates named arguments in the order written, so the first failing check in
        // this list decides which field the exception names; a missing order hash is reported even
        // when the price is missing too. createdAt is only checked for presence and kept as its
        // raw string. A missing discounted price throws even when isDiscountApplied is false,
        // because it is checked first and unconditionally.
        return SnoosendOrderDetail(
            merchantId = merchantInfoDto.merchantId?.toInt()
                ?: throw MappingException(
                    targetString = merchantInfoDto.toString(),
                    field = "merchant_id"
                ),
            snoosendName = merchantInfoDto.name?.nullIfEmpty()
                ?: throw MappingException(
                    targetString = merchantInfoDto.toString(),
                    field = "name"
                ),
            imageUrl = merchantInfoDto.imageUrl?.nullIfEmpty()
                ?: throw MappingException(
                    targetString = merchantInfoDto.toString(),
                    field = "image_url"
                ),
            orderId = orderDto.orderId?.toInt()
                ?: throw MappingException(
                    targetString = orderDto.toString(),
                    field = "order_id"
                ),
            orderHash = orderDto.orderHash?.nullIfEmpty()
                ?: throw MappingException(
                    targetString = orderDto.toString(),
                    field = "order_hash"
                ),
            pickupAddress = orderDto.pickupAddress?.address?.nullIfEmpty()
                ?: throw MappingException(
                    targetString = orderDto.toString(),
                    field = "pickup_address"
                ),
            dropOffAddress = orderDto.dropOffAddress?.address?.nullIfEmpty()
                ?: throw MappingException(
                    targetString = orderDto.toString(),
                    field = "drop_off_address"
                ),
            orderDescription = orderDto.orderDescription?.nullIfEmpty()
                ?: throw MappingException(
                    targetString = orderDto.toString(),
                    field = "order_description"
                ),
            createdAt = orderDto.createdAt?.nullIfEmpty()
                ?: throw MappingException(
                    targetString = orderDto.toString(),
                    field = "created_at"
                ),
            deliveredAt = deliveredAt?.let { parseDateTime(it, orderDto, "delivered_at") },
            cancelledAt = canceledAt?.let { parseDateTime(it, orderDto, "canceled_at") },
            pickupTime = parseDateTime(pickupTime, orderDto, "pickup_time").format(timeFormatter),
            dropOffTime = parseDateTime(dropOffTime, orderDto, "drop_off_time")
                .format(timeFormatter),
            orderStatus = orderStatus
                ?: throw MappingException(
                    targetString = orderDto.toString(),
                    field = "order_status"
                ),
            price = orderDto.totalPrice?.toDouble()
                ?: throw MappingException(
                    targetString = orderDto.toString(),
                    field = "total_price"
                ),
            discountedPrice = orderDto.discountedPrice?.toDouble()
                ?: throw MappingException(
                    targetString = orderDto.toString(),
                    field = "discounted_price"
                ),
            isDiscountApplied = orderDto.isDiscountApplied
                ?: throw MappingException(
                    targetString = orderDto.toString(),
                    field = "is_discount_applied"
                )
        )
    }

    companion object
}
