/*
 * Draws a 72dp-high tappable promotion banner whose content is laid out left to right in a
 * ConstraintLayout: a start image, a text row, an icon box and an end image. The two images are
 * pinned to the parent's start and end edges. The icon box sits against the end image, and the
 * text row stretches across whatever width is left between them. The row and the icon box share
 * one background color and one spacing dimension. The optional image, title and subtitle are each
 * drawn only when they are non-null.
 */
package com.albevo.uicompose.widgets.cartPromoBanners

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.res.colors.AppDimens
import app.res.colors.AppIcons
import app.res.colors.ColorIds
import theme.getTypography
import com.albevo.uicompose.extensions.clickableWithoutRipple
import com.albevo.uicompose.widgets.RemoteImage

@Composable
fun CartPromotionBannerView(imageUrl: String?, title: String?, subtitle: String?, onClick: () -> Unit, modifier: Modifier = Modifier
) {
    // The row and the icon box both use this background, so together they read as one continuous
    // strip between the two edge images.
    val color = ColorIds.promoBannerBackground
    val padding = AppDimens.promoBannerSpacing
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(72.dp)
            .clickableWithoutRipple {
                onClick()
            }
    ) {
        // Only the named references are linked below; the second destructured reference is never
        // given to constrainAs.
        val (scissors, _, bgEnd, text, icon) = createRefs()
        Image(
            painter = painterResource(AppIcons.promoBannerStart),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(scissors) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                }
        )
        Row(
            Modifier
                .constrainAs(text) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(scissors.end)
                    end.linkTo(icon.start)
                    // Without fillToConstraints the row would wrap its content and be centered
                    // between its anchors, instead of spanning the full gap.
                    width = Dimension.fillToConstraints
                }
                .fillMaxHeight()
                .background(colorResource(color)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null imageUrl drops the image, but the spacer after it stays, so the text still
            // starts one padding away from the start image.
            imageUrl?.let { RemoteImage(it, modifier = Modifier.size(dimensionResource(AppDimens.promoBannerImageSize))) }
            Spacer(modifier = Modifier.width(dimensionResource(padding)))

            Column(
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The gap spacer lives inside the title branch, so a subtitle shown alone has no
                // top gap.
                title?.let {
                    Text(
                        text = it,
                        color = colorResource(ColorIds.promoBannerTitle),
                        style = getTypography().title().medium
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(AppDimens.promoBannerTextSpacing)))
                }
                subtitle?.let {
                    Text(
                        text = it,
                        color = colorResource(ColorIds.promoBannerSubtitle),
                        style = getTypography().body().small
                    )
                }


            }
            // This trailing spacer keeps the longest text one padding away from the icon box.
            Spacer(modifier = Modifier.width(dimensionResource(padding)))

        }
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .background(colorResource(color))
                .padding(top = dimensionResource(padding))
                .constrainAs(icon) {
                    // With no start constraint, the box is only as wide as the icon and hugs the
                    // end image.
                    end.linkTo(bgEnd.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(AppIcons.promoBannerIcon),
                contentDescription = null,
            )
        }
        Image(
            painter = painterResource(AppIcons.promoBannerEnd),
            contentDescription = null,
            modifier = Modifier.constrainAs(bgEnd) {
                // The end image is vertically centered and flush with the parent's end, anchoring
                // the icon box.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            }
        )
    }
}
