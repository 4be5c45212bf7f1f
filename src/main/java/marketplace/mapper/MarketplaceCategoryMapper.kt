/*
 * Converts marketplace status responses into catalog models. unwrap takes each payload out of its
 * StatusResponse, and required DTO fields are checked with MappingException. Arrays of blocks,
 * fast filters and products go to MarketplaceBlocksMapper, FastFiltersMapper and
 * ProductItemMapper, and any entries those return as null are dropped. Only mapSubcategory runs
 * inside mapOrNull, so a MappingException thrown by any other check here ends the whole public
 * call.
 */
package marketplace.mapper

import app.catalog2.BlockList
import app.catalog2.Category
import app.catalog2.ColorRule
import app.catalog2.CategoryPage
import app.catalog2.FastFilterList
import app.catalog2.ItemGroup
import app.catalog2.SubcategoryGroup
import app.catalog2.Subcategory2
import app.marketplace.dto.MarketplaceCategoryDto
import app.marketplace.dto.MarketplaceCategoryItemDto
import app.marketplace.dto.MarketplaceDynamicContentResponseDto
import app.marketplace.dto.MarketplaceGlobalSettingsResponseDto
import app.marketplace.dto.MarketplaceProductListResponseDto
import app.marketplace.dto.MarketplaceSettingsDto
import app.marketplace.dto.MarketplaceStaticContentResponseDto
import app.marketplace.dto.MarketplaceSubcategoriesDto
import app.marketplace.dto.MarketplaceSubcategoryDto
import app.response.StatusResponse
import com.calleria.utils.JsonUtils
import com.calleria.utils.exceptions.MappingException
import com.calleria.utils.nullIfBlank
import com.obnerel.albevo.core.marketplace.data.mapper.MarketplaceBlocksMapper
import com.obnerel.albevo.core.marketplace.domain.entity.ColorToken
import com.obnerel.albevo.core.marketplace.domain.entity.MarketplaceCategoryItem
import response.ResponseHandler

