package com.albevo.core.ui_kit.cells.set_1

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.core.ui_kit.radio.RadioComponent
import com.albevo.uicompose.base.format
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography

import resources.AlertTokens
import resources.DimenResIds
import resources.StringResIds
import sizes.IconSizes

/**
 * Center block for [Set1Item] rows.
 *
 * Shows the resolved title in a single line, followed by the verification label when the item
 * needs verification.
 *
 * @param item Source [Set1Item] providing the title and the verification flag.
 */
@Composable
private fun RowScope.CenterContent(item: Set1Item) {
    // The outer weight makes the center block fill the space between the leading icon and the
    // trailing radio.
    Row(
        modifier = Modifier.weight(1f),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenResIds.contentSpacing)),
    ) {
        // The weight lets the title shrink to the space the badge leaves, so a long title ends in
        // an ellipsis on one line instead of pushing the badge out of the row.
        Text(
            text = format(item.titleText().resolveString()),
            modifier = Modifier.weight(1f),
            color = colorResource(AlertTokens.titleText),
            style = getLocalTypography().title.medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The badge is added only for items needing verification, so it takes no space otherwise
        // and the title gets the whole row width.
        if (item.needsVerification())
            NeedsVerificationText()
    }
}

/**
 * "Needs verification" label drawn on a rounded background.
 */
@Composable
private fun NeedsVerificationText() {
    Text(
        text = stringResource(StringResIds.needsVerification),
        color = colorResource(AlertTokens.verificationText),
        modifier = Modifier
            .background(
                color = colorResource(AlertTokens.verificationBackground),
                shape = RoundedCornerShape(dimensionResource(DimenResIds.badgeCornerRadius)),
            )
            .padding(
                horizontal = dimensionResource(DimenResIds.badgePaddingHorizontal),
                vertical = dimensionResource(DimenResIds.badgePaddingVertical),
            ),
        style = getLocalTypography().label.medium,
    )
}

/**
 * Renders a single checkable selection row.
 *
 * Wraps [BaseCellContent] with the item's icon on the leading side, its title in the center and a
 * radio button on the trailing side. The whole row is clickable and forwards [item] to [onClick].
 *
 * @param item Selection data + icon + checkable state.
 * @param index Position in the list, forwarded to [BaseCellContent].
 * @param onClick Invoked with [item] when the row or radio button is tapped.
 * @param modifier Modifier forwarded to the row container.
 */
@Composable
fun Set1Component(
    item: Set1Item,
    index: Int,
    onClick: (Set1Item) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The enabled flag is read once here and handed to BaseCellContent, which decides how a
    // disabled row reacts to clicks.
    val isEnabled = item.isEnabled()
    BaseCellContent(
        modifier = modifier,
        index = index,
        enabled = isEnabled,
        backgroundColor = Color.Unspecified,
        onClick = { onClick(item) },
        startContent = {
            Icon(
                modifier = Modifier.size(IconSizes.regular),
                painter = painterResource(item.iconRes()),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        },
        centerContent = { CenterContent(item) },
        endContent = {
            RadioComponent(
                state = item.checkableState(),
                onCheckedChange = {
                    onClick(item)
                })
        }
    )
}

/**
 * Preview helper for [Set1Component] with a no-op click handler, rendered inside [AppTheme].
 *
 * @param item Data item used for the preview.
 */
@Preview
@Composable
private fun Preview_Set_1_Component(item: Set1Item) {
    AppTheme {
        // The index is fixed at zero because the preview draws a single row.
        Set1Component(
            item = item,
            index = 0,
            onClick = {},
        )
    }
}
