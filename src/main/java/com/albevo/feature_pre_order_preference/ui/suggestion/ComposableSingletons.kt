/*
 * Defines composable lambdas held as values on a singleton object: a shimmer placeholder for one
 * lazy-list item and a replacement-suggestion view in its loading state. The placeholder receives
 * the item index from LazyItemScope but never reads it, so every placeholder item looks the same.
 * The loading lambda draws ReplacementSuggestionContainer with the Loading state and
 * PreviewReplacementSuggestionActions.
 */
package com.albevo.feature_pre_order_preference.ui.suggestion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.albevo.feature_pre_order_preference.presentation.replacement.ReplacementSuggestionState
import com.albevo.uicompose.extensions.shimmerBrush
import preview.PreviewReplacementSuggestionActions
import res.Colors
import res.Dimens

/**
 * Each val is initialised once, so callers get the same lambda instance on every access rather
 * than a new one per composition.
 */
object ComposableSingletons {

    // Shimmer placeholder for one list item: a square block followed by two lines.
    val shimmerItemContent: @Composable LazyItemScope.(Int) -> Unit = {
        Column {
            // The block is 124dp square. The clip comes before the background so the shimmer is
            // painted only inside the rounded shape; the other order would paint a square corner.
            Spacer(
                Modifier
                    .size(124.dp)
                    .clip(RoundedCornerShape(dimensionResource(Dimens.imageCornerRadius)))
                    .background(shimmerBrush(color = colorResource(Colors.shimmer)))
            )
            // The 97dp line is narrower than the 124dp block and is pinned to the start edge. The
            // padding comes before the height, so the top spacing is added outside the line's own
            // height.
            Spacer(
                Modifier
                    .align(Alignment.Start)
                    .padding(top = dimensionResource(Dimens.lineSpacing))
                    .height(dimensionResource(Dimens.lineHeight))
                    .width(97.dp)
                    .clip(RoundedCornerShape(dimensionResource(Dimens.lineCornerRadius)))
                    .background(shimmerBrush(color = colorResource(Colors.shimmer)))
            )
            // This second line matches the block's 124dp width, and its bottom padding leaves a
            // gap below the item.
            Spacer(
                Modifier
                    .padding(
                        top = dimensionResource(Dimens.lineTopPadding),
                        bottom = dimensionResource(Dimens.lineSpacing)
                    )
                    .height(dimensionResource(Dimens.lineHeight))
                    .width(124.dp)
                    .clip(RoundedCornerShape(dimensionResource(Dimens.lineCornerRadius)))
                    .background(shimmerBrush(color = colorResource(Colors.shimmer)))
            )
        }
    }

    /**
     * Wired to PreviewReplacementSuggestionActions rather than to any actions passed in by a
     * caller.
     */
    val loadingReplacementSuggestionContent: @Composable () -> Unit = {
        ReplacementSuggestionContainer(ReplacementSuggestionState.Loading, PreviewReplacementSuggestionActions)
    }
}
