/*
 * Renders a horizontally padded popular-search section from a UiState that holds a list of search
 * terms. PopularSearchContainer is the entry point. It draws nothing for a null or Empty state and
 * shows the shimmer placeholder while loading. On Success it passes the items to
 * PopularSearchComponent, which lays them out as suggestion chips under a title. Each chip click
 * reports its own term through the caller's onTermClick, and isRtl flows down to pick the header
 * colour and to style each chip.
 */
package com.calleria.search.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.chip.suggestion.TwoRowChipLayout
import com.albevo.core.ui_kit.chips.suggestion.ChipStyle
import com.albevo.core.ui_kit.chips.suggestion.SuggestionChip
import com.albevo.core.ui_kit.chips.suggestion.SuggestionChipItem
import com.albevo.uicompose.extensions.shimmer
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import resources.R
import state.UiState

/**
 * The same modifier goes to the outer Box and to whichever child is drawn, so anything set on it
 * applies at both levels.
 */
@Composable
public fun PopularSearchContainer(
    modifier: Modifier = Modifier,
    data: UiState<List<String>>?,
    isRtl: Boolean,
    onTermClick: (String) -> Unit
)
{
    // Returning before any layout means null and Empty take up no space at all, not even the
    // horizontal padding.
    if (data == null || data is UiState.Empty) return

    // dimen16 is read once and used for both start and end, so the section is inset symmetrically
    // in either layout direction.
    val horizontalPadding = dimensionResource(R.dimen.dimen16)
    Box(
        modifier = modifier
            .padding(
                start = horizontalPadding,
                end = horizontalPadding
            )
    ) {
        // Any UiState other than Loading or Success falls through to Unit, leaving the padded Box
        // empty.
        when (data) {
            is UiState.Loading -> PopularSearchShimmerContainer(modifier = modifier)
            is UiState.Success -> {
                PopularSearchComponent(
                    modifier = modifier,
                    data = data.items,
                    isRtl = isRtl,
                    onTermClick = onTermClick
                )
            }
            else -> Unit
        }
    }
}

/**
 * An empty list returns before the title is drawn, so Success with no items hides the section
 * instead of showing a header with no chips.
 */
@Composable
public fun PopularSearchComponent(
    modifier: Modifier,
    data: List<String>,
    isRtl: Boolean,
    onTermClick: (String) -> Unit
)
{
    if (data.isEmpty()) return

    // dimen12 is the gap between the title and the chips, and also both the horizontal and
    // vertical gap between chips.
    val spaceSizeT = dimensionResource(R.dimen.dimen12)
    val arrangement = Arrangement.spacedBy(spaceSizeT)
    Column(
        verticalArrangement = arrangement
    ) {
        // Only the header colour depends on isRtl; it switches between two colour resources while
        // the text stays the same.
        Text(
            text = stringResource(R.string.app_error_popular_search),
            style = getLocalTypography().title.medium,
            color =
                colorResource(
                    id = if (isRtl) R.color.color_popular_rtl_header else R.color.color_popular_header
                )
        )
        TwoRowChipLayout(
            modifier = modifier,
            horizontalArrangement = spaceSizeT,
            verticalArrangement = spaceSizeT
        ) {
            // Terms are emitted in list order, and a duplicate term gives a duplicate chip. Every
            // chip is unselected with the default style. Its click lambda ignores the chip
            // argument and reports the captured term, so tapping the chip built from "shoes" calls
            // onTermClick("shoes").
            data.forEach { term ->
                SuggestionChip(
                    chip = SuggestionChipItem(
                        text = ResourceHolder.Str(value = term),
                        isSelected = false,
                        chipStyle = ChipStyle.Default,
                    ),
                    modifier = modifier,
                    isRtl = isRtl,
                    onChipClick = { _ -> onTermClick.invoke(term) }
                )
            }
        }
    }
}

// Placeholder shown while popular searches are loading: a title bar and two rows of chip-sized boxes.
@Composable
public fun PopularSearchShimmerContainer(modifier: Modifier) {
    // Uses the same dimen12 gap as the loaded component, so the placeholder and the content have
    // matching spacing.
    val spaceSizeT = dimensionResource(R.dimen.dimen12)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spaceSizeT)
    ) {
        // The title placeholder spans half the available width and is painted with the shimmer
        // brush in a rounded shape.
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.5f)
                .background(
                    brush = shimmer(),
                    shape = RoundedCornerShape(
                        size = dimensionResource(R.dimen.dimen10)
                    )
                )
        ) {
            Text(
                text = "",
                style = getLocalTypography().title.medium,
                color = colorResource(id = R.color.color_popular_header),
            )
        }
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(spaceSizeT)
        ) {
            // The rows are fixed at five and then four boxes of 62.2 by 32 dp, whatever number of
            // terms later loads.
            repeat(5) {
                Box(
                    modifier = modifier
                        .width(62.2.dp)
                        .height(32.dp)
                        .background(
                            brush = shimmer(),
                            shape = RoundedCornerShape(
                                size = dimensionResource(R.dimen.shimmer_chip_radius)
                            )
                        ))

            }
        }
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(spaceSizeT)
        ) {
            repeat(4) {
                Box(
                    modifier = modifier
                        .width(62.2.dp)
                        .height(32.dp)
                        .background(
                            brush = shimmer(),
                            shape = RoundedCornerShape(
                                size = dimensionResource(R.dimen.shimmer_chip_radius)
                            )
                        ))

            }
        }
    }
}

@Preview
@Composable
private fun Preview_PopularSearchShimmerContainer() {
    // Previews only the loading placeholder, wrapped in AppTheme, with a bare Modifier.
    AppTheme {
        PopularSearchShimmerContainer(
            modifier = Modifier
        )
    }
}
