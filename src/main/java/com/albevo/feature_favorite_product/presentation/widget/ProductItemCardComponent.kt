/*
 * Lays out one product card as a column: a square image, optional promotion text, name, price,
 * optional stock limit and, when the item allows it, a counter built as a classic Android view. A
 * tap anywhere on the column reports the item's id.
 */
package com.albevo.feature_favorite_product.presentation.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.albevo.feature_favorite_product.presentation.FavoriteProductView
import com.albevo.feature_favorite_product.presentation.ProductItemData
import com.albevo.uicompose.widgets.RemoteImage
import com.calleria.formatPriceDecimal
import theme.getTypography

/** A favourite product's card: image, name, price and, when it can be added, its counter. */
@Composable
fun ProductItemCardComponent(
    modifier: Modifier,
    item: ProductItemData,
    counterContract: FavoriteProductView,
    onItemClick: (Int) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth().clickable { onItemClick(item.id) }) {
        // aspectRatio(1f) makes the image as tall as it is wide. Crop fills that square before the
        // 20 dp corners are clipped.
        RemoteImage(
            url = item.image,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(20.dp)),
            contentScale = ContentScale.Crop,
        )
        item.promotion?.let { Text(text = it, style = getTypography().label.semiBold) }
        Text(text = item.name, maxLines = 2, style = getTypography().body.medium)
        Text(text = formatPriceDecimal(item.minPrice, LocalContext.current), style = getTypography().body.semiBold)
        item.stockLimit?.let { Text(text = it, style = getTypography().label.semiBold) }
        // The factory builds the EstimationTip once. update runs again on recomposition and
        // rebinds the view to the current item and to the contract's availability and show-product
        // callbacks.
        if (item.showCounter) {
            AndroidView(
                factory = { EstimationTip(it) },
                modifier = Modifier.fillMaxWidth(),
                update = { it.bind(item, counterContract::isProductAvailable, counterContract::showProduct) },
            )
        }
    }
}
