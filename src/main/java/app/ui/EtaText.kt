/*
 * Shows a changed arrival time as two centered single-line texts: the new value in a larger
 * primary-colored style, and below it the old value in a smaller secondary-colored style with a
 * strike-through line.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material.Text
import app.ids.resources.AppColors
import app.ids.resources.AppDimens
import app.theme.getTypography
import vectorres.ColorResolver
import vectorres.DimenResolver

@Composable
fun EtaChange(
    newFormattedEta: String,
    oldFormattedEta: String,
    modifier: Modifier = Modifier,
) {
    // The gap between the two lines comes from the shared item spacing dimension.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(DimenResolver.resolve(AppDimens.itemSpacing)),
        horizontalAlignment = Alignment.CenterHorizontally)
    {
        val eta = getTypography().headline().medium()
        // Wrapping is off and overflow clips, so a value wider than the column is cut at the edge
        // rather than moving to a second line or ending in an ellipsis.
        Text(
            text = newFormattedEta,
            color = ColorResolver.resolve(AppColors.textPrimary),
            overflow = TextOverflow.Clip,

            softWrap = false,
            maxLines = 1,
            style = eta
        )
        val etaOld = getTypography().body().small()
        Text(
            text = oldFormattedEta,
            color = ColorResolver.resolve(AppColors.textSecondary),
            textDecoration = TextDecoration.LineThrough,
            overflow = TextOverflow.Clip,

            softWrap = false,
            maxLines = 1,
            style = etaOld
        )
    }
}
