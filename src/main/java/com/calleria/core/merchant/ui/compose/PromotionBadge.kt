/*
 * Turns a numeric promotion type and its display text into a pill-shaped chip whose colors and
 * icons depend on the promotion kind. promotionBadge resolves the number to a
 * MerchantPromotionKind, picks one of three styles in a when, and passes the text plus resource
 * ids to promotionChip. promotionChip resolves those ids and lays out an optional leading icon,
 * single-line text and an optional trailing icon in one Row.
 */
package com.calleria.core.merchant.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.theme.getTypography
import com.calleria.core.merchant.ColorRes
import com.calleria.core.merchant.DimenRes
import com.calleria.core.merchant.DrawableRes
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantPromotionKind

/**
 * There are three style groups: percentage off, exclusive offers and support local get plain text
 * on the promotion background; buy-one-get-one and bundle deals get secondary colors with the deal
 * icon on both sides; free delivery gets a leading delivery icon on the tertiary background.
 * merchantPromotionValue is shown exactly as given.
 */
@Composable
fun promotionBadge(
    promotionType: Int,
    merchantPromotionValue: String,
) {
    // Unknown promotion kinds render nothing.
    val kind = MerchantPromotionKind.fromApiValue(promotionType) ?: return

    when (kind) {
        MerchantPromotionKind.PERCENTAGE_OFF,
        MerchantPromotionKind.EXCLUSIVE_OFFERS,
        MerchantPromotionKind.SUPPORT_LOCAL,
        ->
            promotionChip(
                text = merchantPromotionValue,
                textColor = ColorRes.promotionText,
                backgroundColor = ColorRes.promotionBackground,
            )

        // The same icon and tint go to both sides, so the text sits between two matching deal
        // icons.
        MerchantPromotionKind.BUY_ONE_GET_ONE,
        MerchantPromotionKind.BUNDLE_DEALS,
        ->
            promotionChip(
                text = merchantPromotionValue,
                textColor = ColorRes.secondaryText,
                backgroundColor = ColorRes.secondaryBackground,
                leadingIcon = DrawableRes.dealIcon,
                trailingIcon = DrawableRes.dealIcon,
                leadingIconTint = ColorRes.secondaryText,
                trailingIconTint = ColorRes.secondaryText,
            )

        MerchantPromotionKind.FREE_DELIVERY ->
            promotionChip(
                text = merchantPromotionValue,
                textColor = ColorRes.promotionText,
                backgroundColor = ColorRes.tertiaryBackground,
                leadingIcon = DrawableRes.freeDeliveryIcon,
                leadingIconTint = ColorRes.promotionText,
            )
    }
}

/**
 * An icon is drawn only when its id is non-null, so a tint id passed without its icon has no
 * effect. An icon passed without a tint keeps its own colors, because the tint falls back to
 * Color.Unspecified.
 */
@Composable
private fun promotionChip(
    text: String,
    textColor: Int,
    backgroundColor: Int,
    leadingIcon: Int? = null,
    trailingIcon: Int? = null,
    leadingIconTint: Int? = null,
    trailingIconTint: Int? = null,
) {
    // background comes before padding, so the fill and its 50-percent corners cover the padded
    // area and form a full pill at any height. spacedBy adds chipSpacing only between children
    // that are present, so a text-only chip has no extra gaps.
    Row(
        modifier =
            Modifier
                .wrapContentSize()
                .background(
                    color = colorResource(backgroundColor),
                    shape = RoundedCornerShape(50),
                ).padding(
                    horizontal = dimensionResource(DimenRes.chipHorizontalPadding),
                    vertical = dimensionResource(DimenRes.chipVerticalPadding),
                ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenRes.chipSpacing)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative and
        // read only the text.
        leadingIcon?.let { icon ->
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(DimenRes.chipIconSize)),
                tint = leadingIconTint?.let { colorResource(it) } ?: Color.Unspecified,
            )
        }
        // maxLines = 1 keeps long promotion text from making the chip taller.
        Text(
            text = text,
            color = colorResource(textColor),
            maxLines = 1,
            style = getTypography().body.small,
        )
        trailingIcon?.let { icon ->
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(DimenRes.chipIconSize)),
                tint = trailingIconTint?.let { colorResource(it) } ?: Color.Unspecified,
            )
        }
    }
}
