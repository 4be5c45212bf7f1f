/*
 * Renders a horizontal listing card with a square remote image on the left, drawn with a tinted
 * overlay. A text column on the right holds the title, an optional subtitle, a row of formatted
 * numbers and counts, and an optional badge. Each nullable argument left null drops its element
 * from the layout. The row takes its height from its children's minimum intrinsic heights, so the
 * column can stretch to match the image when nothing else fills it.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import app.ids.resources.AppColors
import app.ids.resources.AppDimens
import app.ids.resources.DrawableIds
import app.ids.resources.StringIds
import app.theme.appTypography
import com.calleria.formatPriceDecimal
import com.albevo.uicompose.widgets.RemoteImage

/**
 * Only title and rating are always shown. Every other nullable argument hides its element when
 * null, and imageUrl may be null.
 */
@Composable
fun renderListing(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    title: String,
    subtitle: String? = null,
    rating: Double,
    reviewCount: Double? = null,
    minCount: Int? = null,
    maxCount: Int? = null,
    badge: String? = null,
) {
    // IntrinsicSize.Min gives the row a definite height, the largest minimum intrinsic height
    // among its children. That bound is what lets the column's fillMaxHeight resolve to a finite
    // height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(AppDimens.itemSpacing))
    ) {
        // The color is read here, in composition, because colorResource is composable and cannot
        // be called inside the drawWithContent draw scope below.
        val overlay = colorResource(AppColors.imageOverlay)
        RemoteImage(
            url = imageUrl,
            modifier = Modifier
                .size(dimensionResource(AppDimens.imageSize))
                .clip(RoundedCornerShape(dimensionResource(AppDimens.imageCornerRadius)))
                .drawWithContent {
                    // The image is drawn first and the overlay second, so the tint covers the
                    // picture. The overlay rectangle fills the whole draw area, and the earlier
                    // clip rounds its corners.
                    drawContent()
                    drawRoundRect(color = overlay)
                }
                .aspectRatio(1f),
            placeholderRes = DrawableIds.imagePlaceholder,
        )
        // This one value sets the top gap before the subtitle, the value row and the badge, and
        // also the badge's inner vertical padding.
        val spacing = dimensionResource(AppDimens.smallSpacing)
        // SpaceBetween only has an effect with fillMaxHeight. It then pins the title to the top
        // and the value row to the bottom, lining them up with the image's edges. Otherwise the
        // column just wraps its content.
        Column(
            // Only stretch to full height when there is no subtitle or badge
            modifier = if (subtitle == null && badge == null) Modifier.fillMaxHeight() else Modifier,
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = title,
                color = colorResource(AppColors.textPrimary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = appTypography().title.primary
            )
            subtitle?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = spacing),
                    color = colorResource(AppColors.textSecondary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = appTypography().caption.secondary
                )
            }
            Row(
                modifier = Modifier.padding(top = spacing),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(AppDimens.smallSpacing)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The rating passes through formatPriceDecimal with the current context.
                Text(
                    text = rating.formatPriceDecimal(LocalContext.current),
                    color = colorResource(AppColors.textPrimary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = appTypography().price.primary
                )
                // When present, reviewCount is shown beside the rating in secondary color with a
                // strike-through.
                if (reviewCount != null) {
                    Text(
                        text = reviewCount.formatPriceDecimal(LocalContext.current),
                        color = colorResource(AppColors.textSecondary),
                        textDecoration = TextDecoration.LineThrough,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = appTypography().caption.secondary
                    )
                }
                // The weighted spacer takes all leftover row width and pushes the counts to the
                // trailing edge. It is added only when at least one count will appear. For
                // example, minCount = 3 with maxCount = null gives one spacer plus a single count
                // at the right.
                if (maxCount != null || minCount != null) {
                    Spacer(modifier = Modifier.weight(1f))
                }
                // maxCount comes before minCount and is struck through in secondary color.
                // minCount uses the primary price style.
                if (maxCount != null) {
                    Text(
                        text = stringResource(StringIds.countFormat, maxCount),
                        color = colorResource(AppColors.textSecondary),
                        textDecoration = TextDecoration.LineThrough,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = appTypography().caption.secondary
                    )
                }
                if (minCount != null) {
                    Text(
                        text = stringResource(StringIds.countFormat, minCount),
                        color = colorResource(AppColors.textPrimary),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = appTypography().price.primary
                    )
                }
            }
            // Modifier order matters here. Padding before background leaves the gap outside the
            // colored pill, while padding after background becomes the pill's inner padding.
            if (badge != null) {
                Text(
                    text = badge,
                    modifier = Modifier
                        .padding(top = spacing)
                        .background(
                            color = colorResource(AppColors.badgeBackground),
                            shape = RoundedCornerShape(dimensionResource(AppDimens.badgeCornerRadius))
                        )
                        .padding(
                            horizontal = dimensionResource(AppDimens.badgeHorizontalPadding),
                            vertical = dimensionResource(AppDimens.smallSpacing)
                        ),
                    color = colorResource(AppColors.textSecondary),
                    style = appTypography().caption.secondary
                )
            }
        }
    }
}
