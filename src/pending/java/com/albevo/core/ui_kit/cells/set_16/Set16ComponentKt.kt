/*
 * Renders a cell row from a Set16Item by handing baseCellContent a leading icon, a two-line text
 * block and a trailing input chip. set16Component wraps everything in BoxWithConstraints so the
 * chip slot can be sized against the measured width. The content lambda calls centerContent, a
 * RowScope extension, so baseCellContent must invoke it with a RowScope receiver for the weight
 * modifier to compile. Clicks reach the caller only through the chip.
 */
package com.albevo.core.ui_kit.cells.set_16

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.albevo.core.ui_kit.cells.base.baseCellContent
import com.albevo.core.ui_kit.chips.input.InputChip
import com.albevo.core.ui_kit.chips.input.InputChipItem
import com.albevo.uicompose.extensions.stringResource
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getTypography

import resources.AlertTokens
import resources.DimenResIds
import tokens.LayoutTokens

@Composable
public fun set16Component(
  item: Set16Item,
  variant: Int,
  onClick: (Set16Item) -> Unit,
  modifier: Modifier = Modifier,
) {
  // maxWidth from this scope caps the chip slot; for example, 300dp of available width limits the
  // chip to 99dp.
  BoxWithConstraints {
    // The cell itself gets an empty onClick, so tapping the body or icon does nothing.
    baseCellContent(
      isEnabled = item.isEnabled,
      spacing = LayoutTokens.cellSpacing,
      padding = dimensionResource(DimenResIds.cellPadding),
      backgroundColor = Color.Unspecified,
      variant = variant,
      content = { centerContent(item) },
      modifier = modifier,
      startIcon = {
        Box(
          modifier = Modifier.fillMaxHeight().width(LayoutTokens.iconSize),
          contentAlignment = item.alignment,
        ) {
          // The icon keeps its own colours unless the item provides a tint
          Icon(
            painter = painterResource(item.iconRes),
            contentDescription = null,
            modifier = Modifier.size(LayoutTokens.iconSize),
            tint = item.iconTint?.let { colorResource(it) } ?: Color.Unspecified,
          )
        }
      },
      endIcon = {
        // The trailing chip takes at most a third of the available width
        Box(
          modifier = Modifier.fillMaxHeight().widthIn(max = maxWidth * 0.33f),
          contentAlignment = item.alignment,
        ) {
          // The remembered lambda is rebuilt only when onClick or item changes. It ignores the
          // InputChipItem the chip passes and reports the whole Set16Item instead.
          InputChip(
            item.chip,
            remember<(InputChipItem) -> Unit>(onClick, item) { { onClick(item) } },
          )
        }
      },
      onClick = {},
    )
  }
}

@Composable
private fun RowScope.centerContent(item: Set16Item) {
  // weight(1f) gives the text column whatever width the icon and chip leave.
  Column(
    modifier = Modifier.weight(1f),
    verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenResIds.textSpacing)),
  ) {
    // The title is cut to one line with an ellipsis.
    Text(
      text = stringResource(item.title),
      style = getTypography().heading.small,
      color = colorResource(AlertTokens.titleColor),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
    )
    // The subtitle has no line limit, so long text wraps and makes the cell taller.
    Text(
      text = stringResource(item.subtitle),
      style = getTypography().body.regular,
      color = colorResource(AlertTokens.subtitleColor),
    )
  }
}

@Preview
@Composable
private fun previewSet16Component(item: Set16Item) {
  AppTheme {
    // Passes a no-op handler, so chip taps do nothing in the preview.
    set16Component(item = item, variant = 0, onClick = {})
  }
}
