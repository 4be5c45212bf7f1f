/*
 * Renders one selectable product card as a column: a square image with a faint tinted overlay, an
 * optional badge at the top-start and a radio button at the top-end, then a price row with an
 * optional struck-through old price, a rating row and a two-line name. Tapping the card and
 * toggling the radio both call onItemSelected with the item id. The card keeps no selection of its
 * own, so the caller must pass a ProductItem with an updated isSelected for the radio to change.
 * Two previews build a sample item through createPreviewItem, one with an English name and one
 * with an Arabic name.
 */
package com.albevo.core.ui_kit.productitem.selectable

import resources.AlertColors
import resources.AlertTokens
import resources.DimenResIds
import resources.StringFieldValidatorIds
import com.albevo.core.ui_kit.productitem.selectable.FieldBinder.ProductItem
import com.calleria.formatPrice
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.radio.RadioComponent
import com.albevo.uicompose.base.format
import com.albevo.uicompose.extensions.localizedTextCustom
import com.albevo.uicompose.extensions.safeClick
import com.albevo.uicompose.extensions.strikeThrough
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import com.albevo.uicompose.widgets.CommonImage
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun Preview_SelectableProductItemCardComponent_Single_en() {
    // List(1) runs its builder once with it = 0, so the preview item gets price 12.0 and id 0.
    val data = List(1) {
        createPreviewItem(
            it + 12.0,
            "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy",
            it,
        )
    }
    AppTheme {
        // The 124.dp size limits the card, so the long sample name is cut to two lines with an
        // ellipsis.
        SelectableProductItemCard(
            state = data[0],
            priceTextStyle = getLocalTypography().title.bold,
            nameTextStyle = getLocalTypography().subtitle.regular,
            onItemSelected = {},
            modifier = Modifier
                .size(124.dp)
        )
    }
}

@Preview
@Composable
private fun Preview_SelectableProductItemCardComponent_Single_ar() {
    // Same single item as the English preview: price 12.0 and id 0, with only the name text
    // changed.
    val data = List(1) {
        createPreviewItem(
            it + 12.0,
            "على الشكل الخارجي للنص أو شكل توضع الفقرات في الصفحة التي يقرأها. ولذلك يتم استخدام",
            it,
        )
    }
    AppTheme {
        SelectableProductItemCard(
            state = data[0],
            priceTextStyle = getLocalTypography().title.bold,
            nameTextStyle = getLocalTypography().subtitle.regular,
            onItemSelected = {},
            modifier = Modifier
                .size(124.dp)
        )
    }
}

/**
 * Stateless card: every visible value comes from state, and selection changes are only reported
 * through onItemSelected, never applied here.
 */
