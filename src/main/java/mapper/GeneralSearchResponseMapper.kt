/*
 * Turns the global search's MerchantResponse into a MerchantsFilterResult. mapMerchants sends each
 * merchant through mapMerchant and keeps only the tag filters that carry an id. mapMerchant parses
 * the status once through MerchantMapper, derives both open flags from that status, and hands each
 * product to MenuDataMapper.
 */
package mapper

import app.catalog.FilterTag
import app.catalog.MerchantSummary
import app.catalog.MerchantsFilterResult
import app.merchant.model3.Merchant2
import app.merchant.model3.MerchantResponse
import com.calleria.core.merchant.entity.StatusMerchant
import com.calleria.core.merchant.mapper.MenuDataMapper
import merchant.mapping.MerchantMapper

/**
 * The global search's answer: each merchant found, with the products of it that match, and the tags to filter by.
 */
class GeneralSearchResponseMapper(
    private val merchantMapper: MerchantMapper,
    private val menuDataMapper: MenuDataMapper,
) {

    /**
     * A null data block, merchant list or tag list gives an empty list. A tag without an id is
     * dropped, and a tag without a name gets an empty string.
     */
    fun mapMerchants(response: MerchantResponse): MerchantsFilterResult =
        MerchantsFilterResult(
            merchants = response.data?.merchants.orEmpty().map(::mapMerchant),
            tagFilters = response.data?.tagFilters.orEmpty().mapNotNull { tag ->
                val id = tag.id ?: return@mapNotNull null
                FilterTag(id, tag.name.orEmpty())
            },
        )

    private fun mapMerchant(dto: Merchant2): MerchantSummary {
        // An absent status reaches the parser as an empty string; openNow and open both mean the
        // parsed status is Opened.
        val status = merchantMapper.parseMerchantStatus(dto.statusMerchant.orEmpty())
        // Numbers are read leniently from text: a distance of "1.2 km" is 1.2 (the part before the
        // first space), a time value of "20-30" gives a deliveryTime of 20, and text that does not
        // parse gives null; promoted holds only for promo 1.
        return MerchantSummary(
            id = dto.id,
            statusMerchant = status,
            logo = dto.imageUrl,
            name = dto.name,
            tags = dto.tags.orEmpty(),
            rating = dto.rating?.toDoubleOrNull(),
            distance = dto.distance?.substringBefore(' ')?.toDoubleOrNull(),
            englishName = dto.englishName.orEmpty(),
            openNow = status == StatusMerchant.Opened,
            promotions = null,
            deliveryTime = dto.timeValue?.substringBefore('-')?.trim()?.toIntOrNull(),
            timeValue = dto.timeValue.orEmpty(),
            productViewType = merchantMapper.mapProductViewTypeOrDefault(dto.productView),
            favorite = dto.favoriteMerchant,
            open = status == StatusMerchant.Opened,
            description = dto.description.orEmpty(),
            products = dto.products.orEmpty().map { menuDataMapper.toMenuData(it) },
            banner = null,
            subtitle = null,
            promoted = dto.promo == 1,
        )
    }
}
