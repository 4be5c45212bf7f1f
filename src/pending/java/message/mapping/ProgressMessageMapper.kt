package message.mapping

import app.common2.booleanOrFalse
import app.deliveryfee.DeliveryFeeDto
import app.deliveryfee.DeliveryFeePriceRangeDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.nullIfBlank
import delivery.fee.DeliveryFee
import delivery.fee.DeliveryFeeDetails
import delivery.fee.DeliveryFeePriceRange
import productview.RichTextMapper

class ProgressMessageMapper(
    private val styledMessageMapper: RichTextMapper,
    private val nonFatalErrorLogger: ErrorReporter,
) {

    private fun mapPriceInfo(priceInfo: DeliveryFeePriceRangeDto): DeliveryFeePriceRange =
        DeliveryFeePriceRange(
            formattedDeliveryFee = requireNotNull(priceInfo.formattedDeliveryFee.nullIfBlank()) {
                // A blank formatted fee counts as missing and fails this range with the field name
                // for reporting.
                throw MappingException(priceInfo.toString(), "formatted_delivery_fee")
            },
            formattedPriceRange = requireNotNull(priceInfo.formattedPriceRange.nullIfBlank()) {
                throw MappingException(priceInfo.toString(), "formatted_price_range")
            },
            isFreeDeliveryRange = priceInfo.isFreeDeliveryRange.booleanOrFalse(),
        )

    /**
     * A null list maps to empty; one bad range drops all ranges, not just itself, and is reported.
     */
    private fun mapPriceInfos(priceInfos: List<DeliveryFeePriceRangeDto>?): List<DeliveryFeePriceRange> =
        try {
            (priceInfos ?: emptyList()).map { priceInfo ->
                mapPriceInfo(priceInfo)
            }
        } catch (e: Exception) {
            nonFatalErrorLogger.report(e)
            emptyList()
        }

    /**
     * Returns null, after reporting, when message or progress is missing, so the whole fee is
     * hidden rather than shown partly.
     */
    fun map(dto: DeliveryFeeDto): DeliveryFee? =
        try {
            DeliveryFee(
                message = requireNotNull(styledMessageMapper.mapSpans(dto.message)) {
                    throw MappingException(dto.toString(), "message")
                },
                requireNotNull(dto.progressPercent) {
                    // Progress is truncated to an integer and clamped to 0–100, so 104.7 becomes
                    // 100 and -3 becomes 0.
                    throw MappingException(dto.toString(), "progress_percent")
                }
                    .toInt()
                    .coerceIn(0, 100),
                details = DeliveryFeeDetails(
                    priceRanges = mapPriceInfos(dto.priceRanges),
                    dto.ddfMessage,
                )
            )
        } catch (e: Exception) {
            nonFatalErrorLogger.report(e)
            null
        }
}
