/*
 * Cart block wrapping a recommendations state and editable flag, with fixed type.
 */
package cart.blocks

import recommendations.RecommendationsState

data class RecommendationsBlock(
    val isEditable: Boolean,
    val state: RecommendationsState,
) : BaseCartBlock() {

    override val type = "recommendations"
}
