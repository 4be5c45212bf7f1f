package com.calleria.ui.components.expandable_grid.model

/** What the grid's action item does when tapped: show the hidden items or hide them again. */
enum class GridActionItemState {
    EXPAND,
    COLLAPSE,
}
