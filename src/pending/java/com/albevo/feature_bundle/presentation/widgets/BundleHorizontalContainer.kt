/*
 * Shows a horizontally scrolling strip of bundle cards under a header, and hides the whole strip
 * with an animation whenever the bundle list is empty. The public composable only handles the
 * visibility animation and background, and the private implementation lays out the header row, the
 * card row and an optional "See All" tile. Cards are sized from the measured container width, and
 * the tile appears only when the total count is larger than the number of cards shown. User
 * actions go back to the caller through callbacks, and the header button and the tile share one
 * callback that is told apart only by a source-type string.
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
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.albevo.analytics.constants.AnalyticsConstants.Events.BundleListingViewed.Params.SourceType
import com.albevo.uicompose.extensions.clickableWithoutRipple
import com.albevo.uicompose.theme.Theme
import com.albevo.uicompose.theme.appTypography
import com.albevo.uicompose.widgets.ButtonStyle
import com.albevo.uicompose.widgets.CommonButton
import model.BundleItem
import res.R
import state.BundleItemState

/**
 * Shared default for the gap under the card row, used by both the public and the private
 * composable.
 */
private val DefaultSpacing = 16.dp

/**
 * Horizontal container displaying a list of bundle items, shown only while [bundles] is not empty.
 *
 * Behavior:
 * - Shows a header with a button that reports [SourceType.ADD_BUTTON]
 * - If maxItemCount > bundles.size: shows the remaining count with a "See All" entry that reports [SourceType.SEE_ALL]
 *
 * @param bundles List of bundle items to display
 * @param maxItemCount Total number of bundles, used to compute the remaining count for "See All"
 * @param onClickItem Callback invoked when a bundle item is clicked
 * @param onClickSeeAll Callback invoked when either the header button or "See All" is clicked
 * @param onCountChanged Callback invoked when bundle item count changes
 * @param modifier Modifier applied to the container
 * @param spacing Height of the space below the items (default: 16.dp)
 * @param highlighted Whether the container uses the highlighted colors
 */
@Composable
fun BundleHorizontalContainer(
    bundles: List<BundleItemState>,
    maxItemCount: Int,
    onClickItem: (BundleItem) -> Unit,
    onClickSeeAll: (String) -> Unit,
    onCountChanged: (BundleItemState, Int) -> Unit,
    modifier: Modifier = Modifier,
    spacing: Dp = DefaultSpacing,
    highlighted: Boolean = false,
) {
    // An empty list hides the header and the "See All" tile too, so a header with no cards under
    // it is never left on screen.
    AnimatedVisibility(
        visible = bundles.isNotEmpty(),
        modifier = modifier.background(
            colorResource(if (highlighted) R.color.bundle_background_highlighted else R.color.bundle_background)
        ),
        enter = fadeIn() + slideInVertically(),
        exit = slideOutVertically() + fadeOut()
    ) {
        // Receives a fresh fillMaxWidth modifier, so the caller's modifier affects only the
        // animated wrapper and not the inner layout.
        BundleHorizontalContainerImpl(
            bundles = bundles,
            modifier = Modifier.fillMaxWidth(),
            maxItemCount = maxItemCount,
            spacing = spacing,
            highlighted = highlighted,
            onClickItem = onClickItem,
            onClickSeeAll = onClickSeeAll,
            onCountChanged = onCountChanged,
        )
    }
}

