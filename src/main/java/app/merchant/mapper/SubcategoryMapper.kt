/*
 * Converts between category-model subcategories, filter chips and domain subcategories by copying
 * fields.
 */
package app.merchant.mapper

import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import com.calleria.merchant.domain.entity.Subcategory
import nfv.category.model.NfvSubcategory

class SubcategoryMapper {
    /**
     * englishName is always the fixed "All Categories" whatever the chip, and the chip title
     * becomes the name.
     */
    fun chipToSubcategory(chip: FilterItem.Base): Subcategory =
        Subcategory(
            id = chip.id,
            name = chip.title,
            englishName = "All Categories",
            imageUrl = chip.iconUrl,
            imageResource = chip.icon
        )

    fun toFilterChips(list: List<NfvSubcategory>?): List<FilterItem.Base> {
        // A null list gives no chips. Each chip gets id and name, and null is passed positionally
        // as its third argument.
        return list.orEmpty().map {
            FilterItem.Base(
                id = it.id,
                title = it.name,
                null
            )
        }
    }

    fun toSubcategory(nfvSubcategory: NfvSubcategory): Subcategory = Subcategory(
        id = nfvSubcategory.id,
        name = nfvSubcategory.name,
        imageUrl = nfvSubcategory.imageUrl,
        englishName = nfvSubcategory.englishName,
        description = nfvSubcategory.description
    )

}
