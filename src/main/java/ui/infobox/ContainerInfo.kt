/*
 * Holds one level's color resource ids; only timerBackground may be omitted, and it defaults to
 * null.
 */
package ui.infobox

import androidx.annotation.ColorRes

internal data class ContainerInfo(
  @ColorRes val textColor: Int,
  @ColorRes val backgroundColor: Int,
  @ColorRes val iconColor: Int?,
  @ColorRes val timerBackground: Int? = null
)
