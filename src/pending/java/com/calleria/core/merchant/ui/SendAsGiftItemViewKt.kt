/*
 * Draws a gift section with Jetpack Compose: a header row with an icon, a title, an optional
 * gradient badge and a switch, then an optional card holding a gift title and description.
 * GiftSectionContent reads all its flags from a FieldChangeListener and keeps no state of its own.
 * The switch's changes go out through onCheckedChange and the card's edit button through
 * onEditClick, so what is drawn changes only when the caller passes a new FieldChangeListener.
 * GiftDetailsComponent draws the card from a FieldChangeListener.Details. The previews show the
 * section with details, the same in an Arabic locale, and without details both with and without
 * the badge.
 */
package com.calleria.core.merchant.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calleria.core.merchant.MerchantColorIds
import com.calleria.core.merchant.MerchantDrawableIds
import com.calleria.core.merchant.MerchantStringIds
import com.albevo.core.ui_kit.switcher.SwitchComponent
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography

/**
 * Draws one rounded card with the gift's title and description on the left and an edit button on
 * the right; a tap on the button calls onEditClick with no arguments.
 */
@Composable
internal fun GiftDetailsComponent(
    details: FieldChangeListener.Details,
    onEditClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here: clip comes before background so the fill gets the 16dp rounded
    // corners, and the padding comes after background so the fill also covers the padded area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(MerchantColorIds.cardBackground))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes the text column take whatever width the edit button leaves, so a long
        // title is cut with an ellipsis instead of pushing the button off the card.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = details.title,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(MerchantColorIds.textPrimary),
                style = getLocalTypography().body.medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // An empty description leaves out both the spacer and the second line, so the card
            // holds only the title with no trailing 4dp gap.
            if (details.description.isNotEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = details.description,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(MerchantColorIds.textSecondary),
                    style = getLocalTypography().caption.medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // The start padding keeps 20dp between the text column and the 24dp button.
        IconButton(
            onClick = onEditClick,
            modifier = Modifier.padding(start = 20.dp).size(24.dp)
        ) {
            // The tint is a fixed white rather than a color from MerchantColorIds, so it stays the
            // same in every theme.
            Icon(
                imageVector = Icons.Filled.Edit,
                contentDescription = "Edit",
                tint = Color.White
            )
        }
    }
}

/**
 * Lays out the header row and, under it, the details card; it keeps no state, so both callbacks
 * are passed straight through to their controls.
 */
@Composable
private fun GiftSectionContent(
    details: FieldChangeListener,
    onEditClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 15.5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes accessibility services skip this decorative icon.
            Image(
                painter = painterResource(MerchantDrawableIds.giftIcon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    colorResource(MerchantColorIds.iconTint)
                )
            )
            Text(
                text = stringResource(MerchantStringIds.giftSectionTitle),
                modifier = Modifier.padding(start = 16.dp),
                color = colorResource(MerchantColorIds.textPrimary),
                style = getLocalTypography().title.medium
            )
            // The order of the badge modifiers decides where the gradient shows: the 4dp start
            // padding stays outside the clip and stays clear, the 92dp corner radius rounds the
            // ends, and the inner padding sits inside the gradient.
            if (details.showBadge) {
                Text(
                    text = stringResource(MerchantStringIds.giftBadge),
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .clip(RoundedCornerShape(92.dp))
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(
                                    Color(0xFF053CFF),
                                    Color(0xFFD54CEB)
                                ),
                                tileMode = TileMode.Mirror
                            )
                        )
                        .padding(horizontal = 8.dp, vertical = 5.dp),
                    color = colorResource(MerchantColorIds.badgeText),
                    style = getLocalTypography().label.regular
                )
            }
            // The weighted spacer takes the free width, which pushes the switch to the row's end
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            // The checked state comes only from details.isChecked, and a toggle is passed to
            // onCheckedChange, so the switch stays where it is until the caller supplies a new
            // value.
            SwitchComponent(
                checked = details.isChecked,
                onClick = {},
                onCheckedChange = onCheckedChange
            )
        }
        // The details card is only shown when enabled and details are present
        if (details.showDetails && details.giftDetails != null) {
            // The null check just above is what lets giftDetails be passed where a non-null
            // Details is expected.
            GiftDetailsComponent(
                details = details.giftDetails,
                onEditClick = onEditClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * The switch is on and the card is shown, with both a title and a description.
 */
@Preview
@Composable
private fun GiftSectionContentDetails_Preview() {
    AppTheme {
        GiftSectionContent(
            details = FieldChangeListener(
                showBadge = true,
                isChecked = true,
                showDetails = true,
                giftDetails = FieldChangeListener.Details(
                    title = "Gift for test K",
                    description = "50% discount"
                )
            ),
            onCheckedChange = {},
            onEditClick = {}
        )
    }
}

/**
 * The same input under an Arabic locale, which lays the row out right to left, so start paddings
 * and the switch move to the opposite sides.
 */
@Preview(locale = "ar")
@Composable
private fun GiftSectionContentDetails_Preview_AR() {
    AppTheme {
        GiftSectionContent(
            details = FieldChangeListener(
                showBadge = true,
                isChecked = true,
                showDetails = true,
                giftDetails = FieldChangeListener.Details(
                    title = "Gift for test K",
                    description = "50% discount"
                )
            ),
            onCheckedChange = {},
            onEditClick = {}
        )
    }
}

/**
 * The badge is shown but the switch is off and there are no details, so only the header row is
 * drawn.
 */
@Preview
@Composable
private fun GiftSectionContent_Preview() {
    AppTheme {
        GiftSectionContent(
            details = FieldChangeListener(
                showBadge = true,
                isChecked = false,
                showDetails = false,
                giftDetails = null
            ),
            onCheckedChange = {},
            onEditClick = {}
        )
    }
}

/**
 * Neither the badge nor the card is shown, leaving just the icon, the title and the switch.
 */
@Preview
@Composable
private fun GiftSectionContent_WithOutwish_Preview() {
    AppTheme {
        GiftSectionContent(
            details = FieldChangeListener(
                showBadge = false,
                isChecked = false,
                showDetails = false,
                giftDetails = null
            ),
            onCheckedChange = {},
            onEditClick = {}
        )
    }
}
