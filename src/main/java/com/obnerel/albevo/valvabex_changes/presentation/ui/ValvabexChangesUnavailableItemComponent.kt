/*
 * Renders a row for an order item that cannot be fulfilled: a dimmed square image on the left and
 * a column of text on the right. The column shows the unavailability reason, the title, an
 * optional choice-group line, the formatted price and an optional special-request badge. Whether
 * the two optional strings are null decides both which lines appear and how the column is sized
 * and placed. The private previews wrap the component in AppTheme and try different mixes of long
 * titles and optional fields.
 */
package com.obnerel.albevo.valvabex_changes.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.calleria.formatPriceDecimal
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.appTypography
import com.albevo.uicompose.widgets.RemoteImage
import resources.Colors
import resources.Dimens
import resources.Drawables

/**
 * Takes only display-ready values; imageUrl may be null and is passed to RemoteImage unchanged,
 * and price is turned into text only at render time.
 */
@Composable
fun unavailableItem(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    unavailableReasonText: String,
    title: String,
    choiceGroups: String? = null,
    price: Double,
    specialRequest: String? = null
) {

    // IntrinsicSize.Min makes the row as tall as its tallest child, which is at least the square
    // image, so a fillMaxHeight column has a bounded height to fill.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = Dimens.itemSpacing)),
        verticalAlignment = Alignment.Top,
    ) {

        // Read here because colorResource is composable and cannot be called inside the
        // non-composable draw lambda below.
        val overlayColor = colorResource(id = Colors.imageOverlay)

        // The image of an unavailable item is covered with an overlay and dimmed
        RemoteImage(
            url = imageUrl,
            modifier =
                Modifier
                    .width(dimensionResource(id = Dimens.imageSize))
                    .clip(RoundedCornerShape(dimensionResource(id = Dimens.imageCornerRadius)))
                    .drawWithContent {
                        // The image is drawn first so the overlay lands on top; the overlay sits
                        // outside the later alpha layer, so only the image is halved in opacity,
                        // not the overlay.
                        drawContent()
                        // No corner radius is given, so a full-size rectangle is drawn, and the
                        // earlier clip rounds its corners to match the image.
                        drawRoundRect(overlayColor)
                    }
                    .alpha(0.5f)
                    .aspectRatio(1f),
            placeholder = Drawables.imagePlaceholder,
        )

        // With both optional strings null, the column takes the row's height so Arrangement.Center
        // centres the reason, title and price beside the image, as in the Default preview;
        // otherwise it wraps its content and sits at the row's top.
        Column(
            modifier =
                if (choiceGroups == null && specialRequest == null) {
                    Modifier
                        .wrapContentWidth()
                        .fillMaxHeight()
                } else {
                    Modifier
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Held to a single line so a long reason cannot push the title down.
            Text(
                text = unavailableReasonText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = colorResource(id = Colors.unavailableReason),
                style = appTypography().body.bold,
            )

            // Up to two lines before ellipsis; the Long name preview exercises this limit.
            Text(
                text = title,
                color = colorResource(id = Colors.textPrimary),
                style = appTypography().title.medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier.padding(top = dimensionResource(id = Dimens.textSpacing)),
            )

            // Rendered only when non-null; an empty string still adds a blank line with top
            // padding.
            choiceGroups?.let {
                Text(
                    text = it,
                    color = colorResource(id = Colors.textPrimary),
                    style = appTypography().body.regular,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = Modifier.padding(top = dimensionResource(id = Dimens.textSpacing)),
                )
            }

            // Formatting is delegated to formatPriceDecimal with the current Context, so the shown
            // text depends on that helper, not on this component.
            Text(
                text = price.formatPriceDecimal(LocalContext.current),
                color = colorResource(id = Colors.textPrimary),
                style = appTypography().subtitle.bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.padding(top = dimensionResource(id = Dimens.textSpacing)),
            )

            // The first padding acts as a margin above the badge, the background fills the area
            // inside it, and the second padding insets the text within the badge; there is no
            // maxLines, so long requests wrap.
            specialRequest?.let {
                Text(
                    text = it,
                    color = colorResource(id = Colors.textPrimary),
                    style = appTypography().body.regular,
                    modifier =
                        Modifier
                            .padding(top = dimensionResource(id = Dimens.textSpacing))
                            .background(
                                colorResource(id = Colors.badgeBackground),
                                shape = RoundedCornerShape(dimensionResource(id = Dimens.badgeCornerRadius)),
                            )
                            .padding(
                                horizontal = dimensionResource(id = Dimens.badgeHorizontalPadding),
                                vertical = dimensionResource(id = Dimens.textSpacing),
                            ),
                )
            }
        }
    }
}

/**
 * The Default preview has no optional fields, so it shows the centred column layout.
 */
@Preview("Default")
@Composable
private fun renderDefaultPreview() {
    AppTheme {
        unavailableItem(
            unavailableReasonText = "Missing: Out of stock",
            title = "Eggplant  Ratatouille",
            choiceGroups = null,
            price = 15.575,
            specialRequest = null,
            imageUrl = "none"
        )
    }
}

/**
 * A title longer than two lines here shows the ellipsis.
 */
@Preview("Long name")
@Composable
private fun renderLongNamePreview() {
    AppTheme {
        unavailableItem(
            unavailableReasonText = "Missing: Out of stock",
            title = "Frittata With Chard Combined With Frittata",
            choiceGroups = null,
            price = 1.575,
            specialRequest = null,
            imageUrl = "none"
        )
    }
}

/**
 * A non-null choiceGroups switches the column to wrapped height and top placement.
 */
@Preview("Choice group")
@Composable
private fun renderChoiceGroupPreview() {
    AppTheme {
        unavailableItem(
            unavailableReasonText = "Missing: Out of stock",
            title = "Frittata With Chard",
            choiceGroups = "Small, Tomatoes (+1.000)",
            price = 15.575,
            specialRequest = null,
            imageUrl = "none"
        )
    }
}

/**
 * Both optional fields are set here, so the badge appears below the price.
 */
@Preview("Choice group + special request")
@Composable
private fun renderChoiceGroupSpecialRequestPreview() {
    AppTheme {
        unavailableItem(
            unavailableReasonText = "Missing: Out of stock",
            title = "Eggplant Ratatouille",
            choiceGroups = "Small",
            price = 15.575,
            specialRequest = "Some special request",
            imageUrl = "none"
        )
    }
}

/**
 * Combines every overflow case at once, with a long title, a choice group and the badge, to check
 * that the row still grows to fit the column.
 */
@Preview("Long name + long choice group + special request")
@Composable
private fun renderLongNameLongChoiceGroupSpecialRequestPreview() {
    AppTheme {
        unavailableItem(
            unavailableReasonText = "Missing: Out of stock",
            title = "Frittata With Chard Combined With Frittata With Chard ",
            choiceGroups = "Small, Tomatoes (+1.000)",
            price = 1.575,
            specialRequest = "Some special request",
            imageUrl = "none"
        )
    }
}
