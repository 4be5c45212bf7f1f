/*
 * Draws one list row for a Set17Item using BaseCellContent. The row has a leading tinted icon, a
 * single-line title that fills the remaining width, and a trailing group made of an optional label
 * chip and an icon. Set17Component is the only public entry point. It wraps the caller's callback
 * so each click reports the item the row was built from. The private helpers only read item fields
 * and resolve colours, sizes and strings from resources, so the row holds no state of its own
 * apart from the chip's colour animation.
 */
package com.albevo.core.ui_kit.cells.set_17

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import app.ui.dimens.Dimens
import theme.typography
import tokens.ChipColorTokens
import tokens.ThemeDimens

@Composable
fun Set17Component(
    item: Set17Item,
    dividerPosition: Int,
    onClick: (Set17Item) -> Unit,
    modifier: Modifier = Modifier,
) {
    // dividerPosition is passed to BaseCellContent as its index, and the item's showTopDivider
    // flag is passed alongside it. The row's minimum height is Dimens.toolbarHeight, so short
    // content never makes the row smaller than that.
    BaseCellContent(
        index = dividerPosition,
        minHeight = Dimens.toolbarHeight,
        showTopDivider = item.showTopDivider,
        modifier = modifier,
        onClick = { onClick(item) },
        startContent = {
            Icon(
                painter = painterResource(item.iconRes),
                contentDescription = null,
                modifier = Modifier.size(Dimens.sizeSmall),
                tint = item.iconTint?.let { colorResource(it) } ?: Color.Unspecified,
            )
        },
        centerContent = { CenterContent(title = item.title.resolveString()) },
        endContent = { LabeledIcon(labelState = item.labelState, iconRes = item.endIconRes, iconTint = item.endIconTint) })
}

/**
 * This is declared on RowScope so that weight(1f) can take the width left over by the start and
 * end content. With one line and Ellipsis, a long title is cut short instead of pushing the end
 * group out of the row.
 */
@Composable
private fun RowScope.CenterContent(title: String) {
    Text(
        text = title,
        modifier = Modifier.weight(1f),
        color = colorResource(ChipColorTokens.textPrimary),
        style = typography.title.regular,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun LabeledIcon(labelState: Set17Item.LabelState?, iconRes: Int, iconTint: Int?) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(ThemeDimens.spacingSmall))
    ) {
        // A null labelState leaves out the chip completely. Because spacedBy puts gaps only
        // between children, the lone icon gets no extra spacing.
        if (labelState != null) {
            LabelChip(labelState = labelState)
        }
        // A null iconTint falls back to Color.Unspecified, which leaves the painter's own colours
        // untouched.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(Dimens.paddingBottom),
            tint = iconTint?.let { colorResource(it) } ?: Color.Unspecified,
        )
    }
}

@Composable
private fun LabelChip(labelState: Set17Item.LabelState) {
    // When bgColorRes changes between recompositions, the background fades from the old colour to
    // the new one instead of switching at once.
    val bgColor by animateColorAsState(colorResource(labelState.bgColorRes), label = "set_17_Label_bg")

    // The modifier order matters. Clip comes before background, so the colour is painted only
    // inside the rounded shape. Padding comes after background, so the horizontal padding area is
    // coloured too.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(ThemeDimens.spacingExtraSmall),
            Alignment.CenterHorizontally
        ),
        modifier = Modifier
            .height(dimensionResource(ThemeDimens.labelHeight))
            .clip(RoundedCornerShape(dimensionResource(ThemeDimens.cornerRadius)))
            .background(bgColor)
            .padding(horizontal = dimensionResource(ThemeDimens.spacingSmall)),
    ) {
        // The text colour is not animated, so it changes at once while the background is still
        // fading. Long label text is cut to one line with an ellipsis.
        Text(
            text = labelState.text.resolveString(),
            color = colorResource(labelState.textColorRes),
            style = typography.label.regular,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
