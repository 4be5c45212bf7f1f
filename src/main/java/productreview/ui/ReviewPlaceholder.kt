/*
 * Draws a loading skeleton with the same card background, corner radii and spacer sequence as the
 * product card. Shimmer-filled boxes stand in for the image, badge and name, and a rating bar is
 * shown with a zero rating and a callback that does nothing. The card's bottom padding uses
 * Spacing.paddingBottomInner rather than the value used by the product card. The composable takes
 * no data, so its layout is fixed except for the caller's modifier.
 */
package productreview.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.albevo.uicompose.extensions.HeightSpacer
import com.albevo.uicompose.extensions.shimmerBrush
import com.albevo.uicompose.widgets.RatingBar
import designsystem.AppColors
import designsystem.Spacing
import vectorres.ColorResolver
import vectorres.DimenResolver

// Shimmering skeleton laid out like ProductReviewItem.
@Composable
fun ReviewPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier =
            modifier
                .background(
                    color = ColorResolver.resolve(AppColors.cardBackground),
                    shape = RoundedCornerShape(DimenResolver.resolve(Spacing.cornerRadius)),
                ).padding(
                    start = DimenResolver.resolve(Spacing.padding),
                    top = DimenResolver.resolve(Spacing.padding),
                    end = DimenResolver.resolve(Spacing.padding),
                    bottom = DimenResolver.resolve(Spacing.paddingBottomInner),
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This square box matches the product image. Clipping before the background keeps the
        // shimmer inside the rounded corners.
        Box(
            modifier =
                Modifier
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(DimenResolver.resolve(Spacing.imageCornerRadius)))
                    .background(shimmerBrush(color = ColorResolver.resolve(AppColors.placeholder))),
        )

        HeightSpacer(Spacing.spacerAfterImage)

        Box(
            modifier =
                Modifier
                    .height(DimenResolver.resolve(Spacing.dotSizeSmall))
                    .fillMaxWidth(0.21f)
                    .clip(RoundedCornerShape(percent = 50))
                    .background(shimmerBrush(color = ColorResolver.resolve(AppColors.placeholder))),
        )

        // Matches the gap the product card puts after a badge when a name follows.
        HeightSpacer(Spacing.padding)

        Box(
            modifier =
                Modifier
                    .height(DimenResolver.resolve(Spacing.dotSizeLarge))
                    .fillMaxWidth(0.6f)
                    .clip(RoundedCornerShape(percent = 50))
                    .background(shimmerBrush(color = ColorResolver.resolve(AppColors.placeholder))),
        )

        // Matches the small gap the product card places between the name and the rating bar.
        HeightSpacer(Spacing.spacerSmall)

        // Rating 0 and an empty lambda mean user input has no effect. The placeholder color keeps
        // the bar in line with the shimmer boxes.
        RatingBar(rating = 0, ratingColor = AppColors.placeholder, onRatingChanged = { _ -> })
    }
}
