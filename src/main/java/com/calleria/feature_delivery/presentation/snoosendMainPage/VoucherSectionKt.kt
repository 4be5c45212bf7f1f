/*
 * Draws a rounded card on the delivery main page with a tappable schedule row and, when the
 * voucher state allows, a divider and a tappable voucher row. VoucherSection is the entry point:
 * it builds the card container and passes each tap to its own callback. The two private row
 * composables only draw what they are given. The schedule text and the voucher's promo code come
 * in as parameters and appear only when non-null, and no state is kept here, so the card
 * recomposes from whatever the caller passes.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.getTypography
import app.ids2.AlignmentSpec
import app.ids2.ColorIds
import app.ids2.DrawableIds
import app.ids2.StringIds
import vectorres.color
import vectorres.dimen
import vectorres.painter
import vectorres.strings
import com.albevo.uicompose.extensions.clickableItem
import com.albevo.uicompose.extensions.withDefaultPadding

/**
 * The caller's modifier comes first in the chain, so anything it adds sits outside the card's own
 * padding and background. The schedule row is always composed, and the voucher row depends only on
 * voucherState.
 */
@Composable
internal fun VoucherSection(
    modifier: Modifier = Modifier,
    voucherState: DeliveryVoucherState,
    scheduleInfo: String?,
    onScheduleClicked: () -> Unit,
    onVoucherClicked: () -> Unit,
) {
    // Padding comes before background in the chain, so the contentPadding inset acts as an outer
    // margin and the rounded card colour is drawn only inside it.
    Column(
        modifier = modifier
            .padding(dimen(AlignmentSpec.contentPadding))
            .wrapContentHeight()
            .fillMaxWidth()
            .withDefaultPadding()
            .background(
                color = color(ColorIds.cardBackground),
                shape = RoundedCornerShape(dimen(AlignmentSpec.cornerRadius))
            ),
        verticalArrangement = Arrangement.Top
    ) {

        // This row appears even when scheduleInfo is null. In that case it shows just the title,
        // but it still responds to taps through onScheduleClicked.
        ScheduleInfoRow(
            modifier = Modifier.clickableItem(onClick = {
                onScheduleClicked()
            }),
            scheduleInfo = scheduleInfo
        )

        // When showVoucher is false, neither the divider nor the voucher row is composed, and the
        // card holds the schedule row alone.
        if (voucherState.showVoucher) {
            // The horizontal inset keeps the 0.5dp line from touching the card's rounded edges, so
            // it only separates the two rows' content.
            Divider(
                modifier = Modifier.padding(
                    horizontal = dimen(AlignmentSpec.contentPadding)
                ),
                color = color(ColorIds.divider),
                thickness = 0.5.dp
            )

            // A voucher state with showVoucher true but a null deliveryVoucher still shows this
            // row, with the title and trailing icon but no promo badge.
            VoucherInfoRow(
                modifier = Modifier.clickableItem(onClick = {
                    onVoucherClicked()
                }),
                promoCode = voucherState.deliveryVoucher?.promoCode
            )
        }
    }
}

/**
 * SpaceBetween places the icon and text group at the start and pushes the trailing icon to the far
 * end, whatever the text width.
 */
@Composable
private fun ScheduleInfoRow(
    modifier: Modifier = Modifier,
    scheduleInfo: String?,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimen(AlignmentSpec.contentPadding)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimen(AlignmentSpec.itemSpacing)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painter(DrawableIds.scheduleIcon),
                contentDescription = "",
                modifier = Modifier.size(dimen(AlignmentSpec.iconSize))
            )
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = strings(StringIds.scheduleTitle),
                    color = color(ColorIds.titleText),
                    style = getTypography().heading().medium()
                )
                // The subtitle is skipped only for null. An empty string still composes a Text and
                // adds its top padding below the title.
                scheduleInfo?.let {
                    Text(
                        text = scheduleInfo,
                        modifier = Modifier.padding(
                            top = dimen(AlignmentSpec.subtitleTopPadding)
                        ),
                        color = color(ColorIds.secondaryText),
                        style = getTypography().body().small()
                    )
                }
            }
        }
        Icon(
            painter = painter(DrawableIds.trailingIcon),
            contentDescription = "",
            tint = color(ColorIds.secondaryText)
        )
    }
}

/**
 * Same layout as the schedule row, except the trailing group can hold a promo badge before the
 * icon.
 */
@Composable
private fun VoucherInfoRow(
    modifier: Modifier = Modifier,
    promoCode: String?,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimen(AlignmentSpec.contentPadding)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimen(AlignmentSpec.itemSpacing)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painter(DrawableIds.voucherIcon),
                contentDescription = "",
                modifier = Modifier.size(dimen(AlignmentSpec.iconSize))
            )
            Text(
                text = strings(StringIds.voucherTitle),
                color = color(ColorIds.titleText),
                style = getTypography().heading().medium()
            )
        }
        // This end group holds the optional badge and the trailing icon, spaced by smallSpacing.
        // With a null promoCode, only the icon remains.
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimen(AlignmentSpec.smallSpacing)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            promoCode?.let {
                // Background is applied before both paddings, so the badge colour fills the
                // vertical and horizontal padding around the promo code text.
                Box(
                    modifier = Modifier
                        .background(
                            color = color(ColorIds.badgeBackground),
                            shape = RoundedCornerShape(dimen(AlignmentSpec.badgeCornerRadius))
                        )
                        .padding(
                            vertical = dimen(AlignmentSpec.badgeVerticalPadding)
                        )
                        .padding(
                            horizontal = dimen(AlignmentSpec.smallSpacing)
                        )
                ) {
                    Text(
                        text = promoCode,
                        color = color(ColorIds.badgeText),
                        style = getTypography().body().medium()
                    )
                }
            }
            Icon(
                painter = painter(DrawableIds.trailingIcon),
                contentDescription = "",
                tint = color(ColorIds.secondaryText)
            )
        }
    }
}
