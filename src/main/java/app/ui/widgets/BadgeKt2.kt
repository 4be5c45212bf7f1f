/*
 * Draws a single-line name label on a pill-shaped colored background, using the app's body
 * typography and text color. The caller's modifier is applied first, then sizing, background and
 * padding.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme.appTypography
import res.AppColors
import res.Spacing

@Composable
fun Badge(
  name: String,
  modifier: Modifier = Modifier
) {
  val typography = appTypography().body.regular
  val color = colorResource(AppColors.textColor)
  // Background comes before padding, so the pill covers the medium horizontal and small vertical
  // padding around the text. RoundedCornerShape(50) is a percentage, which makes the ends fully
  // round.
  Text(
    text = name,
    style = typography,
    color = color,
    maxLines = 1,
    overflow = TextOverflow.Ellipsis,
    modifier = modifier
      .wrapContentSize()
      .background(
        color = colorResource(AppColors.badgeBackground),
        shape = RoundedCornerShape(50)
      )
      .padding(
        horizontal = dimensionResource(Spacing.medium),
        vertical = dimensionResource(Spacing.small)
      ),
  )
}
