/*
 * Turns global search suggestion DTOs into HomeSectionItem entries. The public map method sends
 * each DTO through mapSuggestion, which picks a builder by the numeric type code. Each builder
 * demands its required fields and throws MappingException naming the missing field by its API key.
 * Nothing catches that exception here, so one bad DTO fails the whole list instead of being
 * skipped.
 */
package search.mapping

import app.common2.intOrZero
import app.ui.home.HomeSectionItem
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.domain.entity.global.GlobalSearchSuggestionType
import productview.ProductViewTypeMapper
import search.suggestion.GlobalSearchSuggestionDto

class GlobalSearchSuggestionMapper(
    private val productViewTypeMapper: ProductViewTypeMapper,
) {

    private fun mapSuggestion(dto: GlobalSearchSuggestionDto): HomeSectionItem {
        // The type goes through intOrZero before lookup, and the when has no else branch, so it
        // compiles only while these five cases cover every value fromApiValue can return.
        return when (GlobalSearchSuggestionType.fromApiValue(dto.type.intOrZero())) {
            GlobalSearchSuggestionType.ITEM -> mapItem(dto)
            GlobalSearchSuggestionType.ITEM_WITH_CATEGORY -> mapItemWithCategory(dto)
            GlobalSearchSuggestionType.MARKETPLACE_SUB_CATEGORY -> mapSubCategory(dto)
            // Brand suggestions reuse mapItem, so they become a plain TitleItem and need only a
            // title.
            GlobalSearchSuggestionType.MARKETPLACE_BRAND -> mapItem(dto)
            GlobalSearchSuggestionType.MERCHANT -> mapMerchant(dto)
        }
    }

    /**
     * Only title is required; a null title throws MappingException with the DTO's text and the
     * field name.
     */
    private fun mapItem(dto: GlobalSearchSuggestionDto): HomeSectionItem.TitleItem {
        return HomeSectionItem.TitleItem(
            title = dto.title ?: throw MappingException(dto.toString(), "title")
        )
    }

    /**
     * Fields are checked in argument order, so the first missing one among title, description and
     * category_id is the one reported.
     */
    private fun mapItemWithCategory(dto: GlobalSearchSuggestionDto): HomeSectionItem.CategoryItem {
        return HomeSectionItem.CategoryItem(
            title = dto.title ?: throw MappingException(dto.toString(), "title"),
            subTitle = dto.description ?: throw MappingException(dto.toString(), "description"),
            categoryId = dto.categoryId?.toInt() ?: throw MappingException(
                dto.toString(),
                "category_id"
            )
        )
    }

    /**
     * All four fields are mandatory here; unlike the merchant mapper's category builders, a
     * missing imageUrl is an error rather than an empty string.
     */
    private fun mapSubCategory(dto: GlobalSearchSuggestionDto): HomeSectionItem.MarketplaceSubCategoryItem {
        return HomeSectionItem.MarketplaceSubCategoryItem(
            title = dto.title ?: throw MappingException(dto.toString(), "title"),
            subTitle = dto.description ?: throw MappingException(dto.toString(), "description"),
            imageUrl = dto.imageUrl ?: throw MappingException(dto.toString(), "image_url"),
            subCategoryId = dto.subCategoryId ?: throw MappingException(
                dto.toString(),
                "sub_category_id"
            )
        )
    }

    /**
     * Title, description, merchant_id and image_url are mandatory and checked in that order.
     * productView is never checked and goes straight to parseOrDefault.
     */
    private fun mapMerchant(dto: GlobalSearchSuggestionDto): HomeSectionItem.MerchantItem2 {
        return HomeSectionItem.MerchantItem2(
            title = dto.title ?: throw MappingException(dto.toString(), "title"),
            subTitle = dto.description ?: throw MappingException(dto.toString(), "description"),
            merchantId = dto.merchantId?.toInt() ?: throw MappingException(
                dto.toString(),
                "merchant_id"
            ),
            imageUrl = dto.imageUrl ?: throw MappingException(dto.toString(), "image_url"),
            productView = productViewTypeMapper.parseOrDefault(dto.productView)
        )
    }

    /**
     * A null list yields an empty result; otherwise output order matches input order, one item per
     * DTO.
     */
    fun map(list: List<GlobalSearchSuggestionDto>?): List<HomeSectionItem> {
        return list.orEmpty().map(::mapSuggestion)
    }
}
