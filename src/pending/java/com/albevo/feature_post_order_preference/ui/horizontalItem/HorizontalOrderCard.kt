/*
 * Draws one ordered product as a single horizontal row: a thumbnail on the left, the product name
 * filling the middle, and a right-aligned column with the formatted price and the quantity.
 * Everything comes from a HorizontalOrderCardState. Its isOutOfStock flag fades the image to half
 * opacity and switches the text colours. Two previews render the card inside AppTheme, one with
 * each value of that flag.
 */
package com.albevo.feature_post_order_preference.ui.horizontalItem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calleria.formatPrice
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import com.albevo.uicompose.widgets.CommonImage

import resources.ColorRes
import resources.DimenRes
import resources.DrawableRes
import resources.StringRes

/**
 * Stateless, so it redraws whenever the caller passes a new state, and the modifier given by the
 * caller applies only to the outer row.
 */
@Composable
fun HorizontalOrderCard(
    state: HorizontalOrderCardState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The thumbnail is a 68dp square with rounded corners. Alpha drops to 0.5 when the product
        // is out of stock, and DrawableRes.image_placeholder is handed to CommonImage as its
        // defaultImageRes.
        CommonImage(
            url = state.imageUrl,
            modifier = Modifier
                .size(68.dp)
                .aspectRatio(1f)
                .clip(
                    RoundedCornerShape(
                        dimensionResource(DimenRes.MEDIUM_BORDER_RADIUS)
                    )
                )
                .alpha(if (state.isOutOfStock) 0.5f else 1f),
            contentScale = ContentScale.Fit,
            defaultImageRes = DrawableRes.image_placeholder
        )

        // Keyed on isOutOfStock, so the colour resource is chosen again only when that flag
        // changes. The name and the price both use this colour, so they turn to the
        // disabled-button colour together.
        val textColor = remember(state.isOutOfStock) {
            if (state.isOutOfStock)
                ColorRes.customer_primary_button_disabled
            else
                ColorRes.customer_text_primary
        }

        // weight(1f) gives the name only the width left over after the image and the price column.
        // A long name therefore wraps to two lines and then ends in an ellipsis instead of pushing
        // the price out of the row.
        Text(
            text = state.name,
            modifier = Modifier
                .padding(horizontal = dimensionResource(DimenRes.SPACE_8))
                .weight(1f),
            color = colorResource(textColor),
            style = getLocalTypography().sizeParagraph.regular,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Start
        )

        // The column is as wide as its widest child, and Alignment.End lines up the price and the
        // quantity row on the right edge.
        Column {
            Text(
                text = state.price.formatPrice(LocalContext.current),
                modifier = Modifier.align(Alignment.End),
                color = colorResource(textColor),
                style = getLocalTypography().sizeParagraph.semiBold
            )
            // The quantity text has its own colour: when out of stock it uses the secondary icon
            // colour rather than the disabled colour used for the name and price.
            val elementColor = remember(state.isOutOfStock) {
                if (state.isOutOfStock)
                    ColorRes.customer_icon_secondary
                else
                    ColorRes.customer_text_primary
            }

            Row(
                modifier = Modifier.align(Alignment.End),

                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is decorative, so contentDescription is null. Its tint stays tertiary
                // whatever the stock state.
                Icon(
                    painter = painterResource(DrawableRes.icon_quantity),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = colorResource(ColorRes.customer_text_tertiary)
                )

                // The quantity is shown as a plain number, so 1 becomes "1". The start padding
                // separates it from the icon, and the label string follows right after it.
                Text(
                    text = state.quantity.toString(),
                    modifier = Modifier.padding(
                        start = dimensionResource(DimenRes.SPACE_5)
                    ),
                    color = colorResource(elementColor),
                    style = getLocalTypography().sizeCaption.regular
                )

                Text(
                    text = stringResource(StringRes.text_quantity),
                    color = colorResource(elementColor),
                    style = getLocalTypography().sizeCaption.regular
                )
            }
        }
    }
}

/**
 * Preview that renders the card with isOutOfStock set to false.
 */
@Preview(showSystemUi = true)
@Composable
private fun HorizontalOrderCard_Preview_out_of_stock() {
    AppTheme {
        HorizontalOrderCard(HorizontalOrderCardState(
            productId = 0,
            imageUrl = "",
            name = "123",
            price = "test",
            oldPrice = 99.0,
            isOutOfStock = false,
            quantity = 1
        ))
    }
}

/**
 * Preview that renders the card with isOutOfStock set to true, showing the faded image and the
 * switched colours.
 */
@Preview(showSystemUi = true)
@Composable
private fun HorizontalOrderCard_Preview_in_stock() {
    AppTheme {
        HorizontalOrderCard(HorizontalOrderCardState(
            productId = 0,
            imageUrl = "",
            name = "123",
            price = "test",
            oldPrice = 99.0,
            isOutOfStock = true,
            quantity = 1
        ))
    }
}
