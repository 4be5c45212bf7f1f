/*
 * Draws one order summary as a rounded, shadowed card row: a 68dp thumbnail, a title above a "#
 * id, details" caption, and a trailing select icon. Tapping the card or the icon sends the same
 * order.id through onOrderItemSelected, so the caller decides what selection does. Colours, icons
 * and text styles all come from shared resources and the app theme.
 */
package com.albevo.feature_support.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.albevo.uicompose.theme.themeTypography
import com.albevo.uicompose.widgets.CommonImage

import orders.OrderSummary

import res.Colors
import res.Drawables

/**
 * The callback receives only the order's integer id, never the whole OrderSummary.
 */
@Composable
fun OrderItemView(order: OrderSummary, onOrderItemSelected: (Int) -> Unit) {
    // Modifier order matters here. The shadow and background use the same 20dp rounded shape, so
    // they line up. Padding comes after the background, so the card colour also fills the padding.
    // Clickable comes last, so the hit area is only the content inside the 16dp padding.
    Row(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                        elevation = 40.dp,
                        shape = RoundedCornerShape(20.dp),
                        spotColor = colorResource(Colors.shadow),
                        ambientColor = colorResource(Colors.shadow),
                )
                .background(color = colorResource(Colors.cardBackground), shape = RoundedCornerShape(20.dp))
                .padding(16.dp)
                .clickable {
                    onOrderItemSelected.invoke(order.id)
                },
    ) {
        CommonImage(
                modifier = Modifier
                    .width(68.dp)
                    .height(68.dp)
                    .clip(shape = RoundedCornerShape(20.dp))
                    .aspectRatio(1f),
                imageUrl = order.imageUrl,
                errorPlaceholderResId = Drawables.imagePlaceholder,
        )
        // weight(1f) gives the text column all the width left after the image and the icon, which
        // pins the icon to the row's end.
        Column(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 16.dp),
        ) {
            Text(
                    text = order.title,
                    style = themeTypography().title.base,
                    color = colorResource(Colors.textPrimary),
            )
            Spacer(
                    modifier = Modifier
                        .height(4.dp),
            )
            // For id 42 and details text "Paid", this reads "# 42, Paid".
            Text(
                    text = "# ${order.id}, ${order.details.text}",
                    style = themeTypography().caption.base,
                    color = colorResource(Colors.textSecondary),
            )
        }
        // Calls the same callback as the row's clickable, so the icon is a visible shortcut to the
        // same selection.
        IconButton(
                onClick = { onOrderItemSelected.invoke(order.id) },
                modifier = Modifier
                    .height(24.dp)
                    .width(24.dp)
                    .align(Alignment.CenterVertically),
                content = {
                    Icon(
                            imageVector = ImageVector.vectorResource(
                                    id = Drawables.selectOrderIcon,
                            ),
                            contentDescription = null,
                            tint = colorResource(Colors.iconTint),
                    )
                }
        )
    }
}
