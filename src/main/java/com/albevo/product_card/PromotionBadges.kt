/*
 * Draws a product badge as a one-line pill of caption text. showBadge chooses the text and the
 * color resource ids for each CounterBadge variant. showBadgeText then turns those ids into
 * Compose colors and padding and lays out the pill.
 */
package com.albevo.product_card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductPromotionKind
import res.AdditionalMapper
import res.CornerStyle
import res.MadeDecisionContract
import theme.getTypography
import vectorres.ColorResolver
import vectorres.DimenResolver
import vectorres.StringResolver

/**
 * The count variant formats its number into the count template; promotion badges use their own
 * value text, and text badges use their own text.
 */
@Composable
fun showBadge(badge: CounterBadge) {
    when (badge) {
        is CounterBadge.CountBadge -> showBadgeText(
            text = StringResolver.format(MadeDecisionContract.countBadge, badge.count),
            backgroundColor = CornerStyle.countBadgeBackground,
            textColor = CornerStyle.promotionText
        )
        is CounterBadge.PromotionBadge -> {
            // Each promotion kind has its own background; only buy-one-get-one also changes the
            // text color, while percentage-off keeps the shared promotion text color.
            val background = when (badge.kind) {
                ProductPromotionKind.PERCENTAGE_OFF -> CornerStyle.percentageBadgeBackground
                ProductPromotionKind.BUY_ONE_GET_ONE -> CornerStyle.buyOneGetOneBackground
            }
            val textColor = when (badge.kind) {
                ProductPromotionKind.PERCENTAGE_OFF -> CornerStyle.promotionText
                ProductPromotionKind.BUY_ONE_GET_ONE -> CornerStyle.buyOneGetOneText
            }
            showBadgeText(
                text = badge.value,
                backgroundColor = background,
                textColor = textColor
            )
        }
        is CounterBadge.TextBadge -> {
            // Text badges always use the fixed label colors, whatever their content.
            val background = CornerStyle.labelBadgeBackground
            val textColor = CornerStyle.labelBadgeText
            showBadgeText(
                text = badge.text,
                backgroundColor = background,
                textColor = textColor
            )
        }
    }
}

/**
 * The colors arrive as resource ids and are resolved here, so callers never handle Compose Color
 * values.
 */
@Composable
private fun showBadgeText(
    text: String,
    textColor: Int,
    backgroundColor: Int
) {
    val textStyle = getTypography().caption.style

    // A 50 percent corner radius makes fully rounded ends; maxLines 1 keeps long text on a single
    // line.
    Text(
        text = text,
        modifier = Modifier
            .wrapContentWidth()
            .background(
                color = ColorResolver.resolve(backgroundColor),
                shape = RoundedCornerShape(50)
            )
            .padding(
                horizontal = DimenResolver.resolve(AdditionalMapper.badgeHorizontalPadding),
                vertical = DimenResolver.resolve(AdditionalMapper.badgeVerticalPadding)
            ),
        color = ColorResolver.resolve(textColor),
        maxLines = 1,
        style = textStyle
    )
}
