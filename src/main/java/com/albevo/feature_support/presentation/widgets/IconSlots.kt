/*
 * Supplies a replaceable composable slot that draws the trailing icon of each order row.
 */
package com.albevo.feature_support.presentation.widgets

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import resources.ColorRes
import resources.DrawableRes

internal object IconSlots {

  /**
   * This is a plain var, not Compose state, so reassigning it triggers no recomposition and only
   * affects compositions that run afterwards.
   */
  var iconContent: @Composable (() -> Unit) = {
    Icon(
      imageVector = ImageVector.vectorResource(DrawableRes.orderItemIcon),
      contentDescription = null,
      tint = colorResource(ColorRes.iconTint)
    )
  }

}
