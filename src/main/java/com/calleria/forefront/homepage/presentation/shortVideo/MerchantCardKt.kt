/*
 * Draws one merchant as a horizontal row: a cropped logo loaded asynchronously from the merchant's
 * logo URL, then a column with the name on top and a status line below it. The isOpen flag drives
 * both lines. When it is true, an open indicator follows the name, and the status line shows the
 * delivery time and at most one promotion. When it is false, the status line shows only a closed
 * label. Colors, sizes, spacing and text styles all come from app resource ids and the shared
 * typography.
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
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.rememberAsyncImagePainter
import com.calleria.forefront.AppColors
import com.calleria.forefront.AppDimens
import com.calleria.forefront.AppIcons
import com.calleria.forefront.ResourceIds
import com.albevo.uicompose.extensions.HeightSpacer
import com.albevo.uicompose.extensions.WidthSpacer
import app.merchant.Merchant2
import theme.getTypography

@Composable
fun MerchantCard(
    merchant: Merchant2,
    isOpen: Boolean
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo is clipped to rounded corners over a half-transparent black background, so the
        // square stays visible whenever no image is drawn. Crop fills the square without
        // letterboxing.
        Image(
            painter = rememberAsyncImagePainter(model = merchant.logoUrl),
            contentDescription = null,
            modifier = Modifier.size(
                dimensionResource(AppDimens.merchantLogoSize)
            ).clip(RoundedCornerShape(dimensionResource(AppDimens.merchantLogoCornerRadius)))
                .background(Color.Black.copy(alpha = 0.5f)),
            contentScale = ContentScale.Crop,
        )

        WidthSpacer(dimenRes = AppDimens.merchantLogoSpacing)

        Column {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = merchant.name,
                    color = colorResource(AppColors.primaryText),
                    style = getTypography().headline().primary(),
                )

                WidthSpacer(dimenRes = AppDimens.merchantNameSpacing)

                // isOpen is a non-null Boolean, so comparing it with true acts exactly like
                // testing isOpen directly.
                if (isOpen == true) {
                    Image(
                        imageVector = ImageVector.vectorResource(AppIcons.openIndicator),
                        contentDescription = null,
                        modifier = Modifier.size(
                            dimensionResource(AppDimens.openIndicatorSize)
                        )
                    )
                }
            }

            HeightSpacer(dimenRes = AppDimens.smallSpacing)

            Row {
                if (isOpen == true) {
                    // Value and unit are joined with one space, so timeValue 25 and timeUnit "min"
                    // give "25 min".
                    Text(
                        text = "${merchant.timeValue} ${merchant.timeUnit}",
                        color = colorResource(AppColors.primaryText),
                        style = getTypography().body().secondary(),
                    )

                    WidthSpacer(dimenRes = AppDimens.deliveryTimeSpacing)

                    // Only the first promotion is looked at. A null or empty list draws nothing
                    // after the delivery time except the spacer above.
                    merchant.promotions?.firstOrNull()?.let {
                        // The icon and text appear only when the first promotion's kind equals 2.
                        // For any other kind nothing is drawn, and later promotions are never
                        // checked.
                        if (it.kind == 2) {
                            Image(
                                imageVector = ImageVector.vectorResource(AppIcons.promotion),
                                contentDescription = null,
                                modifier = Modifier.size(dimensionResource(AppDimens.promotionIconSize))
                            )
                            WidthSpacer(dimenRes = AppDimens.smallSpacing)
                            // Promotion text is held to one line and ends with an ellipsis when it
                            // does not fit the space left in the row.
                            Text(
                                text = it.value,
                                color = colorResource(AppColors.primaryText),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = getTypography().body().secondary(),
                            )
                        }
                    }
                } else {
                    // A closed merchant shows only this label in the status line, with no delivery
                    // time or promotion.
                    Text(
                        text = stringResource(ResourceIds.merchantClosed),
                        color = colorResource(AppColors.closedText),
                        style = getTypography().body().secondary(),
                    )
                }
            }
        }
    }
}
