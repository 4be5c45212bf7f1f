/*
 * Builds a sheet-style promotion detail screen from a CartBannerPromoDetailLauncher, stacked top
 * to bottom in a ConstraintLayout: divider, then an optional remote banner image, then an optional
 * link chip, then two text blocks, and finally a close button. The launcher's title is used as the
 * image URL and its promoId as the link, and its subtitle and imageUrl become the text. Link taps
 * and close taps go to the caller's callbacks. extractHost decides whether the chip appears and
 * supplies its label.
 */
package com.calleria.cart.presentation.cartPromoDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import app.navigation.ColorRes
import navigation.DimenRes
import app.navigation.DrawableRes
import app.navigation.StringRes
import theme.getTypography

import com.albevo.uicompose.extensions.clickableWithIndication
import com.albevo.uicompose.widgets.divider
import com.albevo.uicompose.widgets.RemoteImage
import com.albevo.uicompose.widgets.PrimaryButton

import java.net.URI

@Composable
fun CartPromotionBannerDetail(
    cartPromoDetailLauncher: CartBannerPromoDetailLauncher,
    onClickClose: () -> Unit,
    onLinkClicked: (String?) -> Unit,
) {
    val cornerRadius = dimensionResource(id = DimenRes.cornerRadius)
    val bannerImageSize = 193.dp
    val spacingMedium = dimensionResource(id = DimenRes.spacingMedium)
    val spacingLarge = dimensionResource(id = DimenRes.spacingLarge)
    val bottomMargin = dimensionResource(id = DimenRes.contentBottomSpacing)

    // Only the top corners are rounded, so the sheet's upper edge is curved while its bottom edge
    // stays square.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = cornerRadius,
                    topEnd = cornerRadius,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            )
            .background(colorResource(id = ColorRes.sheetBackground)),
    ) {
        // One reference is created for each child; the image and chip refs may be left unattached
        // when their content is absent.
        val (divider, extUrl, image, description, title, actionBtn) = createRefs()

        divider(
            modifier = Modifier.constrainAs(divider) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
        )

        // The banner image is drawn only when the launcher's title is non-null, and that title is
        // passed as the image URL.
        cartPromoDetailLauncher.title?.let {
            RemoteImage(
                url = it,
                modifier = Modifier
                    .constrainAs(image) {
                        top.linkTo(divider.bottom)
                        start.linkTo(parent.start, margin = spacingLarge)
                        end.linkTo(parent.end, margin = spacingLarge)
                        width = Dimension.fillToConstraints
                    }
                    .height(bannerImageSize),
            )
        }

        // A missing promoId becomes an empty string so extractHost always receives a String.
        val host = extractHost(cartPromoDetailLauncher.promoId.orEmpty())

        if (host != null) {
            // The click lambda is remembered with onLinkClicked and the launcher as keys, so it is
            // rebuilt only when one of them changes; it passes the full promoId, not the shortened
            // host.
            val onClick  = remember(onLinkClicked, cartPromoDetailLauncher) {
               {
                   onLinkClicked(cartPromoDetailLauncher.promoId)
               }
            }
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(50.dp))
                    .background(colorResource(id = ColorRes.chipBackground))
                    .clickableWithIndication(
                        onClick = onClick
                    )
                    .padding(horizontal = dimensionResource(id = DimenRes.chipHorizontalPadding), vertical = spacingMedium)
                    .constrainAs(extUrl) {
                        top.linkTo(divider.bottom, margin = spacingMedium)
                        start.linkTo(parent.start, margin = spacingLarge)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Absolute.spacedBy(dimensionResource(DimenRes.chipItemSpacing))
            ) {
                Text(
                    text = host,
                    color = colorResource(id = ColorRes.linkText),
                    style = getTypography().label.semiBold,
                )
                Icon(
                    imageVector = ImageVector.vectorResource(id = DrawableRes.linkIcon),
                    contentDescription = null,
                    tint = colorResource(id = ColorRes.linkIconTint)
                )
            }
        }

        // The description goes below whichever of the link chip and the banner image ends lower.
        val contentBarrier = createBottomBarrier(extUrl, image)

        Text(
            text = cartPromoDetailLauncher.subtitle.orEmpty(),
            modifier = Modifier.constrainAs(description) {
                // The margin and goneMargin are equal, so the gap above the description is
                // spacingLarge whichever of the chip and image are present.
                top.linkTo(contentBarrier, margin = spacingLarge, goneMargin = spacingLarge)
                start.linkTo(parent.start, margin = spacingLarge)
                end.linkTo(parent.end, margin = spacingLarge)
                width = Dimension.fillToConstraints
            },
            color = colorResource(id = ColorRes.textPrimary),
            style = getTypography().title.semiBold,
        )

        // The lower text block shows the launcher's imageUrl value as plain body text.
        Text(
            text = cartPromoDetailLauncher.imageUrl.orEmpty(),
            modifier = Modifier.constrainAs(title) {
                top.linkTo(description.bottom, margin = spacingMedium)
                start.linkTo(parent.start, margin = spacingLarge)
                end.linkTo(parent.end, margin = spacingLarge)
                // With both top and bottom constrained, the text stack is tied to the close button
                // and kept bottomMargin above it.
                bottom.linkTo(actionBtn.top, bottomMargin)
                width = Dimension.fillToConstraints
            },
            color = colorResource(id = ColorRes.textPrimary),
            style = getTypography().body.regular,
        )

        PrimaryButton(
            title = stringResource(id = StringRes.close),
            modifier = Modifier.constrainAs(actionBtn) {
                // The button is pinned to the bottom of the sheet, and the text chain above hangs
                // from it.
                bottom.linkTo(parent.bottom, spacingLarge)
                start.linkTo(parent.start, margin = spacingLarge)
                end.linkTo(parent.end, margin = spacingLarge)
                width = Dimension.fillToConstraints
            },
            onClick = onClickClose
        )
    }
}

// Host of the URL without a leading "www.", or null when it cannot be determined.
private fun extractHost(url: String): String? {
    // A string that java.net.URI rejects, such as one containing spaces, throws
    // URISyntaxException, and that exception is caught here and mapped to null so the chip is
    // hidden.
    return try {
        val uri = URI(url)
        uri.host?.removePrefix("www.")
    } catch (e: Exception) {
        null
    }
}
