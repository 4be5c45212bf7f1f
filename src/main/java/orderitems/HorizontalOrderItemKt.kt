/*
 * Draws one HorizontalOrderItem as a full-width row with three parts: a 68 dp cropped image, the
 * name filling the remaining width, and a column aligned to the end edge. That column holds the
 * formatted price and a quantity line made of an icon, the number and a label. Stock status drives
 * the look. Out-of-stock items get a half-transparent image and the outOfStock color for the name,
 * price, quantity and label. The icon tint does not change with stock status.
 */
package orderitems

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
import androidx.compose.ui.unit.dp
import com.calleria.NumberFormatUtil
import com.albevo.uicompose.widgets.RemoteImage
import theme.getTypography
import themeids.Dimens
import themeids.IconIds
import themeids.ItemColorRes
import themeids.ItemStringRes

/**
 * The caller's modifier is applied only to the outer Row, and fillMaxWidth is chained after it.
 */
@Composable
fun renderHorizontalOrderItem(
    state: HorizontalOrderItem,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Product image, dimmed when out of stock
        RemoteImage(
            state.image,
            Modifier
                .size(68.dp)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(dimensionResource(Dimens.imageCornerRadius)))
                .alpha(if (!state.isInStock) 0.5f else 1f),
            ContentScale.Crop,
            placeholder = IconIds.imagePlaceholder
        )

        // This is keyed on isInStock, so the color id is picked again only when stock status
        // changes. The name and the price both use it.
        val textColorRes = remember(state.isInStock) {
            if (state.isInStock) ItemColorRes.textInStock else ItemColorRes.outOfStock
        }

        // weight(1f) gives the name all the width left after the image and the price column. Long
        // names wrap to two lines and then end in an ellipsis rather than pushing the price off
        // the row.
        Text(
            text = state.name,
            modifier = Modifier
                .padding(horizontal = dimensionResource(Dimens.nameHorizontalPadding))
                .weight(1f),
            color = colorResource(textColorRes),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = getTypography().title.medium
        )

        // Price and quantity
        Column {
            // The price is aligned to End within the column, so it lines up with the quantity row
            // on the right edge even when their widths differ.
            Text(
                text = NumberFormatUtil.formatPriceDecimal(
                    state.price,
                    LocalContext.current
                ),
                modifier = Modifier.align(Alignment.End),
                color = colorResource(textColorRes),
                style = getTypography().caption.medium
            )

            // The quantity has its own in-stock color but shares outOfStock with the name and
            // price, so all of them match when the item is unavailable.
            val quantityColorRes = remember(state.isInStock) {
                if (state.isInStock) ItemColorRes.quantityInStock else ItemColorRes.outOfStock
            }

            Row(
                modifier = Modifier.align(Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription marks the icon as decorative, because the number and
                // label beside it carry the meaning.
                Icon(
                    painter = painterResource(IconIds.quantityIcon),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = colorResource(ItemColorRes.iconTint)
                )
                // The Int is shown through toString without number formatting; for example,
                // quantity 3 appears as "3". Only this text has start padding, which separates it
                // from the icon.
                Text(
                    text = state.quantity.toString(),
                    modifier = Modifier.padding(
                        start = dimensionResource(Dimens.quantityStartPadding)
                    ),
                    color = colorResource(quantityColorRes),
                    style = getTypography().caption.regular
                )
                // The label uses the same color as the number, so both switch together when stock
                // status changes.
                Text(
                    text = stringResource(ItemStringRes.quantityLabel),
                    color = colorResource(quantityColorRes),
                    style = getTypography().caption.regular
                )
            }
        }
    }
}
