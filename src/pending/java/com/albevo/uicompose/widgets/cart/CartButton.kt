/*
 * Draws a full-width, 56 dp tall card with 32 dp rounded corners that acts as one tap target. Left
 * to right it shows a circular count badge, the formatted price, an add-to-cart label and a cart
 * icon. A tap anywhere on the card goes to onClick through clickableAlpha with 0.6f. The caller's
 * modifier comes first in the chain, and the fixed width and height are appended after it.
 */
package com.albevo.uicompose.widgets.cart

import D.ColorResources
import D.StringResolver
import D.VectorResources
import Ke.ColorIds
import Ke.IconIds
import Ke.StringIds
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
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calleria.formatPrice
import com.albevo.uicompose.extensions.clickableAlpha
import com.albevo.uicompose.theme.getLocalTypography

@Composable
fun CartButton(
    count: Int,
    price: Double,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read during composition because formatPrice needs a Context to produce the price text.
    val context = LocalContext.current
    // The card background colour is reused as the badge digit colour, so the count is drawn in the
    // card colour on the textPrimary circle.
    val primaryContent = ColorResources.color(ColorIds.color_btn_primary_bg)

    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickableAlpha(0.6f, onClick = onClick),
        shape = RoundedCornerShape(32.dp),
        backgroundColor = primaryContent,
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A fixed 24 dp circle filled with textPrimary that centres the count. spacedBy puts 8
            // dp between it and each following child.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(
                        color = ColorResources.color(ColorIds.textPrimary),
                        shape = CircleShape
                    ), contentAlignment = Alignment.Center
            ) {
                // For example, a count of 150 shows "99" and a count of 7 shows "7". There is no
                // lower bound, so a negative count is shown unchanged.
                Text(
                    // the badge shows at most 99
                    text = count.coerceAtMost(99).toString(),
                    style = getLocalTypography().body.medium,
                    color = primaryContent,
                    textAlign = TextAlign.Center,
                )
            }
            // weight(1f) gives the price whatever width is left after the unweighted badge, label
            // and icon are measured. A long price is therefore cut to one line with an ellipsis
            // and does not push the label or icon off the card.
            Text(
                text = formatPrice(price, context),
                style = getLocalTypography().body.small,
                modifier = Modifier.weight(1f),
                color = ColorResources.color(ColorIds.textPrimary),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Unweighted, so the label keeps its measured width before the price takes the
            // remaining space.
            Text(
                text = StringResolver.resolve(StringIds.AddToCart),
                style = getLocalTypography().body.small,
                color = ColorResources.color(ColorIds.textPrimary),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // With a null contentDescription the icon gives accessibility services no label of its
            // own.
            Icon(
                imageVector = VectorResources.vector(ImageVector, IconIds.cart),
                contentDescription = null,
                tint = ColorResources.color(ColorIds.textPrimary)
            )
        }
    }

}
