/*
 * Shows a takeaway order's address as a rounded, shadowed card row with the address title and,
 * when the address has a location, a button that hands those coordinates to the caller's map
 * callback. Nothing is drawn when the address or its title is null. Two previews wrap it in
 * AppTheme, one in light mode and one in night mode.
 */
package com.calleria.feature_order.orderTracking.presentation.view

import android.content.res.Configuration.UI_MODE_NIGHT_YES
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
import androidx.compose.ui.tooling.preview.Preview
import com.albevo.order.domain.entity.OrderInformation
import com.albevo.uicompose.extensions.coloredShadow
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.currentTheme
import com.albevo.uicompose.widgets.TertiaryButton
import com.albevo.uicompose.widgets.TertiaryButtonColor
import location.Coordinates
import uikit.R

@Composable
fun TakeawayAddressBlock(
    address: OrderInformation.OrderAddress?,
    onClickOpenMap: (Coordinates) -> Unit
) {
    val addressName = address?.title
    // A missing title hides the whole card, including the map button, even when a location exists.
    if (addressName != null) {
        val cornerRadius = dimensionResource(R.dimen.corner_radius)
        val horizontalPadding = dimensionResource(R.dimen.padding_horizontal)
        val verticalPadding = dimensionResource(R.dimen.padding_vertical)
        val shadowBlur = dimensionResource(R.dimen.shadow_blur)
        // The modifier order matters. The outer padding leaves a margin around the shadow. The
        // shadow is drawn before the clip, so clipping does not cut it away. The background comes
        // after the clip, so it fills the rounded shape. The last padding insets the content
        // inside the surface.
        Row(
            modifier = Modifier
                .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                .coloredShadow(
                    colorResource(R.color.shadow),
                    cornerRadius,
                    shadowBlur,
                    dimensionResource(R.dimen.shadow_offset_y),
                    dimensionResource(R.dimen.shadow_offset_x)
                )
                .fillMaxWidth()
                .clip(RoundedCornerShape(cornerRadius))
                .background(colorResource(R.color.surface))
                .padding(
                    start = horizontalPadding,
                    top = verticalPadding,
                    end = verticalPadding,
                    bottom = verticalPadding
                ),
            horizontalArrangement = Arrangement.spacedBy(verticalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight of 1f gives the title all the width the button leaves free, so the button
            // keeps its natural size. Long titles wrap to two lines and then end with an ellipsis.
            Text(
                text = addressName,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.text_primary),
                style = currentTheme().typography.body,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // Without a location no map button is shown. The captured point is the value passed to
            // onClickOpenMap on tap.
            val point = address?.location
            if (point != null) {
                TertiaryButton(
                    text = stringResource(R.string.order_details_address_map),
                    color = TertiaryButtonColor.Secondary()
                ) { onClickOpenMap(point) }
            }
        }
    }
}

@Preview
@Composable
private fun TakeawayAddressBlock_Preview() {
    AppTheme {
        TakeawayAddressBlock(address = null, onClickOpenMap = {})
    }
}

@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun TakeawayAddressBlock_PreviewNight() {
    AppTheme {
        TakeawayAddressBlock(address = null, onClickOpenMap = {})
    }
}
