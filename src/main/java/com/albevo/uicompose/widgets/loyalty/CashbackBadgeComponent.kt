package com.albevo.uicompose.widgets.loyalty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import ids.DimenIds
import ids.DrawableIds
import ids.FieldBinder
import ids.StringIds

// Ordinary composable form of the compiled CashbackBadgeComponent (its restart groups, skipping
// and trace calls are what the Compose compiler makes from this; the preview lambda's
// ComposableSingletons class too).

/**
 * Row showing the cashback icon next to the cashback label.
 */
@Composable
fun CashbackBadgeComponent() {
    // Icon and label are centred on the row's vertical axis, with spacing taken from a dimension
    // resource.
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.cashbackBadgeSpacing)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Null content description marks the icon as decorative, so only the label text is announced.
        Icon(
            painter = painterResource(DrawableIds.cashbackBadgeIcon),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = Color.LightGray,
        )
        // Max lines of 1 keeps the badge to a single line of label text.
        Text(
            text = stringResource(StringIds.cashbackBadgeLabel),
            color = colorResource(FieldBinder.cashbackBadgeText),
            maxLines = 1,
            style = getLocalTypography().caption().regular(),
        )
    }
}

/**
 * Private preview that wraps the badge in the light app theme.
 */
@Composable
private fun PreviewCashbackBadgeComponent() {
    AppTheme(darkTheme = false) {
        CashbackBadgeComponent()
    }
}
