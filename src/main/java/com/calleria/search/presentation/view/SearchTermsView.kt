/*
 * Renders a block of suggested search terms from a Result2 holding a list of strings.
 * showTermSuggestions is the entry point: it drops null and failed results, pads the rest
 * horizontally, and sends Loading to showLoadingPlaceholder and Success to TermChipList.
 * TermChipList draws a header and a wrapping row of chips, and each chip reports its own term
 * through onTermClick. One selected flag drives both the header colour and every chip's highlight.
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
import androidx.compose.ui.unit.dp
import app.result2.Result2
import theme.getTypography
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.chip.suggestion.FlowRow
import com.albevo.core.ui_kit.chips.suggestion.SmallSuggestionChipConfig
import com.albevo.core.ui_kit.chips.suggestion.SuggestionChip
import com.albevo.core.ui_kit.chips.suggestion.SuggestionChipItem
import com.albevo.uicompose.extensions.shimmerBrush
import v4.ColorRes
import v4.Dimens
import v4.StringRes

/**
 * An empty list renders nothing, so the header never shows without chips. Each chip is built with
 * isSelected false, so emphasis comes only from highlighted, which follows the shared selected
 * flag and so lights up all chips together.
 */
@Composable
fun TermChipList(
    modifier: Modifier,
    data: List<String>,
    selected: Boolean,
    onTermClick: (String) -> Unit
) {
    if (data.isEmpty())
        return

    val spacing = dimensionResource(Dimens.spacing)

    Column(
        verticalArrangement = Arrangement.spacedBy(spacing)
    ) {
        Text(
            text = stringResource(StringRes.suggestedTerms),
            style = getTypography().body.regular,
            color = if (selected)
                colorResource(ColorRes.accent)
            else
                colorResource(ColorRes.muted)
        )

        // The same spacing value goes to both spacing arguments, matching the gap between the
        // header and the chips.
        FlowRow(modifier, spacing, spacing) {
            data.forEach { term ->

                val chipItem = SuggestionChipItem(
                    label = ResourceHolder.Str(term),
                    isSelected = false,
                    config = SmallSuggestionChipConfig
                )

                // The click lambda captures this iteration's term, so tapping a chip reports that
                // chip's own string.
                SuggestionChip(
                    item = chipItem,
                    onClick = { onTermClick(term) },
                    modifier = modifier,
                    highlighted = selected
                )
            }
        }
    }
}


/**
 * Result states other than Loading and Success fall to the empty else branch and draw only the
 * padded Box.
 */
@Composable
fun showTermSuggestions(
    modifier: Modifier = Modifier,
    result: Result2<List<String>>?,
    selected: Boolean,
    onTermClick: (String) -> Unit
) {
    // Null and Failure render nothing at all, not even the padded Box.
    if (result == null || result is Result2.Failure)
        return

    val padding = dimensionResource(Dimens.padding)

    Box(
        modifier.padding(start = padding, end = padding)
    ) {
        when (result) {
            is Result2.Loading -> showLoadingPlaceholder(modifier)
            is Result2.Success -> TermChipList(modifier, result.data, selected, onTermClick)
            else -> {}
        }
    }
}

@Composable
fun showLoadingPlaceholder(modifier: Modifier) {
    val spacing = dimensionResource(Dimens.spacing)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing)
    ) {
        // A half-width shimmer bar stands in for the header; the empty Text gives it one line's
        // height in the body style, so it matches the real header's size.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .background(
                    shape = RoundedCornerShape(dimensionResource(Dimens.radius)),
                    brush = shimmerBrush()
                ),
            content = {
                Text(
                    text = "",
                    style = getTypography().body.regular,
                    color = colorResource(ColorRes.muted)
                )
            }
        )

        // Two rows of shimmering chip placeholders
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // The range 0..4 is inclusive, giving five boxes of 62.2 by 32 dp in the first row.
            for (i in 0..4) {
                Box(
                    modifier = modifier
                        .width(width = 62.2.dp)
                        .height(height = 32.dp)
                        .background(
                            shape = RoundedCornerShape(dimensionResource(Dimens.smallRadius)),
                            brush = shimmerBrush()
                        )
                )
            }
        }
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // The range 0..3 gives four boxes, so the second row is one shorter than the first.
            for (i in 0..3) {
                Box(
                    modifier = modifier
                        .width(62.2.dp)
                        .height(32.dp)
                        .background(
                            shape = RoundedCornerShape(dimensionResource(Dimens.smallRadius)),
                            brush = shimmerBrush()
                        )
                )
            }
        }
    }
}
