/*
 * Base for parsers that each turn one JSON block into a catalog model. Each subclass fixes its
 * blockType through this constructor.
 */
package app.block.mapper

import app.catalog.model.ProductItem
import com.google.gson.JsonObject
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import response.ResponseHandler

abstract class BlockParser(
    protected val blockType: MarketplaceBlockType
) : ResponseHandler() {

    abstract fun parseBlock(blockJson: JsonObject): ProductItem?

}
