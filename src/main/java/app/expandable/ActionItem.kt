/*
 * Expandable entry holding a grid action state and its nested expandable children.
 */
package app.expandable

import com.calleria.ui.components.expandable_grid.model.GridActionItemState

data class ActionItem(
    val state: GridActionItemState,
    val expandableItems: List<Expandable>,
) : Expandable
