/*
 * Renders a Set14Item as one cell. Set14Component hands icons, colours, shape and click handling
 * to BaseCellContent, and CenterContent fills the middle slot with a title and subtitle. Card,
 * ripple and text colours come from AlertTokens, while sizes, corners and spacing come from
 * SpacingTokens and DimenResIds. The item supplies only the texts, the icon resources, the
 * optional icon tints and the selectable flag.
 */
package com.albevo.core.ui_kit.cells.set_14

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.typography

import spacing.SpacingTokens

import tokens.AlertTokens
import tokens.DimenResIds

/**
 * Draws a Set14Item inside BaseCellContent with alert-token colours and rounded corners; clicks
 * pass the same item back to onClick.
 */
@Composable
fun Set14Component(
    item: Set14Item, index: Int, onClick: (Set14Item) -> Unit, modifier: Modifier = Modifier
) {
    // A null startIconTint or endIconTint falls back to Color.Unspecified, which draws the painter
    // in its own colours. A non-null tint id is resolved with colorResource. Neither icon has a
    // content description.
    BaseCellContent(
        index = index,
        modifier = modifier,
        centerContent = {
            CenterContent(item)
        },
        startContent = {
            Icon(
                painter = painterResource(item.startIconRes),
                contentDescription = null,
                modifier = Modifier.size(SpacingTokens.Default.startIconSize),
                tint = item.startIconTint?.let { colorResource(id = it) } ?: Color.Unspecified
            )
        },
        endContent = {
            Icon(
                painter = painterResource(item.endIconRes),
                contentDescription = null,
                modifier = Modifier.size(SpacingTokens.Default.endIconSize),
                tint = item.endIconTint?.let { colorResource(id = it) } ?: Color.Unspecified
            )
        },
        onClick = { onClick(item) },
        spacing = SpacingTokens.Default.contentSpacing,
        backgroundColor = colorResource(id = AlertTokens.cardBackground),
        isSelectable = item.isSelectable,
        rippleColor = colorResource(id = AlertTokens.ripple),
        shape = RoundedCornerShape(
            size = dimensionResource(id = DimenResIds.cornerRadius)
        ),
    )
}


/**
 * Calling this from centerContent means that slot has a RowScope receiver. That receiver is what
 * lets the column below use weight.
 */
@Composable
private fun RowScope.CenterContent(item: Set14Item) {
    // weight(1f) gives the column whatever row width is left beside the start and end icons. Long
    // text is then cut off inside that width rather than pushing the icons aside.
    Column(
        modifier = Modifier
            .weight(1f),
        verticalArrangement = Arrangement.spacedBy(space = dimensionResource(id = DimenResIds.textSpacing)),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,

        ) {
        // The title and subtitle are each limited to one line and end in an ellipsis when too
        // long. The gap between them is DimenResIds.textSpacing.
        Text(
            text = resolveText(item.title),
            style = typography().heading.small,
            color = colorResource(id = AlertTokens.textPrimary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The subtitle differs from the title only in its body.medium style and its textSecondary
        // colour.
        Text(
            text = resolveText(item.subtitle),
            style = typography().body.medium,
            color = colorResource(id = AlertTokens.textSecondary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * This preview takes a Set14Item parameter but supplies no value for it.
 */
@Preview
@Composable
private fun Preview_set_14_Component(item: Set14Item) {
    // Draws the cell inside AppTheme with index 0 and a click handler that does nothing.
    AppTheme {
        Set14Component(
            item = item, index = 0, onClick = {})
    }
}
