/*
 * Parses a merchant list block, registered under the popular brands type, into a list section. The
 * section has a titled header and a counted list of merchants. Header and body must both be
 * present, and every header field is required.
 */
package app.block.mapper

import app.block.dto.MerchantListBlockDto
import app.catalog.model.CountedList
import app.catalog.model.ListSection
import app.catalog.model.TitledHeader
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import merchant.mapping.MerchantMapper2

class PopularBrandsHeaderBlockParser(
    private val gson: Gson,
    private val popularBrandMapper: MerchantMapper2
) : BlockParser(MarketplaceBlockType.POPULAR_BRANDS) {

    override fun parseBlock(blockJson: JsonObject): ListSection {
        val block = gson.fromJson(blockJson, MerchantListBlockDto::class.java)
        val blockHeader = block.header ?: throw MappingException(block.toString(), "header")
        val body = block.body ?: throw MappingException(block.toString(), "body")
        val header = blockHeader.let {
            // The legacy business category id is converted to an Int to become the header code.
            // The arguments are evaluated in the order written, so a null id throws before the
            // title fields are checked.
            TitledHeader(
                code = it.legacyBusinessCategoryId?.toInt()
                    ?: throw MappingException(it.toString(), "legacy_business_category_id"),
                title = it.title ?: throw MappingException(it.toString(), "title"),
                titleEn = it.titleEn ?: throw MappingException(it.toString(), "title_en")
            )
        }
        val items = CountedList(
            items = body.items.orEmpty().mapNotNull { it.branch }.map {
                popularBrandMapper.toMerchant(it)
            },
            count = body.extraItemsCount ?: 0
        )
        return ListSection(
            header = header,
            body = items
        )
    }
}
