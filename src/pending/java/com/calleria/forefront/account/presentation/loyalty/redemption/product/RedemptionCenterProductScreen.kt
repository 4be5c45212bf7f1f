/*
 * Renders a sheet-style product page for one redemption item taken from a ProductController. The
 * screen collects the controller's state flow, reads its RedemptionItem, and lays out an optional
 * image, a row of overlapping voucher badges, a title, a description, an expiry line and a redeem
 * button that calls back into the controller. Each new state emission recomposes the column. The
 * transparentBorder modifier gives every badge the same circular ring, so overlapping icons stay
 * visually apart.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calleria.forefront.R
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.VoucherType
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.appTypography
import com.albevo.uicompose.widgets.CommonImage
import com.albevo.uicompose.widgets.ModalLine
import com.albevo.uicompose.widgets.PrimaryCenterButton

@Composable
internal fun RedemptionCenterProductScreen(controller: ProductController) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates that arrive in the background show once the screen resumes.
    val state = controller.state.collectAsStateWithLifecycle().value
    val item = state.redemptionItem
    val cornerRadius = dimensionResource(R.dimen.sheet_corner_radius)
    // Modifier order matters here. Clipping before the background makes the sheet colour follow
    // the rounded top corners, and padding after the background keeps the colour full width while
    // the content is inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = cornerRadius,
                    topEnd = cornerRadius
                )
            )
            .background(
                color = colorResource(R.color.sheet_background)
            )
            .padding(
                horizontal = dimensionResource(R.dimen.screen_padding)
            ),
    ) {

        ModalLine()

        Spacer(Modifier.height(dimensionResource(R.dimen.item_spacing)))

        // Without an image there is no 240dp block, but both spacers around it still apply, so the
        // badge row sits two item_spacing gaps below the ModalLine.
        item.image?.let {
            CommonImage(
                image = it,
                modifier = Modifier
                    .height(240.dp)
                    .fillMaxWidth()
            )
        }
        Spacer(Modifier.height(dimensionResource(R.dimen.item_spacing)))

        // Negative spacing lets the voucher badges overlap slightly.
        Row(
            horizontalArrangement = Arrangement.spacedBy((-6).dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val voucherTypes = item.voucherType
            // With -6dp spacing, three 46dp badges take 46 * 3 - 2 * 6 = 126dp instead of 138dp.
            val iconSize = 46.dp

            // This uses any, so at most one delivery badge is drawn however many delivery-type
            // entries the list holds. Badges appear in the order delivery, discount, second image.
            if (voucherTypes.any { VoucherType.isDeliveryType(it) }) {
                Image(
                    painter = painterResource(R.drawable.ic_delivery_voucher),
                    contentDescription = null,
                    modifier = Modifier
                        .size(iconSize)
                        .transparentBorder()
                )
            }

            if (voucherTypes.any { VoucherType.isDiscountType(it) }) {
                // The QR variant is chosen whenever QRDiscount is in the list, otherwise the
                // generic discount icon. Either way, this branch runs only if isDiscountType
                // accepts some entry.
                Image(
                    painter = painterResource(
                        if (voucherTypes.contains(VoucherType.QRDiscount)) R.drawable.ic_qr_discount
                        else R.drawable.ic_discount
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(iconSize)
                        .transparentBorder()
                )
            }

            item.secondImage?.let {
                CommonImage(
                    image = it,
                    modifier = Modifier.size(iconSize).transparentBorder()
                )
            }
        }
        Spacer(Modifier.height(dimensionResource(R.dimen.screen_padding)))

        // The title is cut to one line with an ellipsis. The description below may wrap and shows
        // as empty text when it is null.
        Text(
            text = item.title,
            style = appTypography().headline.bold,
            color = colorResource(R.color.text_primary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.item_spacing)))

        Text(
            text = item.description ?: "",
            style = appTypography().body.regular,
            color = colorResource(R.color.text_primary)
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.screen_padding)))

        Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // expiryDate goes into the string resource as is. The same value is passed to the
            // redeem button's content description.
            Text(
                text = stringResource(R.string.redemption_expiry_date, item.expiryDate),
                style = appTypography().label.bold,
                color = colorResource(R.color.text_primary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Image(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
            )
        }

        Spacer(Modifier.height(dimensionResource(R.dimen.button_top_spacing)))

        // Taps go straight to controller.redeem(). The screen reflects any result only through a
        // new state emission.
        PrimaryCenterButton(
            text = stringResource(R.string.redeem),
            contentDescription = stringResource(R.string.redeem_subtitle, item.expiryDate),
            modifier = Modifier.fillMaxWidth(),
            onClick = { controller.redeem() }
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.screen_padding)))
    }
}

/**
 * Shows the screen in AppTheme with the fixed sample state from PreviewProductController.
 */
@Composable
private fun Preview() = AppTheme(content = { RedemptionCenterProductScreen(PreviewProductController()) })

// Draws a circular border in the sheet background colour around the content.
fun Modifier.transparentBorder(): Modifier = composed {
    // composed is needed because colorResource is composable, and then appends to the receiver so
    // earlier modifiers are kept. The 1dp padding insets the content inside the 2dp border, so a
    // 46dp badge clips its content to a 44dp circle.
    then(
        Modifier
            .border(2.dp, colorResource(R.color.sheet_background), CircleShape)
            .padding(1.dp)
            .clip(CircleShape)
    )
}
