/*
 * Draws a fixed-size, clickable card with an icon above a centered label, both looked up from
 * resource ids the caller passes in. It also previews the card inside the app theme. The outer Box
 * sets the size, rounded clip, background and click handling. The inner Column fills that box,
 * pads it and centers its content vertically.
 */
package com.albevo.core.ui_kit.productitem.selectable

import resources.ColorResources
import resources.DimenResources
import resources.DrawableResources
import resources.StringResolver
import units.DpUnits
import resourceids.AlertColors
import resourceids.DimenResIds
import resourceids.DrawableResIds
import resourceids.StringResIds
import com.albevo.uicompose.extensions.safeClick
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.currentAppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

@Composable
public fun ProductSearchCardComponent(iconId: Int, labelId: Int, onItemClick: Function0<Unit>, modifier: Modifier = Modifier) {
  // The caller's modifier comes first, so the fixed 124 by 184 size, clip, background and click
  // chain after whatever it sets. Clipping before the background makes the fill take the rounded
  // corners.
  Box(
    modifier = modifier
      .width(DpUnits.dp(124))
      .height(DpUnits.dp(184))
      .clip(RoundedCornerShape(DimenResources.dimension(DimenResIds.cardCornerRadius)))
      .background(ColorResources.color(AlertColors.cardBackground))
      .safeClick { onItemClick() }
  ) {
    // Arrangement.Center places the icon and label together in the vertical middle of the padded
    // area.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .padding(
          horizontal = DimenResources.dimension(DimenResIds.cardHorizontalPadding),
          vertical = DimenResources.dimension(DimenResIds.cardVerticalPadding)
        ),
      verticalArrangement = Arrangement.Center
    ) {
      // With a null contentDescription, the icon carries no accessibility text, so the label below
      // is the only readable part.
      Icon(
        painter = DrawableResources.painter(iconId),
        contentDescription = null,
        modifier = Modifier.align(Alignment.CenterHorizontally),
        tint = ColorResources.color(AlertColors.iconTint)
      )
      // Align centers the text box within the column, while textAlign centers the lines of a
      // wrapped label.
      Text(
        text = StringResolver.string(labelId),
        modifier = Modifier
          .align(Alignment.CenterHorizontally)
          .padding(top = DimenResources.dimension(DimenResIds.labelTopPadding)),
        color = ColorResources.color(AlertColors.labelColor),
        textAlign = TextAlign.Center,
        style = currentAppTheme().typography.label
      )
    }
  }
}

@Preview
@Composable
private fun Preview_ProductItemCardComponent_Single() {
  AppTheme {
    // The click is a no-op here.
    ProductSearchCardComponent(DrawableResIds.previewIcon, StringResIds.previewLabel, {})
  }
}
