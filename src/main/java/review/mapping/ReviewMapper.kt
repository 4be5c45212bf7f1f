/*
 * Builds a TorneNix review from its DTO and rejects any DTO with a missing field.
 */
package review.mapping

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import merchant.review2.TorneNix
import torneNix.data.TorneNixDto

class ReviewMapper {
    /**
     * Fields are checked in the order written, so the MappingException names the first null field.
     * It also holds the DTO's text for diagnosis.
     */
    fun toReview(dto: TorneNixDto): TorneNix = TorneNix(
        customerName = dto.customerName ?: throw MappingException(dto.toString(), "customerName"),
        createdAt = dto.createdAt ?: throw MappingException(dto.toString(), "createdAt"),
        feedback = dto.feedback ?: throw MappingException(dto.toString(), "feedback"),
        rating = dto.rating ?: throw MappingException(dto.toString(), "rating"),
        reviewTags = dto.reviewTags ?: throw MappingException(dto.toString(), "reviewTags")
    )
}
