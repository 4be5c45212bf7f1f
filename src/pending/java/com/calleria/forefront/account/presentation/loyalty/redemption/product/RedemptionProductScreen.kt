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
import androidx.compose.runtime.getValue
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
import com.albevo.uicompose.widgets.RemoteImage
import com.albevo.uicompose.widgets.PrimaryButton as button
import com.albevo.uicompose.widgets.divider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.VoucherType
import theme.getTypography

/**
 * Bottom-sheet body for one redemption item; every field comes from the controller's state and is
 * only displayed here, never edited.
 */
@Composable
fun RedemptionProductContent(controller: RedemptionCenterProductContract) {
    val state by controller.state.collectAsStateWithLifecycle()
    val item = state.item
    val cornerRadius = dimensionResource(R.dimen.sheet_corner_radius)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                shape = RoundedCornerShape(
                    topStart = cornerRadius,
                    topEnd = cornerRadius,
                )
            )
            .background(color = colorResource(R.color.sheet_background))
            .padding(
                horizontal = dimensionResource(R.dimen.content_padding),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        divider()
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.item_spacing)))
        // Without an image URL the picture is skipped entirely, so its two surrounding spacers end
        // up adjacent.
        item.image?.let { url ->
            RemoteImage(
                url = url,
                modifier = Modifier.height(240.dp).fillMaxWidth()
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.item_spacing)))
        // Negative spacing makes the 46dp badges overlap by 6dp; the ring drawn by border() in the
        // sheet colour keeps each edge visible.
        Row(
            horizontalArrangement = Arrangement.spacedBy(-6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // At most one delivery badge is shown, however many delivery voucher types the item
            // lists.
            if (item.voucherTypes.any { VoucherType.isDelivery(it) })
                Image(
                    painter = painterResource(R.drawable.ic_delivery_voucher),
                    contentDescription = null,
                    modifier = Modifier.size(46.dp).border()
                )
            // Likewise at most one discount badge; the QR variant wins whenever QRDiscount is
            // among the types, even when other discount types are present.
            if (item.voucherTypes.any { VoucherType.isDiscount(it) }) {
                Image(
                    painter = when {
                        item.voucherTypes.contains(VoucherType.QRDiscount) ->
                            painterResource(R.drawable.ic_qr_discount_voucher)
                        else ->
                            painterResource(R.drawable.ic_discount_voucher)
                    },
                    contentDescription = null,
                    modifier = Modifier.size(46.dp).border()
                )
            }
            // The sponsor logo always comes last, so it sits on top of the overlapping badges.
            item.sponsorLogo?.let { sponsorLogo ->
                RemoteImage(
                    url = sponsorLogo,
                    modifier = Modifier.size(46.dp).border()
                )
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.content_padding)))
        Text(
            text = item.title,
            color = colorResource(R.color.text_primary),
            style = getTypography().heading.semiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.item_spacing)))
        // A null description still renders an empty Text, which keeps the spacing below it
        // unchanged.
        Text(
            text = item.description ?: "",
            color = colorResource(R.color.text_primary),
            style = getTypography().body.regular
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.content_padding)))
        Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same price fills both this label and the button description, so the two always
            // agree.
            Text(
                text = stringResource(R.string.redemption_price, item.price),
                color = colorResource(R.color.text_primary),
                style = getTypography().label.semiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Image(
                painter = painterResource(R.drawable.ic_points),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.button_spacing)))
        button(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.redeem),
            subtitle = stringResource(R.string.redeem_for_points, item.price)
        ) {
            // Tapping redeem calls onBack, which checks the points balance and picks the next
            // destination; no redemption happens on this screen.
            controller.onBack()
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.content_padding)))
    }
}

// Circular border with a small inset, used around the voucher and sponsor badges.
fun Modifier.border(): Modifier = composed {
    // Order matters: the border is drawn first at full size, the 1dp padding then insets the
    // content, and clip rounds only the inset content, leaving a gap between image and ring.
    this.then(
        Modifier
            .border(width = 2.dp, color = colorResource(R.color.sheet_background), shape = CircleShape)
            .padding(1.dp)
            .clip(CircleShape)
    )
}
