/*
 * Maps a merchant statistics DTO to MerchantStatistics, and every field is required.
 */
package review.mapping

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import merchant.review2.MerchantStatistics
import torneNix.data.MerchantStatisticsDto

class ReactionMapper {
    /**
     * The first null field in emoji, label, percentage order raises MappingException with that
     * field name.
     */
    fun toReaction(dto: MerchantStatisticsDto): MerchantStatistics = MerchantStatistics(
        emoji = dto.emoji ?: throw MappingException(dto.toString(), "emoji"),
        label = dto.label ?: throw MappingException(dto.toString(), "label"),
        percentage = dto.percentage ?: throw MappingException(dto.toString(), "percentage")
    )
}
