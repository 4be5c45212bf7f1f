/*
 * Turns an unwrapped marketplace response into a Marketplace model made of a category,
 * subcategories and settings. A missing category, or a category lacking a required field, throws
 * MappingException and stops the whole mapping. Missing subcategories or settings are only passed
 * to reportError and replaced by defaults, so the screen can still be built. Each list entry goes
 * through a per-item mapper, and null results are dropped, so a list can come out shorter than it
 * went in.
 */
package com.obnerel.albevo.core.marketplace.data.mapper

import network.Dto
import mapping.BaseMapper
import remote.CategoryDto
import remote.MarketplaceDto
import remote.SettingsDto
import remote.SubcategoriesDto
import remote.SubcategoryDto
import model.Category
import model.Marketplace
import model.Settings
import model.Subcategories
import model.Subcategory
import com.calleria.utils.exceptions.MappingException
import com.calleria.utils.orEmpty

internal class MarketplaceMapperV2(
    private val fastFiltersMapper: MarketplaceFastFiltersMapper,
    private val marketplaceGaldaDorMapper: MarketplaceGaldaDorMapper
) : BaseMapper() {

    /**
     * unwrap(dto) gives the payload, and every section below is read from it.
     */
    fun map(dto: Dto<MarketplaceDto>) = unwrap(dto).let {
        Marketplace(
            category = it.category?.mapCategory() ?: throw MappingException("$it", "category"),
            subcategories = it.subcategories?.mapSubcategories() ?: run {
                reportError(MappingException("$it", "subcategories"))
                // This fallback uses two columns, the same value mapSubcategories uses when only
                // columns is missing.
                Subcategories(columns = 2, subcategories = emptyList())
            },
            settings = it.settings?.mapSettings() ?: run {
                reportError(MappingException("$it", "settings"))
                Settings(fastFilters = emptyList(), galdaDor = emptyList())
            }
        )
    }

    /**
     * Every field except description is required. businessCategoryLegacyLinkId is converted with
     * toInt() before its null check, so only a missing value reaches the MappingException.
     */
    private fun CategoryDto.mapCategory() = Category(
        id = id ?: throw MappingException("$this", "id"),
        businessCategoryLegacyLinkId = businessCategoryLegacyLinkId?.toInt()
            ?: throw MappingException("$this", "business_category_legacy_link_id"),
        name = name ?: throw MappingException("$this", "name"),
        description = description,
        isMainCategory = isMainCategory ?: throw MappingException("$this", "is_main_category")
    )

    /**
     * With columns = null and three subcategories where one maps to null, the result is columns 2
     * with two subcategories.
     */
    private fun SubcategoriesDto.mapSubcategories() = Subcategories(
        columns = columns ?: 2,
        subcategories = subcategories.orEmpty()
            .mapNotNull { it.mapSubcategoryV2() }
    )

    /**
     * Fast filters and galdaDor buttons are handed to the injected mappers as JSON objects, and
     * entries those mappers return null for are dropped.
     */
    private fun SettingsDto.mapSettings() = Settings(
        fastFilters = fastFilters.orEmpty()
            .mapNotNull { fastFiltersMapper.mapFastFilter(it.asJsonObject) },
        galdaDor = galdaDor.orEmpty()
            .mapNotNull { marketplaceGaldaDorMapper.mapFastButton(it.asJsonObject) }
    )

    /**
     * mapOrNull makes the result nullable, which lets a broken entry be dropped by mapNotNull
     * instead of failing the parent.
     */
    private fun SubcategoryDto.mapSubcategoryV2() = mapOrNull {
        Subcategory(
            id = id ?: throw MappingException("${this@mapSubcategoryV2}", "id"),
            name = name ?: throw MappingException("${this@mapSubcategoryV2}", "name"),
            description = description,
            imageUrl = imageUrl ?: throw MappingException("${this@mapSubcategoryV2}", "image_url")
        )
    }

    private companion object
}
