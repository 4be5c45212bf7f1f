/*
 * Builds one Compose row for an item: a fixed-size remote image with a color overlay, beside a
 * column holding the title, an optional subtitle, a price and quantity row, and an optional
 * choice-group chip. The layout depends only on the arguments, and the only remembered value is
 * the overlay draw lambda, keyed on the overlay color. Sizes, colors and texts come from
 * resources, so changes to dimension or color files reshape the row without code edits. Five
 * private previews render it inside AppTheme with different argument sets.
 */
package com.obnerel.albevo.valvabex_changes.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.calleria.formatPriceDecimal
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.typography
import com.albevo.uicompose.widgets.RemoteImage
import resources.R

/**
 * Renders one cart line as an image, then a text column. Every optional part is shown only when
 * its argument is non-null, and an empty string still counts as present. The quantity texts use
 * the valvabex_item_quantity format string.
 */
@Composable
fun ValvabexChangesItemComponent(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    title: String,
    subtitle: String? = null,
    price: Double,
    originalPrice: Double? = null,
    quantity: Int? = null,
    quantityBefore: Int? = null,
    choiceGroup: String? = null,
) {
    // IntrinsicSize.Min makes the row as tall as its tallest child's minimum height, so the
    // column's fillMaxHeight has a bounded height to fill: the taller of the image and the text.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.valvabex_item_spacing)),
    ) {
        // The color is read here because colorResource is composable and cannot run inside the
        // draw lambda; it also keys the remember below, so the lambda is rebuilt only when the
        // color changes.
        val overlayColor = colorResource(R.color.color_image_overlay)
        // Modifier order matters: clip comes before drawWithContent, so the overlay rectangle is
        // also cut to the rounded corners instead of covering square corners.
        RemoteImage(
            url = imageUrl,
            modifier = Modifier
                .size(dimensionResource(R.dimen.valvabex_item_image_size))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.valvabex_item_image_corner_radius)))
                // Draws the overlay color on top of the image
                .drawWithContent(
                    remember<ContentDrawScope.() -> Unit>(overlayColor) {
                        {
                            // The image is drawn first and the rectangle after it, so the
                            // rectangle lands on top; swapping the two would hide the overlay
                            // under the image. drawRect without a size fills the whole clipped
                            // drawing area.
                            drawContent()
                            drawRect(overlayColor)
                        }
                    }
                )
                .aspectRatio(1f),
            placeholder = R.drawable.valvabex_item_image_placeholder,
        )
        // Used as the top gap before every element after the title and as the chip's vertical
        // inner padding, so one dimension controls all the small vertical spacing.
        val smallSpacing = dimensionResource(R.dimen.valvabex_item_small_spacing)
        // With only the title and the price, they are spread over the full height
        Column(
            modifier = if (subtitle == null && choiceGroup == null) Modifier.fillMaxHeight() else Modifier,
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // The title is capped at two lines with an ellipsis, as the long-name preview shows;
            // it is the only text in the column with no top padding.
            Text(
                text = title,
                style = typography.body.regular,
                color = colorResource(R.color.color_black),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // When present, the subtitle turns off fillMaxHeight on the column, so the price row
            // follows directly under it instead of being pushed to the bottom.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = typography.caption.regular,
                    color = colorResource(R.color.color_dark_gray),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = Modifier.padding(top = smallSpacing)
                )
            }
            // Prices sit on the left and quantities on the right; every text here is one line with
            // an ellipsis, so a crowded row truncates rather than wraps.
            Row(
                modifier = Modifier.padding(top = smallSpacing),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.valvabex_item_small_spacing)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The current price is bold and formatted by formatPriceDecimal with the current
                // context, the same call used for the struck-through price.
                Text(
                    text = price.formatPriceDecimal(LocalContext.current),
                    style = typography.label.bold,
                    color = colorResource(R.color.color_black),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Shown struck through beside the current price, e.g. 32.0 next to a crossed-out
                // 40.0 in the default preview; nothing checks that it differs from or exceeds
                // price.
                if (originalPrice != null) {
                    Text(
                        text = originalPrice.formatPriceDecimal(LocalContext.current),
                        style = typography.caption.regular,
                        color = colorResource(R.color.color_dark_gray),
                        textDecoration = TextDecoration.LineThrough,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // The weighted spacer takes all free width and pushes the quantity texts to the
                // row's end; it is added only when a quantity follows, so a price-only row has no
                // trailing gap.
                if (quantityBefore != null || quantity != null) {
                    Spacer(modifier = Modifier.weight(1f))
                }
                // The old quantity comes first, struck through, and the new one second in bold;
                // with quantityBefore 1 and quantity 2 the row reads the old count crossed out,
                // then 2.
                if (quantityBefore != null) {
                    Text(
                        text = stringResource(id = R.string.valvabex_item_quantity, quantityBefore),
                        style = typography.caption.regular,
                        color = colorResource(R.color.color_dark_gray),
                        textDecoration = TextDecoration.LineThrough,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                if (quantity != null) {
                    Text(
                        text = stringResource(id = R.string.valvabex_item_quantity, quantity),
                        style = typography.label.bold,
                        color = colorResource(R.color.color_black),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
            // The first padding sits outside the background, giving a gap above the chip; the
            // second sits inside it, insetting the text from the rounded tinted shape. Swapping
            // them would move the tint or the gap.
            if (choiceGroup != null) {
                Text(
                    text = choiceGroup,
                    style = typography.caption.regular,
                    color = colorResource(R.color.color_dark_gray),
                    modifier = Modifier
                        .padding(top = smallSpacing)
                        .background(
                            colorResource(R.color.color_background),
                            RoundedCornerShape(dimensionResource(R.dimen.valvabex_item_choice_group_corner_radius)),
                        )
                        .padding(
                            horizontal = dimensionResource(R.dimen.valvabex_item_choice_group_horizontal_padding),
                            vertical = dimensionResource(R.dimen.valvabex_item_small_spacing),
                        ),
                )
            }
        }
    }
}

/**
 * Every preview passes a null imageUrl, so none of them loads a remote image.
 */
@Preview(showSystemUi = true)
@Composable
private fun ValvabexChangesItemComponent_Default_Preview() = AppTheme {
    ValvabexChangesItemComponent(
        imageUrl = null,
        title = "Margherita pizza",
        price = 32.0,
        originalPrice = 40.0,
        quantity = 2,
        quantityBefore = 1,
    )
}

/**
 * Checks the two-line cap and ellipsis on the title with both prices and both quantities present.
 */
@Preview(showSystemUi = true)
@Composable
private fun ValvabexChangesItemComponent_LongName_Preview() = AppTheme {
    ValvabexChangesItemComponent(
        imageUrl = null,
        title = "Margherita pizza with fresh mozzarella, basil and tomato sauce on a thin crust",
        price = 32.0,
        originalPrice = 40.0,
        quantity = 2,
        quantityBefore = 1,
    )
}

/**
 * Has a subtitle but no choice group, so the column wraps its content instead of filling the row's
 * height.
 */
@Preview(showSystemUi = true)
@Composable
private fun ValvabexChangesItemComponent_ChoiceGroup_Preview() = AppTheme {
    ValvabexChangesItemComponent(
        imageUrl = null,
        title = "Margherita pizza",
        subtitle = "Large, Extra cheese",
        price = 32.0,
        quantity = 1,
    )
}

/**
 * Adds the choice group chip under the price row on top of the subtitle case.
 */
@Preview(showSystemUi = true)
@Composable
private fun ValvabexChangesItemComponent_ChoiceGroupSpecialRequest_Preview() = AppTheme {
    ValvabexChangesItemComponent(
        imageUrl = null,
        title = "Margherita pizza",
        subtitle = "Large, Extra cheese",
        price = 32.0,
        quantity = 1,
        choiceGroup = "No onions, please",
    )
}

/**
 * Sets every optional argument with long texts, testing truncation of the title and subtitle while
 * the chip, which has no maxLines, wraps freely.
 */
@Preview(showSystemUi = true)
@Composable
private fun ValvabexChangesItemComponent_LongNameLongChoiceGroupSpecialRequest_Preview() = AppTheme {
    ValvabexChangesItemComponent(
        imageUrl = null,
        title = "Margherita pizza with fresh mozzarella, basil and tomato sauce on a thin crust",
        subtitle = "Large, Extra cheese, Extra basil, Olives, Mushrooms, Jalapenos, Garlic sauce",
        price = 32.0,
        originalPrice = 40.0,
        quantity = 2,
        quantityBefore = 1,
        choiceGroup = "No onions, please, and cut the pizza into small slices",
    )
}
