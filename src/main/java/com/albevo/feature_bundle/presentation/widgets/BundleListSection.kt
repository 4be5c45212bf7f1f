/*
 * Renders a titled, horizontally scrolling strip of bundle cards that animates in when the list
 * has items and out when it becomes empty. A tile with the number of unshown bundles can end the
 * strip. BundleList only handles that animation and hands every argument on to BundleListContent.
 * BundleListContent measures the available width to size each card, forwards card taps and count
 * changes unchanged to each BundleProductCard, and routes both the header button and the trailing
 * tile through onClickSeeAll with different source strings. The only state kept here is the
 * remembered scroll position; a helper at the end builds ten sample bundles with distinct ids.
 */
package com.albevo.feature_bundle.presentation.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.albevo.analytics.constants.AnalyticsConstants.Events.BundleListingViewed.Params.SourceType
import com.albevo.uicompose.extensions.scaledClickable
import com.albevo.uicompose.widgets.ButtonStyle
import com.albevo.uicompose.widgets.DrawTextButton
import resources.ColorIds
import resources.DrawableIds
import resources.StringIds
import theme.getTypography
import bundle2.BundleProduct
import bundle3.BundleProductCount

/**
 * Module-visible default shared by both list composables for horizontalPadding, which only sets
 * the height of the gap below the strip.
 */
internal val defaultPadding: Dp = 16.dp

/**
 * Bundle list widget
 * Shows horizontal scroll of bundle products with a "See all" item
 * when there are more bundles than the ones shown
 */
@Composable
fun BundleList(
    bundles: List<BundleProductCount>,
    totalCount: Int,
    onClickItem: (BundleProduct) -> Unit,
    onClickSeeAll: (String) -> Unit,
    onCountChanged: (BundleProductCount, Int) -> Unit,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = defaultPadding,
    isPrime: Boolean = false,
    showSeeAll: Boolean = true,
) {
    // Visibility follows emptiness alone: going from empty to non-empty fades and slides the
    // section in, and going back to empty slides it out and then fades it.
    AnimatedVisibility(
        visible = bundles.isNotEmpty(),
        modifier = modifier.background(
            colorResource(if (isPrime) ColorIds.primeSurface else ColorIds.surface)
        ),
        enter = fadeIn() + slideInVertically(),
        exit = slideOutVertically() + fadeOut(),
    ) {
        // The section's own size comes from the caller's modifier on the animation wrapper, so the
        // content is only told to fill the width.
        BundleListContent(
            bundles = bundles,
            totalCount = totalCount,
            onClickItem = onClickItem,
            onClickSeeAll = onClickSeeAll,
            onCountChanged = onCountChanged,
            modifier = Modifier.fillMaxWidth(),
            horizontalPadding = horizontalPadding,
            isPrime = isPrime,
            showSeeAll = showSeeAll,
        )
    }
}

/**
 * Lays out the header row, the scrolling card row and a bottom gap; it holds no state beyond the
 * row's scroll position.
 */
