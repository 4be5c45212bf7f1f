/*
 * Renders one order product as a selectable row in Jetpack Compose, showing its image, name, piece
 * count, add-on names, price, an optional discount note and a checkbox. The checked state is
 * hoisted: the view only reads isChecked and reports requested changes through onCheckedChange, so
 * the caller must store the new value for the checkbox to change. Tapping the row and tapping the
 * checkbox both call that callback, but with different rules. A private preview function renders a
 * sample product inside AppTheme.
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
import com.calleria.displayString
import com.calleria.store.cart.AdditionalData
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.checkbox.CheckboxComponent
import com.albevo.order.domain.entity.OrderProduct
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.typography
import com.albevo.uicompose.widgets.CommonImage
import resources.R

/**
 * The caller's modifier is applied only to the product image, not to the outer row, which builds
 * its own modifier chain. Row taps follow the quantity rule below, while the checkbox passes its
 * own toggled value straight through. So for a product with quantity 3, tapping the row always
 * sends true, but unticking the checkbox sends false.
 */
@Composable
fun ProductItemView(
    orderProduct: OrderProduct,
    modifier: Modifier = Modifier,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.app_white)
            )
            .clickable {
                // A product with more than one piece is always reported as checked
                if (orderProduct.quantity > 1) {
                    onCheckedChange(true)
                } else {
                    // A single-piece product toggles: if isChecked is true the callback gets
                    // false, and the reverse.
                    onCheckedChange(!isChecked)
                }

            }
            .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 16.dp)
    ) {

        // The image is fixed at 64 by 64 dp with 20 dp rounded corners, and product_placeholder is
        // shown when no image is available from imageUrl.
        CommonImage(
            model = orderProduct.imageUrl,
            modifier = modifier
                .width(64.dp)
                .height(64.dp)
                .clip(
                    shape = RoundedCornerShape(
                        20.dp
                    )
                )
                .aspectRatio(
                    ratio = 1f
                ),
            placeholder = R.drawable.product_placeholder
        )

        Spacer(modifier = Modifier.width(16.dp))

        // Weight 1f gives the text column all width left over after the image, the price column
        // and the checkbox, which keeps those pinned to the right edge.
        Column(  modifier = Modifier.weight(1f)) {
            Text(
                text = orderProduct.name, color = colorResource(id = R.color.app_black),
                style = typography.title2.bold,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Row {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_item_marker),
                    contentDescription = null,
                    tint = colorResource(id = R.color.text_secondary),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                )
                // The count is the raw quantity with a fixed suffix, so a quantity of 5 reads "5
                // pcs.".
                Text(
                    text = orderProduct.quantity.toString()+" pcs.", color = colorResource(id = R.color.text_secondary),
                    style = typography.title2.bold
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            // When additionalData is null nothing is drawn here, and an empty list also draws
            // nothing. Otherwise each entry adds one grey caption line with its name.
            orderProduct.additionalData?.forEach {

                Text(
                    text = it.name,
                    color = colorResource(id = R.color.grey),
                    style = typography.caption1.bold
                )

            }
        }

        Spacer(modifier = Modifier.width(24.dp))

        Column(
            horizontalAlignment = Alignment.End
        ) {

            // The price is formatted by displayString with the current Android context.
            Text(
                text = displayString(orderProduct.price, LocalContext.current),
                color = colorResource(id = R.color.app_black),
                style = typography.body.medium,
                modifier = Modifier
            )
            // The discount line appears only for a positive discountQuantity. Zero or a negative
            // value hides the whole row, as in the preview sample.
            if (orderProduct.discountQuantity>0) {
                Row {

                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_item_marker),
                        contentDescription = null,
                        tint = colorResource(id = R.color.grey),
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                    // discountQuantity is passed as the format argument of
                    // product_sub_total_discount_format.
                    Text(
                        text = stringResource(
                            id = R.string.product_sub_total_discount_format,
                            orderProduct.discountQuantity
                        ), color = colorResource(id = R.color.grey),
                        style = typography.caption1.semiBold,
                        modifier = Modifier
                    )
                }
            }
        }

        Spacer(modifier = Modifier.width(16.dp))

        // The checkbox is always enabled and mirrors isChecked on each recomposition, so it stays
        // unchanged until the caller passes a new value.
        CheckboxComponent(
            checkableState = CheckableState(
                enabled = true,
                checked = isChecked
            ),
            onCheckedChange = onCheckedChange
        )
    }

}

/**
 * The sample product has quantity 5 and discountQuantity 0. It therefore shows "5 pcs.", no
 * discount line, and one add-on line, with the checkbox ticked.
 */
@Composable
private fun PreviewDefault() {

    AppTheme {
        // The callback is empty, so taps in the preview never change isChecked and the checkbox
        // stays ticked.
        ProductItemView(
            OrderProduct(
                id = "d4cd1cbf-98d9-4b8d-9cf0-157063036b0d",
                merchantId = "e286a518-0f55-44cb-8557-0ec63ba4da22",
                itemId = "4708a7c1-5930-4695-9eb6-3dee0b70d32a",
                name = "Pasta",
                quantity = 5,
                price = 5.00,
                description = "Pasta",
                imageUrl = "https://images.example/uploads/product.png",
                subTotal = 23.30,
                discountablePrice = 4.45,
                priceDiscounted = 5.00,
                discountName = "item discount",
                discountQuantity = 0,
                discountQuantityFree = 0,
                discountBundleIdentifier = "item_optimization_7c928046-6aba-4c60-a591-2ca510b47d6f",
                mergeAddOns = false,
                additionalData = listOf(
                    AdditionalData(
                        id = "28d53a34-1208-4e9c-9b6d-72361b8e95d0",
                        name = "Add on item:Blabla blabla(2)"
                    ),
                )
            ),
            modifier = Modifier,
            isChecked = true,
            onCheckedChange = { }
        )


    }
}
