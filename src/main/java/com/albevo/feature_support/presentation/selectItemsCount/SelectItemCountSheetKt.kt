/*
 * Draws bottom-sheet content for choosing how many units of an order product to take. It shows a
 * handle, a title and a subtitle, then a row with the product image, name and quantity beside a
 * counter, then confirm and cancel buttons. The chosen count lives in local Compose state seeded
 * from cartQuantity, and only the counter changes it. Confirm reports the current count through
 * onConfirmPress, while cancel calls onCancelPress with no value. Nothing is written back to
 * orderProduct.
 */
package com.albevo.feature_support.presentation.selectItemsCount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.theme.getTypography
import com.albevo.order.domain.entity.OrderProduct
import com.albevo.uicompose.widgets.ButtonStyle2
import com.albevo.uicompose.widgets.CounterButtonStyle
import com.albevo.uicompose.widgets.CounterButton
import com.albevo.uicompose.widgets.DefaultButtonStyle
import com.albevo.uicompose.widgets.RemoteImage
import com.albevo.uicompose.widgets.largeStyle
import com.albevo.uicompose.widgets.DrawTextButton as textButton
import resources.R

@Composable
fun SelectItemCountContent(
    orderProduct: OrderProduct,
    onCancelPress: () -> Unit,
    onConfirmPress: (quantity: Int) -> Unit,
) {
    // Read once here and used only as the sheet's background behind the rounded top corners.
    val bgColor = colorResource(R.color.sheet_background)

    // remember has no key, so the count survives recomposition and is not reset if a different
    // orderProduct is passed later. The destructured setter is what the counter receives.
    val (count, setCount) = remember { mutableIntStateOf(orderProduct.cartQuantity) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(bgColor)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Drag handle of the bottom sheet
        Spacer(
            modifier = Modifier
                .padding(8.dp)
                .clip(CircleShape)
                .height(4.dp)
                .width(48.dp)
                .align(Alignment.CenterHorizontally)
                .background(colorResource(R.color.sheet_handle))
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.select_item_count_title),
            modifier = Modifier.align(Alignment.Start),
            color = colorResource(R.color.text_primary),
            style = getTypography().headline.bold
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.select_item_count_subtitle),
            modifier = Modifier.align(Alignment.Start),
            color = colorResource(R.color.text_secondary),
            style = getTypography().body.regular
        )
        // The horizontal padding here adds to the Column's own 16.dp, so this row sits 32.dp in
        // from the sheet edge.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The fixed 64.dp width and height already make a square, so the 1f aspect ratio keeps
            // that shape. The placeholder is drawn when the URL has not produced an image.
            RemoteImage(
                url = orderProduct.imageUrl,
                modifier = Modifier
                    .width(64.dp)
                    .height(64.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .aspectRatio(1f),
                placeholder = R.drawable.product_placeholder
            )
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) lets the name column take all width left after the image, spacers and
            // counter, which pushes the counter to the end of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = orderProduct.name,
                    color = colorResource(R.color.text_primary),
                    style = getTypography().title.semiBold
                )
                Spacer(modifier = Modifier.width(4.dp))
                Row {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_items_count),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        tint = colorResource(R.color.text_tertiary)
                    )
                    // This shows orderProduct.quantity, the upper bound the counter is checked
                    // against, not the count being chosen.
                    Text(
                        text = orderProduct.quantity.toString() + " pcs.",
                        style = getTypography().body.regular,
                        color = colorResource(R.color.text_tertiary)

                    )
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            // The bound flags come from the chosen count. With quantity 5, a count of 0 sets
            // isMinimum and a count of 5 sets isMaximum, and any value between sets neither.
            CounterButton(
                count = count,
                onCountChange = setCount,
                style = CounterButtonStyle.largeStyle(),
                isMinimum = count == 0,
                isMaximum = count == orderProduct.quantity
            )
        }
        // Keying remember on count rebuilds the lambda whenever the count changes. With a count of
        // 3, pressing confirm calls onConfirmPress(3) rather than a stale value.
        textButton(
            text = stringResource(R.string.confirm),
            style = DefaultButtonStyle,
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(onConfirmPress, count) { { onConfirmPress(count) } },
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Cancel forwards the caller's callback unchanged and ignores the local count.
        textButton(
            text = stringResource(R.string.cancel),
            style = ButtonStyle2.L(),
            modifier = Modifier.fillMaxWidth(),
            onClick = onCancelPress,
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
