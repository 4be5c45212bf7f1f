/*
 * Draws a full-width row that shows the replace icon followed by the replace-with label, packed at
 * the start and centred vertically, with icon, colours, spacing and text drawn from theme resource
 * ids.
 */
package app.ui.replacewith

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import themeids.Dimens
import themeids.IconIds
import themeids.ItemColorRes
import themeids.ItemStringRes
import app.theme.getTypography

/**
 * Only the Row receives the caller's modifier, with fillMaxWidth appended after it, while each
 * child starts from a fresh Modifier.
 */
@Composable
fun ReplaceWithContent(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both children take the same start padding, so one spacing gap comes before the icon and
        // another sits between the icon and the text.
        Icon(
            painter = painterResource(IconIds.replace),
            contentDescription = "Replace with",
            modifier = Modifier.padding(start = dimensionResource(Dimens.spacing)),
            tint = colorResource(ItemColorRes.icon)
        )
        // The label is read from string resources, but the icon's content description is a fixed
        // English string.
        Text(
            text = stringResource(ItemStringRes.replaceWith),
            modifier = Modifier.padding(start = dimensionResource(Dimens.spacing)),
            color = colorResource(ItemColorRes.text),
            style = getTypography().body().regular()
        )
    }
}
