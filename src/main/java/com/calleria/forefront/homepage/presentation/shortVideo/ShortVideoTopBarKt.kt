/*
 * Builds the short-video top bar: a full-width decorative background image, with a row on top that
 * holds a back arrow and a single-line centred title. The outer Box stacks its children, so the
 * padded row is drawn over the image. The caller supplies the title text, whether back is allowed,
 * and the callback to run when the arrow is tapped. When back is disabled, the arrow still shows
 * but gets no click handler.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.calleria.forefront.AppColors
import com.calleria.forefront.AppDimens
import com.calleria.forefront.AppIcons
import com.albevo.uicompose.extensions.WidthSpacer
import com.albevo.uicompose.extensions.debouncedClickable
import theme.appTypography

@Composable
fun ShortVideoTopBar(
    title: String,
    isBackDisabled: Boolean,
    onBackClick: () -> Unit
) {
    Box {
        // The background is cropped to the full width and a fixed height, then rotated 180
        // degrees, so it is drawn upside down relative to the vector asset. Its null content
        // description marks it as decorative for accessibility.
        Image(
            imageVector = ImageVector.vectorResource(AppIcons.topBarBackground),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .fillMaxWidth()
                .height(dimensionResource(AppDimens.topBarBackgroundHeight))
                .rotate(180f),
            contentScale = ContentScale.Crop,
        )
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(AppDimens.defaultSpacing),
                    top = dimensionResource(AppDimens.topBarTopPadding),
                    end = dimensionResource(AppDimens.defaultSpacing),
                )
        ) {
            Row {
                Image(
                    imageVector = ImageVector.vectorResource(AppIcons.backArrow),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        // Back icon only reacts to taps while back is enabled
                        .let {
                            if (!isBackDisabled)
                                it.debouncedClickable { onBackClick() }
                            else
                                it
                        },
                    contentScale = ContentScale.Fit,
                )
                WidthSpacer(AppDimens.topBarBackSpacing)
                // The end padding is applied before fillMaxWidth, so the title box takes all the
                // width left after the arrow and spacer. The centred text is then placed within
                // that width minus the end padding.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .wrapContentHeight()
                        .padding(end = dimensionResource(AppDimens.topBarTitleEndPadding))
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // Long titles are cut to one line with an ellipsis instead of wrapping, so the
                    // row's height stays set by the arrow and a single text line.
                    Text(
                        text = title,
                        color = colorResource(AppColors.topBarTitle),
                        style = appTypography().title.medium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
