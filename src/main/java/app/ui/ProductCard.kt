/*
 * Renders a horizontal card for a product that cannot be bought, with a dimmed square image on the
 * left and a text column on the right. The column always shows the reason, title and formatted
 * price, and adds the subtitle and badge only when they are non-null. Sizes and colours are looked
 * up through the resolvers by resource id.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import app.ids.resources.AppColors
import app.ids.resources.AppDimens
import app.ids.resources.DrawableIds
import app.theme.appTypography
import com.calleria.NumberFormatUtil
import com.albevo.uicompose.widgets.RemoteImage
import vectorres.ColorResolver
import vectorres.DimenResolver

/**
 * imageUrl is passed as is to RemoteImage along with a placeholder drawable. Leaving both subtitle
 * and badge null also switches the text column into its stretched, centred layout.
 */
@Composable
fun UnavailableProductCard(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    unavailableReasonText: String,
    title: String,
    subtitle: String? = null,
    price: Double,
    badge: String? = null,
) {
    // IntrinsicSize.Min sizes the row to the smallest height its children need. This gives a child
    // that uses fillMaxHeight a bounded height, the taller of image and text, instead of an
    // unbounded one.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(
            DimenResolver.resolve(AppDimens.cardSpacing)
        ),
    ) {
        // Resolved once before the draw lambda, so the lambda only captures a ready colour value.
        val overlayColor = ColorResolver.resolve(AppColors.imageOverlay)
        // Dimmed image with a colour overlay drawn on top of its content
        RemoteImage(
            imageUrl,
            Modifier
                .size(
                    DimenResolver.resolve(AppDimens.imageSize)
                )
                .clip(
                    RoundedCornerShape(
                        DimenResolver.resolve(AppDimens.imageCornerRadius)
                    )
                )
                .drawWithContent {
                    // The image is drawn first and the overlay on top of it, and both stay inside
                    // the rounded clip set earlier in the chain. Because alpha comes later in the
                    // chain, it dims only the image layer and not this overlay.
                    drawContent()
                    drawRoundRect(overlayColor)
                }
                .alpha(0.5f)
                .aspectRatio(1f),
            placeholder = DrawableIds.imagePlaceholder,
        )
        // This gap goes above every text line after the first, and it is reused as the badge's
        // inner vertical padding.
        val textSpacing = DimenResolver.resolve(AppDimens.textSpacing)
        // Otherwise the column keeps its own height, and Center only takes effect when the column
        // is stretched.
        Column(
            // Stretch to the row's height when there is neither a subtitle nor a badge
            modifier = if (subtitle == null && badge == null) Modifier.wrapContentHeight().fillMaxHeight() else Modifier,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = unavailableReasonText,
                style = appTypography().body.medium,
                color = ColorResolver.resolve(AppColors.unavailableReason),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                title,
                style = appTypography().headline.bold,
                modifier = Modifier.padding(top = textSpacing),
                color = ColorResolver.resolve(AppColors.textPrimary),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            if (subtitle != null) {
                Text(
                    subtitle,
                    style = appTypography().body.regular,
                    modifier = Modifier.padding(top = textSpacing),
                    color = ColorResolver.resolve(AppColors.textPrimary),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The price is formatted with the Context read from composition and is kept to a
            // single line.
            Text(
                NumberFormatUtil.formatPriceDecimal(price, LocalContext.current),
                style = appTypography().title.medium,
                modifier = Modifier.padding(top = textSpacing),
                color = ColorResolver.resolve(AppColors.textPrimary),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (badge != null) {
                // The padding before background leaves a gap outside the coloured pill, while the
                // padding after it sits inside the pill. Unlike the other lines, the badge has no
                // line limit.
                Text(
                    badge,
                    style = appTypography().body.regular,
                    modifier = Modifier
                        .padding(top = textSpacing)
                        .background(
                            ColorResolver.resolve(AppColors.badgeBackground),
                            RoundedCornerShape(DimenResolver.resolve(AppDimens.badgeCornerRadius))
                        )
                        .padding(
                            horizontal = DimenResolver.resolve(AppDimens.badgeHorizontalPadding),
                            vertical = DimenResolver.resolve(AppDimens.textSpacing)
                        ),
                    color = ColorResolver.resolve(AppColors.textPrimary),
                )
            }
        }
    }
}
