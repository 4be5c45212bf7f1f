/*
 * Renders one list cell for a Set14Item by filling the slots of BaseCellContent: a leading icon, a
 * trailing icon, and a centre column with a one-line title above a one-line caption. Colours and
 * sizes come from the token resolvers. When the item gives no icon tint, Color.Unspecified is used
 * instead. The item's isEnabled flag and a click callback bound to this item are passed on to
 * BaseCellContent.
 */
package com.albevo.core.ui_kit.cells.set_14

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import app.ui.dimens.Dimens
import theme.getTypography
import tokens.ChipColorTokens
import tokens.ThemeDimens
import vectorres.ColorResolver
import vectorres.DimenResolver
import vectorres.DrawableResolver

/**
 * The click lambda is remembered with onClick and item as keys, so a new lambda is built only when
 * one of them changes.
 */
@Composable
fun Set14Component(
    item: Set14Item,
    index: Int,
    onClick: (Set14Item) -> Unit,
    modifier: Modifier = Modifier
) {
    val backgroundColor = ColorResolver.resolve(ChipColorTokens.cellBackground)
    val contentColor = ColorResolver.resolve(ChipColorTokens.cellContent)

    BaseCellContent(
        index = index,
        modifier = modifier,
        backgroundColor = backgroundColor,
        startContent = {
            val iconTint = item.iconTint?.let { ColorResolver.resolve(it) } ?: Color.Unspecified
            Icon(
                painter = DrawableResolver.resolve(item.iconRes),
                contentDescription = null,
                tint = iconTint,
                modifier = Modifier.size(Dimens.sizeSmall)
            )
        },
        endContent = {
            val endIconTint = item.endIconTint?.let { ColorResolver.resolve(it) } ?: Color.Unspecified
            Icon(
                painter = DrawableResolver.resolve(item.endIconRes),
                contentDescription = null,
                tint = endIconTint,
                modifier = Modifier.size(Dimens.paddingBottom)
            )
        },
        centerContent = {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(DimenResolver.resolve(ThemeDimens.textSpacing)),
                horizontalAlignment = Alignment.Start
            ) {
                // The title and caption are each limited to one line and end with an ellipsis when
                // too long, so long text never wraps onto a second line.
                Text(
                    text = item.title.resolveString(),
                    color = ColorResolver.resolve(ChipColorTokens.titleText),
                    style = getTypography().title.medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                // The caption uses its own colour token and the regular caption style, and the
                // column's themed text spacing separates it from the title.
                Text(
                    text = item.caption.resolveString(),
                    color = ColorResolver.resolve(ChipColorTokens.captionText),
                    style = getTypography().caption.regular,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        },
        enabled = item.isEnabled,
        shape = RoundedCornerShape(DimenResolver.resolve(ThemeDimens.cornerRadius)),
        minHeight = Dimens.toolbarHeight,
        onClick = remember(onClick, item) { { onClick(item) } }
    )
}
