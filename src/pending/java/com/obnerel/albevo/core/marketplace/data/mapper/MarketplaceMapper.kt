/*
 * Converts marketplace response DTOs into domain models for blocks, colors, products and the
 * category screen. Each public method first unwraps the Dto envelope, then gives list elements as
 * JSON objects to the injected block, fast filter or product item mapper and drops any that come
 * back null. A missing required field throws MappingException, while missing subcategories or
 * settings on the category screen are passed to report and replaced by empty defaults.
 */
package com.obnerel.albevo.core.marketplace.data.mapper

import block.Block
import com.calleria.utils.asIterable
import com.calleria.utils.createLazy
import com.calleria.utils.decode
import com.calleria.utils.exceptions.MappingException
import com.obnerel.albevo.core.marketplace.domain.entity.ColorToken
import com.obnerel.albevo.core.marketplace.domain.entity.MarketplaceCategoryItem
import com.albevo.featuretoggle.FeatureManager
import feature.CategoriesFeatureFlag
import filter.FastFilter
import mapping.BaseMapper
import model.Blocks
import model.Category
import model.CategoryScreen
import model.Colors
import model.Products
import model.Settings
import model.Subcategories
import model.Subcategory
import remote.BlocksDto
import remote.CategoryDto
import remote.CategoryItemDto
import remote.CategoryScreenDto
import remote.ColorsDto
import remote.ProductsDto
import remote.SettingsDto
import remote.SubcategoriesDto
import remote.SubcategoryDto
import response.Dto

