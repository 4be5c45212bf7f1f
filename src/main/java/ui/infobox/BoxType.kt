/*
 * Fixes each info box variant's corner radii and paddings once, as a sealed set of singletons.
 * Callers pick a style by object rather than by passing dimensions. The timer fields stay null
 * unless a variant sets them.
 */
package ui.infobox

import theme.Dimens

internal sealed class BoxType(
  val cornerRadius: CornerRadius,
  val paddingHorizontal: Int,
  val paddingBottom: Int,
  val timerCornerRadius: CornerRadius? = null,
  val timerPaddingHorizontal: Int? = null,
  val timerPaddingVertical: Int? = null
) {
  /**
   * Uses the one-value CornerRadius constructor, so all four corners equal Dimens.primaryCorner,
   * and leaves every timer field null.
   */
  data object Primary : BoxType(
    cornerRadius = CornerRadius(Dimens.primaryCorner),
    paddingHorizontal = Dimens.primaryPadding,
    paddingBottom = Dimens.primaryPadding
  )

  /**
   * Same corners and padding as Primary, plus timer corners and icons; timerPaddingHorizontal takes
   * its value from Dimens.primaryPadding.
   */
  data object PrimaryWithTimer : BoxType(
    cornerRadius = CornerRadius(Dimens.primaryCorner),
    paddingHorizontal = Dimens.primaryPadding,
    paddingBottom = Dimens.primaryPadding,
    timerCornerRadius = CornerRadius(Dimens.timerCorner),
    timerPaddingHorizontal = Dimens.primaryPadding,
    timerPaddingVertical = Dimens.startIcon
  )

  /**
   * Rounds the top pair and the bottom pair of corners separately, and its timer fields stay null.
   */
  data object Secondary : BoxType(
    cornerRadius = CornerRadius(
      Dimens.secondaryTopCorner,
      Dimens.secondaryTopCorner,
      Dimens.secondaryBottomCorner,
      Dimens.secondaryBottomCorner
    ),
    paddingHorizontal = Dimens.secondaryPaddingTop,
    paddingBottom = Dimens.secondaryPaddingBottom
  )
}
