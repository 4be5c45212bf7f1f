/*
 * Draws a flat, pill-shaped cart button: a count badge, the formatted total price, a text label
 * and an icon laid out in one row. The whole surface takes taps through scaledClickable and passes
 * them to onClick. The badge inverts the button's colours, so its digits share the surface's
 * background colour.
 */
package com.albevo.uicompose.widgets.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.res.colors.ColorIds
import app.res.colors.StringIds
import app.res.colors.AppIcons
import com.albevo.uicompose.theme.getTypography
import com.albevo.uicompose.extensions.scaledClickable
import androidx.compose.ui.platform.LocalContext

@Composable
fun CartButtonContent(
    itemCount: Int,
    totalPrice: Double,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Context is read once here and handed to the price formatter below.
    val context = LocalContext.current
    // Kept in a value because it is used twice: as the surface colour and as the badge digits'
    // colour, which must match for the inverted look.
    val backgroundColor = colorResource(ColorIds.cartButtonBackground)

    // The 32dp corner radius is more than half the 56dp height (28dp), so both ends come out fully
    // rounded.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .scaledClickable(0.6f, onClick = onClick),
        shape = RoundedCornerShape(32.dp),
        color = backgroundColor,
        elevation = 0.dp,
    ) {
        // spacedBy puts an 8dp gap between each pair of the four children, inside 16dp of side
        // padding.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The 24dp circle is filled with the content colour. Negative counts are not clamped
            // by coerceAtMost and show as they are.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(
                        colorResource(ColorIds.cartButtonContent),
                        CircleShape
                    ), contentAlignment = Alignment.Center
            ) {

                // Item count badge, capped at 99
                Text(
                    text = itemCount.coerceAtMost(99).toString(),
                    color = backgroundColor,
                    textAlign = TextAlign.Center,
                    style = getTypography().label.bold,
                )
            }

            // weight(1f) gives the price all width left after the label and icon, pushing them to
            // the end; a long price is cut with an ellipsis instead.
            Text(
                text = com.calleria.NumberFormatUtil.formatPriceDecimal(totalPrice, context),
                style = getTypography().button.bold,
                color = colorResource(ColorIds.cartButtonContent),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .weight(1f)
            )

            // Unweighted, so the label is measured at its own width before the price gets the
            // rest.
            Text(
                text = stringResource(StringIds.cartButtonLabel),
                style = getTypography().button.bold,
                color = colorResource(ColorIds.cartButtonContent),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
            )

            // With a null contentDescription, accessibility services pass over the icon.
            Icon(
                imageVector = ImageVector.vectorResource(id = AppIcons.cartButtonIcon),
                tint = colorResource(ColorIds.cartButtonContent),
                contentDescription = null
            )
        }

    }
}
