/*
 * Renders one bundle menu item as a tappable row: its first image, name, optional description,
 * formatted price and an option icon, followed by an addon status pill when the item has addon
 * requirements. BundleMenuItemContent wraps renderMenuDataRow in a clickable column and can add a
 * divider below it. renderMenuDataRow works out the addon state with getAddonsChosenState, turns
 * it into text with addonsStatusText, and animates the pill's colors when the caller asks for
 * highlighting and addons are still required. The whole item and the pill both pass the same item
 * to onClickItem.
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
import androidx.compose.ui.unit.dp
import bundle2.BundleDetails
import com.calleria.formatPriceDecimal
import com.calleria.store.ProductVertical
import com.calleria.store.cart.MenuData
import com.albevo.uicompose.extensions.scaledClickable
import com.albevo.uicompose.widgets.RemoteImage
import resources.Colors
import resources.Drawables
import resources.Strings
import theme.getTypography

/**
 * Public entry point; price comes from the caller rather than from menuData, so the displayed
 * amount can differ from the item's own price field.
 */
@Composable
fun BundleMenuItemContent(
    bundleMenuItem: BundleDetails.BundleMenuItem,
    price: Double,
    highlightRequired: Boolean,
    onClickItem: (BundleDetails.BundleMenuItem) -> Unit,
    showDivider: Boolean = true,
) {
    // The whole column is clickable, and the status pill inside it has its own clickable with the
    // same callback, so a tap anywhere on the item reports this bundleMenuItem.
    Column(
        modifier = Modifier.fillMaxWidth().scaledClickable {
            onClickItem(bundleMenuItem)
        },
    ) {
        // onClickItem is passed down only so the status pill can report taps itself.
        renderMenuDataRow(
            bundleMenuItem = bundleMenuItem,
            price = price,
            highlightRequired = highlightRequired,
            onClickItem = onClickItem,
        )
        // With showDivider false the item ends right after the row's 19dp bottom padding.
        if (showDivider) {
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                color = colorResource(Colors.divider),
                thickness = 0.5.dp,
            )
        }
    }
}

/**
 * Builds the content row; it must run inside composition because it reads resources, LocalContext
 * and animated state.
 */
@Composable
private fun renderMenuDataRow(
    bundleMenuItem: BundleDetails.BundleMenuItem,
    price: Double,
    highlightRequired: Boolean,
    onClickItem: (BundleDetails.BundleMenuItem) -> Unit,
) {
    val menuData = bundleMenuItem.menuData

    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 19.dp),
    ) {
        // firstOrNull gives null for an item with no images, so an empty image list does not
        // throw.
        RemoteImage(
            url = menuData.images.firstOrNull(),
            modifier = Modifier.size(64.dp).clip(
                RoundedCornerShape(20.dp),
            ),
        )

        // weight(1f) gives this column all the width left after the 64dp image.
        Column(modifier = Modifier.weight(1f)) {
            // Text, price and icon share this inner row; the text column's weight pushes the price
            // and icon to the end.
            Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp)) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    Text(
                        text = menuData.name,
                        color = colorResource(Colors.primaryText),
                        style = getTypography().body.regular,
                    )
                    // The description shows only when it is non-null and non-empty; an empty
                    // string adds no blank line or 6dp gap.
                    menuData.description?.let {
                        if (it.isNotEmpty()) {
                            Text(
                                text = it,
                                color = colorResource(Colors.secondaryText),
                                style = getTypography().body.small,
                            )
                        }
                    }
                }
                val context = LocalContext.current
                // The formatted text is cached per price and recomputed only when price changes.
                // For example, a new price of 10.11 triggers one call to formatPriceDecimal.
                val formattedPrice = remember(price) { formatPriceDecimal(price, context) }
                Text(
                    formattedPrice,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = colorResource(Colors.primaryText),
                    style = getTypography().label.medium,
                )
                // A fixed 24dp circle keeps the icon the same size whatever the text length.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .background(colorResource(Colors.optionBackground)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(Drawables.optionIcon),
                        contentDescription = null,
                        tint = colorResource(Colors.iconTint),
                    )
                }
            }

            // The state is derived again on every recomposition from menuData, so it follows
            // changes to additionalRequired or addons.
            val additionalsState = menuData.getAddonsChosenState()
            val status: String = addonsStatusText(additionalsState)
            // Highlighting needs both the caller's flag and an unmet requirement. For example,
            // additionalRequired = 1 with no addons and highlightRequired = true highlights; the
            // same item with one addon chosen does not.
            val isHighlightingRequired = highlightRequired && additionalsState == MenuDataAddonsChosenState.REQUIRED

            // animateColorAsState fades between the normal and required colors instead of
            // switching at once when isHighlightingRequired flips.
            val optionBgColor by animateColorAsState(
                colorResource(
                    if (isHighlightingRequired) Colors.requiredOptionBackground
                    else Colors.optionBackground
                ),
                label = "optionBgColor",
            )
            val optionTextColor by animateColorAsState(
                colorResource(
                    if (isHighlightingRequired) Colors.requiredOptionText
                    else Colors.primaryText
                ),
                label = "optionBgColor",
            )

            // The pill shows for CHOSEN and REQUIRED, so the empty status text for NOT_REQUIRED is
            // never displayed.
            if (additionalsState != MenuDataAddonsChosenState.NOT_REQUIRED) {
                Spacer(modifier = Modifier.height(19.dp))
                // clip comes before scaledClickable and background, so both the touch feedback and
                // the fill keep the 16dp rounded corners.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .height(46.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .scaledClickable { onClickItem(bundleMenuItem) }
                        .background(optionBgColor)
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // maxLines = 1 keeps the pill at its fixed 46dp height even for long status
                    // strings.
                    Text(
                        text = status,
                        color = optionTextColor,
                        maxLines = 1,
                        style = getTypography().body.regular,
                    )
                    Icon(
                        imageVector = ImageVector.vectorResource(Drawables.optionIcon),
                        contentDescription = null,
                        tint = optionTextColor,
                    )
                }
            }
        }
    }

}

