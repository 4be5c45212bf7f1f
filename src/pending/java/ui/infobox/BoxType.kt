package ui.infobox

import theme.Dimens

/**
 * Timer fields default to null; only PrimaryWithTimer sets them.
 */
internal sealed class BoxType(
  val cornerRadius: CornerRadius,
  val paddingTop: Int,
  val paddingBottom: Int,
  val timerCornerRadius: CornerRadius? = null,
  val timerIcon: Int? = null,
  val startIcon: Int? = null
) {
  data object Primary : BoxType(
    cornerRadius = CornerRadius(Dimens.primaryCorner),
    paddingTop = Dimens.primaryPadding,
    paddingBottom = Dimens.primaryPadding
  )

  /**
   * Same corners and padding as Primary, plus timer corners and icons; timerIcon takes its value
   * from Dimens.primaryPadding.
   */
  data object PrimaryWithTimer : BoxType(
    cornerRadius = CornerRadius(Dimens.primaryCorner),
    paddingTop = Dimens.primaryPadding,
    paddingBottom = Dimens.primaryPadding,
    timerCornerRadius = CornerRadius(Dimens.timerCorner),
    timerIcon = Dimens.primaryPadding,
    startIcon = Dimens.startIcon
  )

  /**
   * Top and bottom corners differ: topStart and topEnd share one radius, bottomStart and bottomEnd
   * the other.
   */
  data object Secondary : BoxType(
    cornerRadius = CornerRadius(
      Dimens.secondaryTopCorner,
      Dimens.secondaryTopCorner,
      Dimens.secondaryBottomCorner,
      Dimens.secondaryBottomCorner
    ),
    paddingTop = Dimens.secondaryPaddingTop,
    paddingBottom = Dimens.secondaryPaddingBottom
  )
}
