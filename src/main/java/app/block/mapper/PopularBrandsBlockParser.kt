/*
 * Builds a body-only section of merchants from a popular brands block.
 */
package app.block.mapper

import app.block.dto.PopularBrandsBlockDto
import app.catalog.model.BodyOnlySection
import app.catalog.model.ListBody
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import merchant.mapping.MerchantMapper2

class PopularBrandsBlockParser(
    private val gson: Gson,
    private val popularBrandMapper: MerchantMapper2
) : BlockParser(MarketplaceBlockType.POPULAR_BRANDS) {

    override fun parseBlock(blockJson: JsonObject): BodyOnlySection {
        val block = gson.fromJson(blockJson, PopularBrandsBlockDto::class.java)
        val body = block.body ?: throw MappingException(block.toString(), "body")
        // Items whose brand is null are dropped before mapping, so the list can be shorter than
        // the body's items. A null or empty item list still returns a section with an empty list.
        // Only a missing body throws.
        val items = body.items.orEmpty().mapNotNull { it.brand }.map {
            popularBrandMapper.toMerchant(it)
        }
        return BodyOnlySection(
            body = ListBody(
                items = items
            )
        )
    }
}
