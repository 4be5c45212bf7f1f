/*
 * Renders one selectable product tile. The tile has a square image with a faint tint, an optional
 * promotion badge in the top-left corner and a radio marker in the bottom-right, followed by a
 * price row, a quantity row and a two-line name. A tap on the tile or on the radio reports only
 * the item id through onItemSelected. The tile keeps no selection of its own and draws the radio
 * from state.isChecked as the caller passes it in. Prices are formatted by NumberFormatUtil using
 * the current Android context.
 */
package app.ui.catalog

import designsystem.ThemeColors
import designsystem.ThemeDimens
import designsystem.ThemeDrawables
import designsystem.ThemeStrings
import theme.typography
import com.calleria.NumberFormatUtil
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.uicompose.base.toAnnotatedString
import com.albevo.uicompose.extensions.resolveAnnotatedString
import com.albevo.uicompose.extensions.drawStrikeThroughDiagonally
import com.albevo.uicompose.extensions.debouncedClickable
import com.albevo.uicompose.widgets.RemoteImage
import app.ui.catalog.SearchListItem.SelectableProductItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import kotlin.Unit
import ui.radio.RadioComponent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * The caller supplies the price and name text styles, so the same tile can be styled differently
 * per screen, and the caller owns the selection.
 */
@Composable
fun CatalogItemRow(
    state: SelectableProductItem,
    priceTextStyle: TextStyle,
    nameTextStyle: TextStyle,
    onItemSelected: (productId: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read in the composable body because formatPriceDecimal takes a Context and composition
    // locals can only be read during composition.
    val context = LocalContext.current

    // The whole column is the click target, through a debounced handler, so a tap anywhere on the
    // tile selects the item.
    Column(
        modifier = modifier
            .debouncedClickable { onItemSelected(state.id) },
    ) {
        // Box draws its children in order, so the tint covers the image, and the badge and radio
        // sit above both.
        Box {
            // fillMaxWidth with aspectRatio(1f) makes the image a square as wide as the column,
            // and Crop fills that square by cutting off the overflow.
            RemoteImage(
                url = state.image,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(dimensionResource(ThemeDimens.radiusMedium))),
                contentScale = ContentScale.Crop,
                placeholder = ThemeDrawables.placeholder,
            )
            // Faint tint laid over the product image
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(dimensionResource(ThemeDimens.radiusMedium)))
                    .alpha(0.04f)
                    .background(colorResource(ThemeColors.overlay))
            )
            // The badge is drawn only when a promotion exists, and the null check lets the next
            // line call resolveAnnotatedString directly.
            if (state.promotion != null) {
                // Modifier order matters here: offset moves the badge without changing layout
                // size, and padding comes after background so the spacing lies inside the rounded
                // badge colour.
                Text(
                    text = state.promotion.resolveAnnotatedString().toAnnotatedString(),
                    modifier = Modifier
                        .offset(
                            dimensionResource(ThemeDimens.spacingMedium),
                            dimensionResource(ThemeDimens.spacingMedium),
                        )
                        .align(Alignment.TopStart)
                        .wrapContentSize()
                        .background(
                            colorResource(ThemeColors.badgeBackground),
                            RoundedCornerShape(dimensionResource(ThemeDimens.radiusSmall)),
                        )
                        .padding(
                            horizontal = dimensionResource(ThemeDimens.spacingSmall),
                            vertical = dimensionResource(ThemeDimens.spacingXSmall),
                        ),
                    color = colorResource(ThemeColors.onBadge),
                    textAlign = TextAlign.Center,
                    style = typography.caption.semiBold,
                )
            }
            // Keyed on isChecked, a new CheckableState is built only when the incoming value
            // changes, and nothing here writes to it, so the radio always mirrors the caller's
            // state.
            val checkState by remember(state.isChecked) {
                mutableStateOf(CheckableState(isChecked = state.isChecked))
            }
            // Clipping to a circle before the background gives the radio a round surface-coloured
            // disc, which keeps it readable over any image.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(dimensionResource(ThemeDimens.spacingMedium))
                    .clip(CircleShape)
                    .background(colorResource(ThemeColors.surface)),
                contentAlignment = Alignment.Center,
            ) {
                // The radio's new checked value is ignored, and the tap is forwarded as a
                // selection of this id, exactly like a tap on the tile.
                RadioComponent(
                    state = checkState,
                    onCheckedChange = { _ -> onItemSelected(state.id) },
                    modifier = Modifier.padding(dimensionResource(ThemeDimens.spacingMedium)),
                )
            }
        }
        Row(
            modifier = Modifier.padding(top = dimensionResource(ThemeDimens.spacingMedium)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The current price is minPrice, formatted with the context read above.
            Text(
                text = NumberFormatUtil.formatPriceDecimal(state.minPrice, context),
                color = colorResource(ThemeColors.textPrimary),
                style = priceTextStyle,
            )
            // The old price appears only when present, set apart by small start padding and
            // crossed by a diagonal 2dp line.
            if (state.oldPrice != null) {
                Text(
                    text = NumberFormatUtil.formatPriceDecimal(state.oldPrice, context),
                    modifier = Modifier
                        .padding(start = dimensionResource(ThemeDimens.spacingSmall))
                        .drawStrikeThroughDiagonally(2.dp, colorResource(ThemeColors.strikeLine)),
                    color = colorResource(ThemeColors.textSecondary),
                    textAlign = TextAlign.Start,
                    style = typography.body.regular,
                )
            }
        }
        Row(
            modifier = Modifier.align(Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description because the quantity number and label next to it
            // carry the meaning.
            Icon(
                painter = painterResource(ThemeDrawables.quantityIcon),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = colorResource(ThemeColors.iconSecondary),
            )
            // The number is followed directly by the localized quantity label.
            Text(
                text = state.quantity.toString(),
                modifier = Modifier.padding(start = dimensionResource(ThemeDimens.spacingXSmall)),
                color = colorResource(ThemeColors.textSecondary),
                style = typography.label.regular,
            )
            Text(
                text = stringResource(ThemeStrings.quantityLabel),
                color = colorResource(ThemeColors.textSecondary),
                style = typography.label.regular,
            )
        }
        // Setting both minLines and maxLines to 2 gives every tile the same name height. A
        // one-line name still reserves two lines, and longer names end in an ellipsis after the
        // second line.
        Text(
            text = state.name,
            modifier = Modifier.padding(top = dimensionResource(ThemeDimens.spacingSmall)),
            color = colorResource(ThemeColors.textPrimary),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = nameTextStyle,
        )
    }
}
