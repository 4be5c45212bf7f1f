/*
 * Converts a status-wrapped static-content response into a CategoryWithFeeds page.
 * mapToCategoryPage unwraps the response and passes the category, subcategory group and feeds to
 * the private mappers. A missing category fails the whole page. Missing subcategories or feeds are
 * logged and replaced with empty defaults.
 */
package marketplace.mapper

import app.catalog2.CategoryGroup
import app.catalog2.CategoryWithFeeds
import app.catalog2.FeedEntry
import app.catalog2.MarketplaceCategory
import app.catalog2.MarketplaceSubcategory
import app.catalog2.UserPreferences
import app.marketplace.dto.FeedDto
import app.marketplace.dto.MarketplaceCategoryDtoV2
import app.marketplace.dto.MarketplaceSettingsDtoV3
import app.marketplace.dto.MarketplaceStaticContentResponseDtoV3
import app.marketplace.dto.MarketplaceSubcategoriesDtoV2
import app.marketplace.dto.MarketplaceSubcategoryDtoV2
import app.response.StatusResponse
import com.calleria.utils.JsonUtils
import com.calleria.utils.exceptions.MappingException
import response.ResponseHandler

class CategoryPageMapper(
    private val marketplaceGaldaDorMapper: GaldaDorMapper
) : ResponseHandler() {

    /**
     * Not run inside mapOrNull, so any absent required field throws out of mapToCategoryPage;
     * englishName is the only field allowed to be null.
     */
    private fun mapCategory(dto: MarketplaceCategoryDtoV2) = MarketplaceCategory(
        dto.id          ?: throw MappingException(dto.toString(), "id"),
        dto.businessCategoryLegacyLinkId?.toInt() ?: throw MappingException(dto.toString(), "business_category_legacy_link_id"),
        dto.name        ?: throw MappingException(dto.toString(), "name"),
        dto.englishName,
        dto.isMainCategory ?: throw MappingException(dto.toString(), "is_main_category")
    )

    /**
     * Runs with the dto as receiver inside mapOrNull. A missing id, name or isMain throws inside
     * the block, and mapToCategoryPage drops null entries with filterNotNull.
     */
    private fun mapFeed(dto: FeedDto) = mapOrNull(dto) {
        FeedEntry(
            // Settings are resolved before the other fields; a missing value is logged and replaced with an empty list
            settings = dto.settings?.let(::mapFastButtonSettings)
                ?: logError(MappingException(dto.toString(), "settings"))
                    .let { UserPreferences(emptyList()) },
            id = this.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
            name = this.name ?: throw MappingException(dto.toString(), "name"),
            subtitle = this.englishName,
            iconUrl = this.iconUrl,
            enabled = this.isMain ?: throw MappingException(dto.toString(), "is_main")
        )
    }

    /**
     * Each element of the parsed userPreferences is read as a JSON object and given to
     * mapGaldaDor. Null results are dropped, so an unmapped entry shortens the list instead of
     * failing it.
     */
    private fun mapFastButtonSettings(settings: MarketplaceSettingsDtoV3) = UserPreferences(
        JsonUtils.toJsonObjectOrEmpty(settings.userPreferences)
            .mapNotNull { element -> marketplaceGaldaDorMapper.mapGaldaDor(element.asJsonObject) }
    )

    /**
     * groupId takes previewMaxRows and falls back to 2, the same value as the fallback group
     * below. For example, a null previewMaxRows with null items gives CategoryGroup(2, empty
     * list).
     */
    private fun mapSubcategories(dto: MarketplaceSubcategoriesDtoV2) = CategoryGroup(
        groupId = dto.previewMaxRows ?: 2,
        items = (dto.items ?: emptyList())
            .mapNotNull(::mapSubcategory)
    )

    private fun mapSubcategory(dto: MarketplaceSubcategoryDtoV2) = mapOrNull(dto) {
        MarketplaceSubcategory(
            id = this.id ?: throw MappingException(dto.toString(), "id"),
            name = this.name ?: throw MappingException(dto.toString(), "name"),
            subtitle = this.englishName,
            imageUrl = this.imageUrl ?: throw MappingException(dto.toString(), "image_url")
        )
    }

    /**
     * For subcategories and feeds, logError runs first and the following let discards its result
     * to return the empty fallback, so the page is still built without them.
     */
    fun mapToCategoryPage(dto: StatusResponse<MarketplaceStaticContentResponseDtoV3>): CategoryWithFeeds {
        val content = unwrap(dto)
        return CategoryWithFeeds(
            category = mapCategory(
                content.category ?: throw MappingException(content.toString(), "category")
            ),
            subcategories = content.subcategories?.let(::mapSubcategories)
                ?: logError(MappingException(content.toString(), "subcategories"))
                    .let { CategoryGroup(groupId = 2, items = emptyList()) },
            feeds = content.feeds?.map(::mapFeed)?.filterNotNull()
                ?: logError(MappingException(content.toString(), "feeds"))
                    .let { emptyList() }
        )
    }

}
