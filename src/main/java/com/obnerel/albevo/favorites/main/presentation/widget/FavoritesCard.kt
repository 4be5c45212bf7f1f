/*
 * Draws a clickable favorites card: a square rounded panel holding a two-by-two grid of
 * thumbnails, then a one-line title and a one-line description. The caller's URL list is padded or
 * cut to four entries and passed to the grid. The grid's item lambda comes from
 * FavoritesWidgetPreviews and reaches thumbnailImage through ThumbnailPreviewContent. Each
 * thumbnail paints a placeholder color under a remote image, and the light theme adds a soft top
 * inner shadow to the panel.
 */
package com.obnerel.albevo.favorites.main.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.getTypography
import app.ui.constants.AppColors
import app.ui.constants.Dimens
import app.ui.constants.DrawableIds
import com.albevo.uicompose.extensions.HeightSpacer
import com.albevo.uicompose.extensions.scaledClickable
import com.albevo.uicompose.extensions.coloredShadow as topInnerShadow
import com.albevo.uicompose.widgets.RemoteImage
import com.albevo.uicompose.widgets.CommonGrid as itemGrid

@Composable
fun favoritesCard(
    title: String,
    description: String,
    thumbnailsUrls: List<String?>,
    onClick: () -> Unit,
) {
    // Always four grid slots; missing thumbnails become null
    val paddedUrls =
        remember(thumbnailsUrls) {
            // getOrNull fills the gaps: two URLs give [a, b, null, null], and six keep only the
            // first four; remember recomputes the list only when thumbnailsUrls changes.
            List(4) { index -> thumbnailsUrls.getOrNull(index) }
        }

    Column(
        modifier = Modifier.scaledClickable(onClick = onClick),
    ) {
        val cornerRadius = dimensionResource(Dimens.cornerRadius)
        val padding = dimensionResource(Dimens.contentPadding)
        val isDark = isSystemInDarkTheme()
        // The card color follows the system dark setting through isSystemInDarkTheme.
        val backgroundColor =
            colorResource(if (isDark) AppColors.cardBackgroundDark else AppColors.cardBackgroundLight)

        // aspectRatio(1f) makes the panel square, so its height equals the width it is given.
        var imageModifier =
            Modifier
                .aspectRatio(1f)

        // The inner shadow is only drawn in the light theme
        if (!isDark) {
            // The shadow comes before clip in the chain, so the later clip does not cut it off.
            imageModifier =
                imageModifier
                    .topInnerShadow(
                        color = Color.Black.copy(alpha = 0.1f),
                        cornerRadius = cornerRadius,
                        shadowRadius = 40.dp,
                        offsetY = 4.dp,
                    )
        }

        // clip comes before background so the fill takes the rounded shape, and padding comes last
        // so the grid sits inside the colored area.
        Box(
            modifier =
                imageModifier
                    .clip(RoundedCornerShape(cornerRadius))
                    .background(backgroundColor)
                    .padding(padding),
        ) {
            // Two columns over four entries give two rows, and the spacing equals the padding, so
            // the gaps between thumbnails match the border around them.
            itemGrid(
                columns = 2,
                items = paddedUrls,
                horizontalSpacing = padding,
                verticalSpacing = padding,
                item = FavoritesWidgetPreviews.previewThumbnailsContent,
            )
        }
        HeightSpacer(Dimens.spacing)
        val titleStyle = getTypography().title.medium
        val titleColor = colorResource(AppColors.titleColor)
        // Long titles are cut to one line with an ellipsis, and the description below follows the
        // same rule.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = titleColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = titleStyle,
        )
        HeightSpacer(Dimens.contentPadding)
        val descriptionStyle = getTypography().body.regular
        val descriptionColor = colorResource(AppColors.descriptionColor)
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            color = descriptionColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = descriptionStyle,
        )
    }
}

@Composable
internal fun thumbnailImage(url: String?) {
    // colorResource is composable, so the color is read here and not inside the drawWithContent
    // lambda, which runs in a draw scope.
    val placeholderColor = colorResource(AppColors.placeholder)
    val modifier =
        Modifier
            .aspectRatio(1f)
            .clip(RoundedCornerShape(dimensionResource(Dimens.thumbnailRadius)))
            .drawWithContent {
                // The placeholder color is drawn before drawContent, so the loaded image (or the
                // placeholder drawable) is painted over it.
                drawRect(color = placeholderColor)
                drawContent()
            }

    RemoteImage(
        url = url,
        modifier = modifier,
        placeholder = DrawableIds.fileBadge,
    )
}
