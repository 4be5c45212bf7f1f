/*
 * Draws one merchant as a row: a cropped banner image on the left and a two-line text column on
 * the right. The showDetails flag drives both lines of the column. When it is true, an info icon
 * follows the name, and the lower line shows the rating, the rating count and possibly one
 * promotion badge. When it is false, the icon is left out and the lower line holds only the
 * localized current_location string in the secondary text color.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import coil.compose.rememberAsyncImagePainter

import com.calleria.forefront.AppStrings
import com.calleria.forefront.ColorResources
import com.calleria.forefront.Dimens
import com.calleria.forefront.DrawableIds
import com.albevo.uicompose.extensions.HorizontalSpace
import com.albevo.uicompose.extensions.VerticalSpace
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography

import merchant.Merchant

/**
 * Only merchant and showDetails are read, so the card keeps no state of its own and redraws
 * entirely from these two arguments; merchant.promotions may be null and is handled below.
 */
@Composable
fun MerchantCard(
    merchant : Merchant,
    showDetails : Boolean,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Coil loads bannerUrl asynchronously, and the half-transparent black background, clipped
        // to the same rounded corners, shows wherever the painter has nothing drawn yet.
        Image(
            painter = rememberAsyncImagePainter(
                model = merchant.bannerUrl,
            ),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(Dimens.cardImageSize))
                .clip(RoundedCornerShape(dimensionResource(Dimens.borderRadiusS)))
                .background(Color.Black.copy(alpha = 0.5f)),
            contentScale = ContentScale.Crop
        )
        HorizontalSpace(width = Dimens.cardContentSpace)
        Column {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The name has no maxLines or overflow, so a long name can wrap onto further lines
                // instead of being cut.
                Text(
                    text = merchant.name,
                    style = getLocalTypography().headline1h4.asBoldStyle,
                    color = colorResource(ColorResources.textPrimary),
                )
                HorizontalSpace(width = Dimens.spaceXS)
                // This when has a single branch, so with showDetails false nothing follows the
                // name except the fixed spaceXS gap.
                when {
                    showDetails -> {
                        Image(
                            imageVector = ImageVector.vectorResource(
                                id = DrawableIds.ic_info_cog_account_info
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(
                                dimensionResource(Dimens.iconSpriteMedium)
                            ),
                        )
                    }
                }
            }
            VerticalSpace(height = Dimens.spaceM)
            Row {
                // The two branches test showDetails and its negation, so exactly one of them
                // renders for either value of the flag.
                when {
                    showDetails -> {
                        // Rating and count are joined by one space with no other separator, so a
                        // rating of 4.5 with a count of 120 reads "4.5 120".
                        Text(
                            text = "${merchant.rating} ${merchant.ratingCount}",
                            style = getLocalTypography().b1b2body1.asSmallStyle,
                            color = colorResource(ColorResources.textPrimary)
                        )
                        // This gap is added before the promotion check, so it still trails the
                        // rating text when no promotion badge is drawn.
                        HorizontalSpace(width = Dimens.spaceL)
                        // Only the first promotion is shown, and only when it is of type 2
                        merchant.promotions?.firstOrNull()?.let { promotion ->
                            if (promotion.type == 2) {
                                // The icon is sized with iconSizeMedium, while the info icon
                                // beside the name uses iconSpriteMedium, so the two can differ in
                                // size.
                                Image(
                                    imageVector = ImageVector.vectorResource(
                                        id = DrawableIds.ic_free_delivery
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier.size(
                                        dimensionResource(Dimens.iconSizeMedium)
                                    ),
                                )
                                HorizontalSpace(width = Dimens.spaceM)
                                // The promotion name is limited to one ellipsized line, unlike the
                                // rating text beside it, which keeps this lower row from growing
                                // taller for a long name.
                                Text(
                                    text = promotion.name,
                                    style = getLocalTypography().b1b2body1.asSmallStyle,
                                    color = colorResource(ColorResources.textPrimary),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        }
                    }
                    !showDetails -> {
                        // Without details, this localized string is the only content in the lower
                        // row, and the secondary color sets it apart from the primary-colored name
                        // above.
                        Text(
                            text = stringResource(AppStrings.current_location),
                            style = getLocalTypography().b1b2body1.asSmallStyle,
                            color = colorResource(ColorResources.textSecondary),
                        )
                    }
                }
            }
        }
    }
}

@Composable
@Preview
private fun Preview_MerchantCard() {
    AppTheme {
    }

}
