/*
 * Turns a promotion kind code and its text into a pill-shaped badge. The public overload converts
 * the integer with MerchantPromotionKind.fromValue and chooses text color, background, icons and
 * tints for that kind. It then hands them to a private overload that lays out an optional leading
 * icon, one line of text and an optional trailing icon in a Row. Colors, drawables and dimensions
 * are all resolved through ColorResources, DrawableResources and DimenResources while composing. A
 * preview wraps the public overload in AppTheme.
 */
package com.calleria.core.merchant.ui.compose

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.calleria.core.merchant.MerchantColorIds
import com.calleria.core.merchant.MerchantDimensionKeys
import com.calleria.core.merchant.MerchantResourceIds
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantPromotion
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantPromotionKind
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import resources.ColorResources
import resources.DimenResources
import resources.DrawableResources

/**
 * Promotion badge — picks kind-specific colors + icons by [MerchantPromotionKind].
 */
@Composable
fun MerchantBadgeComponent(
    merchantPromotionKind: Int,
    merchantPromotionValue: String,
) {
    // A kind not matched by any branch below reaches else and emits no UI, so the caller gets no
    // badge at all for it.
    when (MerchantPromotionKind.fromValue(merchantPromotionKind)) {
        // Free delivery uses its own background and a single leading icon tinted with the same
        // resource as the text, with no trailing icon.
        MerchantPromotionKind.FREE_DELIVERY -> MerchantBadgeComponent(
            text = merchantPromotionValue,
            textColorRes = MerchantResourceIds.promotionBadgeText,
            backgroundColorRes = MerchantResourceIds.freeDeliveryBadgeBackground,
            leadingIconRes = MerchantColorIds.freeDeliveryBadgeIcon,
            trailingIconRes = null,
            leadingIconTintRes = MerchantResourceIds.promotionBadgeText,
            trailingIconTintRes = null,
        )
        // These three kinds share the plain promotion style: text on the promotion background with
        // no icons on either side.
        MerchantPromotionKind.SUPPORT_LOCAL,
        MerchantPromotionKind.PERCENTAGE_OFF,
        MerchantPromotionKind.EXCLUSIVE_OFFERS -> MerchantBadgeComponent(
            text = merchantPromotionValue,
            textColorRes = MerchantResourceIds.promotionBadgeText,
            backgroundColorRes = MerchantResourceIds.promotionBadgeBackground,
            leadingIconRes = null,
            trailingIconRes = null,
            leadingIconTintRes = null,
            trailingIconTintRes = null,
        )

        // Deal kinds use the deal palette and show the same icon before and after the text, both
        // tinted with the deal text color.
        MerchantPromotionKind.BUY_ONE_GET_ONE,
        MerchantPromotionKind.BUNDLE_DEALS -> MerchantBadgeComponent(
            text = merchantPromotionValue,
            textColorRes = MerchantResourceIds.dealBadgeText,
            backgroundColorRes = MerchantResourceIds.dealBadgeBackground,
            leadingIconRes = MerchantColorIds.dealBadgeIcon,
            trailingIconRes = MerchantColorIds.dealBadgeIcon,
            leadingIconTintRes = MerchantResourceIds.dealBadgeText,
            trailingIconTintRes = MerchantResourceIds.dealBadgeText,
        )

        else -> Unit
    }
}

/**
 * Icon and tint parameters are nullable so each side of the badge can be omitted on its own. A
 * tint may be null while its icon is set.
 */
@Composable
private fun MerchantBadgeComponent(
    text: String,
    @ColorRes textColorRes: Int,
    @ColorRes backgroundColorRes: Int,
    @DrawableRes leadingIconRes: Int? = null,
    @DrawableRes trailingIconRes: Int? = null,
    @ColorRes leadingIconTintRes: Int? = null,
    @ColorRes trailingIconTintRes: Int? = null,
) {
    // RoundedCornerShape(50) rounds corners by 50 percent, so the ends are semicircles at any
    // badge height. wrapContentWidth sizes the badge to its content. Padding comes after
    // background, so it sits inside the colored shape.
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .background(
                color = ColorResources.color(backgroundColorRes),
                shape = RoundedCornerShape(50),
            )
            .padding(
                horizontal = DimenResources.dimension(MerchantDimensionKeys.badgeHorizontalPadding),
                vertical = DimenResources.dimension(MerchantDimensionKeys.badgeVerticalPadding),
            ),
        horizontalArrangement = Arrangement.spacedBy(
            DimenResources.dimension(MerchantDimensionKeys.badgeSpacing),
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the icon id decides whether the icon appears. Its tint is resolved only when a tint
        // id is given.
        if (leadingIconRes != null) {
            // Color.Unspecified keeps the drawable's own colors instead of recoloring it. A null
            // contentDescription treats the icon as decorative for accessibility.
            Icon(
                painter = DrawableResources.painter(leadingIconRes),
                contentDescription = null,
                modifier = Modifier.size(DimenResources.dimension(MerchantDimensionKeys.badgeIconSize)),
                tint = if (leadingIconTintRes != null) ColorResources.color(leadingIconTintRes) else Color.Unspecified,
            )
        }
        // maxLines = 1 keeps long promotion text from wrapping, so the badge keeps one line of
        // height.
        Text(
            text = text,
            color = ColorResources.color(textColorRes),
            maxLines = 1,
            style = getLocalTypography().textStyles().badge(),
        )
        // spacedBy puts the badgeSpacing gap only between emitted children, so a missing icon
        // leaves no extra gap.
        if (trailingIconRes != null) {
            Icon(
                painter = DrawableResources.painter(trailingIconRes),
                contentDescription = null,
                modifier = Modifier.size(DimenResources.dimension(MerchantDimensionKeys.badgeIconSize)),
                tint = if (trailingIconTintRes != null) ColorResources.color(trailingIconTintRes) else Color.Unspecified,
            )
        }
    }
}

@Preview
@Composable
private fun MerchantBadgeComponent_Preview(promotion: MerchantPromotion) {
    // AppTheme supplies the theme that getLocalTypography reads for the badge text style.
    AppTheme { MerchantBadgeComponent(promotion.kind, promotion.value) }
}
