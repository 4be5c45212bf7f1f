/*
 * Shows an updated time estimate above the one it replaced, centred in a full-width column. The
 * new value uses dark body text; the old one uses lighter, smaller caption text with a
 * strike-through. Both strings arrive already formatted and are shown exactly as given.
 */
package com.obnerel.albevo.valvabex_changes.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.albevo.uicompose.theme.AppTheme
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.albevo.uicompose.theme.getLocalTypography
import designsystem.ColorIds
import designsystem.DimenIds

@Composable
internal fun EtaChangesItemComponent(
    newFormattedEta: String,
    oldFormattedEta: String,
    modifier: Modifier = Modifier,
) {
    // spacedBy puts the space_2 gap only between the two lines, not above or below them.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.space_2)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // maxLines = 1 with Ellipsis truncates a long string with a trailing ellipsis instead of
        // wrapping, so the item stays two lines tall.
        Text(
            text = newFormattedEta,
            color = colorResource(ColorIds.greyscale_900),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getLocalTypography().body.medium,
        )

        // The line-through marks this value as superseded by the one above.
        Text(
            text = oldFormattedEta,
            color = colorResource(ColorIds.greyscale_100_color),
            textDecoration = TextDecoration.LineThrough,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getLocalTypography().caption.regular,
        )
    }
}

@Preview
@Composable
private fun EtaChangesItemComponent_Preview() {
    // Wrapped in AppTheme because the component reads its text styles through getLocalTypography.
    AppTheme {
        EtaChangesItemComponent(
            newFormattedEta = "25 - 35 min",
            oldFormattedEta = "15 - 25 min",
        )
    }
}
