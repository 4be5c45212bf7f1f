/*
 * Turns merchant-feed responses into video-feed models: a short-video group or a video carousel.
 * Each public entry point takes a StatusResponse and passes the payload from unwrap to a private
 * builder. That builder converts its video list item by item through mapOrNull, whose nullable
 * result lets mapNotNull drop items that yield null. A short video's nested product and merchant
 * go through the same per-item path, and promotions are handed to the injected PromotionMapper.
 */
package app.factories

import app.merchant.Merchant2
import app.merchant.Product2
import app.merchant.ShortVideoState
import app.merchant.VideoCarousel
import app.merchant.VideoItemState
import app.merchant.dto.MerchantFeedDto
import app.merchant.dto.ProductFeedDto
import app.merchant.dto.ShortVideoDataDto
import app.merchant.dto.ShortVideoModelDto
import app.merchant.dto.VideoCarouselDto
import app.merchant.dto.VideoModelDto
import app.response.StatusResponse
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.core.merchant.entity.StatusMerchant
import com.calleria.utils.exceptions.MappingException
import merchant.mapping.MerchantMapper
import merchant.mapping.PromotionMapper
import response.ResponseHandler

/**
 * unwrap and mapOrNull come from ResponseHandler. The only fields are the two injected mappers, so
 * nothing is carried between calls.
 */
class ContentMapper(
        private val merchantPromotionMapper: PromotionMapper,
        private val merchantMapper: MerchantMapper
) : ResponseHandler() {

    /**
     * Requires id, timeValue and timeUnit; a missing one throws MappingException inside the
     * mapOrNull block. Missing names become empty strings and a missing status becomes Closed. A
     * missing view type becomes List, and a missing isFoodMerchant becomes true.
     */
    private fun toMerchant(dto: MerchantFeedDto): Merchant2? = mapOrNull(dto) {
        Merchant2(
                id = id?.toInt() ?: throw MappingException(dto.toString(), "id"),
                name = name ?: String(),
                englishName = englishName ?: String(),
                logoUrl = imageUrl,
                timeValue = timeValue ?: throw MappingException(dto.toString(), "timeValue"),
                timeUnit = timeUnit ?: throw MappingException(dto.toString(), "timeUnit"),
                rating = minEta,
                statusMerchant = statusMerchant?.let(merchantMapper::parseMerchantStatus)
                        ?: StatusMerchant.Closed,
                productViewType = productViewType ?: ProductViewType.List,
                tagline = merchantId,
                website = businessUnitId,
                sortOrder = hasInventory?.toInt() ?: 0,
                open = isFoodMerchant ?: true,
                description = branchId,
                reviewCount = averagePreparationTime,
                address = urlFriendlyName,
                promotions = promotions?.let { list ->
                    list.map(merchantPromotionMapper::mapPromotion)
                }
        )
    }

    private fun toProduct(dto: ProductFeedDto): Product2? = mapOrNull(dto) {
        Product2(
                id = id?.toInt() ?: throw MappingException(dto.toString(), "id"),
                sortOrder = merchantId?.toInt() ?: throw MappingException(dto.toString(), "merchantId"),
                name = name ?: throw MappingException(dto.toString(), "name"),
                englishName = englishName ?: String(),
                description = description,
                thumbUrl = productId,
                label = businessUnitId,
                imageUrl = imageUrl,
                price = price?.toDoubleOrNull(),
                originalPrice = priceOld?.toDoubleOrNull(),
                ratingScore = minPrice,
                distance = basePrice,
                inStock = isInStock ?: false,
                deliveryFee = discount,
                promotions = promotions?.let { list ->
                    list.map(merchantPromotionMapper::mapPromotion)
                }
        )
    }

    /**
     * Not wrapped in mapOrNull. A null title becomes an empty string and a null list becomes an
     * empty one, so the group is built even if every video is dropped.
     */
    private fun toVideoGroup(dto: ShortVideoDataDto) = ShortVideoState(
            title = dto.title ?: String(),
            feedId = dto.feedId,
            videoList = (dto.videos ?: emptyList()).mapNotNull(::toVideo)
    )

    /**
     * Public entry for short-video groups: the payload from unwrap goes into the group builder.
     */
    fun mapVideoGroup(dto: StatusResponse<ShortVideoDataDto>) = toVideoGroup(unwrap(dto))

    /**
     * Requires id and videoUrl; name is always null here. Product and merchant are mapped
     * separately, so a nested record that yields null leaves that field null and keeps the video.
     */
    private fun toVideo(dto: ShortVideoModelDto): VideoItemState? = mapOrNull(dto) {
        VideoItemState(
                id = id?.toInt() ?: throw MappingException(dto.toString(), "id"),
                name = null,
                videoUrl = videoUrl ?: throw MappingException(dto.toString(), "videoUrl"),
                thumbUrl = thumbUrl,
                product = product?.let(::toProduct),
                merchant = merchant?.let(::toMerchant)
        )
    }

    /**
     * Same shape as the short-video group, but the list is read from the singular video field.
     */
    private fun toVideoPlaylist(dto: VideoCarouselDto) = VideoCarousel(
            title = dto.title ?: String(),
            feedId = dto.feedId,
            videoList = (dto.video ?: emptyList()).mapNotNull(::toPlaylistVideo)
    )

    fun mapVideoPlaylist(dto: StatusResponse<VideoCarouselDto>) = toVideoPlaylist(unwrap(dto))

    /**
     * Carousel items keep their own name and never carry a product or merchant. id and videoUrl
     * are still required.
     */
    private fun toPlaylistVideo(dto: VideoModelDto): VideoItemState? = mapOrNull(dto) {
        VideoItemState(
                id = id?.toInt() ?: throw MappingException(dto.toString(), "id"),
                name = name,
                videoUrl = videoUrl ?: throw MappingException(dto.toString(), "videoUrl"),
                thumbUrl = thumbUrl,
                product = null,
                merchant = null
        )
    }
}
