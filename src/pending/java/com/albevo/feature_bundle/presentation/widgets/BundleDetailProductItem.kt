/*
 * Renders one bundle item as a clickable list row with its image, name, optional description,
 * formatted price and an action icon. When the item's menu data calls for add-ons, it also shows a
 * tappable option pill whose label and colors reflect whether add-ons are chosen or still
 * required. BundleDetailProductItem wraps the row content and an optional divider.
 * BundleDetailProductItemContent derives the add-on state through getAddonsChosenState and
 * getText, then animates the pill colors from that state and the isSelected flag. Both the whole
 * row and the pill report the same item to onClickItem.
 */
package com.albevo.feature_bundle.presentation.widgets

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import bundle.BundleDetails
import com.calleria.formatPrice
import com.calleria.store.ProductVertical
import com.calleria.store.cart.MenuData
import com.albevo.feature_bundle.R
import com.albevo.uicompose.extensions.itemClickable
import com.albevo.uicompose.extensions.optionClickable
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import com.albevo.uicompose.widgets.CommonImage

/**
 * The full-width column makes a tap anywhere in the row pass bundleMenuItem to onClickItem;
 * showDivider defaults to true, so callers must pass false to omit the separator.
 */
@Composable
fun BundleDetailProductItem(
    bundleMenuItem: BundleDetails.BundleItem,
    price: Double,
    isSelected: Boolean,
    onClickItem: (BundleDetails.BundleItem) -> Unit,
    showDivider: Boolean = true
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .itemClickable { onClickItem(bundleMenuItem) }
    ) {
        BundleDetailProductItemContent(bundleMenuItem, price, isSelected, onClickItem)

        // The divider is inset 16dp on each side, matching the horizontal padding of the content
        // row above it.
        if (showDivider) {
            Divider(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                color = colorResource(R.color.divider),
                thickness = 0.5.dp
            )
        }
    }
}

/**
 * Lays out the image, the text column, the price and the action icon in one row, with the add-on
 * pill stacked below the text when the add-on state is not NOT_REQUIRED.
 */
@Composable
private fun BundleDetailProductItemContent(
    bundleMenuItem: BundleDetails.BundleItem,
    price: Double,
    isSelected: Boolean,
    onClickItem: (BundleDetails.BundleItem) -> Unit,
) {

    val menuData = bundleMenuItem.menuData
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 10.dp, bottom = 19.dp)
    ) {
        // Only the first image is used; an empty images list makes firstOrNull pass null instead
        // of throwing.
        CommonImage(
            model = menuData.images.firstOrNull(),
            modifier = Modifier
                .size(64.dp)
                .clip(RoundedCornerShape(20.dp)),
        )
        // weight(1f) gives this column all the width left after the fixed 64dp image.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 8.dp)
            ) {
                // weight(1f) lets the name and description absorb the spare width, which keeps the
                // price and icon pushed to the row's end.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    Text(
                        text = menuData.name,
                        style = getLocalTypography().regular.body1,
                        color = colorResource(R.color.text_primary)
                    )

                    val menuDataDescription = menuData.description
                    // The description is shown only when it is non-null and non-empty; the orEmpty
                    // below only satisfies the nullable type.
                    if (menuDataDescription.isNullOrEmpty().not()) {
                        Text(
                            text = menuDataDescription.orEmpty(),
                            style = getLocalTypography().regular.body2,
                            color = colorResource(R.color.text_secondary)
                        )
                    }
                }
                val context = LocalContext.current
                // Keyed on price, so formatting reruns only when the price changes and not on
                // every recomposition.
                val formattedPrice = remember(price) {
                    price.formatPrice(context)
                }
                Text(
                    text = formattedPrice,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = colorResource(R.color.text_primary),
                    style = getLocalTypography().medium.bodyText,
                )
                Box(
                    modifier = Modifier.size(24.dp)
                        .clip(CircleShape)
                        .background(colorResource(R.color.background_secondary)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_item_action),
                        contentDescription = null,
                        tint = colorResource(R.color.icon_tint)
                    )
                }
            }
            // The state is recomputed from menuData on each recomposition, so it follows changes
            // to addonsRequired and chosenAddons.
            val addonsChosenState = menuData.getAddonsChosenState()
            val addonsChosenStateString = addonsChosenState.getText()
            // The background uses the required color only when the item is selected and its state
            // is REQUIRED, for example when isSelected is true, addonsRequired is 2 and no add-ons
            // are chosen; every other combination uses the secondary background, and changes
            // between them animate.
            val optionBgColor by animateColorAsState(
                colorResource(
                    if (isSelected && addonsChosenState == MenuDataAddonsChosenState.REQUIRED) R.color.required_background
                    else R.color.background_secondary
                ),
                label = "optionBgColor"
            )
            // Uses the same condition as the background so the text and icon switch together with
            // it.
            val optionContentColor by animateColorAsState(
                colorResource(
                    if (isSelected && addonsChosenState == MenuDataAddonsChosenState.REQUIRED) R.color.required_text
                    else R.color.text_primary
                ),
                label = "optionBgColor"
            )
            // The pill appears for CHOSEN and REQUIRED; hiding it for NOT_REQUIRED means the empty
            // string from getText is never displayed.
            if (addonsChosenState != MenuDataAddonsChosenState.NOT_REQUIRED) {
                Spacer(modifier = Modifier.height(19.dp))
                // The clip comes before optionClickable and background, so both the ripple and the
                // fill stay inside the rounded corners; the trailing padding insets the label and
                // icon within the colored area.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .height(46.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .optionClickable { onClickItem(bundleMenuItem) }
                        .background(optionBgColor)
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // maxLines = 1 keeps the label within the pill's fixed 46dp height.
                    Text(
                        text = addonsChosenStateString,
                        style = getLocalTypography().regular.body1,
                        color = optionContentColor,
                        maxLines = 1
                    )
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_item_action),
                        contentDescription = null,
                        tint = optionContentColor
                    )
                }
            }
        }
    }
}