@Composable
fun SelectableProductItemCard(
    state: ProductItem,
    priceTextStyle: TextStyle,
    nameTextStyle: TextStyle,
    onItemSelected: (id: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val item = state
    // The whole column is the click target, so a tap anywhere on the card reports the same id as
    // the radio does.
    val cardModifier = modifier.safeClick {
        onItemSelected(item.id)
    }

    Column(
        modifier = cardModifier,
    ) {
        // Children of this Box are stacked in order: image, overlay, badge, then radio, so later
        // ones are drawn on top of earlier ones.
        Box {
            // fillMaxWidth with aspectRatio(1f) makes the image a square as wide as the card. The
            // overlay below repeats the same size and clip so it covers the image exactly.
            CommonImage(
                item.image, Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(dimensionResource(DimenResIds.imageCornerRadius))),
                ContentScale.Crop,
                error = AlertColors.productPlaceholder,
            )
            // Faint tinted layer drawn over the image
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(dimensionResource(DimenResIds.imageCornerRadius)))
                    .alpha(0.04f)
                    .background(colorResource(AlertTokens.imageOverlay)),
            )
            // The badge is drawn only when the item has one. It is offset by cardSpacing on both
            // axes from the top-start corner.
            if (item.badge != null) {
                // Modifier order matters: background comes before padding, so the rounded colored
                // shape includes the padding around the text rather than hugging it.
                val badgeModifier = Modifier
                    .offset(
                        dimensionResource(DimenResIds.cardSpacing),
                        dimensionResource(DimenResIds.cardSpacing),
                    )
                    .align(Alignment.TopStart)
                    .wrapContentSize()
                    .background(
                        color = colorResource(AlertTokens.badgeBackground),
                        shape = RoundedCornerShape(
                            dimensionResource(DimenResIds.badgeCornerRadius),
                        )
                    )
                    .padding(
                        vertical = dimensionResource(DimenResIds.compactPadding),
                        horizontal = dimensionResource(DimenResIds.contentPadding),
                    )
                // The badge value goes through localizedTextCustom and then format before it is
                // shown.
                Text(
                    text = format(
                        localizedTextCustom(
                            item.badge
                        )
                    ),
                    modifier = badgeModifier,
                    color = colorResource(AlertTokens.badgeText),
                    textAlign = TextAlign.Center,
                    style = getLocalTypography().caption.bold,
                )
            }

            // Keying remember on item.isSelected rebuilds the CheckableState whenever the parent
            // passes a new flag. Without the key, the first value would stay stuck. The radio
            // callback does not change this state itself.
            val checkableState by remember(item.isSelected) {
                mutableStateOf(
                    CheckableState(
                        isChecked = item.isSelected,
                    )
                )
            }

            // Padding is applied before clip and background, so the gap from the top-end corner
            // stays uncolored while the circle sits inside it.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(dimensionResource(DimenResIds.cardSpacing))
                    .clip(CircleShape)
                    .background(colorResource(AlertTokens.radioBackground)),
                contentAlignment = Alignment.Center,
            ) {
                // The inner padding makes the circular background larger than the radio, leaving a
                // colored ring around it.
                RadioComponent(
                    state = checkableState,
                    onCheckedChange = {
                        onItemSelected(item.id)
                    },
                    modifier = Modifier
                        .padding(dimensionResource(DimenResIds.cardSpacing)),
                )
            }
        }

        Row(
            modifier = Modifier.padding(top = dimensionResource(DimenResIds.cardSpacing)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The current price is formatted with the composition's Context and always shown.
            Text(
                text = formatPrice(item.price, LocalContext.current),
                style = priceTextStyle,
                color = colorResource(AlertTokens.primaryText),
            )

            // The old price appears only when it is non-null. It gets a 2.dp line in the
            // strike-through color and a start gap from the current price.
            item.oldPrice?.let {
                Text(
                    text = formatPrice(it, LocalContext.current),
                    color = colorResource(AlertTokens.secondaryText),
                    textAlign = TextAlign.Start,
                    style = getLocalTypography().body.regular,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(DimenResIds.contentPadding),
                        )
                        .strikeThrough(2.dp, colorResource(AlertTokens.strikeThroughLine))
                )
            }
        }

        // This row is aligned to the column's start, so it stays at the leading edge whatever the
        // width of the rows above.
        Row(
            modifier = Modifier.align(Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = AlertColors.ratingIcon),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = colorResource(AlertTokens.ratingIconTint),
            )
            // The rating is printed with toString, with no formatting or rounding applied here.
            Text(
                text = item.rating.toString(),
                modifier = Modifier.padding(
                    start = dimensionResource(DimenResIds.compactPadding),
                ),
                style = getLocalTypography().title.regular,
                color = colorResource(AlertTokens.secondaryText),
            )
            // The label follows the rating value directly, with no padding between the two texts.
            Text(
                text = stringResource(StringFieldValidatorIds.ratingLabel),
                style = getLocalTypography().title.regular,
                color = colorResource(AlertTokens.secondaryText),
            )
        }

        // Setting minLines and maxLines both to 2 gives every card the same name height. A short
        // name still takes two lines, and a longer one is cut with an ellipsis, so cards placed
        // side by side stay aligned.
        Text(
            text = item.name,
            modifier = Modifier.padding(
                top = dimensionResource(DimenResIds.contentPadding),
            ),
            color = colorResource(AlertTokens.primaryText),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            textAlign = TextAlign.Start,
            style = nameTextStyle,
        )
    }
}

/**
 * Builds a preview ProductItem by position. Every argument is fixed except price, name and id, and
 * a preview string resource is passed last.
 */
private fun createPreviewItem(
    price: Double,
    name: String,
    id: Int,
): ProductItem {
    return ProductItem(
        id,
        "",
        name,
        price,
        17.0,
        false,
        "123",
        100,
        1,
        ResourceHolder.StrRes(StringFieldValidatorIds.previewLabel),
    )
}
