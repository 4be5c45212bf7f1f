/*
 * Renders a marketplace section as a header row above a horizontally scrolling strip of merchant
 * cards. MerchantList reads a ListSection: its header title fills the top row, its body items
 * become MerchantItem cards, and its hasItems flag decides whether the header, a see-all button
 * and a trailing arrow item are shown or made clickable. All three of those routes call the same
 * onSeeAllClick. Tapping a card calls onMerchantClick with that merchant's id, its product view
 * type and its position in the strip.
 */
package com.calleria.merchant.presentation.marketplace.merchant_list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.catalog.model.ListSection
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.merchant.presentation.marketplace.product_list.SeeAllArrowItem
import com.albevo.uicompose.extensions.debouncedClickableWithoutIndication
import com.albevo.uicompose.widgets.ButtonStyle2
import com.albevo.uicompose.widgets.RemoteImage
import com.albevo.uicompose.widgets.DrawTextButton
import app.fee.PopularBrand
import resources.AppResources
import resources.DimenResources
import resources.StringIds
import theme.AppTheme
import theme.appTypography

@Composable
fun MerchantList(
    merchantListBlock: ListSection,
    onSeeAllClick: () -> Unit,
    onMerchantClick: (merchantId: Int, productView: ProductViewType, position: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.background(colorResource(AppResources.sectionBackground))
            .padding(bottom = dimensionResource(DimenResources.sectionBottomPadding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header modifier is built in steps so that the click handler is added only when the
        // section has items. Without this check, tapping the header of an empty section would
        // still open see-all.
        var headerModifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(DimenResources.sectionPadding))
        if (merchantListBlock.hasItems) {
            headerModifier = headerModifier.debouncedClickableWithoutIndication(onClick = onSeeAllClick)
        }
        // The row always holds the title, and holds the see-all button only when hasItems is true.
        Row(
            modifier = headerModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title gets the leftover width through weight(1f), so the see-all button keeps
            // its natural size. A long title is cut to one line with an ellipsis.
            Text(
                text = merchantListBlock.header.title,
                modifier = Modifier.weight(1f),
                color = colorResource(AppResources.textPrimary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography().title.medium
            )
            if (merchantListBlock.hasItems) {
                DrawTextButton(
                    text = stringResource(StringIds.seeAll),
                    style = ButtonStyle2.S(),
                    onClick = onSeeAllClick
                )
            }
        }

        // Start and end content padding match the header padding, so the first and last cards line
        // up with the title while scrolled content can still reach the screen edges.
        LazyRow(
            contentPadding = PaddingValues(
                start = dimensionResource(DimenResources.sectionPadding),
                end = dimensionResource(DimenResources.sectionPadding),
            ),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenResources.itemSpacing))
        ) {
            // The position passed on is the zero-based index within body.items. For example,
            // tapping the third card reports 2. The arrow item added after the loop does not shift
            // these indices.
            itemsIndexed(merchantListBlock.body.items) { index, merchant ->
                MerchantItem(
                    merchant = merchant,
                    onClick = {
                        onMerchantClick(merchant.merchantId, merchant.productView, index)
                    }
                )
            }

            // The arrow is appended as the final lazy item, after every merchant card, and only
            // when hasItems is true.
            if (merchantListBlock.hasItems) {
                item {
                    // The 6dp top padding offsets the arrow downward from the top of the row.
                    SeeAllArrowItem(
                        onClick = onSeeAllClick,
                        modifier = Modifier.padding(top = 6.dp)
                    )
                }
            }
        }
    }
}

@Composable
private fun MerchantItem(
    merchant: PopularBrand,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Every card has a fixed 160dp width, whatever the name length. The whole column is the tap
    // target, with no ripple indication.
    Column(
        modifier = modifier
            .width(160.dp)
            .debouncedClickableWithoutIndication(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Clip comes before background, so the placeholder colour is painted only inside the
        // rounded corners behind the image.
        RemoteImage(
            url = merchant.imageUrlHeader,
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(DimenResources.imageHeight))
                .clip(RoundedCornerShape(dimensionResource(DimenResources.imageCornerRadius)))
                .background(colorResource(AppResources.imagePlaceholder))
        )
        // A null name is shown as empty text instead of failing.
        Text(
            text = merchant.name.orEmpty(),
            modifier = Modifier.padding(top = dimensionResource(DimenResources.titleTopPadding)),
            color = colorResource(AppResources.textPrimary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appTypography().body.large,
        )
        // The delivery value and unit are joined with one space. For example, a value of 30 and a
        // unit of "min" display as "30 min".
        Text(
            text = "${merchant.estimatedDeliveryTimeValue} ${merchant.estimatedDeliveryTimeUnit}",
            modifier = Modifier.padding(top = dimensionResource(DimenResources.subtitleTopPadding)),
            color = colorResource(AppResources.textSecondary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appTypography().body.medium,
        )
    }
}

@Composable
@Preview
fun MerchantListPreview() {
    AppTheme {
    }
}
