/*
 * Renders a list cell in two forms: a loaded cell with a title, an optional subtitle and an
 * optional description beside an icon and a tappable action icon, and a shimmer placeholder with
 * the same layout. Both public composables pass their center column and trailing icons to
 * BaseCellContent with the same paddings, so a placeholder and the loaded cell take up the same
 * space. The private center composables receive the RowScope from BaseCellContent's start slot so
 * they can use Modifier.weight.
 */
package com.albevo.core.ui_kit.cells.set_7_1

import D.ColorResources
import D.DimenResources
import D.DrawableResources
import J.DpUnits
import Tb.AlertTokens
import Tb.DimenResIds
import Ub.CellDimens
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.base.toAnnotatedString
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.extensions.safeClick
import com.albevo.uicompose.extensions.shimmerBrush
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.appTypography

@Composable
private fun CenterContent(
  scope: RowScope,
  item: Set7th1Cell
) {
  // Running in the RowScope makes Modifier.weight available; weight 1f gives the column the width
  // left after the end content, so the one-line ellipsized texts truncate instead of pushing the
  // icons out of the row.
  scope.run {
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(DimenResources.dimension(DimenResIds.textSpacing)),
      horizontalAlignment = Alignment.Start,
      content = {
        Text(
          text = item.title.resolveString().toAnnotatedString(),
          color = ColorResources.color(AlertTokens.primaryText),
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = appTypography().heading.primary
        )

        item.subtitle?.let {

          // A null subtitle or description emits nothing, and spacedBy only adds gaps between
          // emitted children, so a missing line leaves no empty gap.
          Text(
            text = it.resolveString().toAnnotatedString(),
            color = ColorResources.color(AlertTokens.secondaryText),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appTypography().caption.secondary
          )
        }

        item.description?.let {

          Text(
            text = it.resolveString().toAnnotatedString(),
            color = ColorResources.color(AlertTokens.secondaryText),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appTypography().caption.secondary
          )
        }

      }
    )
  }
}

@Composable
private fun CenterContentShimmer(
  scope: RowScope
) {
  // Uses the same weight and spacing as CenterContent so the placeholder column fills the same
  // width as the loaded text.
  scope.run {
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(DimenResources.dimension(DimenResIds.textSpacing)),
      horizontalAlignment = Alignment.Start
    ) {
      // Two bars, at half and four fifths of the column width, fill the text area; the placeholder
      // always shows two bars whatever optional texts the loaded cell will have.
      Box(
        modifier = Modifier
          .height(DpUnits.of(16))
          .fillMaxWidth(.5f)
          .background(
            shimmerBrush(),
            RoundedCornerShape(DimenResources.dimension(DimenResIds.shimmerCornerRadius))
          )
      )

      Box(
        modifier = Modifier
          .height(DpUnits.of(13))
          .fillMaxWidth(.8f)
          .background(
            shimmerBrush(),
            RoundedCornerShape(DimenResources.dimension(DimenResIds.shimmerCornerRadius))
          )
      )
    }
  }
}

/**
 * Wraps the cell in AppTheme with a no-op onClick; onActionClick keeps its null default, so
 * tapping the action icon does nothing here.
 */
@Composable
private fun Preview_Set_2_Component(item: Set7th1Cell) {
  AppTheme {
    Set7th1Component(
      item = item,
      onClick = {}
    )
  }
}

/**
 * A tap on the cell calls onClick with the item, while the action icon has its own safeClick
 * handler that calls onActionClick only when it is non-null. The enabled state comes from
 * item.enabled rather than from a parameter.
 */
@Composable
fun Set7th1Component(
  item: Set7th1Cell,
  index: Int = 0,
  onClick: (Set7th1Cell) -> Unit,
  modifier: Modifier = Modifier,
  onActionClick: ((Set7th1Cell) -> Unit)? = null
) {
  val enabled = item.enabled
  BaseCellContent(
    index = index,
    enabled = enabled,
    modifier = modifier,
    horizontalPadding = CellDimens.horizontalPadding,
    verticalPadding = DimenResources.dimension(DimenResIds.cellVerticalPadding),
    startContent = {
      CenterContent(
        scope = this,
        item = item
      )
    },
    endContent = {
      Icon(
        painter = DrawableResources.painter(item.icon),
        contentDescription = null,
        modifier = Modifier.size(CellDimens.iconSize),
        tint = Color.Unspecified
      )
      Icon(
        painter = DrawableResources.painter(item.actionIcon),
        contentDescription = null,
        modifier = Modifier
          .size(CellDimens.actionIconSize)
          .safeClick { onActionClick?.invoke(item) },
        tint = ColorResources.color(AlertTokens.actionIconTint)
      )
    },
    onClick = { onClick(item) }
  )
}

/**
 * The end boxes use the same CellDimens sizes as the real icon and action icon, so replacing the
 * placeholder with the loaded cell does not shift the row. enabled defaults to false and onClick
 * is empty, so tapping the placeholder runs no handler.
 */
@Composable
fun Set7th1ComponentShimmer(
  index: Int = 0,
  modifier: Modifier = Modifier,
  enabled: Boolean = false
) {
  BaseCellContent(
    index = index,
    enabled = enabled,
    modifier = modifier,
    horizontalPadding = CellDimens.horizontalPadding,
    verticalPadding = DimenResources.dimension(DimenResIds.cellVerticalPadding),
    startContent = {
      CenterContentShimmer(
        scope = this
      )
    },
    endContent = {
      Box(
        modifier = Modifier
          .size(CellDimens.iconSize)
          .background(
            shimmerBrush(),
            RoundedCornerShape(DimenResources.dimension(DimenResIds.shimmerCornerRadius))
          )
      )
      Box(
        modifier = Modifier
          .size(CellDimens.actionIconSize)
          .background(
            shimmerBrush(),
            RoundedCornerShape(DimenResources.dimension(DimenResIds.shimmerCornerRadius))
          )
      )
    },
    onClick = {}
  )
}
