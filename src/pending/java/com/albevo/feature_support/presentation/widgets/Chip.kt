/*
 * Builds the chip rows used by the support screens. Both flow composables wrap their list into
 * centred rows of at most three chips, with 12dp gaps in both directions. Each chip is drawn by
 * `RefundChip`, a flat, rounded button. `IssueTypesChipFlow` labels chips with `IssueType.name`,
 * and `RefundChipFlow` labels them with `SupportTag.title`. Each chip's click lambda captures its
 * own item, so the callback gets the item itself rather than an index.
 */
package com.albevo.feature_support.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.theme.getLocalTypography
import model.IssueType
import model.SupportTag
import res.Colors

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun IssueTypesChipFlow(
    tags: List<IssueType>, modifier: Modifier = Modifier,
    onChipClick: (IssueType) -> Unit
) {
    // The caller's modifier comes first, and `fillMaxWidth` and `padding` are added after it.
    // `maxItemsInEachRow = 3` caps a row even when more chips would fit. For example, 7 tags
    // become rows of 3, 3 and 1 if three fit across, and narrower screens get fewer per row.
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp, alignment = Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        maxItemsInEachRow = 3
    ) {
        // Chips follow list order. Duplicate entries give duplicate chips, and an empty list
        // leaves only the padded empty row.
        tags.forEach { tag ->
            RefundChip(
                tag.name,
                onChipClick = {
                    onChipClick(tag)
                }
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RefundChipFlow(
    tags: List<SupportTag>,
    modifier: Modifier = Modifier,
    onChipClick: (SupportTag) -> Unit
) {
    // The layout is the same as `IssueTypesChipFlow`, with the same three-per-row cap and 12dp
    // spacing. Only the item type and the label field differ.
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp, alignment = Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        maxItemsInEachRow = 3
    ) {
        tags.forEach { tag ->
            RefundChip(
                tag.title,
                onChipClick = {
                    onChipClick(tag)
                }
            )
        }
    }
}

@Composable
fun RefundChip(
    text: String,
    onChipClick: () -> Unit
) {
    // Elevation is 0 in both the default and pressed states, so the chip never lifts. The height
    // is fixed at 40dp with only horizontal content padding. The 24dp corner radius is more than
    // half of 40dp, so the ends come out fully round.
    Button(
        contentPadding = PaddingValues(horizontal = 16.dp),
        modifier = Modifier.height(40.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(Colors.chipBackground)),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = RoundedCornerShape(24.dp),
        onClick = { onChipClick() },
    ) {
        // The text takes whatever string the flow passes in. The chip width grows with it, which
        // changes how many chips fit in a row.
        Text(
            text = text,
            style = getLocalTypography().label.bold,
            color = colorResource(Colors.textPrimary)
        )
    }
}
