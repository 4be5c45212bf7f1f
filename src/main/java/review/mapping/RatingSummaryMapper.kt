/*
 * Turns a merchant rating DTO into a MerchantRating and fails if any field is missing.
 */
package review.mapping

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import merchant.review2.MerchantRating
import torneNix.data.MerchantRatingDto

class RatingSummaryMapper {
    /**
     * Fields are checked in argument order, so the exception names the first null one. It also
     * carries the DTO's toString. ratingValue is converted with toFloat and totalRatings with
     * toInt.
     */
    fun toRatingSummary(dto: MerchantRatingDto): MerchantRating = MerchantRating(
        ratingValue = (dto.ratingValue ?: throw MappingException(dto.toString(), "ratingValue")).toFloat(),
        totalRatings = (dto.totalRatings ?: throw MappingException(dto.toString(), "totalRatings")).toInt(),
        displayedTotalRatings = dto.displayedTotalRatings ?: throw MappingException(dto.toString(), "displayedTotalRatings"),
        isDisplayable = dto.isDisplayable ?: throw MappingException(dto.toString(), "isDisplayable")
    )
}