@Composable
private fun BundleListContent(
    bundles: List<BundleProductCount>,
    totalCount: Int,
    onClickItem: (BundleProduct) -> Unit,
    onClickSeeAll: (String) -> Unit,
    onCountChanged: (BundleProductCount, Int) -> Unit,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = defaultPadding,
    isPrime: Boolean,
    showSeeAll: Boolean,
) {
    // BoxWithConstraints exposes maxWidth, which the card width below is derived from.
    BoxWithConstraints(
        modifier = modifier.background(
            colorResource(if (isPrime) ColorIds.primeSurface else ColorIds.surface)
        ),
    ) {

        // Cards take 80% of the measured width, so part of the next item stays visible. For
        // example, 400dp gives 320dp cards, and after 16dp of leading padding and 8dp of spacing,
        // 56dp of the following card or tile shows.
        val cardWidth = maxWidth * 0.8f

        // Height fills the parent's constraint instead of wrapping the two rows.
        Column(
            modifier = Modifier.fillMaxHeight()
        ) {

            // ---------- Header ----------
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 lets the title take all width left beside the button, keeping the
                // button at the end; a long title is cut to one line.
                Text(
                    text = stringResource(StringIds.bundlesTitle),
                    modifier = Modifier.weight(1f),
                    color = colorResource(if (isPrime) ColorIds.primeContent else ColorIds.content),
                    maxLines = 1,
                    style = getTypography().title.regular,
                )

                // The add button uses the same callback as the trailing tile, told apart only by
                // the ADD_BUTTON source string.
                DrawTextButton(
                    text = stringResource(StringIds.addButton),
                    style = ButtonStyle(),
                    onClick = { onClickSeeAll(SourceType.ADD_BUTTON.toString()) }
                )
            }

            // Fixed 10dp gap between the header and the cards.
            Spacer(modifier = androidx.compose.ui.Modifier.height(10.dp))

            // ---------- Horizontal List ----------
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {

                // Bundle Cards
                bundles.forEach { bundle ->

                    BundleProductCard(
                        bundleProductCount = bundle,
                        onClick = onClickItem,
                        onCountChanged = onCountChanged,
                        isSelected = isPrime,
                        modifier = Modifier.width(cardWidth),
                    )
                }

                // See All Button
                val remaining = totalCount - bundles.size
                // The See all tile appears only when the caller allows it and the total is larger than the number of cards
                // passed in. For example, a total of 12 with 10 cards shows "2", while a total of
                // 10 or less shows nothing.
                if (showSeeAll && remaining > 0) {

                    // The count shown is the remaining total, formatted into the seeAllCount
                    // string resource.
                    SeeAll(
                        description = stringResource(
                            StringIds.seeAllCount,
                            totalCount - bundles.size
                        ),
                        onClick = { onClickSeeAll(SourceType.SEE_ALL.toString()) }
                    )
                }
            }

            // Bottom gap height comes from horizontalPadding, 16dp by default, while the rows keep
            // a fixed 16dp side padding.
            Spacer(modifier = Modifier.height(horizontalPadding))
        }
    }
}

/**
 * Declared on RowScope so it can centre itself vertically among the taller cards in the scrolling
 * row.
 */
@Composable
private fun RowScope.SeeAll(
    description: String,
    onClick: () -> Unit,
) {
    // Diameter of the circular icon background.
    val iconSize = 56.dp
    // Fixed tile width, independent of the 80% card width.
    val cardWidth = 123.dp
    // One colour id paints both the circle and the caption beneath it.
    val circleColor = ColorIds.content

    // The whole column is the click target, so the circle and the caption act as one button.
    Column(
        modifier = Modifier
            .width(cardWidth)
            .scaledClickable(
                onClick = onClick
            )
            .align(Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        // ---------- Circle ----------
        Box(
            modifier = Modifier
                .size(iconSize)
                .clip(CircleShape)
                .background(colorResource(circleColor)),
            contentAlignment = Alignment.Center
        ) {

            // The icon has no content description; the caption text carries the count, and the
            // icon is tinted with onContent over the content-coloured circle.
            Icon(
                imageVector = ImageVector.vectorResource(DrawableIds.seeAllIcon),
                contentDescription = null,
                tint = colorResource(ColorIds.onContent),
            )
        }

        // ---------- Description ----------
        Text(
            text = description,
            color = colorResource(circleColor),
            style = getTypography().caption.regular,
        )
    }
}

//region preview

fun createSampleBundles(size: Int = 1) : List<BundleProduct> {

    // Template bundle with four menu images, two marked free; only its id changes in the copies
    // returned below.
    val sampleBundle = BundleProduct(
        bundleId = "3",
        name = "For Whole Family",
        description = "Chicken Biryani, Double Quarter Pounder with Cheese",
        oldPrice = 70.55,
        price = 37.00,
        menuImages = listOf(
            BundleProduct.MenuImage(
                imageUrl = "https://picsum.photos/200",
                isFree = false
            ),
            BundleProduct.MenuImage(
                imageUrl = "https://picsum.photos/210",
                isFree = false
            ),
            BundleProduct.MenuImage(
                imageUrl = "https://picsum.photos/220",
                isFree = true
            ),
            BundleProduct.MenuImage(
                imageUrl = "https://picsum.photos/240",
                isFree = true
            ),
        )
    )

    // First id is made of `size` ones, e.g. 1, 11, 111
    var firstId = ""
    // Builds the start id by adding one "1" per step, so a size of 3 gives "111".
    repeat(size) {
        // String concatenation, not arithmetic, so each step adds a digit.
        firstId += "1"
    }
    // The repeated ones string is parsed into the first numeric id of the range.
    val start = firstId.toInt()

    // Always ten copies with consecutive ids from start to start + 9. For example, size 1 gives
    // ids 1 to 10, and size 2 gives 11 to 20.
    return (start..start + 9).map { sampleBundle.copy(bundleId = "$it") }
}

//endregion
