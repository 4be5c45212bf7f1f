/*
 * Sample layouts for the suggestion chips, each drawn through the two-row FlowRow in this package.
 * Four nested objects each hold one render function, and they differ only in their label lists.
 * Four composable lambdas wrap those functions so that a theme host can take them as content, as
 * preview() does with the wrapping sample. Every sample builds each chip from a plain string label
 * and gives it a click handler that does nothing.
 */
package com.albevo.core.ui_kit.chip.suggestion

import dimens.ThemeDimens
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.chips.suggestion.SmallSuggestionChipConfig
import com.albevo.core.ui_kit.chips.suggestion.SuggestionChip
import com.albevo.core.ui_kit.chips.suggestion.SuggestionChipItem
import androidx.compose.ui.res.dimensionResource

object ChipSuggestionSingletons {
    /**
     * Each lambda only calls its object's render(), so a sample's labels are changed in the
     * object, not in the lambda.
     */
    val wrappingChipsLambda: @Composable (() -> Unit) = {
        WrappingChipsPreview.render()
    }
    val longChipLambda: @Composable (() -> Unit) = {
        LongChipPreview.render()
    }
    val lastLongChipLambda: @Composable (() -> Unit) = {
        LastLongChipPreview.render()
    }
    val manyChipsLambda: @Composable (() -> Unit) = {
        ManyChipsPreview.render()
    }

    /**
     * The eight-chip label comes first. If it is wider than the row, FlowRow takes its first-chip
     * branch and still places it at x 0 in the top row.
     */
    object WrappingChipsPreview {

        @Composable
        fun render() {
            val items = listOf(
                "Chip 1 Chip 2 Chip 3 Chip 4 Chip 5 Chip 6 Chip 7 Chip 8",
                "Chip 2",
                "Chip 3",
                "Chip 4",
                "Chip 5",
                "Chip 6",
                "Chip 7"
            )

            // One theme spacing value drives the padding, the horizontal gap and the vertical gap,
            // so changing that dimension changes all three together.
            val spacing = dimensionResource(ThemeDimens.spacing)
            FlowRow(
                modifier = Modifier.padding(spacing),
                horizontalSpacing = spacing,
                verticalSpacing = spacing
            ) {
                // Labels become chips in list order, and FlowRow fills rows in that order, so
                // reordering the list changes which chips land on the second row or are dropped.
                items.forEach { label ->
                    SuggestionChip(
                        item = SuggestionChipItem(
                            ResourceHolder.Str(label),
                            false,
                            SmallSuggestionChipConfig
                        ),
                        onClick = { }
                    )
                }
            }
        }
    }

    /**
     * The long label is second, so when it does not fit after the first chip, it opens the second
     * row at x 0.
     */
    object LongChipPreview {

        @Composable
        fun render() {
            val items = listOf(
                "Chip 1",
                "Chip 2 Chip 2 Chip 3 Chip 4 Chip 5 Chip 6 Chip 7 Chip 8",
                "Chip 3",
                "Chip 4",
                "Chip 5",
                "Chip 6",
                "Chip 7"
            )

            val spacing = dimensionResource(ThemeDimens.spacing)
            FlowRow(
                modifier = Modifier.padding(spacing),
                horizontalSpacing = spacing,
                verticalSpacing = spacing
            ) {
                items.forEach { label ->
                    SuggestionChip(
                        item = SuggestionChipItem(
                            ResourceHolder.Str(label),
                            false,
                            SmallSuggestionChipConfig
                        ),
                        onClick = { }
                    )
                }
            }
        }
    }

    /**
     * The long label comes last. If the chips are still on the top row and it overflows, it starts
     * the second row. If the second row has already begun and it overflows, it is not placed.
     */
    object LastLongChipPreview {

        @Composable
        fun render() {
            val items = listOf(
                "Chip 1",
                "Chip 3",
                "Chip 4",
                "Chip 5",
                "Chip 6",
                "Chip 7",
                "Chip 2 Chip 2 Chip 3 Chip 4 Chip 5 Chip 6 Chip 7 Chip 8"
            )

            val spacing = dimensionResource(ThemeDimens.spacing)
            FlowRow(
                modifier = Modifier.padding(spacing),
                horizontalSpacing = spacing,
                verticalSpacing = spacing
            ) {
                items.forEach { label ->
                    SuggestionChip(
                        item = SuggestionChipItem(
                            ResourceHolder.Str(label),
                            false,
                            SmallSuggestionChipConfig
                        ),
                        onClick = { }
                    )
                }
            }
        }
    }

    /**
     * Twelve short labels, six of them ending in a space. Once any chip overflows the second row,
     * FlowRow places none of the later ones.
     */
    object ManyChipsPreview {

        @Composable
        fun render() {
            val items = listOf(
                "Chip 1",
                "Chip 3",
                "Chip 4",
                "Chip 5",
                "Chip 6",
                "Chip 7",
                "Chip 2 ",
                "Chip 3 ",
                "Chip 4 ",
                "Chip 5 ",
                "Chip 6 ",
                "Chip 7 "
            )

            val spacing = dimensionResource(ThemeDimens.spacing)
            FlowRow(
                modifier = Modifier.padding(spacing),
                horizontalSpacing = spacing,
                verticalSpacing = spacing
            ) {
                items.forEach { label ->
                    SuggestionChip(
                        item = SuggestionChipItem(
                            ResourceHolder.Str(label),
                            false,
                            SmallSuggestionChipConfig
                        ),
                        onClick = { }
                    )
                }
            }
        }
    }
}
