/*
 * Links a list of color tokens to the category ids they apply to, plus an optional marketplace
 * category item.
 */
package app.catalog2

import com.obnerel.albevo.core.marketplace.domain.entity.ColorToken
import com.obnerel.albevo.core.marketplace.domain.entity.MarketplaceCategoryItem

class ColorRule(
    val colorSettings: List<ColorToken>,
    val applicableCategoryIds: List<Int>,
    val category: MarketplaceCategoryItem?
)
