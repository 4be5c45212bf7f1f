/*
 * Turns a banners block from JSON into a section of banners. Gson reads the JSON into a DTO, and
 * each item's banner goes through the banner mapper. The resulting list is wrapped in an
 * ItemsBody. A missing body, or any single item without a banner, aborts the whole block with a
 * MappingException rather than skipping that item.
 */
package app.block.mapper

import app.banner.Banner
import app.block.dto.BannersBlockDto
import app.block.dto.SimpleBannerItemDto
import app.catalog.model.BodySection
import app.catalog.model.ItemsBody
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obnerel.albevo.core.banner.data.mapper.BannerMapper
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType

class BannerBlockParser(
    private val gson: Gson,
    private val bannerMapper: BannerMapper
) : BlockParser(MarketplaceBlockType.BANNERS) {

    private fun mapBanner(blockItem: SimpleBannerItemDto): Banner {
        val banner = blockItem.banner?.let {
            bannerMapper.mapBanner(it)
        } ?: throw MappingException(blockItem.toString(), "banner")
        return banner
    }

    override fun parseBlock(blockJson: JsonObject): BodySection? {
        val block = gson.fromJson(blockJson, BannersBlockDto::class.java)
        val body = block.body ?: throw MappingException(block.toString(), "body")
        val banners = body.items.orEmpty().map {
            mapBanner(it)
        }
        // A null or empty item list yields null here rather than a section with no banners.
        return if (banners.isNotEmpty()) {
            BodySection(
                body = ItemsBody(
                    items = banners
                )
            )
        } else null
    }
}
