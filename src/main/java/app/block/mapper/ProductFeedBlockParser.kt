/*
 * Turns a product feed block into a section that holds only products, with no header. Each body
 * item goes to the product mapper without a merchant summary, and null results are dropped. A
 * missing body throws. A feed with no items, or whose items all map to null, returns null, so no
 * empty section is produced.
 */
package app.block.mapper

import app.block.dto.ProductFeedBlockDto
import app.catalog.model.ItemsOnlySection
import app.catalog.model.ProductBody
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import marketplace.mapper.ProductItemMapper

class ProductFeedBlockParser(
    private val gson: Gson,
    private val productItemMapper: ProductItemMapper
) : BlockParser(MarketplaceBlockType.PRODUCT_FEED) {

    override fun parseBlock(blockJson: JsonObject): ItemsOnlySection? {
        val block = gson.fromJson(blockJson, ProductFeedBlockDto::class.java)
        val body = block.body ?: throw MappingException(block.toString(), "body")
        val products = body.items.orEmpty().mapNotNull {
            productItemMapper.mapBlockItem(it, null, blockType)
        }
        return if (products.isEmpty()) null
        else {
            ItemsOnlySection(
                body = ProductBody(
                    items = products
                )
            )
        }
    }
}
