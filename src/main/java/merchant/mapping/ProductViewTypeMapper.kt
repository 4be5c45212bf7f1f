package merchant.mapping

import com.calleria.core.merchant.entity.ProductViewType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType as SharedProductViewType

/**
 * Turns the shared module's product view type (how a merchant's products are laid out: list,
 * single view, grid, sub-category view) into the app's own one, entry for entry.
 */
object ProductViewTypeMapper {

    fun map(type: SharedProductViewType): ProductViewType = when (type) {
        SharedProductViewType.LIST -> ProductViewType.List
        SharedProductViewType.VIEW -> ProductViewType.View
        SharedProductViewType.GRID -> ProductViewType.Grid
        SharedProductViewType.SUB_CATEGORY_VIEW -> ProductViewType.SubCategoryView
    }

    fun toProductViewType(type: SharedProductViewType): ProductViewType = map(type)
}
