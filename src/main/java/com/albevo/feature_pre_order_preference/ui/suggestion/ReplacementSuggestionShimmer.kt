/*
 * Draws a loading placeholder made only of shimmering rounded blocks: a title bar, a half-width
 * subtitle line, a horizontal row of three white shadowed cards with placeholder lines inside,
 * then one more half-width line and a full-width bar. Every block is filled with shimmerBrush in
 * Colors.Shimmer and clipped to a rounded shape. All sizes, margins and radii come from Dimens
 * resources, apart from the fixed 20.dp card shadow. There is no state and no input, so the layout
 * is the same on every composition.
 */
package com.albevo.feature_pre_order_preference.ui.suggestion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.extensions.shimmerBrush
import com.albevo.uicompose.theme.AppTheme
import resources.Colors
import resources.Dimens

/**
 * Wraps ShimmerContainer in AppTheme so that it can read theme values; because it is private, only
 * code in this file can call it.
 */
@Composable
private fun ReplacementSuggestionContainer_Shimmer() {
    AppTheme { ShimmerContainer() }
}

@Composable
fun ShimmerContainer() {
    // The Column adds no spacing of its own, so each gap between blocks comes only from that
    // block's own padding.
    Column(
        modifier = Modifier
    ) {

        //Title
        Spacer(
            modifier = Modifier
                .padding(
                    start = dimensionResource(Dimens.MarginMedium),
                    top = dimensionResource(Dimens.MarginMedium),
                    end = dimensionResource(Dimens.MarginMedium),
                    bottom = dimensionResource(Dimens.MarginSmall)
                )
                .fillMaxWidth()
                .height(dimensionResource(Dimens.RegularSize))
                .clip(RoundedCornerShape(dimensionResource(Dimens.CornerRadius)))
                .background(
                    brush = shimmerBrush(
                        color = colorResource(Colors.Shimmer)
                    )
                )
        )

        //Subtitle
        Spacer(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(Dimens.MarginMedium),
                    vertical = dimensionResource(Dimens.MarginMedium)
                )
                .fillMaxWidth(0.5f)
                .height(dimensionResource(Dimens.ShimmerLineHeight))
                .clip(RoundedCornerShape(dimensionResource(Dimens.CornerRadius)))
                .background(
                    brush = shimmerBrush(
                        color = colorResource(Colors.Shimmer)
                    )
                )
        )


        // The row always shows exactly three placeholder cards, whatever data follows.
        // MarginMedium is padding on all sides of the row's content, and the cards are MarginSmall
        // apart. Because the row is lazy, cards wider than the screen scroll sideways rather than
        // being squeezed.
        LazyRow(
            contentPadding = PaddingValues(dimensionResource(Dimens.MarginMedium)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(Dimens.MarginSmall)),
            content = {

                items(3) {
                    // The top padding comes before shadow and background, so the white rounded
                    // card and its shadow start MarginSmall below the slot. The shadow and the
                    // background use the same CornerRadius shape, so their corners line up. The
                    // width is fixed by ReplacementSuggestionCardWidth, and the height follows the
                    // content.
                    Box(
                        modifier = Modifier
                            .width(dimensionResource(Dimens.ReplacementSuggestionCardWidth))
                            .wrapContentHeight()
                            .padding(top = dimensionResource(Dimens.MarginSmall))
                            .shadow(
                                elevation = 20.dp,
                                shape = RoundedCornerShape(dimensionResource(Dimens.CornerRadius))
                            )
                            .background(color = Color.White, shape = RoundedCornerShape(dimensionResource(Dimens.CornerRadius)))
                    ) {
                        // Insets all placeholder lines by MarginMedium from the card's white edge.
                        Column(
                            modifier = Modifier
                                .padding(dimensionResource(Dimens.MarginMedium))
                        ) {
                            // The corner radius equals the line's own height. Two corners on one
                            // side would then add up to twice the height, so the shape scales them
                            // down to half the height, which gives the line fully rounded pill
                            // ends.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(dimensionResource(Dimens.ShimmerHeightSmall))
                                    .clip(RoundedCornerShape(dimensionResource(Dimens.ShimmerHeightSmall)))
                                    .background(
                                        brush = shimmerBrush(
                                            color = colorResource(Colors.Shimmer)
                                        )
                                    )
                            )
                            // The padding comes before the height, so the slot is MarginMedium
                            // plus ShimmerHeightSmall tall. Clip and background act only on the
                            // inner ShimmerHeightSmall part, which leaves a blank gap above the
                            // line.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        top = dimensionResource(Dimens.MarginMedium)
                                    )
                                    .height(dimensionResource(Dimens.ShimmerHeightSmall))
                                    .clip(RoundedCornerShape(dimensionResource(Dimens.CornerRadius)))
                                    .background(
                                        brush = shimmerBrush(
                                            color = colorResource(Colors.Shimmer)
                                        )
                                    )
                            )
                            // A shorter half-width line with the smaller ShimmerHeightXSmall
                            // height. It uses CornerRadiusMedium instead of the card's
                            // CornerRadius.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth(0.5f)
                                    .padding(
                                        top = dimensionResource(Dimens.MarginSmall)
                                    )
                                    .height(dimensionResource(Dimens.ShimmerHeightXSmall))
                                    .clip(RoundedCornerShape(dimensionResource(Dimens.CornerRadiusMedium)))
                                    .background(
                                        brush = shimmerBrush(
                                            color = colorResource(Colors.Shimmer)
                                        )
                                    )
                            )
                            // Together with the Column's bottom padding, this makes the empty
                            // space under the last line twice MarginMedium.
                            Spacer(modifier = Modifier.height(dimensionResource(Dimens.MarginMedium)))
                        }
                    }

                }
            }
        )

        // Repeats the subtitle placeholder below the card row: a half-width line of
        // ShimmerLineHeight.
        Spacer(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(Dimens.MarginMedium),
                    vertical = dimensionResource(Dimens.MarginMedium)
                )
                .fillMaxWidth(0.5f)
                .height(dimensionResource(Dimens.ShimmerLineHeight))
                .clip(RoundedCornerShape(dimensionResource(Dimens.CornerRadius)))
                .background(
                    brush = shimmerBrush(
                        color = colorResource(Colors.Shimmer)
                    )
                )
        )

        // A full-width bar of ShimmerBarHeight with its own ShimmerBarCornerRadius. Its horizontal
        // padding keeps it inset by MarginMedium on both sides.
        Spacer(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(Dimens.MarginMedium),
                    vertical = dimensionResource(Dimens.MarginMedium)
                )
                .fillMaxWidth()
                .height(dimensionResource(Dimens.ShimmerBarHeight))
                .clip(RoundedCornerShape(dimensionResource(Dimens.ShimmerBarCornerRadius)))
                .background(
                    brush = shimmerBrush(
                        color = colorResource(Colors.Shimmer)
                    )
                )
        )

    }
}
