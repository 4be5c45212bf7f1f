/*
 * Turns an unwrapped marketplace response into a MarketplaceV3 model, where a list of feeds takes
 * the place of a settings section. The category is required, and a missing category, or one
 * lacking a required field, throws MappingException. Missing subcategories or feeds are passed to
 * reportError and replaced by defaults. Each feed is mapped separately inside mapOrNull, so a null
 * feed result is dropped rather than failing the response. Only the galdaDor mapper is injected,
 * and it is used only for each feed's settings buttons.
 */
package com.obnerel.albevo.core.marketplace.data.mapper

import network.Dto
import mapping.BaseMapper
import remote.CategoryDto
import remote.FeedDto
import remote.FeedSettingsDto
import remote.MarketplaceDtoV3
import remote.SubcategoriesDto
import remote.SubcategoryDto
import model.Category
import model.Feed
import model.FeedSettings
import model.MarketplaceV3
import model.Subcategories
import model.Subcategory
import com.calleria.utils.exceptions.MappingException
import com.calleria.utils.orEmpty

internal class MarketplaceMapperV3(
    private val marketplaceGaldaDorMapper: MarketplaceGaldaDorMapper
) : BaseMapper() {

    fun map(dto: Dto<MarketplaceDtoV3>) = unwrap(dto).let {
        MarketplaceV3(
            category = it.category?.mapCategory() ?: throw MappingException("$it", "category"),
            subcategories = it.subcategories?.mapSubcategories() ?: run {
                reportError(MappingException("$it", "subcategories"))
                Subcategories(columns = 2, subcategories = emptyList())
            },
            feeds = it.feeds?.map { feed -> feed.mapFeed() }?.filterNotNull() ?: run {
                reportError(MappingException("$it", "feeds"))
                emptyList()
            }
        )
    }

    /**
     * The rules match MarketplaceMapperV2: description is optional, and the legacy link id must be
     * present so it can be converted to Int.
     */
    private fun CategoryDto.mapCategory() = Category(
        id = id ?: throw MappingException("$this", "id"),
        businessCategoryLegacyLinkId = businessCategoryLegacyLinkId?.toInt()
            ?: throw MappingException("$this", "business_category_legacy_link_id"),
        name = name ?: throw MappingException("$this", "name"),
        description = description,
        isMainCategory = isMainCategory ?: throw MappingException("$this", "is_main_category")
    )

    private fun FeedDto.mapFeed() = mapOrNull {
        // Settings are mapped before the required fields are checked. A feed missing both settings
        // and id reports the settings error first and then throws for id. Missing settings become
        // an empty galdaDor list, so the feed is kept.
        val feedSettings: FeedSettings? = this@mapFeed.settings?.mapSettings() ?: run {
            reportError(MappingException("${this@mapFeed}", "settings"))
            FeedSettings(galdaDor = emptyList())
        }
        Feed(
            id = id?.toInt() ?: throw MappingException("${this@mapFeed}", "id"),
            name = name ?: throw MappingException("${this@mapFeed}", "name"),
            description = description,
            imageUrl = imageUrl,
            isMain = isMain ?: throw MappingException("${this@mapFeed}", "is_main"),
            settings = feedSettings ?: throw MappingException("${this@mapFeed}", "settings")
        )
    }

    /**
     * columns falls back to 2, matching the fallback used when the whole subcategories section is
     * missing.
     */
    private fun SubcategoriesDto.mapSubcategories() = Subcategories(
        columns = columns ?: 2,
        subcategories = subcategories.orEmpty()
            .mapNotNull { it.mapSubcategory() }
    )

    /**
     * Each galdaDor element is passed as a JSON object to mapFastButton, and null results are
     * dropped.
     */
    private fun FeedSettingsDto.mapSettings() = FeedSettings(
        galdaDor = galdaDor.orEmpty()
            .mapNotNull { marketplaceGaldaDorMapper.mapFastButton(it.asJsonObject) }
    )

    private fun SubcategoryDto.mapSubcategory() = mapOrNull {
        Subcategory(
            id = id ?: throw MappingException("${this@mapSubcategory}", "id"),
            name = name ?: throw MappingException("${this@mapSubcategory}", "name"),
            description = description,
            imageUrl = imageUrl ?: throw MappingException("${this@mapSubcategory}", "image_url")
        )
    }

    private companion object
}
