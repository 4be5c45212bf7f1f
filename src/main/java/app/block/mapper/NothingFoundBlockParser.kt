/*
 * Reads a nothing-found block and returns a section that holds only a title and subtitle header,
 * with no body.
 */
package app.block.mapper

import app.block.dto.NothingFoundBlockDto
import app.catalog.model.HeaderSection
import app.catalog.model.TitleAndSubtitleHeader
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType

class NothingFoundBlockParser(
    private val gson: Gson
) : BlockParser(MarketplaceBlockType.NOTHING_FOUND) {

    override fun parseBlock(blockJson: JsonObject): HeaderSection {
        val block = gson.fromJson(blockJson, NothingFoundBlockDto::class.java)
        // Header, title and subtitle are all required, so this parser never returns null. A
        // missing title or subtitle reports the header DTO in its MappingException. A missing
        // header reports the whole block.
        val header = block.header?.let {
            TitleAndSubtitleHeader(
                title = it.title ?: throw MappingException(it.toString(), "title"),
                subtitle = it.subTitle ?: throw MappingException(it.toString(), "sub_title")
            )
        } ?: throw MappingException(block.toString(), "header")
        return HeaderSection(
            header = header
        )
    }
}