class MarketplaceMapper(
    private val featureManager: FeatureManager,
    private val blocksMapper: MarketplaceBlocksMapper,
    private val fastFiltersMapper: MarketplaceFastFiltersMapper,
    private val productItemMapper: MarketplaceProductItemMapper
) : BaseMapper() {

    /**
     * Feature flag obtained through createLazy; mapColors checks it to decide whether the category
     * tree is mapped or left null.
     */
    private val isCategoriesInProductBasedSearchFeatureEnabled: Boolean by createLazy {
        featureManager.get(CategoriesFeatureFlag::class.java).isEnabled
    }

    private fun mapCategory(dto: CategoryDto): Category {
        val id = dto.id ?: throw MappingException(dto.toString(), "id")
        val name = dto.name ?: throw MappingException(dto.toString(), "name")
        // Optional here, unlike in mapCategoryItem, which throws when english_name is absent.
        val englishName = dto.englishName
        val isMainCategory =
            dto.isMainCategory ?: throw MappingException(dto.toString(), "is_main_category")
        return Category(
            id = id,
            name = name,
            englishName = englishName,
            isMainCategory = isMainCategory
        )
    }

    /**
     * Maps a category tree recursively: a null dto gives null, a missing image URL becomes an
     * empty string, and id, name and english_name are required at every level.
     */
    private fun mapCategoryItem(dto: CategoryItemDto?): MarketplaceCategoryItem? {
        if (dto == null) return null
        val id = dto.id ?: throw MappingException(dto.toString(), "id")
        val name = dto.name ?: throw MappingException(dto.toString(), "name")
        val englishName = dto.englishName ?: throw MappingException(dto.toString(), "english_name")
        val imageUrl = dto.imageUrl.orEmpty()

        // Null children are dropped and an absent list gives an empty one, so a leaf ends with no
        // children; a child missing a required field throws out of the whole colors mapping.
        val children = dto.children?.mapNotNull { childDto -> mapCategoryItem(childDto) }.orEmpty()
        return MarketplaceCategoryItem(
            id = id,
            name = name,
            englishName = englishName,
            imageUrl = imageUrl,
            children = children
        )
    }

    // Errors are reported with the outer dto, not the lambda receiver
    private fun mapSubcategory(dto: SubcategoryDto): Subcategory? = dto.mapOrNull {
        val id = this.id ?: throw MappingException(dto.toString(), "id")
        val name = this.name ?: throw MappingException(dto.toString(), "name")
        val description = this.description
        val imageUrl = this.imageUrl ?: throw MappingException(dto.toString(), "image_url")
        Subcategory(
            id = id,
            name = name,
            description = description,
            imageUrl = imageUrl
        )
    }

    private fun mapSubcategories(dto: SubcategoriesDto): Subcategories {
        // Two columns when the server sends none, the same default mapCategoryScreen uses when
        // subcategories are absent.
        val columns = dto.columns ?: 2
        // A null list maps to empty, and entries for which mapSubcategory yields null are left
        // out.
        val subcategories = dto.subcategories.orEmpty().mapNotNull { mapSubcategory(it) }
        return Subcategories(
            columns = columns,
            subcategories = subcategories
        )
    }

    private fun mapSettings(dto: SettingsDto): Settings {
        // Each element must be a JSON object; filters of unknown type map to null and are skipped,
        // so the result can be shorter than the input.
        val fastFilters: List<FastFilter> = dto.fastFilters.asIterable()
            .mapNotNull { fastFiltersMapper.mapFastFilter(it.asJsonObject) }
        return Settings(fastFilters = fastFilters)
    }

    fun mapBlocks(dto: Dto<BlocksDto>): Blocks {
        val unwrapped = dto.unwrap()
        val blocks: List<Block> = unwrapped.blocks.asIterable()
            .mapNotNull { blocksMapper.map(it.asJsonObject) }
        return Blocks(blocks = blocks, title = unwrapped.title)
    }

    fun mapColors(dto: Dto<ColorsDto>): Colors {
        val unwrapped = dto.unwrap()
        // A null colors list yields an empty list, but any entry missing id, title, token or color
        // throws and fails the whole response rather than skipping that entry.
        return Colors(
            colors = unwrapped.colors?.map { colorDto ->
                val id = colorDto.id ?: throw MappingException(colorDto.toString(), "id")
                val title = colorDto.title ?: throw MappingException(colorDto.toString(), "title")
                val token = colorDto.token ?: throw MappingException(colorDto.toString(), "token")
                val color = colorDto.color ?: throw MappingException(colorDto.toString(), "color")
                ColorToken(id = id, title = title, token = token, color = color)
            }.orEmpty(),
            applicableCategoryIds = unwrapped.applicableCategoryIds
                ?: throw MappingException(unwrapped.toString(), "applicable_category_ids"),
            category = if (isCategoriesInProductBasedSearchFeatureEnabled) {
                mapCategoryItem(unwrapped.category)
            } else {
                // With the flag off, category stays null even when the response carries one.
                null
            }
        )
    }

    fun mapProducts(dto: Dto<ProductsDto>): Products {
        val unwrapped = dto.unwrap()
        // Product items are mapped with both extra arguments null and dropped when the item mapper
        // returns null; a present page token goes through decode, and an absent one stays null.
        return Products(
            products = unwrapped.products.asIterable()
                .mapNotNull { productItemMapper.mapProductItem(it.asJsonObject, null, null) },
            nextPageToken = unwrapped.nextPageToken?.let { decode(it) }
        )
    }

    fun mapCategoryScreen(dto: Dto<CategoryScreenDto>): CategoryScreen {
        val unwrapped = dto.unwrap()
        // A missing category throws, as do missing id, name or is_main_category inside
        // mapCategory.
        val category = mapCategory(
            unwrapped.category ?: throw MappingException(unwrapped.toString(), "category")
        )
        // Missing subcategories or settings are reported rather than thrown, so the screen still
        // maps, with an empty two-column grid or no fast filters.
        val subcategories = if (unwrapped.subcategories != null) {
            mapSubcategories(unwrapped.subcategories)
        } else {
            report(MappingException(unwrapped.toString(), "subcategories"))
            Subcategories(columns = 2, subcategories = emptyList())
        }
        val settings = if (unwrapped.settings != null) {
            mapSettings(unwrapped.settings)
        } else {
            report(MappingException(unwrapped.toString(), "settings"))
            Settings(fastFilters = emptyList())
        }
        return CategoryScreen(
            category = category,
            subcategories = subcategories,
            settings = settings
        )
    }
}
