/*
 * Renders a product badge as a rounded pill of one-line text in Compose. The public
 * ProductBadgeComponent reads a ProductBadgeModel and picks the text and the colour resources for
 * it. It then hands them to a private overload that has the same name but takes plain values. Text
 * badges are formatted through a string resource, while promotion and label badges use their own
 * text as given. Any model or promotion kind with no branch here draws nothing. The preview
 * functions wrap sample models in AppTheme so they can be viewed in the IDE.
 */
package com.albevo.product_card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductPromotionKind
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography

@Composable
fun ProductBadgeComponent(badge: ProductBadgeModel) {
    when (badge) {
        is ProductBadgeModel.Text -> ProductBadgeComponent(
            text = stringResource(R.string.badge_count_format, badge.text),
            textColor = R.color.badge_text_fg,
            bgColor = R.color.badge_text_bg
        )

        is ProductBadgeModel.Promotion -> when (badge.kind) {
            // Percentage-off and buy-one-get-one share the flow but differ in colours; the value
            // string is shown unchanged, such as "20% OFF" or "1+1".
            ProductPromotionKind.PERCENTAGE_OFF -> ProductBadgeComponent(
                text = badge.value,
                textColor = R.color.badge_text_fg,
                bgColor = R.color.promo_percent_bg
            )

            ProductPromotionKind.BUY_ONE_GET_ONE -> ProductBadgeComponent(
                text = badge.value,
                textColor = R.color.promo_bogo_fg,
                bgColor = R.color.promo_bogo_bg
            )

            else -> Unit
        }

        is ProductBadgeModel.Label -> ProductBadgeComponent(
            text = badge.text,
            textColor = R.color.label_fg,
            bgColor = R.color.label_bg
        )

        else -> Unit
    }
}

@Composable
private fun ProductBadgeComponent(
    text: String,
    textColor: Int,
    bgColor: Int
) {
    // Padding comes after background in the modifier chain, so it adds space inside the coloured
    // pill. RoundedCornerShape(50) rounds each corner by half the height, which gives fully round
    // ends. maxLines = 1 keeps long text on one line.
    Text(
        text = text,
        modifier = Modifier
            .wrapContentWidth()
            .background(
                color = colorResource(bgColor),
                shape = RoundedCornerShape(50)
            )
            .padding(
                horizontal = dimensionResource(R.dimen.badge_padding_h),
                vertical = dimensionResource(R.dimen.badge_padding_v)
            ),
        color = colorResource(textColor),
        maxLines = 1,
        style = getLocalTypography().label.small
    )
}

@Preview(showBackground = true)
@Composable
private fun ProductBadgeComponent_Promotion_PercentageOff_Preview() {
    AppTheme {
        ProductBadgeComponent(
            badge = ProductBadgeModel.Promotion(
                kind = ProductPromotionKind.PERCENTAGE_OFF,
                value = "20% OFF"
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ProductBadgeComponent_LeftCounter_Preview() {
    AppTheme {
        // "5" is passed through badge_count_format before it is shown, so the final text depends
        // on that resource.
        ProductBadgeComponent(
            badge = ProductBadgeModel.Text(
                text = "5"
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ProductBadgeComponent_Promotion_BuyOneGetOne_Preview() {
    AppTheme {
        ProductBadgeComponent(
            badge = ProductBadgeModel.Promotion(
                kind = ProductPromotionKind.BUY_ONE_GET_ONE,
                value = "1+1"
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ProductBadgeComponent_Promotion_Unavailable_Preview() {
    AppTheme {
        // Uses the same percentage-off sample as the first preview.
        ProductBadgeComponent(
            badge = ProductBadgeModel.Promotion(
                kind = ProductPromotionKind.PERCENTAGE_OFF,
                value = "20% OFF"
            )
        )
    }
}