class MarketplaceCategoryMapper(
	private val blocksMapper: MarketplaceBlocksMapper,
	private val fastFiltersMapper: FastFiltersMapper,
	private val productItemMapper: ProductItemMapper,
) : ResponseHandler() {

	/**
	 * id goes through toInt, and the main-category flag becomes visible; only englishName may be
	 * null, and it lands in rawDescription.
	 */
	private fun mapCategory(
		categoryDto: MarketplaceCategoryDto
	): Category = Category(
		id = categoryDto.id?.toInt()
			?: throw MappingException(categoryDto.toString(), "id"),
		name = categoryDto.name
			?: throw MappingException(categoryDto.toString(), "name"),
		rawDescription = categoryDto.englishName,
		visible = categoryDto.isMainCategory
			?: throw MappingException(categoryDto.toString(), "is_main_category"),
	)

	/**
	 * Recurses through children. mapNotNull drops a null child, but a child missing id, name or
	 * english_name throws and aborts the whole tree, since nothing here catches it. A missing
	 * image becomes an empty string.
	 */
	private fun mapCategoryItem(
		itemDto: MarketplaceCategoryItemDto?
	): MarketplaceCategoryItem? {
		if (itemDto == null) return null
		return MarketplaceCategoryItem(
			id = itemDto.id ?: throw MappingException(itemDto.toString(), "id"),
			name = itemDto.name ?: throw MappingException(itemDto.toString(), "name"),
			englishName = itemDto.englishName ?: throw MappingException(itemDto.toString(), "english_name"),
			imageUrl = itemDto.imageUrl ?: "",
			children = itemDto.children?.mapNotNull(::mapCategoryItem)
				.orEmpty()
		)
	}

	/**
	 * Each element is read with Gson's asJsonObject, which throws IllegalStateException for a
	 * non-object element; filters that FastFiltersMapper returns null for are left out.
	 */
	private fun mapSettings(
		settingsDto: MarketplaceSettingsDto
	): FastFilterList = FastFilterList(
		JsonUtils
			.toJsonObjectOrEmpty(settingsDto.fastFilters)
			.mapNotNull { element ->
				fastFiltersMapper.mapFastFilters(element.asJsonObject)
			}
	)

	private fun mapSubcategories(
		subcategoriesDto: MarketplaceSubcategoriesDto
	): SubcategoryGroup {
		// A missing preview row count defaults to 2, and that count becomes groupId; for example,
		// previewMaxRows = null gives SubcategoryGroup(groupId = 2, ...).
		val previewMaxRows = subcategoriesDto.previewMaxRows ?: 2
		val items = subcategoriesDto.items ?: emptyList()
		val subcategories = items.mapNotNull(::mapSubcategory)

		return SubcategoryGroup(
			groupId = previewMaxRows,
			items = subcategories,
		)
	}

	/**
	 * The block runs with the DTO as receiver, so the id, name, englishName and imageUrl below are
	 * its fields; unlike mapCategoryItem, a missing image is an error here.
	 */
	private fun mapSubcategory(
		subcategoryDto: MarketplaceSubcategoryDto
	): Subcategory2? = mapOrNull(subcategoryDto) {

		Subcategory2(
			id = id?.toInt()
				?: throw MappingException(subcategoryDto.toString(), "id"),
			name = name
				?: throw MappingException(subcategoryDto.toString(), "name"),
			subtitle = englishName,
			imageUrl = imageUrl
				?: throw MappingException(subcategoryDto.toString(), "image_url"),
		)
	}

	fun mapToBlockList(
		dto: StatusResponse<MarketplaceDynamicContentResponseDto>
	): BlockList {
		val dynamicContent = unwrap(dto)
		val blocks = dynamicContent.blocks
		// Blocks that MarketplaceBlocksMapper maps to null are dropped, so the result can be
		// shorter than the input; the response's paginationToken becomes the title.
		val items = JsonUtils
			.toJsonObjectOrEmpty(blocks)
			.mapNotNull { element ->
				blocksMapper.map(element.asJsonObject)
			}

		return BlockList(
			blocks = items,
			title = dynamicContent.paginationToken,
		)
	}

	fun mapColorSettings(
		dto: StatusResponse<MarketplaceGlobalSettingsResponseDto>
	): ColorRule {
		val settings = unwrap(dto)
		// Color entries go through map rather than mapNotNull, so one entry missing id, title,
		// token or color fails the whole ColorRule; a null list just gives an empty one.
		// applicable_category_ids is required, while a missing category tree leaves category null.
		return ColorRule(
			colorSettings = settings.colorSettings
				?.map { colorDto ->
					ColorToken(
						id = colorDto.id?.toInt()
							?: throw MappingException(colorDto.toString(), "id"),
						title = colorDto.title
							?: throw MappingException(colorDto.toString(), "title"),
						token = colorDto.token
							?: throw MappingException(colorDto.toString(), "token"),
						color = colorDto.color
							?: throw MappingException(colorDto.toString(), "color"),
					)
				}
				.orEmpty(),
			applicableCategoryIds = settings.applicableCategoryIds
				?: throw MappingException(settings.toString(), "applicable_category_ids"),
			category = settings.marketplaceCategories
				?.let(::mapCategoryItem),
		)
	}

	fun mapToItemGroup(
		dto: StatusResponse<MarketplaceProductListResponseDto>
	): ItemGroup {
		val productList = unwrap(dto)
		// The list name passes through nullIfBlank before it becomes the title. Each item goes to
		// ProductItemMapper.mapItem with both extra arguments null, and null results are dropped.
		return ItemGroup(
			title = productList.productListName?.nullIfBlank(),
			items = JsonUtils
				.toJsonObjectOrEmpty(productList.items)
				.mapNotNull { element ->
					productItemMapper.mapItem(element.asJsonObject, null, null)
				}
		)
	}

	fun mapToCategoryPage(
		dto: StatusResponse<MarketplaceStaticContentResponseDto>
	): CategoryPage {
		// Arguments are evaluated in the order written, so a missing category throws before
		// subcategories or settings are checked, and nothing is logged for them. The fallback
		// groupId 2 matches the default in mapSubcategories, and .let { emptyList() } discards
		// whatever logError returns.
		val content = unwrap(dto)

		// A missing section is reported and replaced by an empty one
		return CategoryPage(
			category = content.category
				?.let(::mapCategory)
				?: throw MappingException(content.toString(), "category"),
			subcategories = content.subcategories
				?.let(::mapSubcategories)
				?: SubcategoryGroup(
					groupId = 2,
					items = logError(MappingException(content.toString(), "subcategories"))
						.let { emptyList() },
				),
			settings = content.settings
				?.let(::mapSettings)
				?: FastFilterList(
					fastFilters = logError(MappingException(content.toString(), "settings"))
						.let { emptyList() },
				),
		)
	}

	private companion object
}
