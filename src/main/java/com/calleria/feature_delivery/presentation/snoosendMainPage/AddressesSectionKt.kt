/*
 * Draws a delivery card with a pick-up address row and a drop-off address row, separated by a row
 * with a swap icon and a divider. AddressesSection reads everything it shows from AddressesState
 * and sends taps on either row or on the swap icon to AddressWidgetsClickListeners. It does not
 * change any state itself. Each row goes through AddressRow, which shows exactly one of three
 * things: a shimmer skeleton while loading, the address with an optional caption line, or the
 * title hint when no address is set.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.calleria.feature_delivery.presentation.model.DeliveryLocation
import com.albevo.uicompose.extensions.HorizontalSpace as HorizontalSpacer
import com.albevo.uicompose.extensions.VerticalSpace as VerticalSpacer
import com.albevo.uicompose.extensions.appClickable
import com.albevo.uicompose.extensions.coloredShadow
import com.albevo.uicompose.extensions.shimmerBrush
import app.ids2.AlignmentSpec
import app.ids2.ColorIds
import app.ids2.DrawableIds
import app.ids2.StringIds
import app.theme.appTypography

@Composable
private fun SkeletonPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center
    ) {
        Box(
            modifier = Modifier
                .width(255.dp)
                .height(20.dp)
                .background(
                    brush = shimmerBrush(color = colorResource(ColorIds.shimmer)),
                    shape = RoundedCornerShape(dimensionResource(AlignmentSpec.skeletonCornerRadius))
                )
        )
        VerticalSpacer(AlignmentSpec.smallSpacing)
        Box(
            modifier = modifier
                .width(49.dp)
                .height(16.dp)
                .background(
                    brush = shimmerBrush(color = colorResource(ColorIds.shimmer)),
                    shape = RoundedCornerShape(dimensionResource(AlignmentSpec.skeletonCornerRadius))
                )
        )
    }
}

@Composable
fun AddressesSection(
    modifier: Modifier = Modifier,
    addressesState: AddressesState,
    addressWidgetsClickListeners: AddressWidgetsClickListeners
) {
    // Modifier order matters here. The outer padding sets a margin around the card, and the
    // shadow, clip and background are drawn inside that margin. The last padding insets the rows
    // from the card's edges.
    Column(
        modifier = modifier
            .padding(dimensionResource(AlignmentSpec.sectionPadding))
            .wrapContentHeight()
            .fillMaxWidth()
            .coloredShadow(
                color = Color.Black.copy(alpha = 0.08f),
                cornerRadius = dimensionResource(AlignmentSpec.cardShadowRadius),
                blurRadius = 34.dp
            )
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(AlignmentSpec.cardCornerRadius),
                    topEnd = dimensionResource(AlignmentSpec.cardCornerRadius)
                )
            )
            .background(
                color = colorResource(ColorIds.cardBackground),
                shape = RoundedCornerShape(dimensionResource(AlignmentSpec.cardCornerRadius))
            )
            .padding(dimensionResource(AlignmentSpec.cardPadding))
    ) {
        // The pick-up row is always drawn bold. It is the only row that takes a loading flag, so
        // only pick-up can show the skeleton.
        AddressRow(
            modifier = Modifier
                .appClickable {
                    addressWidgetsClickListeners.pickUpAddressClicked()
                },
            address = addressesState.pickUpLocation?.address,
            eta = addressesState.pickUpEta,
            titleRes = StringIds.pickUpHint,
            color = Color(0xFF453C49),
            isLoading = addressesState.pickUpIsLoading,
            isBold = true
        )
        // This spacer and the one after the swap row use the same rowSpacing, so the swap row sits
        // centred between the two address rows.
        Spacer(modifier = Modifier.height(dimensionResource(AlignmentSpec.rowSpacing)))
        // The swap row is laid out in the direction opposite to the current one.
        val mirroredDirection =
            if (LocalLayoutDirection.current == LayoutDirection.Rtl) LayoutDirection.Ltr else LayoutDirection.Rtl
        // The provider overrides the layout direction for everything inside it, not only the Row,
        // so any child added here will also be mirrored.
        CompositionLocalProvider(LocalLayoutDirection provides mirroredDirection) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(DrawableIds.icSwap),
                    contentDescription = "swap",
                    modifier = Modifier
                        .size(20.dp)
                        .appClickable { addressWidgetsClickListeners.swapAddressesClicked() }
                )
                Spacer(modifier = Modifier.width(dimensionResource(AlignmentSpec.rowSpacing)))
                Divider(
                    color = colorResource(ColorIds.divider),
                    thickness = 0.5.dp
                )
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(AlignmentSpec.rowSpacing)))
        // Drop-off never gets isLoading, so it never shows a skeleton. Its text uses the inactive
        // colour until a pick-up location exists. tariffError is passed as the message, so a
        // tariff error replaces the drop-off ETA.
        AddressRow(
            modifier = Modifier.appClickable { addressWidgetsClickListeners.dropOffAddressClicked() },
            address = addressesState.dropOffLocation?.address,
            eta = addressesState.dropOffEta,
            message = addressesState.tariffError,
            titleRes = StringIds.dropOffHint,
            color = Color(0xFFFF4141),
            isBold = addressesState.pickUpLocation != null
        )
    }
}

/**
 * The whole Row receives the caller's modifier, so the click area covers the full width, including
 * the icon and the empty space. The color argument tints only the location icon.
 */
@Composable
private fun AddressRow(
    modifier: Modifier = Modifier,
    address: String?,
    eta: String? = null,
    message: String? = null,
    titleRes: Int,
    color: Color,
    isLoading: Boolean = false,
    isBold: Boolean
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(DrawableIds.icLocation),
            contentDescription = "address",
            tint = color
        )
        HorizontalSpacer(AlignmentSpec.iconSpacing)
        // Loading is checked first, so a known address is still hidden behind the skeleton while
        // isLoading is true.
        if (isLoading) {
            SkeletonPlaceholder()
        } else if (address != null) {
            Column {
                // The address wraps onto at most two lines, and an ellipsis marks any text that is
                // cut off. isBold picks only the text colour; the font weight comes from the
                // shared body style.
                Text(
                    text = address,
                    color = if (isBold) colorResource(ColorIds.addressText) else colorResource(ColorIds.addressTextInactive),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = appTypography().body.medium
                )
                // A message takes the place of the ETA line when both are present.
                if (message != null) {
                    Text(
                        text = message,
                        color = colorResource(ColorIds.messageText),
                        modifier = Modifier.padding(top = dimensionResource(AlignmentSpec.smallSpacing)),
                        style = appTypography().caption.regular
                    )
                } else if (eta != null) {
                    Text(
                        text = eta,
                        color = colorResource(ColorIds.etaText),
                        modifier = Modifier.padding(top = dimensionResource(AlignmentSpec.smallSpacing)),
                        style = appTypography().caption.regular
                    )
                }
            }
        } else {
            // With no address, the row shows the hint string from titleRes in the placeholder
            // colour. No caption is shown in this case, even if eta or message is set.
            Text(
                text = stringResource(titleRes),
                color = colorResource(ColorIds.placeholderText),
                style = appTypography().body.medium
            )
        }
    }
}
