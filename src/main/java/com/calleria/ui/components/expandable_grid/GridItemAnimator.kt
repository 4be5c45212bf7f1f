package com.calleria.ui.components.expandable_grid

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Animates the expandable grid's cells as they are inserted and removed on expand/collapse;
 * ExpandableGridView sets the add and remove durations.
 */
class GridItemAnimator : DefaultItemAnimator()
