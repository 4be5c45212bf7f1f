/*
 * Draws a skeleton of shimmering placeholder shapes for a suggestion section. A Column stacks,
 * from top to bottom, a full-width header bar, a half-width line, a horizontal row of placeholder
 * items, another half-width line and a tall full-width block. Each bar is a Spacer whose modifier
 * chain pads it, sizes it from Dimens resources, clips it to a rounded shape and fills it with
 * shimmerBrush in the placeholder colour. The row passes its LazyListScope to
 * buildSuggestionItems, which adds OptionsCount items rendered through SuggestionItemComposable.
 */
package com.albevo.feature_pre_order_preference.ui.suggestion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.albevo.uicompose.extensions.shimmerBrush
import designsystem.Colors
import designsystem.Dimens

@Composable
fun SuggestionSection() {
    Column {
        // Padding comes before clip and background, so the shimmer fills only the rounded inner
        // area. The bottom padding here is itemSpacing rather than screenPadding, so the gap to
        // the next bar is itemSpacing plus that bar's top screenPadding.
        Spacer(
            modifier = Modifier
                .padding(
                    start = dimensionResource(Dimens.screenPadding),
                    top = dimensionResource(Dimens.screenPadding),
                    end = dimensionResource(Dimens.screenPadding),
                    bottom = dimensionResource(Dimens.itemSpacing)
                )
                .fillMaxWidth()
                .height(dimensionResource(Dimens.headerHeight))
                .clip(RoundedCornerShape(dimensionResource(Dimens.lineCornerRadius)))
                .background(
                    shimmerBrush(
                        color = colorResource(Colors.placeholder)
                    )
                )
        )
        // fillMaxWidth(0.5f) takes half the width left after the horizontal padding. For example,
        // 360dp available with 16dp padding on each side gives (360 − 32) × 0.5 = 164dp.
        Spacer(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(Dimens.screenPadding),
                    vertical = dimensionResource(Dimens.screenPadding)
                )
                .fillMaxWidth(0.5f)
                .height(dimensionResource(Dimens.lineHeight))
                .clip(RoundedCornerShape(dimensionResource(Dimens.lineCornerRadius)))
                .background(
                    shimmerBrush(
                        color = colorResource(Colors.placeholder)
                    )
                )
        )
        // spacedBy puts itemSpacing only between items, while contentPadding adds screenPadding
        // around the whole row on every side.
        LazyRow(
            contentPadding = PaddingValues(dimensionResource(Dimens.screenPadding)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(Dimens.itemSpacing))
        ) {
            buildSuggestionItems(this)
        }
        Spacer(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(Dimens.screenPadding),
                    vertical = dimensionResource(Dimens.screenPadding)
                )
                .fillMaxWidth(0.5f)
                .height(dimensionResource(Dimens.lineHeight))
                .clip(RoundedCornerShape(dimensionResource(Dimens.lineCornerRadius)))
                .background(
                    shimmerBrush(
                        color = colorResource(Colors.placeholder)
                    )
                )
        )
        Spacer(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(Dimens.screenPadding),
                    vertical = dimensionResource(Dimens.screenPadding)
                )
                .fillMaxWidth()
                .height(dimensionResource(Dimens.blockHeight))
                .clip(RoundedCornerShape(dimensionResource(Dimens.blockCornerRadius)))
                .background(
                    shimmerBrush(
                        color = colorResource(Colors.placeholder)
                    )
                )
        )
    }
}

/**
 * This count is fixed, so the row always shows three placeholder items.
 */
private val OptionsCount = 3

/**
 * Each item receives its index, 0 to 2, and draws it with renderSuggestionItem, called inside
 * SuggestionItemComposable's scope through with.
 */
private fun buildSuggestionItems(scope: LazyListScope) {
    scope.items(
        count = OptionsCount,
        itemContent = { index ->
            with(SuggestionItemComposable) { renderSuggestionItem(index) }
        }
    )
}
