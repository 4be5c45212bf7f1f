/*
 * Composable that shows a centred empty-result block: a header section's title above its subtitle,
 * both in the same colour and body style.
 */
package app.ui.nothingfound

import app.catalog.model.HeaderSection
import com.albevo.uicompose.theme.getTypography
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import vectorres.ColorResolver
import vectorres.DimenResolver
import designtokens.ChipColorTokens
import designtokens.ThemeDimens

@Composable
fun ShowNothingFound(nothingFoundBlock: HeaderSection,modifier:Modifier = Modifier) {
    // The caller's modifier comes first; full width and padding are chained after it, with
    // horizontal padding from the theme and a fixed 28 dp vertically.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = DimenResolver.resolve(ThemeDimens.horizontalPadding),
                vertical = 28.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title and subtitle share colour, style and centring; Arrangement.Top stacks them with no
        // gap.
        Text(
            text = nothingFoundBlock.header.title,
            color = ColorResolver.resolve(ChipColorTokens.textColor),
            textAlign = TextAlign.Center,
            style = getTypography().body.primary
        )
        // Subtitle text is taken as is from the same header.
        Text(
            text = nothingFoundBlock.header.subtitle,
            color = ColorResolver.resolve(ChipColorTokens.textColor),
            textAlign = TextAlign.Center,
            style = getTypography().body.primary
        )
    }
}
