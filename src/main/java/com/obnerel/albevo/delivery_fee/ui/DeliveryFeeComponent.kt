/*
 * Draws a rounded, colored, padded and clickable delivery-fee box by giving DeliveryFeeContent a
 * modifier chain built here. The caller's text and size are passed through, and showProgress is
 * handed on as showInfoIcon.
 */
package com.obnerel.albevo.delivery_fee.ui

import designsystem.Colors
import designsystem.Dimens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.albevo.uicompose.extensions.safeClick
import com.albevo.uicompose.theme.AppTheme

@Composable
fun DeliveryFeeComponent(
    text: CharSequence,
    size: Float,
    modifier: Modifier = Modifier,
    showProgress: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // Keyed on onClick, so the wrapper stays the same instance until onClick changes. A null
    // onClick still produces a wrapper that does nothing, which is passed to safeClick.
    val clickAction: () -> Unit = remember(onClick) {
        {
            onClick?.invoke()
        }
    }
    // Modifier order matters: background and click come before padding, so the rounded fill and
    // the click area both cover the padded inner region.
    DeliveryFeeContent(
        text = text,
        progressValue = size,
        modifier = modifier.background(
            color = colorResource(id = Colors.deliveryFeeBackground),
            RoundedCornerShape(dimensionResource(id = Dimens.cornerRadius))
        ).safeClick(
            onClick = clickAction
        ).padding(
            all = dimensionResource(id = Dimens.contentPadding)
        ),
        showInfoIcon = showProgress
    )
}

@Composable
@Preview(showBackground = true)
fun DeliveryFeeComponent_Preview() {
    AppTheme {
        DeliveryFeeComponent(
            text = "Free Delivery",
            size = 10f
        )
    }
}
