/*
 * Renders a single-line radio cell. BaseCellContent lays out a weighted title row in the centre
 * and a RadioComponent at the end. Both a radio change and a tap on the cell report the same item
 * through onClick. Enabled state, index and paddings pass straight through to the base cell.
 */
package com.albevo.core.ui_kit.cells.set_2_1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.core.ui_kit.radio.RadioComponent
import com.albevo.uicompose.base.toAnnotatedString
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.currentTheme
import res.AlertTokens
import res.DimenResIds
import tokens.FieldBinder

@Composable
fun Set2th1Component(
    item: Set2th1Item,
    index: Int,
    onClick: (Set2th1Item) -> Unit,
    modifier: Modifier = Modifier,
) {
    val enabled = item.enabled
    // Vertical padding comes from FieldBinder, while horizontal padding comes from a dimension
    // resource.
    val verticalPadding = FieldBinder.verticalPadding
    val padding = dimensionResource(id = DimenResIds.cellPadding)
    // Background comes from Color.Unspecified instead of a color resource, so it does not follow the
    // resource-based tokens used below.
    val backgroundColor = Color.Unspecified
    // The radio's Boolean argument is ignored, so toggling it reports the item, not the new
    // checked state. Both lambdas are remembered against onClick and item, so they are recreated
    // only when either changes.
    BaseCellContent(
        index = index,
        backgroundColor = backgroundColor,
        modifier = modifier,
        centerContent = {
            CenterContent(this, item)
        },
        endContent = {
            RadioComponent(
                item.checked,
                remember(onClick, item) { { _: Boolean -> onClick(item) } },
            )
        },
        onClick = remember(onClick, item) { { onClick(item) } },
        verticalPadding = verticalPadding,
        enabled = enabled,
        horizontalPadding = padding,
    )
}

@Composable
private fun CenterContent(
    scope: RowScope,
    item: Set2th1Item,
) {
    // weight is a RowScope extension, so the scope that BaseCellContent hands to centerContent is
    // needed to call it here.
    with(scope) {
        // With weight 1f the row takes all width left beside the end content, and spacedBy
        // separates its children by the item spacing dimension.
        Row(
            modifier = Modifier
                .weight(1.0f),
            horizontalArrangement = Arrangement.spacedBy(
                space = dimensionResource(id = DimenResIds.itemSpacing),
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title takes the row's free width and is cut to one line, ending in an ellipsis
            // when it does not fit.
            Text(
                text = toAnnotatedString(resolveText(item.title)),
                modifier = Modifier
                    .weight(1.0f),
                style = currentTheme().typography.headline3Regular,
                color = colorResource(id = AlertTokens.textPrimary),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Wraps the component in AppTheme with index 0 and a no-op click, so tapping the preview does
 * nothing.
 */
@Composable
private fun Preview_Set_2_1_Component(item: Set2th1Item) {
    AppTheme {
        Set2th1Component(item, 0, {})
    }
}
