/*
 * Maps two refund DTOs onto cart models, turning missing text into empty strings and a missing
 * tips block into a not-refunded, zero-amount result with null texts.
 */
package app.mapper4

import app.cart.model.RefundResult
import app.cart.model.RefundTipsResult
import order.information.RefundResultDto
import order.information.RefundTipsResultDto

class DriverInfoMapper {
    fun toDriverInfo(dto: RefundResultDto): RefundResult {
        // The fourth argument is true only when status is 0 or 1; any other value, null included,
        // gives false.
        return RefundResult(
            requestedDate = dto.requestedDate.orEmpty(),
            dto.refundTitle.orEmpty(),
            dto.refundSubtitle.orEmpty(),
            dto.status in validRatings,
        )
    }

    fun toDriverRating(dto: RefundTipsResultDto): RefundTipsResult {
        val data = dto.data
        return RefundTipsResult(
            wasRefunded = data?.wasRefunded ?: false,
            tipsAmount = data?.tipsAmount ?: 0.0,
            date = data?.date,
            title = data?.title,
            description = data?.description
        )
    }

    private companion object {
        private val validRatings = listOf(0, 1)
    }
}
