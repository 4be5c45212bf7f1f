/*
 * Draws a fixed-size round icon button in Compose. The caller's modifier comes first, and size,
 * padding, a circle clip, a background colour and click handling are chained onto it. A tinted
 * icon is drawn centred in the box.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import com.albevo.uicompose.extensions.scaledClickable
import com.albevo.uicompose.extensions.withDefaultPadding
import app.ids2.ColorIds
import resources.DimenIds
import app.ids2.DrawableIds

/**
 * Round icon button with a centered icon that invokes [onClick] when tapped.
 */
@Composable
public fun ClickableIcon(
  modifier: Modifier,
  onClick: () -> Unit,
) {
  // Clip comes before background, so the fill is drawn in the circle shape rather than across the
  // full square.
  Box(
    modifier = modifier
      .size(dimensionResource(DimenIds.icon_button_size))
      .withDefaultPadding()
      .clip(CircleShape)
      .background(colorResource(ColorIds.icon_button_background))
      .scaledClickable { onClick() },
    contentAlignment = Alignment.Center,
  ) {
    // contentDescription is null, so screen readers get no label for this icon.
    Icon(
      imageVector = ImageVector.vectorResource(DrawableIds.ic_icon_button),
      contentDescription = null,
      modifier = Modifier.align(Alignment.Center),
      tint = colorResource(ColorIds.icon_button_tint),
    )
  }
}
