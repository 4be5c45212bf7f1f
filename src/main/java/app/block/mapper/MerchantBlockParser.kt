/*
 * Converts a merchant block into a section with a merchant header and that merchant's products.
 * Both header and body must be present, and the header must carry a merchant. The mapped merchant
 * supplies a summary that is handed to the product mapper for every item, tying each product to
 * the block's merchant. Items the product mapper returns null for are dropped. The section is
 * returned even when no products remain.
 */
package app.block.mapper

import app.block.dto.MerchantBlockDto
import app.catalog.model.ItemsHeaderSection
import app.catalog.model.MerchantHeader
import app.catalog.model.ProductListBody
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import marketplace.mapper.ProductItemMapper
import merchant.mapping.MerchantMapper

class MerchantBlockParser(
    private val gson: Gson,
    private val merchantMapper: MerchantMapper,
    private val productItemMapper: ProductItemMapper
) : BlockParser(MarketplaceBlockType.MERCHANT) {

    override fun parseBlock(blockJson: JsonObject): ItemsHeaderSection {
        val block = gson.fromJson(blockJson, MerchantBlockDto::class.java)
        val blockHeader = block.header ?: throw MappingException(block.toString(), "header")
        val body = block.body ?: throw MappingException(block.toString(), "body")
        val merchant = blockHeader.merchant ?: throw MappingException(block.toString(), "merchant")
        val header = MerchantHeader(merchantMapper.mapMerchantItem(merchant))
        val products = body.items.orEmpty().mapNotNull {
            productItemMapper.mapBlockItem(it, header.merchant.toSummary(), blockType)
        }
        return ItemsHeaderSection(
            header = header,
            body = ProductListBody(
                items = products
            )
        )
    }
}
