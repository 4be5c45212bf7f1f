/*
 * Draws a small rounded label from a LabelComponentItem: a row holding an optional 12dp icon
 * followed by text. The item's Type selects the colours through extension properties that map each
 * constant to a chip colour token. The background and text mappings are private to this file. The
 * icon mapping is public.
 */
package com.albevo.core.ui_kit.label

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.theme.getTypography
import app.ui.icon.IconItemView
import com.albevo.uicompose.extensions.resolveAnnotatedString
import designsystem.ChipColorTokens
import designsystem.ThemeDimens

@Composable
fun LabelComponent(
    item: LabelComponentItem
) {
    // Modifier order matters: the background is drawn before the padding is applied, so the
    // coloured rounded shape covers the padded area and the content sits inset within it.
    Row(
        modifier = Modifier
            .background(
                colorResource(item.type.backgroundColorRes),
                RoundedCornerShape(dimensionResource(ThemeDimens.labelCornerRadius))
            )
            .padding(
                horizontal = dimensionResource(ThemeDimens.labelHorizontalPadding),
                vertical = dimensionResource(ThemeDimens.labelVerticalPadding)
            ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(ThemeDimens.labelVerticalPadding)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no icon the row holds only the Text, and spacedBy adds no gap because spacing is
        // only placed between children.
        item.iconItem?.let {
            IconItemView(
                item = it,
                modifier = Modifier.size(12.dp)
            )
        }
        // The text colour comes from the Type through textColorRes, and the text style is the
        // label regular typography.
        Text(
            text = item.text.resolveAnnotatedString(),
            color = colorResource(item.type.textColorRes),
            style = getTypography().label.regular,
        )
    }
}

/**
 * Each when covers every Type constant without an else branch. Adding a constant therefore fails
 * compilation until this mapping and the two below each get a branch.
 */
private val LabelComponentItem.Type.backgroundColorRes: Int
    get() = when (this) {
        LabelComponentItem.Type.SUCCESS -> ChipColorTokens.labelSuccessBackground
        LabelComponentItem.Type.ATTENTION -> ChipColorTokens.labelAttentionBackground
        LabelComponentItem.Type.FREE_DELIVERY -> ChipColorTokens.labelFreeDeliveryBackground
        LabelComponentItem.Type.DATE -> ChipColorTokens.labelDateBackground
        LabelComponentItem.Type.WARNING -> ChipColorTokens.labelWarningBackground
        LabelComponentItem.Type.TIME -> ChipColorTokens.labelTimeBackground
        LabelComponentItem.Type.ERROR -> ChipColorTokens.labelErrorBackground
    }

val LabelComponentItem.Type.iconColorRes: Int
    get() = when (this) {
        LabelComponentItem.Type.SUCCESS -> ChipColorTokens.labelSuccessIcon
        LabelComponentItem.Type.ATTENTION -> ChipColorTokens.labelAttentionIcon
        LabelComponentItem.Type.FREE_DELIVERY -> ChipColorTokens.labelFreeDeliveryIcon
        LabelComponentItem.Type.DATE -> ChipColorTokens.labelDateIcon
        // WARNING maps to labelWarningContent here and in textColorRes, so its icon and text share
        // one token. Changing that token recolours both.
        LabelComponentItem.Type.WARNING -> ChipColorTokens.labelWarningContent
        LabelComponentItem.Type.TIME -> ChipColorTokens.labelTimeIcon
        LabelComponentItem.Type.ERROR -> ChipColorTokens.labelErrorIcon
    }

/**
 * For example, Type.SUCCESS resolves to labelSuccessText here and to labelSuccessBackground above.
 */
private val LabelComponentItem.Type.textColorRes: Int
    get() = when (this) {
        LabelComponentItem.Type.SUCCESS -> ChipColorTokens.labelSuccessText
        LabelComponentItem.Type.ATTENTION -> ChipColorTokens.labelAttentionText
        LabelComponentItem.Type.FREE_DELIVERY -> ChipColorTokens.labelFreeDeliveryText
        LabelComponentItem.Type.DATE -> ChipColorTokens.labelDateText
        LabelComponentItem.Type.WARNING -> ChipColorTokens.labelWarningContent
        LabelComponentItem.Type.TIME -> ChipColorTokens.labelTimeText
        LabelComponentItem.Type.ERROR -> ChipColorTokens.labelErrorText
    }
