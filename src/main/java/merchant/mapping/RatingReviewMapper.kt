/*
 * Converts a merchant rating DTO into a MerchantRatingReview and keeps no state. All four fields
 * are required: the first null one, checked in the order ratingValue, totalRatings,
 * displayedTotalRatings, isDisplayable, throws MappingException carrying the DTO text and that
 * field name.
 */
package merchant.mapping

import app.catalog.dto.MerchantDto
import com.calleria.core.merchant.entity.MerchantRatingReview
import com.calleria.utils.exceptions.MappingException

class RatingReviewMapper {
    fun toRatingReview(dto: MerchantDto.MerchantRatingDto): MerchantRatingReview {

        return MerchantRatingReview(
            ratingValue = dto.ratingValue ?: throw MappingException(
                dto.toString(),
                "ratingValue"
            ),
            totalRatings = dto.totalRatings ?: throw MappingException(
                dto.toString(),
                "totalRatings"
            ),
            displayedTotalRatings = dto.displayedTotalRatings ?: throw MappingException(
                dto.toString(),
                "displayedTotalRatings"
            ),
            isDisplayable = dto.isDisplayable ?: throw MappingException(
                dto.toString(),
               "isDisplayable"
            )
        )

    }
}
