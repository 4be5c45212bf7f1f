/*
 * Draws one selectable order line: the product image, its name and ordered quantity, any
 * additional items, the price, a cart-count badge and a checkbox. The caller owns the checked
 * state. It passes `checked` in and receives every requested change through `onCheckedChange`.
 * Both the row tap and the checkbox report through that one callback, so the caller has to feed
 * the new value back for the row to update.
 */
package com.albevo.feature_support.presentation.widgets

import resources.ColorRes
import resources.IconRes
import resources.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.calleria.formatPriceDecimal
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.checkbox.Checkbox
import com.albevo.order.domain.entity.OrderProduct
import com.albevo.uicompose.widgets.RemoteImage
import theme.appTypography

/**
 * `checked` only drives what is shown; nothing here stores it, and `onCheckedChange` gets the
 * value being asked for rather than a toggle signal.
 */
@Composable
fun orderProductItem(
    orderProduct: OrderProduct,
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // For example, with quantity 3 and checked true, a tap sends true again, so the row stays
    // selected. With quantity 1 and checked true, a tap sends false.
    Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(ColorRes.background))
                    // Items with more than one piece can only be selected, not deselected, by tapping the row
                    .clickable { onCheckedChange(if (orderProduct.quantity > 1) true else checked.not()) }
                    .padding(16.dp),
            horizontalArrangement = Arrangement.Start
    ) {

        // The image is a fixed 64 by 64 dp square with 20 dp rounded corners, and
        // `IconRes.placeholder` is passed as its placeholder.
        RemoteImage(
                url = orderProduct.imageUrl,
                modifier = modifier
                        .width(64.dp)
                        .height(64.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .aspectRatio(1f),
                placeholder = IconRes.placeholder
        )

        Spacer(modifier = Modifier.width(16.dp))

        // Weight 1 gives this column all the width left after the image, price and checkbox, so a
        // long name wraps here instead of pushing the price column aside.
        Column(
                modifier = Modifier.weight(1f)
        ) {

            Text(
                    text = orderProduct.name,
                    style = appTypography().body.medium,
                    color = colorResource(ColorRes.onSurface)
            )

            Spacer(modifier = Modifier.height(4.dp))

            Row {
                Icon(
                    imageVector = ImageVector.vectorResource(IconRes.quantity),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = colorResource(ColorRes.secondaryText)
                )
                // Shows the ordered quantity as a plain string, e.g. quantity 2 gives "2 pcs.".
                Text(
                    text = "${orderProduct.quantity} pcs.",
                    style = appTypography().body.medium,
                    color = colorResource(ColorRes.secondaryText)
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            // When `additional` is null or empty, nothing is drawn; otherwise each entry adds one
            // caption line with its name.
            orderProduct.additional?.forEach { additionalData ->
                Text(
                    text = additionalData.name,
                    style = appTypography().caption.medium,
                    color = colorResource(ColorRes.tertiaryText)
                )
            }
        }

        Spacer(modifier = Modifier.width(24.dp))

        Column(modifier = Modifier,
                horizontalAlignment = Alignment.End) {

            // The price goes through `formatPriceDecimal` with the current Android context.
            Text(
                text = formatPriceDecimal(orderProduct.price, LocalContext.current),
                style = appTypography().title.bold,
                color = colorResource(ColorRes.onSurface)
            )

            // The cart badge appears only for a count above zero; zero or a negative count hides
            // the whole row.
            if (orderProduct.cartQuantity > 0) {
                Row {
                    Icon(
                        imageVector = ImageVector.vectorResource(IconRes.quantity),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        tint = colorResource(ColorRes.tertiaryText)
                    )
                    // The count is passed as the format argument of the `cartQuantity` string
                    // resource.
                    Text(
                            text = stringResource(StringRes.cartQuantity, orderProduct.cartQuantity),
                            style = appTypography().caption.regular,
                            color = colorResource(ColorRes.tertiaryText)
                    )
                }
            }
             
        }

        Spacer(modifier = Modifier.width(16.dp))

        // The checkbox is always enabled and forwards its own result straight to
        // `onCheckedChange`, so unlike the row tap it can also clear an item with quantity above
        // 1.
        Checkbox(state = CheckableState(isEnabled = true, isChecked = checked), onCheckedChange = onCheckedChange)
    }
}