@Composable
private fun BundleHorizontalContainerImpl(
    bundles: List<BundleItemState>,
    maxItemCount: Int,
    onClickItem: (BundleItem) -> Unit,
    onClickSeeAll: (String) -> Unit,
    onCountChanged: (BundleItemState, Int) -> Unit,
    modifier: Modifier = Modifier,
    spacing: Dp = DefaultSpacing,
    highlighted: Boolean,
) {
    // BoxWithConstraints exposes maxWidth, which is needed below to size each card relative to the
    // space the parent gives.
    BoxWithConstraints(
        modifier = modifier.background(
            colorResource(if (highlighted) R.color.bundle_background_highlighted else R.color.bundle_background)
        )
    ) {
        // For example, a 400dp container gives 320dp cards. With the 16dp start inset and the 8dp
        // gap, the second card starts at 344dp, so 56dp of it shows and hints that the row
        // scrolls.
        val itemSize = maxWidth * 0.8f // Each item takes 80% of container width
        // Remembered so the scroll position survives recomposition when the bundles or their
        // counts change.
        val listState = rememberScrollState()

        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The label takes weight 1f, so the button keeps its natural width and a long label is
            // cut to one line instead of pushing the button off screen.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.label_add_product_from),
                    style = appTypography().body2.medium,
                    color = colorResource(if (highlighted) R.color.bundle_text_highlighted else R.color.bundle_text),
                    maxLines = 1,
                )

                // Reports ADD_BUTTON through the same onClickSeeAll callback as the tile, and the
                // caller can tell the two apart only by this string.
                CommonButton(
                    text = stringResource(R.string.label_customize),
                    style = ButtonStyle.Outline(transparent = highlighted),
                    onClick = { onClickSeeAll(SourceType.ADD_BUTTON.toString()) }
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            // Padding is applied after horizontalScroll, so the 16dp inset belongs to the scrolled
            // content and moves with it rather than clipping the cards at a fixed edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(listState)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Every card gets the same fixed width, and onCountChanged is passed on unchanged
                // as the card's add handler.
                bundles.forEach { bundle ->
                    BundleItemContainer(
                        bundle = bundle,
                        onClick = onClickItem,
                        onClickAdd = onCountChanged,
                        highlighted = highlighted,
                        modifier = Modifier.width(itemSize)
                    )
                }

                // Show "See All" with the number of bundles not in the list.
                val remaining = maxItemCount - bundles.size
                // For example, maxItemCount 10 with 3 cards gives 7 in the label. A result of zero
                // or less, when everything is already shown, leaves the tile out.
                if (remaining > 0) {
                    // The formatted resource string takes the remaining count as its argument.
                    val text = stringResource(R.string.label_see_all_bundles, remaining)
                    SeeAll(
                        onClick = { onClickSeeAll(SourceType.SEE_ALL.toString()) },
                        text = text
                    )
                }
            }

            // Caller-controlled space under the cards, which defaults to DefaultSpacing.
            Spacer(modifier = Modifier.height(spacing))
        }
    }
}

/**
 * Declared on RowScope so it can use align to centre itself vertically against the taller cards in
 * the row.
 */
@Composable
private fun RowScope.SeeAll(
    text: String,
    onClick: () -> Unit
) {
    // The whole fixed-width column, circle and label together, is the tap target.
    Column(
        modifier = Modifier
            .width(123.dp)
            .clickableWithoutRipple(onClick = onClick)
            .align(Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The circle and label colours do not change with highlighted, unlike the header and
        // background.
        Box(
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .background(colorResource(R.color.bundle_text)),
            contentAlignment = Alignment.Center,
        ) {
            // The contentDescription is null because the text label below carries the meaning.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_see_all),
                contentDescription = null,
                tint = colorResource(R.color.bundle_icon)
            )
        }

        Text(
            text = text,
            style = appTypography().caption.medium,
            color = colorResource(R.color.bundle_text),
        )
    }
}


/**
 * Because createSampleBundles always returns ten items, remaining here is 10 - 10 = 0, so the "See
 * All" tile is not drawn in this preview.
 */
@Preview
@Composable
private fun Preview() {
    Theme {
        BundleHorizontalContainer(
            bundles = createSampleBundles(1),
            highlighted = false,
            maxItemCount = 10,
            onClickItem = { },
            onClickSeeAll = { },
            onCountChanged = { _, _ -> }
        )
    }
}

/**
 * Returns ten copies of one sample bundle with consecutive string ids, starting from a number
 * written with count ones. For example, count 2 gives ids 11 to 20.
 */
fun createSampleBundles(count: Int = 1): List<BundleItem> {
    // Template for every returned item, and only the id differs between the copies.
    val bundleOne = BundleItem(
        id = "3",
        name = "For Whole Family",
        description = "Chicken Biryani, Double Quarter Pounder with Cheese",
        rating = 37.0,
        maxPrice = 70.55,
        listImage = listOf(
            BundleItem.Image("https://picsum.photos/200", true),
            BundleItem.Image("https://picsum.photos/210", true),
            BundleItem.Image("https://picsum.photos/220", false),
            BundleItem.Image("https://picsum.photos/240", false),
        )
    )

    // The first id is made of `count` ones, e.g. 1, 11, 111.
    var digits = ""
    // Appends one "1" per count, so count 3 builds "111".
    for (i in 0 until count) {
        digits += "1"
    }
    // Turns the run of ones into the first id, so "111" becomes 111.
    val firstId = digits.toInt()

    // The inclusive range always holds ten numbers. Count 1 gives ids "1" to "10", each set on its
    // own copy of the template.
    return (firstId..firstId + 9)
        .map { id -> bundleOne.copy(id = id.toString()) }
}
