/*
 * Renders one reviewable product as a rounded card: a square remote image with a color overlay, an
 * optional business-unit badge and product name, and a rating bar. The composable holds no state
 * of its own. Each rating change goes straight to onRatingChanged, and the bar always shows
 * item.rating.ratingValue, so the shown rating changes only when the caller passes a new item. The
 * spacing between sections depends on which of the two texts are present.
 */
package productreview.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp
import app.ui.widgets.Badge
import app.ui.widgets.Caption
import app.ui.widgets.RatingBar as ProductRatingBar
import com.obnerel.albevo.product_review.model.Rating
import com.obnerel.albevo.product_review.model.ReviewableProductItem
import com.albevo.uicompose.extensions.HeightSpacer
import com.albevo.uicompose.widgets.RemoteImage
import designsystem.AppColors
import designsystem.Drawables
import designsystem.Spacing
import vectorres.ColorResolver
import vectorres.DimenResolver

@Composable
fun ProductReviewItem(
    item: ReviewableProductItem,
    onRatingChanged: (Rating) -> Unit,
    modifier: Modifier = Modifier
) {
    // Background comes before padding, so the card color also fills the padded area. The bottom
    // padding uses its own value, unlike the other three sides.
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
                    bottom = DimenResolver.resolve(Spacing.paddingBottom),
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Resolved in the composable body and then captured by the draw lambda below.
        val overlayColor = ColorResolver.resolve(AppColors.imageOverlay)
        // Clipping comes before the overlay draw, so the overlay rectangle keeps the image's
        // rounded corners. aspectRatio(1f) makes the image square.
        RemoteImage(
            url = item.productImageUrl,
            modifier =
                Modifier
                    .clip(RoundedCornerShape(DimenResolver.resolve(Spacing.imageCornerRadius)))
                    .drawWithContent {
                        drawColorOverlay(
                            color = overlayColor,
                            drawScope = this,
                        )
                    }.aspectRatio(1f),
            placeholder = Drawables.placeholder
        )

        HeightSpacer(Spacing.spacerAfterImage)

        // Badge and name are each skipped when blank, meaning empty or whitespace only. After the
        // badge, the gap is Spacing.padding when a name follows and Spacing.spacerSmall when the
        // rating bar comes next.
        if (item.businessUnitName.isNotBlank()) {
            Badge(
                name = item.businessUnitName,
                modifier = Modifier.padding(horizontal = 28.dp),
            )
            if (item.productName.isBlank()) {
                HeightSpacer(Spacing.spacerSmall)
            } else HeightSpacer(Spacing.padding)
        }

        if (item.productName.isNotBlank()) {
            Caption(
                name = item.productName,
                modifier = Modifier.padding(
                    horizontal = DimenResolver.resolve(Spacing.textStartPadding)
                ),
            )
            HeightSpacer(Spacing.spacerSmall)
        }

        // Shown in every case, even when both texts are blank, so the card never lacks a rating
        // control.
        ProductRatingBar(
            rating = item.rating.ratingValue,
            onRatingChanged = onRatingChanged,
        )
    }
}


// Draws the content first, then fills the whole area with [color] on top of it.
private fun drawColorOverlay(
    color: Color,
    drawScope: ContentDrawScope,
) {
    // Content must be drawn first so the rectangle lands on top of the image. In the reverse
    // order, the image would cover the overlay.
    drawScope.drawContent()
    drawScope.drawRect(color)
}
