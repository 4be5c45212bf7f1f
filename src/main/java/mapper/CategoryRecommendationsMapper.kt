package mapper

import app.brands.CategoryListResponse
import app.catalog.Category
import app.catalog.CategoryRecommendationsResult

/**
 * The category list beside the search: the subcategories the server lists. The recommended merchants come as
 * catalogue cards that no mapper of the app turns into merchants, so none are taken.
 */
class CategoryRecommendationsMapper {

    fun mapCategoryRecommendations(response: CategoryListResponse): CategoryRecommendationsResult =
        CategoryRecommendationsResult(
            categories = response.data.orEmpty().mapNotNull { dto ->
                val id = dto.id ?: return@mapNotNull null
                Category(id, dto.name.orEmpty(), dto.englishName.orEmpty(), 0)
            },
            recommendations = emptyList(),
        )
}
