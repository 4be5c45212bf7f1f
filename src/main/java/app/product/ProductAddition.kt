/*
 * Describes one add-on group for a product: the AdditionalData choices, which of them start
 * selected, a choose mode with min and max counts, and the view type for display.
 */
package app.product

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.AdditionalData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.AdditionalChooseMode
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ChoiceGroupViewType

data class ProductAddition(
    val name: String,
    val nameAr: String?,
    val mode: AdditionalChooseMode,
    val min: Int,
    val max: Int,
    val data: List<AdditionalData>,
    val defaultSelectedData: List<AdditionalData>,
    val viewType: ChoiceGroupViewType,
    val isSameImage: Boolean?
)
