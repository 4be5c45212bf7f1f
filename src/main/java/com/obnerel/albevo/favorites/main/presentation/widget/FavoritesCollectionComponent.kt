/*
 * Renders one favorites collection as a clickable card. A square rounded box holds a two-by-two
 * grid of thumbnails, and a one-line title and a one-line description sit below it. The thumbnail
 * list is always cut or padded to exactly four entries, so the grid keeps the same shape whatever
 * the wrapper holds. The system dark-theme flag picks the box background and decides whether a
 * shadow is drawn. Each cell goes to ThumbnailImage, which loads the image, sets a placeholder and
 * tints it with an overlay color.
 */
package com.obnerel.albevo.favorites.main.presentation.widget

import resources.ColorIds
import resources.DimenIds
import resources.ImageIds
import wrappers.ThumbnailListWrapper
import wrappers.toThumbnailListWrapper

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.albevo.uicompose.extensions.HorizontalSpace
import com.albevo.uicompose.extensions.appClickable
import com.albevo.uicompose.extensions.coloredShadow
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import com.albevo.uicompose.widgets.CommonGrid
import com.albevo.uicompose.widgets.RemoteImage as CommonImage

@Composable
fun FavoritesCollectionComponent(title: String, description: String, thumbnailsUrls: ThumbnailListWrapper, onClick: () -> Unit) {
    // Always four grid cells; missing thumbnails stay null
    val firstItems = remember(thumbnailsUrls) {
        // The list is rebuilt only when thumbnailsUrls changes by equality, so recompositions
        // reuse the same four-entry list.
        val items = ArrayList<String?>()
        for (index in 0 until 4) {
            // Indices 0 to 3 map row by row: 0 and 1 form the top row, 2 and 3 the bottom.
            items.add(thumbnailsUrls.getOrNull(index))
        }
        items
    }
    // The click target covers the whole column, so the image box and both texts respond to
    // onClick.
    Column(modifier = Modifier.appClickable(onClick = onClick)) {
        val cornerRadius = dimensionResource(id = DimenIds.cardCornerRadius)
        val innerSpacing = dimensionResource(id = DimenIds.innerSpacing)
        val isDarkTheme = isSystemInDarkTheme()
        val background = if (isDarkTheme) ColorIds.backgroundDark else ColorIds.backgroundLight
        // The box takes the column's width and is made just as tall.
        var ratio = Modifier.aspectRatio(1f)
        if (!isDarkTheme) {
            // The shadow is drawn only in the light theme. It is 10% black and uses the same
            // corner radius as the clip. It is applied before clip, so the clip does not cut it
            // off.
            ratio = ratio.coloredShadow(Color.Black.copy(alpha = 0.1f), cornerRadius, 40.dp, 4.dp)
        }
        Box(
            modifier = ratio
                .clip(RoundedCornerShape(cornerRadius))
                .background(colorResource(id = background))
                .padding(innerSpacing)) {
            // Spacing between cells equals the box padding, so the outer margins match the inner
            // gaps.
            CommonGrid(
                items = firstItems,
                columns = 2,
                horizontalSpacing = innerSpacing,
                verticalSpacing = innerSpacing) { thumbnail: String? ->
                ThumbnailImage(thumbnail)
            }
        }
        HorizontalSpace(DimenIds.titleTopSpace)
        // The title is cut to one line with an ellipsis.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = ColorIds.titleText),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getLocalTypography().title.medium)
        HorizontalSpace(DimenIds.innerSpacing)
        // The description is limited to one ellipsized line, like the title.
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = ColorIds.descriptionText),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getLocalTypography().body.regular)
    }
}

@Preview
@Composable
fun FavoritesCollectionComponent_Preview() {
    AppTheme {
        FavoritesCollectionComponent("All items", "5 items", listOf("", "", "", "").toThumbnailListWrapper(), {})
    }
}

@Composable
private fun ThumbnailImage(thumbnail: String?) {
    // colorResource is composable, so the color is read here and not inside the draw lambda.
    val overlayColor = colorResource(id = ColorIds.thumbnailOverlay)
    CommonImage(
        thumbnail,
        Modifier
            .aspectRatio(1f)
            .clip(RoundedCornerShape(dimensionResource(id = DimenIds.thumbnailCornerRadius)))
            .drawWithContent(remember(overlayColor) {
                {
                    // The image is drawn first, then the overlay over the whole cell, so the tint
                    // sits on top. The earlier clip rounds the overlay's corners.
                    drawContent()
                    drawRoundRect(color = overlayColor)
                }
            }),
        placeholder = ImageIds.thumbnailPlaceholder)
}
