/*
 * Builds a screen's top bar as a stack. A stretched, half-turned arrow drawable forms the
 * backdrop, and over it a padded row holds a back arrow and a centred one-line title. The caller
 * supplies the title text and the back action. hideBack only decides whether the arrow reacts to
 * taps; the arrow is drawn either way.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.calleria.forefront.Colors
import com.calleria.forefront.Dimens
import com.calleria.forefront.DrawableIds
import com.albevo.uicompose.extensions.HorizontalSpace
import com.albevo.uicompose.extensions.safeClick
import com.albevo.uicompose.theme.getLocalTypography

@Composable
fun ToolbarBlock(
    title: String,
    hideBack: Boolean,
    onBackClick: () -> Unit,
) {
    Box {
        // This image is drawn first, so the row below lies on top of it. The forward arrow is
        // scaled to the strip's height across the full width and rotated 180 degrees.
        Image(
            imageVector = ImageVector.vectorResource(DrawableIds.ICON_ARROW_FORWARD),
            modifier = Modifier
                .align(Alignment.TopStart)
                .fillMaxWidth()
                .height(dimensionResource(Dimens.ButtonSmall400))
                .rotate(180f),
            contentScale = ContentScale.FillHeight,
            contentDescription = null,
        )
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(Dimens.Margin400),
                    top = dimensionResource(Dimens.ToolbarPaddingTop),
                    end = dimensionResource(Dimens.Margin400),
                ),
        ) {
            Row {
                // RoundedCornerShape(50) is read as a percent, giving a circular clip. The click
                // modifier is chained only when hideBack is false. The remember call, keyed on
                // onBackClick, keeps the same wrapper lambda until a new callback arrives, so the
                // modifier does not change on every recomposition.
                Image(
                    imageVector = ImageVector.vectorResource(DrawableIds.ICON_ARROW_BACK),
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .then(if (!hideBack) Modifier.safeClick(
                            onClick = remember(onBackClick) { { onBackClick() } }
                        ) else Modifier),
                    contentScale = ContentScale.Crop,
                    contentDescription = null,
                )
                HorizontalSpace(Dimens.Margin1200)
                // The title box fills the width left after the icon and spacer, keeps an end
                // padding and centres the text. Long titles are cut to one line with an ellipsis.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .wrapContentWidth()
                        .padding(end = dimensionResource(Dimens.ToolbarTitlePaddingEnd))
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        title, color = colorResource(Colors.onSurfaceTranslucent),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = getLocalTypography().headline.style
                    )
                }
            }
        }
    }
}
