/*
 * Draws a tappable label with rounded corners and a colored background by wrapping
 * DeliveryFeeLabel in modifiers that take their color and sizes from app resources.
 */
package com.obnerel.albevo.delivery_fee.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.albevo.uicompose.extensions.debouncedClickable
import app.res.colors.AppDimens
import app.res.colors.ColorIds

/**
 * verticalPadding is passed on as progress and useExtraSpaceForCloseIcon as isFree, next to the
 * text and the built modifier.
 */
@Composable
fun showActionButton(
    text: CharSequence,
    verticalPadding: Float,
    modifier: Modifier = Modifier,
    useExtraSpaceForCloseIcon: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // The background is applied before the inner padding, so the padded area is filled and
    // clickable. When onClick is null, the debounced clickable stays attached but a tap does
    // nothing.
    DeliveryFeeLabel(
        text = text,
        progress = verticalPadding,
        modifier = modifier
            .background(
                color = colorResource(ColorIds.buttonBackground),
                shape = RoundedCornerShape(
                    dimensionResource(
                        AppDimens.buttonCorner
                    )
                )
            )
            .debouncedClickable { onClick?.invoke() }
            .padding(dimensionResource(AppDimens.buttonPadding)),
        isFree = useExtraSpaceForCloseIcon
    )
}
