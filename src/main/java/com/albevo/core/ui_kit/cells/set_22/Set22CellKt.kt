/*
 * Draws one list cell from a Set22Item, with a column of title and optional captions in the centre
 * slot of BaseCellContent and an optional icon in its start slot; a click hands the item back. The
 * two slots share the isCaptionOneLine state. The caption's onTextLayout callback writes it after
 * measuring, and the start slot reads it, so the icon recomposes with a new alignment and top
 * padding. Because the value is only known after layout, the icon can move on the frame after the
 * caption is first measured.
 */
package com.albevo.core.ui_kit.cells.set_22

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import app.ui.dimens.Dimens
import resources.ChipColorTokens
import resources.ThemeDimens
import theme.getTypography
import vectorres.ColorResolver
import vectorres.DimenResolver
import vectorres.DrawableResolver

@Composable
public fun Set22Cell(
  item: Set22Item,
  index: Int,
  modifier: Modifier = Modifier,
  onItemClick: (Set22Item) -> Unit = {}
) {
  // The icon is centered while there is no second caption and the caption fits on one line
  val isCaptionOneLine = remember(item.caption2) {
    // Seeds the state before any caption layout runs, so the first frame already places the icon
    // correctly when caption2 is present. It is keyed on caption2, so a new item with a different
    // caption2 starts again from this seed.
    mutableStateOf(item.caption2 == null)
  }

  // A caption that wraps gives false even without caption2: lineCount 2 with caption2 null gives
  // CenterStart and 3.dp of top padding.
  BaseCellContent(
    index = index,
    borderColor = Color.Unspecified,
    modifier = modifier,
    centerContent = {
      CenterContent(
        item = item,
        onCaptionTextLayout = { textLayoutResult ->
          isCaptionOneLine.value = item.caption2 == null && textLayoutResult.lineCount == 1
        }
      )
    },
    startContent = accessoryStart@{
      // Without an icon the start slot emits nothing, so isCaptionOneLine is read only when an
      // icon exists.
      if (item.iconRes == null) {
        return@accessoryStart
      }
      val alignment = if (isCaptionOneLine.value) Alignment.Center else Alignment.CenterStart
      // Only the start-aligned case gets a top offset; the centred icon has no top padding.
      val top = if (isCaptionOneLine.value) 0.dp else 3.dp
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .height(Dimens.sizeSmall)
          .padding(top = top),
        contentAlignment = alignment
      ) {
        Icon(
          painter = DrawableResolver.resolve(item.iconRes),
          contentDescription = null,
          modifier = Modifier.size(Dimens.sizeSmall),
          tint = item.iconTint?.let { ColorResolver.resolve(it) } ?: Color.Unspecified
        )
      }
    },
    onClick = { onItemClick(item) },
    showTopDivider = item.showTopDivider
  )
}

/**
 * The weight lets the column take the row space left after the start slot.
 */
@Composable
private fun RowScope.CenterContent(
  item: Set22Item,
  onCaptionTextLayout: (TextLayoutResult) -> Unit
) {
  Column(
    modifier = Modifier.weight(1f),
    verticalArrangement = Arrangement.spacedBy(DimenResolver.resolve(ThemeDimens.contentSpacing))
  ) {
    Text(
      text = item.title.resolveString(),
      color = ColorResolver.resolve(ChipColorTokens.textPrimary),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = getTypography().title.medium
    )
    // Only this caption reports its layout; with no caption the callback never runs, and the state
    // keeps its seed from caption2.
    item.caption?.let { caption ->
      Text(
        text = caption.resolveString(),
        color = ColorResolver.resolve(ChipColorTokens.textSecondary),
        onTextLayout = onCaptionTextLayout,
        style = getTypography().caption.regular
      )
    }
    // caption2 is never measured for line count; its presence alone keeps the icon start-aligned.
    item.caption2?.let { caption2 ->
      Text(
        text = caption2.resolveString(),
        color = ColorResolver.resolve(ChipColorTokens.textSecondary),
        style = getTypography().caption.regular
      )
    }
  }
}
