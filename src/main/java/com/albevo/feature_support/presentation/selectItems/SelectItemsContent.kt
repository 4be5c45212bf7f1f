/*
 * Shows an order's products with check boxes and a confirm button that hands the checked list to
 * the view. Checked products live in a list remembered by the composable. A product with a
 * quantity over one is first sent to view.onProductSelected, and it is checked once it comes back
 * as selectedProduct.
 */
package com.albevo.feature_support.presentation.selectItems

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.result2.Result2
import com.albevo.feature_support.presentation.widgets.LoadingIndicator
import com.albevo.feature_support.presentation.widgets.orderProductItem
import com.albevo.order.domain.entity.OrderDetail
import com.albevo.order.domain.entity.OrderProduct
import com.albevo.uicompose.widgets.DefaultButtonStyle
import com.albevo.uicompose.widgets.DrawTextButton
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.domain.entity.RefundStatus
import resources.R

/**
 * The select-items sheet (written for SelectItemBottomSheet, which calls it; no source of it stands anywhere): the
 * order's products, each with a check box, and confirm, which asks for the refund of the checked products through
 * [SelectItemsView.onProductsLoaded]. A product just given a count on the count sheet ([selectedProduct]) is checked.
 */
@Composable
fun SelectItemsContent(
    orderDetailState: Result2<OrderDetail>,
    view: SelectItemsView,
    refundStatusState: Result2<RefundStatus>?,
    selectedProduct: OrderProduct?,
    primaryAmount: Double,
    secondaryAmount: Double,
) {
    // remember keeps the checks across recompositions, but not across configuration changes or
    // after this composable leaves composition.
    val checked = remember { mutableStateListOf<OrderProduct>() }
    // Runs each time selectedProduct changes, and the in-check stops a product that is already
    // checked from being added twice.
    LaunchedEffect(selectedProduct) {
        if (selectedProduct != null && selectedProduct !in checked) checked.add(selectedProduct)
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        IconButton(onClick = { view.onBack() }) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
        // Any state other than success or failure, such as loading, shows only the indicator under
        // the back button.
        when (orderDetailState) {
            is Result2.Success -> {
                // Checking a product with a quantity above 1 that isn't checked yet asks for a
                // count instead. Quantity 3 calls onProductSelected and leaves the product
                // unchecked, quantity 1 is checked at once, and unchecking always removes the
                // product.
                orderDetailState.data.products.forEach { product ->
                    orderProductItem(product, checked = product in checked, onCheckedChange = { on ->
                        if (on && product.quantity > 1 && product !in checked) view.onProductSelected(product)
                        else if (on) checked.add(product) else checked.remove(product)
                    })
                }
                // While the refund request is loading, the indicator replaces the button, so the
                // button can't be pressed again.
                if (refundStatusState is Result2.Loading) LoadingIndicator()
                else DrawTextButton(
                    text = stringResource(R.string.confirm),
                    style = DefaultButtonStyle,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = checked.isNotEmpty(),
                    onClick = { view.onProductsLoaded(checked.toList()) },
                )
            }
            is Result2.Failure -> Text(text = orderDetailState.message.orEmpty())
            else -> LoadingIndicator()
        }
    }
}
