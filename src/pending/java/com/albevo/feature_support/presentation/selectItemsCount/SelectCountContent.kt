/*
 * Draws a bottom sheet where the user picks how many units of an order product to act on. A local
 * count starts from the product's selectedAmount, and the counter's enabled flags keep it between
 * zero and the product's amount. Confirm hands the current count to onConfirmPress; cancel calls
 * onCancelPress without passing the count. The preview at the end renders the sample from
 * ComposableSingletons inside AppTheme.
 */
package com.albevo.feature_support.presentation.selectItemsCount

import androidx.compose.foundation.background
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.feature_support.R
import com.albevo.order.domain.entity.OrderProduct
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.typography
import com.albevo.uicompose.widgets.ButtonStyle
import com.albevo.uicompose.widgets.CommonButton
import com.albevo.uicompose.widgets.CommonImage
import com.albevo.uicompose.widgets.CounterButton
import com.albevo.uicompose.widgets.CounterButtonDefaults
import com.albevo.uicompose.widgets.DefaultButtonStyle
import com.albevo.uicompose.widgets.rememberCounterColors

/**
 * The chosen count lives only in this function's remembered state, so the caller sees it only
 * through onConfirmPress.
 */
@Composable
fun SelectCountContent(
    orderProduct: OrderProduct,
    onCancelPress: () -> Unit,
    onConfirmPress: (count: Int) -> Unit
) {

    // The clip comes before background so the sheet colour is drawn with rounded top corners;
    // padding comes after it, so the 16dp inset stays inside the coloured area.
    Column(
        modifier =
        Modifier.fillMaxWidth()
        .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
        .background(colorResource(R.color.sheet_background))
        .padding(horizontal = 16.dp)
    ) {
        // Drag handle of the bottom sheet
        Spacer(modifier = Modifier.padding(8.dp)
            .clip(CircleShape)
            .height(4.dp)
            .width(48.dp)
            .align(Alignment.CenterHorizontally)
            .background(colorResource(R.color.sheet_handle)))
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = stringResource(R.string.see_all_restaurants_text),
            modifier = Modifier.align(Alignment.Start),
            style = typography.h6.bold,
            color = colorResource(R.color.text_primary))
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = stringResource(R.string.price_desc),
            modifier = Modifier.align(Alignment.Start),
            style = typography.body.regular,
            color = colorResource(R.color.text_secondary))


        // remember has no key, so selectedAmount is read only on the first composition; if a new
        // orderProduct arrives later, count keeps its old value. For example, selectedAmount 2
        // gives a starting count of 2.
        val (count, setCount) = remember {
            mutableIntStateOf(orderProduct.selectedAmount)
        }

        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 20.dp)
        ) {
            // The image is fixed at 64dp by 64dp, with its corners clipped to a 20dp radius.
            CommonImage(
                imageUrl = orderProduct.productImage,
                modifier = Modifier
                    .width(64.dp)
                    .height(64.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .aspectRatio(1f),
                placeholder = R.drawable.ic_placeholder,
            )
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the name column the width left over, which keeps the counter at the
            // row's end.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = orderProduct.name,
                    style = typography.subtitle.medium,
                    color = colorResource(R.color.text_primary),

                )
                Spacer(modifier = Modifier.height(4.dp))
                Row {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_checked),
                        modifier = Modifier
                            .align(Alignment.CenterVertically),
                        tint = colorResource(R.color.text_hint),
                        contentDescription = null,
                    )
                    // This amount is also the counter's upper bound below.
                    Text(
                        text = "${orderProduct.amount} pcs.",
                        style = typography.body.regular,
                        color = colorResource(R.color.text_hint),
                    )
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            // The setter is passed as it is, so the range is kept only by the enabled flags: with
            // amount 5, increment turns off at 5 and decrement at 0. A starting count above amount
            // leaves only decrement usable.
            CounterButton(
                value = count,
                onValueChanged = setCount,
                colors = CounterButtonDefaults.rememberCounterColors(),
                isDecrementButtonEnabled = count > 0,
                isIncrementButtonEnabled = count < orderProduct.amount
            )
        }

        // The click lambda reads count from the current composition; each change to the count
        // recomposes this block, so confirm sends the latest value.
        CommonButton(
            text = stringResource(R.string.confirm_count),
            style = DefaultButtonStyle,
            onClick = { onConfirmPress(count) },
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(8.dp))
        // Cancel leaves the remembered count as it is; nothing resets it.
        CommonButton(
            text = stringResource(R.string.cancel_txt),
            style = ButtonStyle.Cancel(true),
            onClick = onCancelPress,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Preview
@Composable
private fun PreviewDefault() {
    // Renders the sample product and empty callbacks from ComposableSingletons.
    AppTheme(content = ComposableSingletons.SelectCountContentKt.countLambda)
}
