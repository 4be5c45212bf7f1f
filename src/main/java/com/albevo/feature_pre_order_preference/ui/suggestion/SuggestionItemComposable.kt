/*
 * Draws one shimmering placeholder for a suggestion card, stacked in a Column: a 124dp square,
 * then a 97dp bar, then a 124dp bar. All three use the same shimmer brush and colour, clipped to
 * rounded corners taken from the skeleton tokens.
 */
package com.albevo.feature_pre_order_preference.ui.suggestion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import app.ui.ids.SkeletonColorKey
import app.ui.ids.SkeletonTokenKeys
import com.albevo.uicompose.extensions.shimmerBrush

object SuggestionItemComposable {
    @Composable
    fun LazyItemScope.renderSuggestionItem(index: Int) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // size sets both sides to 124dp, and clip comes before background so the shimmer is
            // drawn only inside the rounded shape.
            Spacer(
                modifier = Modifier
                    .size(124.dp)
                    .clip(RoundedCornerShape(dimensionResource(SkeletonTokenKeys.cornerLarge)))
                    .background(shimmerBrush(color = colorResource(SkeletonColorKey.shimmer)))
            )

            // Padding comes before height, so the top gap is added outside the lineHeight bar and
            // the shimmer covers the bar only; the whole slot is spacingSmall plus lineHeight
            // tall. align(Start) matches the Column's own alignment.
            Spacer(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(top = dimensionResource(SkeletonTokenKeys.spacingSmall))
                    .height(dimensionResource(SkeletonTokenKeys.lineHeight))
                    .width(97.dp)
                    .clip(RoundedCornerShape(dimensionResource(SkeletonTokenKeys.cornerSmall)))
                    .background(shimmerBrush(color = colorResource(SkeletonColorKey.shimmer)))
            )

            // The same modifier order applies here, leaving lineSpacing above and spacingSmall
            // below unpainted around a lineHeight bar. Its 124dp width equals the square's, so
            // this bar lines up with both edges of the square, while the 97dp bar above ends
            // short.
            Spacer(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(SkeletonTokenKeys.lineSpacing),
                        bottom = dimensionResource(SkeletonTokenKeys.spacingSmall)
                    )
                    .height(dimensionResource(SkeletonTokenKeys.lineHeight))
                    .width(124.dp)
                    .clip(RoundedCornerShape(dimensionResource(SkeletonTokenKeys.cornerSmall)))
                    .background(shimmerBrush(color = colorResource(SkeletonColorKey.shimmer)))
            )
        }
    }
}
