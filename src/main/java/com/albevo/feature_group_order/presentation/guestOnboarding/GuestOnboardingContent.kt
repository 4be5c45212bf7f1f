/*
 * Renders a guest's onboarding sheet for a group order, reading every displayed value from the
 * `GuestGroupOrderState` held in the passed `State`. The layout has three parts: a header with a
 * close button, a title and an owner message; three icon rows for address, merchant and owner; and
 * a footer of buttons. User actions are routed to the `GuestOnboardingListener`, either
 * `onDismiss` or `onClickContinue`. The `isOnlyRefuseAvailable` flag decides the footer's button
 * labels, subtitle, click action, and whether a second button appears.
 */
package com.albevo.feature_group_order.presentation.guestOnboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.albevo.feature_group_order.presentation.GroupOrderCloseButton
import com.albevo.uicompose.widgets.PrimaryButton
import com.albevo.uicompose.widgets.TertiaryButton
import com.albevo.uicompose.widgets.ButtonStyleBase
import resources.Res
import theme.getTypography

/**
 * Reads `state.value` during composition, so a new `GuestGroupOrderState` in the `State`
 * recomposes this content.
 */
@Composable
fun GuestOnboardingContent(state: State<GuestGroupOrderState>, controller: GuestOnboardingListener) {
    // Modifier order matters here: clipping before `background` rounds only the top corners of the
    // painted background, and padding after `background` keeps the padded area filled with the
    // background colour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(Res.Dimens.cornerRadius),
                    topEnd = dimensionResource(Res.Dimens.cornerRadius),
                ),
            )
            .background(colorResource(Res.Colors.background))
            .padding(dimensionResource(Res.Dimens.spacing)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(Res.Dimens.spacing)),
    ) {
        // Header content.
        GroupOrderCloseButton(
            modifier = Modifier,
            onCloseClicked = controller::onDismiss,
        )
        Text(
            text = stringResource(Res.Strings.title),
            color = colorResource(Res.Colors.textPrimary),
            style = getTypography().title.bold,
        )
        // The owner's name is inserted as a format argument into the `ownerMessage` string
        // resource.
        Text(
            text = stringResource(Res.Strings.ownerMessage, state.value.groupOrderOwnerName),
            color = colorResource(Res.Colors.textPrimary),
            style = getTypography().body.regular,
        )
        // Middle content.
        Column {
            // Each row shows a drawable next to a plain string; the first two rows take raw state
            // values, and the third formats the owner name into `itemMessage`.
            GuestOnboardingItem(
                icon = painterResource(Res.Drawables.addressIcon),
                text = state.value.address,
            )
            GuestOnboardingItem(
                icon = painterResource(Res.Drawables.merchantIcon),
                text = state.value.merchantName,
            )
            GuestOnboardingItem(
                icon = painterResource(Res.Drawables.ownerIcon),
                text = stringResource(Res.Strings.itemMessage, state.value.groupOrderOwnerName),
            )
        }
        // Footer content.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Bottom,
        ) {
            // The flag is read once so the title, subtitle, click action and second button all
            // agree. Its footer column fills the remaining height with bottom arrangement, pushing
            // the buttons to the lower edge.
            val isOnlyRefuseAvailable = state.value.isOnlyRefuseAvailable

            // If `isOnlyRefuseAvailable` is true, the button shows `confirmLabel` with the
            // `errorLabel` subtitle and calls `onDismiss`. If it is false, the button shows
            // `declineLabel` with no subtitle and calls `onClickContinue`. `isLoading` is passed
            // straight through from state in both cases.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                title = if (isOnlyRefuseAvailable) {
                    stringResource(Res.Strings.confirmLabel)
                } else {
                    stringResource(Res.Strings.declineLabel)
                },
                subtitle = if (isOnlyRefuseAvailable) {
                    stringResource(Res.Strings.errorLabel)
                } else {
                    null
                },
                isLoading = state.value.isLoading,
                onClick = {
                    when {
                        // This uses the flag captured at composition, so a click follows whatever
                        // the button was showing when it was last composed.
                        isOnlyRefuseAvailable -> controller.onDismiss()
                        else -> controller.onClickContinue()
                    }
                },
            )
            // The tertiary dismiss button, and the spacer above it, exist only in the two-button
            // case, so the refuse-only layout has a single button.
            if (!isOnlyRefuseAvailable) {
                Spacer(modifier = Modifier.height(dimensionResource(Res.Dimens.spacing)))
                TertiaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(Res.Strings.confirmLabel),
                    style = ButtonStyleBase.LargeButtonStyle(),
                    onClick = controller::onDismiss,
                )
            }
        }
    }
}

/**
 * Draws one fixed-height row; the icon size dimension sets the row height, and the icon and text
 * are vertically centred.
 */
@Composable
private fun GuestOnboardingItem(icon: Painter, text: String) {
    Row(
        modifier = Modifier
            .height(dimensionResource(Res.Dimens.iconSize))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(Res.Dimens.spacing)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null `contentDescription` leaves the icon out of accessibility descriptions, so the
        // adjacent text carries the meaning.
        Icon(
            painter = icon,
            contentDescription = null,
            tint = colorResource(Res.Colors.iconTint),
        )
        Text(
            text = text,
            color = colorResource(Res.Colors.textPrimary),
            style = getTypography().body.bold,
        )
    }
}
