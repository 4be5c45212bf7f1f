/*
 * Draws a panel with rounded top corners that lists delivery fee tiers and ends with a confirm
 * button. The one composable builds a vertical stack: a small centered bar, a title, two column
 * headers, a scrollable list of fee rows, an optional note and a full-width button. Each list item
 * is drawn as a plain two-text row or as a free-delivery row with an icon and emphasized fee text,
 * with thin dividers between rows. Nothing is remembered here beyond the nested-scroll connection,
 * so every value shown comes from the parameters.
 */
package com.obnerel.albevo.delivery_fee.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.typography
import com.calleria.core.merchant.entity.DeliveryFeeInfoItem
import com.albevo.uicompose.widgets.ButtonStyle2
import com.albevo.uicompose.widgets.drawTextButton
import resources.Colors
import resources.Dimens
import resources.Drawables
import resources.Strings

/**
 * Stateless: an empty items list shows no rows and no dividers, but the title, headers and button
 * still appear, and onConfirm runs only when the button is clicked.
 */
@Composable
fun DeliveryFeeInfoContent(
    items: List<DeliveryFeeInfoItem>,
    note: String?,
    onConfirm: () -> Unit
) {
    // Order matters: clip comes before background, so the sheet color is cut to the rounded top
    // corners. Padding comes after background, so the padded margins are painted too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(id = Dimens.sheetCornerRadius),
                    topEnd = dimensionResource(id = Dimens.sheetCornerRadius)
                )
            )
            .background(colorResource(id = Colors.sheetBackground))
            .padding(
                start = dimensionResource(id = Dimens.sheetPadding),
                end = dimensionResource(id = Dimens.sheetPadding),
                bottom = dimensionResource(id = Dimens.sheetPadding)
            )
    ) {
        // Padding is applied first, so it sits outside the clip and background. The Spacer
        // measures 64 by 20 dp, but only the centered 48 by 4 dp pill is colored.
        Spacer(
            modifier = Modifier
                .padding(8.dp)
                .clip(CircleShape)
                .height(4.dp)
                .width(48.dp)
                .background(colorResource(id = Colors.divider))
                .align(Alignment.CenterHorizontally)
        )
        Text(
            modifier = Modifier
                .padding(vertical = dimensionResource(id = Dimens.sheetPadding)),
            text = stringResource(id = Strings.deliveryFeeInfoTitle),
            color = colorResource(id = Colors.textPrimary),
            style = typography.title.bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Neither header has a weight, so with Arrangement.Start the second header sits directly
        // after the first. Its position does not follow the value columns of the rows below.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(id = Strings.firstColumnHeader),
                color = colorResource(id = Colors.textSecondary),
                style = typography.body.medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = stringResource(id = Strings.secondColumnHeader),
                color = colorResource(id = Colors.textSecondary),
                style = typography.body.medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // One fixed height is shared by both item kinds, so every row has the same height. Because
        // all texts are single-line and ellipsized, long values are cut instead of growing the
        // row.
        val itemHeight = 52.dp

        // weight(1f, false) lets the list take up to the height left in the column but shrink to
        // its content when short, so the note and button stay below it on screen. The interop
        // connection passes scroll deltas to an enclosing View-based scrolling parent.
        Surface(
            modifier = Modifier
                .weight(1f, false)
                .nestedScroll(rememberNestedScrollInteropConnection()),
            color = Color.Transparent
        ) {
            LazyColumn {
                // The index is used only to decide whether a divider follows the item.
                itemsIndexed(items) { index, item ->
                    when (item) {
                        is DeliveryFeeInfoItem.Common -> {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(itemHeight),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // With weight 1 the fee text takes all leftover width and is
                                // ellipsized first. This pushes the price range to the end edge at
                                // its natural width.
                                Text(
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(end = dimensionResource(id = Dimens.itemSpacing)),
                                    text = item.formattedDeliveryFee,
                                    color = colorResource(id = Colors.textPrimary),
                                    style = typography.label.regular,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                                Text(
                                    text = item.formattedPriceRange,
                                    color = colorResource(id = Colors.textPrimary),
                                    style = typography.label.regular,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        }
                        is DeliveryFeeInfoItem.FreeDelivery -> {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(itemHeight),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Color.Unspecified keeps the drawable's own colors instead of
                                    // tinting it. The null description leaves it out of
                                    // accessibility, since the fee text next to it carries the
                                    // meaning.
                                    Icon(
                                        imageVector = ImageVector.vectorResource(id = Drawables.freeDeliveryIcon),
                                        contentDescription = null,
                                        tint = Color.Unspecified
                                    )

                                    // Horizontal padding spaces this weighted text from both the
                                    // icon before it and the price range after it.
                                    Text(
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(horizontal = dimensionResource(id = Dimens.itemSpacing)),
                                        text = item.formattedDeliveryFee,
                                        color = colorResource(id = Colors.freeDeliveryText),
                                        style = typography.label.bold,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                    Text(
                                        text = item.formattedPriceRange,
                                        color = colorResource(id = Colors.textPrimary),
                                        style = typography.label.regular,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                }
                            }
                        }
                    }

                    // A divider is drawn after every item except the last. For three items
                    // lastIndex is 2, so indexes 0 and 1 each get a divider, two in total.
                    if (index < items.lastIndex) {
                        Divider(
                            color = colorResource(id = Colors.divider),
                            thickness = 0.5.dp
                        )
                    }
                }
            }
        }

        // A null, empty or whitespace-only note shows nothing. Inside the block, note is
        // smart-cast to a non-null String, which is why it can be passed as text directly.
        if (!note.isNullOrBlank()) {
            Text(
                modifier = Modifier
                    .padding(vertical = dimensionResource(id = Dimens.sheetPadding)),
                text = note,
                color = colorResource(id = Colors.textSecondary),
                style = typography.body.medium
            )
        }

        // The gap before the button is kept whether or not the note is shown.
        Spacer(modifier = Modifier.height(dimensionResource(id = Dimens.itemSpacing)))

        // The click is handed straight to onConfirm. This composable does not hide or dismiss
        // itself, so the caller must do that.
        drawTextButton(
            text = stringResource(id = Strings.confirmButton),
            config = ButtonStyle2.L(false),
            modifier = Modifier.fillMaxWidth(),
            onClick = onConfirm
        )
    }
}
