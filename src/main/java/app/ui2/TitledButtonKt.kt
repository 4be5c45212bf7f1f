/*
 * Draws a one-line rounded button with a tinted background, a title that truncates with an
 * ellipsis, and a trailing icon. Sizes, colors and the icon all come from theme tokens, and the
 * whole row forwards taps to onClick.
 */
package app.ui2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import app.ui.icon.IconItem
import app.ui.icon.IconItemView
import app.theme.ThemeDimens
import app.theme.ChipColorTokens
import app.theme.ChipTypeTokens
import app.theme.appTypography
import com.albevo.uicompose.extensions.clickableWithAlpha

/**
 * The caller's modifier comes first in the chain, so outside size or placement wraps the button's
 * own styling.
 */
@Composable
fun TitledButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickableWithAlpha comes before clip, so the touch area is the unclipped bounds. Padding
    // comes last, so the background also fills behind the padding.
    Row(
        modifier = modifier
            .heightIn(min = dimensionResource(ThemeDimens.buttonMinHeight))
            .clickableWithAlpha(
                defaultAlpha = 0.8f,
                onClick = onClick
            )
            .clip(RoundedCornerShape(dimensionResource(ThemeDimens.buttonCornerRadius)))
            .background(colorResource(ChipColorTokens.buttonBackground))
            .animateContentSize()
            .padding(horizontal = dimensionResource(ThemeDimens.buttonHorizontalPadding)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight with fill false lets a long title shrink before the icon does, so the title ends
        // in an ellipsis and the icon keeps its full size.
        Text(
            text = title,
            color = colorResource(ChipColorTokens.titleText),
            style = appTypography().body.medium,
            modifier = Modifier
                .padding(horizontal = dimensionResource(ThemeDimens.titleHorizontalPadding))
                .weight(1f, fill = false),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The icon has a fixed size, so only the title's width changes between buttons.
        IconItemView(
            item = IconItem(
                iconRes = ChipTypeTokens.buttonIcon,
                iconTintRes = ChipColorTokens.iconTint
            ),
            modifier = Modifier.size(dimensionResource(ThemeDimens.iconSize))
        )
    }
}
