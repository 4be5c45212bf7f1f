/*
 * Converts a merchant summary DTO from the API into the MerchantShort catalog model and fails fast
 * with MappingException when a required field is null. Nested values are handed off: the product
 * view value goes through ProductViewTypeMapper and each promotion through
 * MerchantPromotionMapper. A failure in any single promotion therefore aborts the whole merchant.
 */
package app.mapper.merchant

import app.common2.booleanOrFalse
import app.merchant.catalog.MerchantShort
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantStatus
import merchant.dto.MerchantShortDto
import productview.ProductViewTypeMapper

class MerchantMapper2(
    private val productViewTypeMapper: ProductViewTypeMapper,
    private val merchantPromotionMapper: MerchantPromotionMapper,
) {
    /**
     * Each required field throws MappingException carrying the DTO's toString and that field's
     * key. Arguments are evaluated top to bottom, so the reported field is the first null in
     * argument order.
     */
    @Throws(MappingException::class)
    fun mapMerchant(dto: MerchantShortDto): MerchantShort {
        // The status argument is passed positionally between named ones, which Kotlin accepts only
        // while it sits at the constructor's matching parameter index, so moving it breaks
        // compilation. A null infoMerchant fails on timeUntil before infoStatus is ever checked.
        return MerchantShort(
            id = dto.id ?: throw MappingException(dto.toString(), "id"),
            name = dto.name ?: throw MappingException(dto.toString(), "name"),
            englishName = dto.englishName ?: throw MappingException(dto.toString(), "english_name"),
            hasInventory = dto.hasInventory
                ?: throw MappingException(dto.toString(), "has_inventory"),
            businessUnitId = dto.businessUnitId
                ?: throw MappingException(dto.toString(), "business_unit_id"),
            timeValue = dto.timeValue,
            timeUnit = dto.timeUnit ?: throw MappingException(dto.toString(), "timeUnit"),
            dto.statusMerchant?.let { MerchantStatus.fromApiValue(it) }
                ?: throw MappingException(dto.toString(), "statusMerchant"),
            timeUntil = dto.infoMerchant?.time ?: throw MappingException(dto.toString(), "timeUntil"),
            infoStatus = dto.infoMerchant?.status ?: throw MappingException(
                dto.toString(), "infoStatus"
            ),
            branchId = dto.branchId ?: throw MappingException(dto.toString(), "branchId"),
            productViewType = dto.productView?.let { productViewTypeMapper.parseOrDefault(it) }
                ?: throw MappingException(dto.toString(), "product_view"),
            isFoodMerchant = dto.isFoodMerchant,
            isSpecialRequestSupported = dto.isSpecialRequestSupported
                ?: throw MappingException(dto.toString(), "is_special_request_supported"),
            promotions = dto.promotions?.map { merchantPromotionMapper.mapPromotion(it) }
                ?: emptyList(),
            useBiggerCards = dto.useBiggerCards
                ?: throw MappingException(dto.toString(), "use_bigger_cards"),
            isBusyByCrunchMode = dto.isBusyByCrunchMode
                ?: throw MappingException(dto.toString(), "is_busy_by_crunch_mode"),
            isProductReplacementSupported = dto.isProductReplacementSupported.booleanOrFalse(),
        )
    }
}
