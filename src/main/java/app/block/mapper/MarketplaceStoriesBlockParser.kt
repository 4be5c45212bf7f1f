/*
 * Maps a marketplace stories block to a result section by running each body item through the
 * banner DTO mapper. It never returns null: an absent or empty item list still yields a section
 * with no items. Only a missing body throws a MappingException.
 */
package app.block.mapper

import app.banner.mapping.BannerDtoMapper
import app.block.dto.MarketplaceStoriesBlockDto
import app.catalog.model.ResultBody
import app.catalog.model.ResultSection
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType

class MarketplaceStoriesBlockParser(
    private val gson: Gson,
    private val storyMapper: BannerDtoMapper
) : BlockParser(MarketplaceBlockType.MARKETPLACE_STORIES) {

    override fun parseBlock(blockJson: JsonObject): ResultSection {
        val block = gson.fromJson(blockJson, MarketplaceStoriesBlockDto::class.java)
        val body = block.body ?: throw MappingException(block.toString(), "body")
        val stories = body.items.orEmpty().map {
            storyMapper.map(it)
        }
        return ResultSection(
            body = ResultBody(
                items = stories
            )
        )
    }
}
