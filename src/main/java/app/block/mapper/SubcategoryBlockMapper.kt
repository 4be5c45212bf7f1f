/*
 * Turns a subcategory block's JSON into a CategoryListSection. Gson reads the block into
 * SubcategoryBlockDto, the required header fields are checked, and each body item is mapped
 * through ProductItemMapper with this parser's blockType. The class is registered with BlockParser
 * for the SUBCATEGORY type.
 */
package app.block.mapper

import app.block.dto.SubcategoryBlockDto
import app.catalog.model.CategoryLink
import app.catalog.model.CategoryListSection
import app.catalog.model.ItemsPage
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import marketplace.mapper.ProductItemMapper

class SubcategoryBlockMapper(
	private val gson: Gson,
	private val productItemMapper: ProductItemMapper,
) : BlockParser(MarketplaceBlockType.SUBCATEGORY) {

	/**
	 * Throws MappingException naming the missing field when header, body, title or
	 * market_place_category_id is null, and returns null when no item can be mapped.
	 */
	override fun parseBlock(blockJson: JsonObject): CategoryListSection? {
		val dto = gson.fromJson(blockJson, SubcategoryBlockDto::class.java)
		val header = dto.header ?: throw MappingException(dto.toString(), "header")
		val body = dto.body ?: throw MappingException(dto.toString(), "body")
		val title = header.title ?: throw MappingException(header.toString(), "title")
		val marketplaceCategoryId =
			header.marketplaceCategoryId ?: throw MappingException(header.toString(), "market_place_category_id")
		val link = CategoryLink(
			title = title,
			marketplaceCategoryId = marketplaceCategoryId
		)
		// A null items list counts as empty, and items the mapper returns null for are dropped, so
		// a partly bad list still yields a section.
		val items = body.items
			.orEmpty()
			.mapNotNull { productItemMapper.mapBlockItem(it, null, blockType) }

		// A section without any mappable items is not shown
		return items.takeIf { it.isNotEmpty() }?.let {
			CategoryListSection(
				header = link,
				body = ItemsPage(
					items = it,
					count = body.extraItemsCount ?: 0,
				),
			)
		}
	}
}