/**
 * Previews the selected state with a price of 500.0 formatted through formatPrice.
 */
@Preview
@Composable
private fun Preview() {
    AppTheme {
        BundleDetailProductItem(
            bundleMenuItem = BundleDetails.BundleItem(
                menuData = getSampleMenuData()
            ),
            isSelected = true,
            price = 500.0,
            onClickItem = {}
        )
    }
}

/**
 * The checks run in order. A count of zero returns NOT_REQUIRED before anything else. Any chosen
 * add-on then returns CHOSEN. A positive count with none chosen returns REQUIRED. The remaining
 * case, a negative count with none chosen, falls through to NOT_REQUIRED. For example,
 * addonsRequired 2 with empty chosenAddons gives REQUIRED, and the same count with one chosen
 * gives CHOSEN.
 */
private fun MenuData.getAddonsChosenState(): MenuDataAddonsChosenState {
    return if (this.addonsRequired == 0)
        MenuDataAddonsChosenState.NOT_REQUIRED
    else if (!this.chosenAddons.isNullOrEmpty())
        MenuDataAddonsChosenState.CHOSEN
    else if (this.addonsRequired > 0 && this.chosenAddons.isNullOrEmpty())
        MenuDataAddonsChosenState.REQUIRED
    else MenuDataAddonsChosenState.NOT_REQUIRED
}

/**
 * Builds a fixed MenuData with one image and empty addons and chosenAddons; it is public, so it
 * can be reached outside this file.
 */
fun getSampleMenuData() =
    MenuData(
        297714,
        "Sample Product",
        null,
        "Description Text",
        8.9,
        null,
        null,
        10.11,
        12.13,
        14.15,
        5733,
        13516,
        mutableListOf("https://picsum.photos/200"),
        2559,
        1,
        1,
        null,
        1,
        sId = "60dc62f36105892abb66e0f9",
        vertical = ProductVertical.GENERIC.verticalValue,
        addons = emptyList(),
        chosenAddons = emptyList(),
    )

/**
 * Marked composable because stringResource reads resources through the composition; the when
 * expression covers every state, so any new state needs a branch here.
 */
@Composable
private fun MenuDataAddonsChosenState.getText(): String =
    when (this) {
        MenuDataAddonsChosenState.CHOSEN -> stringResource(R.string.add_more_to_your_meal)
        MenuDataAddonsChosenState.REQUIRED -> stringResource(R.string.choose_required_addons)
        // This empty string never reaches the screen, because the pill is hidden for NOT_REQUIRED.
        MenuDataAddonsChosenState.NOT_REQUIRED -> ""
    }
