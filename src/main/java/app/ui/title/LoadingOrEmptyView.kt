/*
 * Renders a screen title in a full-width padded box, with the bottom spacing taken from an
 * optional dimension id.
 */
package app.ui.title

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.res.colors.ColorIds
import app.theme.getTypography
import vectorres.ColorResolver
import vectorres.DimenResolver

@Composable
fun composeTitle(
    title: String,
    modifier: Modifier = Modifier,
    iconSize: Int? = null
) {
    // With no id given, the bottom padding defaults to 8dp; otherwise the id is resolved through
    // the dimension resolver.
    val resolvedIconSize =
        iconSize?.let { DimenResolver.resolve(it) } ?: 8.dp

    Box(
        modifier = modifier
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = resolvedIconSize
            )
            .fillMaxWidth()
    ) {
        // Long titles stop at two lines and end with an ellipsis; the extra 2dp of vertical
        // padding sits inside the box padding.
        Text(
            text = title,
            modifier = Modifier.padding(vertical = 2.dp),
            color = ColorResolver.resolve(ColorIds.titleText),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = getTypography().subtitle.medium
        )
    }
}
