package bottomnav

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes

/**
 * One tab of the main screen's bottom bar: its label, its icon and the id that serves both as the menu
 * item id and as the id of the tab's navigation graph.
 */
data class BottomBarItem(
    val title: String,
    @DrawableRes val iconId: Int,
    @IdRes val destinationId: Int,
)
