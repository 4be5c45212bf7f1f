/*
 * Turns video DTOs into Video2 domain models in two shapes: a collection of short videos that can
 * carry a product and a merchant, and a titled section of plain videos. The public methods unwrap
 * the Dto with the inherited map, then the private builders run each item through mapOrNull with
 * the DTO as the lambda receiver. Any item for which mapOrNull yields null is left out of the list
 * by mapNotNull. Required fields throw MappingException naming the field, and optional ones get
 * defaults.
 */
package com.calleria.forefront.homepage.data.mapper

import J3.Dto
import K3.BaseMapper
import L2.MerchantDto
import L2.ProductDto
import L2.ShortVideoDto
import L2.VideoCollectionDto
import L2.VideoDto
import L2.VideoSectionDto
import N2.Merchant2
import N2.Product2
import N2.Video2
import N2.VideoCollection2
import N2.VideoSection2
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.core.merchant.entity.StatusMerchant
import com.calleria.core.merchant.mapper.MerchantMapper
import com.calleria.core.merchant.mapper.MerchantPromotionMapper
import com.calleria.utils.exceptions.MappingException

class VideoMapper(
    private val merchantPromotionMapper: MerchantPromotionMapper,
    private val merchantMapper: MerchantMapper,
) : BaseMapper() {

    /**
     * id, timeValue and timeUnit are required. A missing statusCode means Closed, a missing
     * viewType means List, a missing isActive means active, and productCount defaults to 0.
     */
    private fun mapToMerchant(dto: MerchantDto): Merchant2? {
        return dto.mapOrNull {
            Merchant2(
                id = id?.toInt() ?: throw MappingException(dto.toString(), "id"),
                name = name.orEmpty(),
                description = description.orEmpty(),
                imageUrl = imageUrl,
                timeValue = timeValue ?: throw MappingException(dto.toString(), "timeValue"),
                timeUnit = timeUnit ?: throw MappingException(dto.toString(), "timeUnit"),
                sortOrder = sortOrder,
                status = statusCode?.let { merchantMapper.mapToStatus(it) }
                    ?: StatusMerchant.Closed,
                viewType = viewType ?: ProductViewType.List,
                coverUrl = coverUrl,
                bannerUrl = bannerUrl,
                productCount = productCount ?: 0,
                isActive = isActive ?: true,
                category = category,
                order = order,
                slug = slug,
                promotions = promotions?.map { merchantPromotionMapper.map(it) },
            )
        }
    }

    /**
     * id, merchantId and name are required. priceValue and oldPriceValue are parsed from text, so
     * "12.5" gives 12.5 while "abc" or null gives null; price and oldPrice pass through unchanged,
     * and isAvailable defaults to false.
     */
    private fun mapToProduct(dto: ProductDto): Product2? {
        return dto.mapOrNull {
            Product2(
                id = id?.toInt() ?: throw MappingException(dto.toString(), "id"),
                merchantId = merchantId?.toInt()
                    ?: throw MappingException(dto.toString(), "merchantId"),
                name = name ?: throw MappingException(dto.toString(), "name"),
                description = description.orEmpty(),
                sku = sku,
                slug = slug,
                brand = brand,
                barcode = barcode,
                priceValue = priceText?.toDoubleOrNull(),
                oldPriceValue = oldPriceText?.toDoubleOrNull(),
                price = price,
                oldPrice = oldPrice,
                isAvailable = isAvailable ?: false,
                rating = rating,
                promotions = promotions?.map { merchantPromotionMapper.map(it) },
            )
        }
    }

    /**
     * A short video has no title but keeps its product and merchant. If either nested mapping
     * returns null, only that field is null and the video itself is still built.
     */
    private fun mapToShortVideoModel(dto: ShortVideoDto): Video2? {
        return dto.mapOrNull {
            Video2(
                id = id?.toInt() ?: throw MappingException(dto.toString(), "id"),
                title = null,
                videoUrl = videoUrl ?: throw MappingException(dto.toString(), "videoUrl"),
                thumbnailUrl = thumbnailUrl,
                shopProduct = product?.let { mapToProduct(it) },
                merchantLite = merchant?.let { mapToMerchant(it) },
            )
        }
    }

    /**
     * Section videos keep their title but never carry a product or merchant.
     */
    private fun mapToVideoModel(dto: VideoDto): Video2? {
        return dto.mapOrNull {
            Video2(
                id = id?.toInt() ?: throw MappingException(dto.toString(), "id"),
                title = title,
                videoUrl = videoUrl ?: throw MappingException(dto.toString(), "videoUrl"),
                thumbnailUrl = thumbnailUrl,
                shopProduct = null,
                merchantLite = null,
            )
        }
    }

    /**
     * A missing videos list gives an empty collection, and a missing title gives an empty string.
     */
    private fun mapToVideoCollectionModel(dto: VideoCollectionDto): VideoCollection2 {
        return VideoCollection2(
            title = dto.title.orEmpty(),
            videos = dto.videos.orEmpty().mapNotNull { mapToShortVideoModel(it) },
        )
    }

    private fun mapToVideoSectionModel(dto: VideoSectionDto): VideoSection2 {
        return VideoSection2(
            title = dto.title.orEmpty(),
            subtitle = dto.subtitle,
            videos = dto.videos.orEmpty().mapNotNull { mapToVideoModel(it) },
        )
    }

    /**
     * Entry point for short-video collections: map unwraps the Dto before the collection is built.
     */
    fun mapToVideoCollection(dto: Dto<VideoCollectionDto>): VideoCollection2 {
        return mapToVideoCollectionModel(map(dto))
    }

    /**
     * Entry point for video sections, built the same way from the unwrapped Dto.
     */
    fun mapToVideoSection(dto: Dto<VideoSectionDto>): VideoSection2 {
        return mapToVideoSectionModel(map(dto))
    }
}
