/*
 * Builds a CategoryWithFastFilters page from a static-content status response, in the same shape
 * as MarketplaceCategoryMapper.mapToCategoryPage. There are two differences: the category also
 * carries a required sortOrder, and settings hold a second list of user preferences, mapped by
 * GaldaDorMapper, next to the fast filters. Only mapSubcategory goes through mapOrNull, so a
 * failed check anywhere else throws out of mapToCategoryPage.
 */
package marketplace.mapper

import app.catalog2.CategoryGroup
import app.catalog2.CategoryWithFastFilters
import app.catalog2.FastFilterSettings
import app.catalog2.MarketplaceCategory
import app.catalog2.MarketplaceSubcategory
import app.marketplace.dto.MarketplaceCategoryDtoV2
import app.marketplace.dto.MarketplaceSettingsDtoV2
import app.marketplace.dto.MarketplaceStaticContentResponseDtoV2
import app.marketplace.dto.MarketplaceSubcategoriesDtoV2
import app.marketplace.dto.MarketplaceSubcategoryDtoV2
import app.response.StatusResponse
import com.calleria.utils.JsonUtils
import com.calleria.utils.exceptions.MappingException
import response.ResponseHandler

class MarketplacePageMapper(
	private val fastFiltersMapper: FastFiltersMapper,
	private val galdaDorMapper: GaldaDorMapper,
) : ResponseHandler() {

	/**
	 * id is taken as is. sortOrder comes from business_category_legacy_link_id via toInt and, like
	 * name and is_main_category, must be present.
	 */
	private fun mapCategory(
		categoryDto: MarketplaceCategoryDtoV2
	): MarketplaceCategory = MarketplaceCategory(
		id = categoryDto.id
			?: throw MappingException(categoryDto.toString(), "id"),
		sortOrder = categoryDto.businessCategoryLegacyLinkId?.toInt()
			?: throw MappingException(categoryDto.toString(), "business_category_legacy_link_id"),
		name = categoryDto.name
			?: throw MappingException(categoryDto.toString(), "name"),
		rawDescription = categoryDto.englishName,
		enabled = categoryDto.isMainCategory
			?: throw MappingException(categoryDto.toString(), "is_main_category"),
	)

	/**
	 * Both lists come from elements read with asJsonObject, which throws for a non-object element;
	 * entries that either mapper returns null for are dropped.
	 */
	private fun mapSettings(
		settingsDto: MarketplaceSettingsDtoV2
	): FastFilterSettings = FastFilterSettings(
		fastFilters = JsonUtils
			.toJsonObjectOrEmpty(settingsDto.fastFilters)
			.mapNotNull { element ->
				fastFiltersMapper.mapFastFilters(element.asJsonObject)
			},
		userPreferences = JsonUtils
			.toJsonObjectOrEmpty(settingsDto.userPreferences)
			.mapNotNull { element ->
				galdaDorMapper.mapGaldaDor(element.asJsonObject)
			}
	)

	private fun mapSubcategories(
		subcategoriesDto: MarketplaceSubcategoriesDtoV2
	): CategoryGroup {
		// As in MarketplaceCategoryMapper, a null previewMaxRows gives groupId 2.
		val previewMaxRows = subcategoriesDto.previewMaxRows ?: 2
		val items = subcategoriesDto.items ?: emptyList()
		val subcategories = items.mapNotNull(::mapSubcategory)

		return CategoryGroup(
			groupId = previewMaxRows,
			items = subcategories,
		)
	}

	private fun mapSubcategory(
		subcategoryDto: MarketplaceSubcategoryDtoV2
	): MarketplaceSubcategory? = mapOrNull(subcategoryDto) {
		MarketplaceSubcategory(
			id = id
				?: throw MappingException(subcategoryDto.toString(), "id"),
			name = name
				?: throw MappingException(subcategoryDto.toString(), "name"),
			subtitle = englishName,
			imageUrl = imageUrl
				?: throw MappingException(subcategoryDto.toString(), "image_url"),
		)
	}

	fun mapToCategoryPage(
		dto: StatusResponse<MarketplaceStaticContentResponseDtoV2>
	): CategoryWithFastFilters {
		// A missing category throws before the other sections are read; a missing settings section
		// logs one error and yields two empty lists.
		val content = unwrap(dto)

		// A missing section is reported and replaced by an empty one
		return CategoryWithFastFilters(
			category = content.category
				?.let(::mapCategory)
				?: throw MappingException(content.toString(), "category"),
			subcategories = content.subcategories
				?.let(::mapSubcategories)
				?: CategoryGroup(
					groupId = 2,
					items = logError(MappingException(content.toString(), "subcategories"))
						.let { emptyList() },
				),
			settings = content.settings
				?.let(::mapSettings)
				?: FastFilterSettings(
					fastFilters = logError(MappingException(content.toString(), "settings"))
						.let { emptyList() },
					userPreferences = emptyList(),
				),
		)
	}

	private companion object
}
