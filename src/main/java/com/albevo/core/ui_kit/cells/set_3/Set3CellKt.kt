/*
 * Renders a selectable list cell with a leading icon, a title and value in the middle, and a radio
 * control at the end, each placed into a BaseCellContent slot. Tapping the row and toggling the
 * radio both report the same item through onClick. The component keeps no selection state of its
 * own, so the caller must supply an updated checkableState for the radio to change. The checked
 * flag also switches the icon to its selected tint.
 */
package com.albevo.core.ui_kit.cells.set_3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.base.toAnnotatedString
import com.albevo.uicompose.extensions.resolveResource
import app.ui.dimens.Dimens
import app.ui.icon.IconItemView
import res.R
import ui.radio.RadioComponent
import theme.getTypography

@Composable
private fun RowScope.CenterContent(item: Set3Item) {
    // This Row takes all width left between the start and end slots through weight(1f). Inside it,
    // only the title has weight(1f), so the value keeps its natural width and the title is the
    // text that gets ellipsized when space runs short.
    Row(
        modifier = Modifier.weight(1f),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.cell_content_spacing)),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        val style = getTypography().body.regular

        // Title
        Text(
            text = item.title.resolveResource().toAnnotatedString(),
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.cell_text),
            style = style,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        // Value
        Text(
            text = item.value.resolveResource().toAnnotatedString(),
            style = getTypography().body.small,
            color = colorResource(R.color.cell_text),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
fun Set3Component(
    item: Set3Item,
    index: Int,
    onClick: (Set3Item) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The row background is transparent, so whatever lies behind the list shows through. Spacing
    // between slots comes from cell_spacing, while CenterContent uses cell_content_spacing between
    // title and value.
    BaseCellContent(
        modifier = modifier,
        index = index,
        centerContent = {
            CenterContent(item)
        },
        startContent = {
            app.ui.icon.IconItemView(item = item.iconItem, modifier = Modifier.size(Dimens.sizeSmall), useSelectedTint = item.checkableState.isChecked)
        },
        endContent = {
            RadioComponent(
                state = item.checkableState,
                onCheckedChange = { onClick(item) },
            )
        },
        onClick = { onClick(item) },
        showTopDivider = item.showTopDivider,
        horizontalPadding = Dimens.cellHorizontalPadding,
        horizontalSpacing = dimensionResource(R.dimen.cell_spacing),
        backgroundColor = Color.Transparent,
    )
}
