/*
 * Maps a merchant's rating DTO into MerchantRatingReview with no defaults. ratingValue,
 * totalRatings, displayedTotalRatings and isDisplayable must all be present. The first null in
 * that order raises MappingException with the DTO's text and the field name.
 */
package app.mapper.merchant

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantRatingReview
import merchant.data.entity.MerchantDto

class MerchantRatingReviewMapper {
    @Throws(MappingException::class)
    fun mapRatingReview(dto: MerchantDto.MerchantRatingDto): MerchantRatingReview {
        return MerchantRatingReview(
            ratingValue = dto.ratingValue ?: throw MappingException(dto.toString(), "ratingValue"),
            totalRatings = dto.totalRatings ?: throw MappingException(dto.toString(), "totalRatings"),
            displayedTotalRatings = dto.displayedTotalRatings  ?: throw MappingException(dto.toString(), "displayedTotalRatings"),
            isDisplayable = dto.isDisplayable  ?: throw MappingException(dto.toString(), "isDisplayable")
        )
    }
}
