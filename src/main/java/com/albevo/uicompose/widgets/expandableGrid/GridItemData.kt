/*
 * Holds the id, image address and title of one grid item.
 */
package com.albevo.uicompose.widgets.expandableGrid

data class GridItemData(
    val id: String,
    val imageUrl: String,
    val title: String
)
