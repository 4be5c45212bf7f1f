package ui.infobox

import com.calleria.ui.ResourceHolder

/**
 * Timer and icon fields default to null, so a plain box needs only level, type and text.
 * Drawn by product.card.InfoBox, in Compose directly or through InfoBoxViewView.
 */
internal data class InfoBoxState(
  val level: InfoLevel,
  val type: BoxType,
  val text: ResourceHolder<CharSequence>,
  val timerValue: String? = null,
  val timerIcon: Int? = null,
  val startIcon: Int? = null,
  val onEndIconClicked: (() -> Unit)? = null
)
