/*
 * Wraps one recommended item with its editable flag for the recommendation list.
 */
package valvabex

import evteto.ValvabexRecommendationItem

data class RecommendationValvabexDataUiItem(
    val item: ValvabexRecommendationItem,
    val isEditable: Boolean
) : RecommendationValvabexUiItem