// Addons count as required while the item asks for some and none are chosen yet.
private fun MenuData.getAddonsChosenState(): MenuDataAddonsChosenState {
    // The first branch wins whenever additionalRequired is zero, so an item with no required
    // addons reads NOT_REQUIRED even if addons holds chosen addons.
    return when {
        additionalRequired == 0 -> {
            MenuDataAddonsChosenState.NOT_REQUIRED
        }

        // Any chosen addon counts as CHOSEN; the count of chosen entries is never compared with
        // additionalRequired, so one pick satisfies a requirement of three.
        !addons.isNullOrEmpty() -> {
            MenuDataAddonsChosenState.CHOSEN
        }

        // Reached only when additionalRequired is non-zero and nothing is chosen; a negative
        // count falls through to the else branch and reads NOT_REQUIRED.
        additionalRequired > 0 && addons.isNullOrEmpty() -> {
            MenuDataAddonsChosenState.REQUIRED
        }

        else -> MenuDataAddonsChosenState.NOT_REQUIRED
    }
}


/**
 * Composable because stringResource reads resources from the composition.
 */
@Composable
private fun addonsStatusText(state: MenuDataAddonsChosenState): String {
    // The when is exhaustive over the three states and has no else, so a new enum value would need
    // its own branch here.
    return when (state) {
        // An empty string stands for no status; the caller hides the pill in this state anyway.
        MenuDataAddonsChosenState.NOT_REQUIRED -> {
            ""
        }

        MenuDataAddonsChosenState.CHOSEN -> {
            // Shown when at least one addon is chosen, whatever the required count.
            stringResource(Strings.addonsChosen)
        }

        MenuDataAddonsChosenState.REQUIRED -> {
            // Shown while addons are required and none are chosen; this is also the state that can
            // trigger highlighting.
            stringResource(Strings.addonsRequired)
        }
    }
}

/** Sample menu data. */
fun sampleMenuData(): MenuData = MenuData(
    id = 297714,
    name = "Jamie Example",
    englishName = null,
    description = "Description Text",
    price = 10.11,
    priceOld = 14.15,
    minPrice = 10.11,
    basePrice = 12.13,
    discount = 8.9,
    categoryId = 1,
    menuId = 1,
    images = listOf("https://picsum.photos/200"),
    merchantId = 5733,
    promoted = 1,
    additionalRequired = 1,
    stockCount = 2559,
    hasInventory = 1,
    productId = "60dc62f36105892abb66e0f9",
    productVertical = ProductVertical.GENERIC.verticalValue,
    marketplaceMainCategories = listOf(),
    marketplaceSubCategories = listOf(),
)
