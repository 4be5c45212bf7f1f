package ui.infobox

import theme.Colors

/**
 * Each level fixes its colors once; only Error sets timerBackground, so Attention and Warning
 * carry null there.
 * The color ids come from theme.Colors.
 */
internal sealed class InfoLevel(val info: ContainerInfo) {
  data object Attention : InfoLevel(
    ContainerInfo(
      textColor = Colors.attentionText,
      backgroundColor = Colors.attentionBackground,
      iconColor = Colors.attentionIcon
    )
  )

  /**
   * The only level with a timer background, pairing it with the timer fields of InfoBoxState.
   */
  data object Error : InfoLevel(
    ContainerInfo(
      textColor = Colors.errorText,
      backgroundColor = Colors.errorBackground,
      iconColor = Colors.errorIcon,
      timerBackground = Colors.errorTimerBackground
    )
  )

  data object Warning : InfoLevel(
    ContainerInfo(
      textColor = Colors.warningText,
      backgroundColor = Colors.warningBackground,
      iconColor = Colors.warningIcon
    )
  )
}
