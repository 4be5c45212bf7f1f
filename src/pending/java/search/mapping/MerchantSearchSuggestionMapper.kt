package search.mapping

import app.common2.intOrZero
import app.search.category.SuggestionCategory
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.domain.entity.merchant.CategoryViewType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.domain.entity.merchant.MerchantSearchSuggestionType
import search.suggestion.MerchantSearchSuggestionDto

class MerchantSearchSuggestionMapper {

    private fun mapSuggestion(
        dto: MerchantSearchSuggestionDto
    ): SuggestionCategory {
        // A null type becomes zero before the enum lookup.
        return when (MerchantSearchSuggestionType.fromApiValue(dto.type.intOrZero())) {
            MerchantSearchSuggestionType.ITEM -> mapItem(dto)
            MerchantSearchSuggestionType.CATEGORY -> mapCategory(dto)
            MerchantSearchSuggestionType.SUB_CATEGORY -> mapSubCategory(dto)
        }
    }

    /**
     * Category id may be null, and a missing image becomes an empty string.
     */
    private fun mapCategory(dto: MerchantSearchSuggestionDto): SuggestionCategory {
        // The category type is validated before any other field
        val categoryType = dto.categoryType?.toInt() ?: throw MappingException(
            dto.toString(),
            "category_type"
        )
        // The view type comes from the already checked category type.
        return SuggestionCategory.Category(
            title = dto.title ?: throw MappingException(dto.toString(), "title"),
            categoryId = dto.categoryId,
            imageUrl = dto.imageUrl ?: "",
            CategoryViewType.fromApiValue(categoryType),
        )
    }

    /**
     * Only the title is required for a plain item suggestion.
     */
    private fun mapItem(dto: MerchantSearchSuggestionDto): SuggestionCategory.Item {
        return SuggestionCategory.Item(
            title = dto.title ?: throw MappingException(dto.toString(), "title"),
        )
    }

    /**
     * Title and description are required, while category and sub-category ids pass through as
     * given, null included.
     */
    private fun mapSubCategory(dto: MerchantSearchSuggestionDto): SuggestionCategory {
        // The category type is validated before any other field
        val categoryType = dto.categoryType?.toInt() ?: throw MappingException(
            dto.toString(),
            "category_type"
        )
        return SuggestionCategory.SubCategory(
            title = dto.title ?: throw MappingException(dto.toString(), "title"),
            dto.description ?: throw MappingException(dto.toString(), "description"),
            imageUrl = dto.imageUrl ?: "",
            categoryId = dto.categoryId,
            CategoryViewType.fromApiValue(categoryType),
            subCategoryId = dto.subCategoryId
        )
    }

    /**
     * A null list maps to an empty list, and any bad entry throws and drops the entire result.
     */
    fun map(list: List<MerchantSearchSuggestionDto>?): List<SuggestionCategory> {
        return list.orEmpty().map(::mapSuggestion)
    }
}
