/*
 * Renders the order's address as a rounded card with a shadow, holding up to two lines of address
 * text and, when the order has a location, a button that hands that location to the caller.
 * Nothing is drawn when the address or its details are null.
 */
package com.calleria.feature_order.orderTracking.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.albevo.order.domain.entity.OrderInformation
import com.albevo.uicompose.extensions.advanceShadow
import com.albevo.uicompose.widgets.ButtonStyleBase
import com.albevo.uicompose.widgets.TertiaryButton
import order.GeoPoint
import resources.ColorRes
import resources.DimenRes
import resources.StringRes
import theme.getTypography

@Composable
internal fun OrderAddress(
    address: OrderInformation.OrderAddress?,
    onClickOpenMap: (GeoPoint) -> Unit,
) {
    // Returning early from the composable emits no layout at all, so a missing address leaves no
    // empty card behind.
    val details = address?.details ?: return

    // The same radius feeds both the shadow and the clip shape, so the shadow follows the rounded
    // corners of the card.
    val radius = dimensionResource(DimenRes.addressCornerRadius)
    val paddingHorizontal = dimensionResource(DimenRes.addressPaddingHorizontal)
    val paddingVertical = dimensionResource(DimenRes.addressPaddingVertical)
    val shadowSpread = dimensionResource(DimenRes.addressShadowSpread)
    val shadowColor = colorResource(ColorRes.addressShadow)
    val shadowOffset = dimensionResource(DimenRes.addressShadowOffset)
    val shadowRadius = dimensionResource(DimenRes.addressShadowRadius)

    // Modifier order matters here: the first padding is the outer margin, so the shadow is drawn
    // inside it. Clipping comes before the background, so the fill is rounded. The last padding is
    // the inner content padding, which uses the horizontal value only at the start and the
    // vertical value on the other three sides.
    Row(
        modifier = Modifier
            .padding(horizontal = paddingHorizontal, vertical = paddingVertical)
            .advanceShadow(
                shadowColor,
                radius,
                shadowSpread,
                shadowOffset,
                shadowRadius,
            )
            .fillMaxWidth()
            .clip(RoundedCornerShape(radius))
            .background(colorResource(ColorRes.addressBackground))
            .padding(
                start = paddingHorizontal,
                top = paddingVertical,
                end = paddingVertical,
                bottom = paddingVertical,
            ),
        horizontalArrangement = Arrangement.spacedBy(paddingVertical),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text whatever width the button leaves, and long addresses are cut
        // with an ellipsis after two lines.
        Text(
            text = details,
            modifier = Modifier.weight(1f),
            color = colorResource(ColorRes.addressText),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = getTypography().body.regular,
        )
        // Reading the location into a local lets the null check smart-cast it to GeoPoint for the
        // click lambda. When there is no location, the map button is not shown.
        val locationModel = address.locationModel
        if (locationModel != null) {
            TertiaryButton(
                text = stringResource(StringRes.openMap),
                style = ButtonStyleBase.MediumButtonStyle(),
            ) {
                onClickOpenMap(locationModel)
            }
        }
    }
}
