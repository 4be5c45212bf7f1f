/*
 * Renders a tappable list cell for a Set6th2Cell by filling three slots of BaseCellContent: a
 * cropped, round-cornered image loaded from item.imageUrl, a text column with the title and an
 * optional subtitle, and a tinted icon from item.icon. Set6th2Component is the public entry point,
 * CenterContent builds the text column inside the row scope that BaseCellContent supplies, and a
 * private preview wraps the component in AppTheme.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.base.toAnnotatedString
import com.albevo.uicompose.extensions.format
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.appTypography
import com.albevo.uicompose.widgets.CommonImage
import dimens.CellDimens
import resources.AlertTokens
import resources.DimenResIds

@Composable
private fun RowScope.CenterContent(item : Set6th2Cell){
    // weight(1f) gives the column whatever width the other row children leave, so long text is cut
    // off by the ellipsis rather than pushing the icon out. spacedBy adds the spacing dimension
    // only between children, so a title shown alone gets no extra gap.
    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenResIds.spacing))) {
        Text(
            text = item.title.format().toAnnotatedString(),
            style = appTypography().body.medium,
            color = colorResource(AlertTokens.textPrimary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // A null subtitle emits nothing, which leaves a single-line cell with just the title.
        item.subtitle?.let { subtitle ->
            Text(
                text = subtitle.format().toAnnotatedString(),
                style = appTypography().caption.regular,
                color = colorResource(AlertTokens.textSecondary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
@Preview
@Composable
private fun Preview_Set_2_Component(item : Set6th2Cell) {
    AppTheme {
        // Position 0 and an empty click handler keep the preview independent of any list state.
        Set6th2Component(
            item = item,
            position = 0,
            onClick = {}
        )
    }
}
@Composable
fun Set6th2Component(
    item: Set6th2Cell,
    position: Int,
    onClick: (Set6th2Cell) -> Unit,
    modifier: Modifier = Modifier,
) {
    // position is forwarded as index, and enabled is taken straight from the item. The click
    // lambda closes over item, so the caller receives the same cell object that was rendered.
    BaseCellContent(
        modifier =  modifier,
        index = position,
        enabled = item.enabled,
        backgroundColor = CellDimens.height,
        centerContent = { CenterContent(item) },
        topImage = {
            CommonImage(
                item.imageUrl,
                modifier = Modifier
                    .size(CellDimens.imageSize)
                    .clip(RoundedCornerShape(dimensionResource(DimenResIds.cornerRadius))),

                contentScale = ContentScale.Crop,
            )
        },
        rightImage = {
            Icon(
                painter = painterResource(item.icon),
                contentDescription = null,
                modifier = Modifier.size(CellDimens.iconSize),
                tint = colorResource(AlertTokens.iconTint)
            )
        },
        onClick = { onClick(item) }
    )
}
