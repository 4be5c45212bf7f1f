package merchant.mapping

import app.fee.SubGroupCategory
import dto.MenuSection

/**
 * Maps a category section to SubGroupCategory. Absent id, names and images become 0 or empty
 * strings and absent subcategories an empty list; each subcategory goes through MenuMapper.mapMenu,
 * which still requires its id, name and products. The flag is the merchant's inventory flag (the
 * category page passes merchant.hasInventory()): every product of the section carries it.
 */
class Dish(private val menuMapper: MenuMapper) {

    fun toSubGroupCategory(section: MenuSection, isSecretCategory: Boolean): SubGroupCategory =
        SubGroupCategory(
            id = section.id ?: 0,
            name = section.name.orEmpty(),
            englishName = section.englishName.orEmpty(),
            subcategories = section.subCategories?.map { menuMapper.mapMenu(it, isSecretCategory) }.orEmpty(),
            imageUrl = section.imageUrl.orEmpty(),
            productListingBanner = section.productListingBanner.orEmpty(),
        )
}
