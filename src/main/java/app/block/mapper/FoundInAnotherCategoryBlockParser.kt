/*
 * Builds a product section from a found-in-another-category block. Gson reads the JSON into a DTO
 * whose header and body must both be present, and every header field is required, so any gap
 * throws a MappingException. Body items are then mapped to products, and items the mapper returns
 * null for are dropped. The section is built only when at least one product remains; otherwise
 * null is returned.
 */
package app.block.mapper

import app.block.dto.FoundInAnotherCategoryBlockDto
import app.catalog.model.ItemList
import app.catalog.model.ItemSection
import app.catalog.model.SectionHeader
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import marketplace.mapper.ProductItemMapper

class FoundInAnotherCategoryBlockParser(
    private val gson: Gson,
    private val productItemMapper: ProductItemMapper
) : BlockParser(MarketplaceBlockType.FOUND_IN_ANOTHER_CATEGORY) {

    override fun parseBlock(blockJson: JsonObject): ItemSection? {
        val block = gson.fromJson(blockJson, FoundInAnotherCategoryBlockDto::class.java)
        val blockHeader = block.header ?: throw MappingException(block.toString(), "header")
        val body = block.body ?: throw MappingException(block.toString(), "body")
        val header = blockHeader.let {
            SectionHeader(
                title = it.title
                    ?: throw MappingException(it.toString(), "title"),
                subTitle = it.subTitle
                    ?: throw MappingException(it.toString(), "sub_title"),
                marketplaceCategoryId = it.marketplaceCategoryId
                    ?: throw MappingException(it.toString(), "market_place_category_id"),
                parentMarketplaceCategoryId = it.parentMarketplaceCategoryId
                    ?: throw MappingException(it.toString(), "parent_market_place_category_id")
            )
        }
        // Null is passed where the merchant block parser supplies a merchant summary, so these
        // products carry no merchant.
        val products = body.items.orEmpty().mapNotNull {
            productItemMapper.mapBlockItem(it, null, blockType)
        }
        return if (products.isEmpty()) null
        else {
            // A missing extra item count becomes 0, so the count is never null.
            ItemSection(
                header = header,
                body = ItemList(
                    items = products,
                    count = body.extraItemsCount ?: 0
                )
            )
        }
    }
}
