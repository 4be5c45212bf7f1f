/*
 * Renders secondary caption text in the caption style and caption color, aligned to the start
 * unless the caller picks another alignment.
 */
package app.ui.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.appTypography
import res.AppColors

@Composable
fun Caption(
  name: String,
  modifier: Modifier = Modifier,
  textAlign: TextAlign = TextAlign.Start
) {
  val typography = appTypography().caption.regular
  val color = colorResource(AppColors.captionColor)
  // Text that runs past two lines is cut at the end of the second line with an ellipsis.
  Text(
    text = name,
    style = typography,
    color = color,
    modifier = modifier,
    textAlign = textAlign,
    overflow = TextOverflow.Ellipsis,
    maxLines = 2
  )
}
