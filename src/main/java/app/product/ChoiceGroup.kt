/*
 * Holds a named group of ChoiceGroupItem entries with its display view type and selection mode.
 */
package app.product

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ChoiceGroupViewType

data class ChoiceGroup(
    val id: String,
    val name: String,
    val englishName: String,
    val viewType: ChoiceGroupViewType,
    val mode: ChoiceGroupSelectionMode,
    val choiceGroupItems: List<ChoiceGroupItem>
)
