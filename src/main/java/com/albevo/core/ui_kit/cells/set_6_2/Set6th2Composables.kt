/*
 * Draws one cell of the 6.2 set through BaseCellContent: a cropped image with rounded corners at
 * the start, a title with an optional caption in the middle, and a tinted icon at the end.
 * Set6th2Cell builds the three slots and passes the row index, the divider flag and the click on
 * to the base cell. CenterContent works inside the row scope so it can take the leftover width.
 * Colors, spacing, corner radius and icon come from resource ids that are resolved while
 * composing.
 */
package com.albevo.core.ui_kit.cells.set_6_2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.base.toAnnotatedString
import com.albevo.uicompose.extensions.resolveResource
import com.albevo.uicompose.widgets.RemoteImage
import app.theme.getTypography
import app.ui.dimens.Dimens
import vectorres.ColorResolver
import vectorres.DimenResolver
import vectorres.DrawableResolver
import designtokens.ThemeColors
import designtokens.ThemeDimens

/**
 * The RowScope receiver is what makes Modifier.weight available below, so this can only be called
 * from a lambda that supplies a row scope.
 */
@Composable
private fun RowScope.CenterContent(
    item: Set6th2Item
){
    Column(
        modifier = Modifier.weight(weight = 1F), // Occupy remaining space
        verticalArrangement = Arrangement.spacedBy(DimenResolver.resolve(ThemeDimens.cellTextSpacing)),
        horizontalAlignment = Alignment.Start,
    ) {

        // The title is held to one line and ends in an ellipsis when it is too long, so the cell
        // does not grow taller.
        Text(
            text = item.title.resolveResource().toAnnotatedString(),
            style = getTypography().body.regular,
            color = ColorResolver.resolve(ThemeColors.textPrimary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // When caption is null only the title is drawn, and spacedBy adds no gap after a single
        // child.
        item.caption?.let { caption ->
            Text(
                text = caption.resolveResource().toAnnotatedString(),
                style = getTypography().caption.medium,
                color = ColorResolver.resolve(id = ThemeColors.textSecondary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }

}

@Composable
public fun Set6th2Cell(
    item: Set6th2Item,
    index: Int,
    onClick: (Set6th2Item) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click lambda captures item, so the caller's onClick always receives the item this cell
    // was built from.
    BaseCellContent(
        index = index,
        centerContent = { CenterContent(item = item) },
        modifier = modifier,
        startContent = {
            RemoteImage(
                url = item.imageUrl,
                modifier = Modifier
                    .size(Dimens.sizeLarge)
                    .clip(RoundedCornerShape(DimenResolver.resolve(id = ThemeDimens.imageCornerRadius))),
                contentScale = ContentScale.Crop,
            )
        },
        endContent = {
            Icon(
                painter = DrawableResolver.resolve(id = item.endIconRes),
                contentDescription = null,
                modifier = Modifier.size(size = Dimens.paddingBottom),
                tint = ColorResolver.resolve(id = ThemeColors.iconTint),
            )
        },
        onClick = { onClick(item) },
        minHeight = Dimens.buttonHeight,
        showTopDivider = item.showTopDivider,
    )
}
