/*
 * Icon source, resource or URL, with optional tints and circle clipping.
 */
package app.ui.icon

data class IconItem(
    val iconRes: Int?,
    val isCircleItem: Boolean = false,
    val iconUrl: String = "",
    val iconTintRes: Int? = null,
    val selectedIconTintRes: Int? = null,
)
