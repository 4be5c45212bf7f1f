/*
 * Lays out tappable pill-shaped chips in wrapping, centred rows of at most three, with 12dp gaps.
 * showTagChips and showSupportChips build the same layout for FlowItem and SupportType lists: each
 * reads an item's name for its label and hands the tapped item back through its own onChipClick.
 * showTagChip draws a single chip that knows only its text and a no-argument callback.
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
import designsystem.R
import app.support.model.FlowItem
import app.support.model.SupportType
import theme.appTypography

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showTagChips(
    tags: List<FlowItem>,
    modifier: Modifier = Modifier,
    onChipClick: (FlowItem) -> Unit
) {
    // maxItemsInEachRow = 3 starts a new row after every third chip even when more would fit, so 7
    // tags give rows of 3, 3 and 1, and CenterHorizontally centres that short last row; the 12dp
    // padding follows the caller's modifier, so it is applied inside whatever width the caller
    // gives.
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        maxItemsInEachRow = 3
    ) {
        // Each lambda captures its own tag, so a tap reports the item that chip was drawn for.
        tags.forEach { tag ->
            showTagChip(
                text = tag.name,
                onChipClick = { onChipClick(tag) }
            )
        }
    }
}

/**
 * Flat chip: both elevations are 0dp, so it casts no shadow and does not lift when pressed, and
 * the 24dp corner radius on a 40dp-tall button is larger than half the height, which makes both
 * ends fully round.
 */
@Composable
fun showTagChip(
    text: String,
    onChipClick: () -> Unit
) {

    Button(
        onClick = { onChipClick() },
        modifier = Modifier
            .height(40.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.chip_background)),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = RoundedCornerShape(24.dp),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        Text(
            text = text,
            modifier = Modifier,
            style = appTypography().label.regular,
            color = colorResource(R.color.text_primary)
        )
    }
}


/**
 * Same layout as showTagChips, differing only in the item type read for the label and returned on
 * tap; a spacing or row-size change made to one is not picked up by the other.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showSupportChips(
    tags: List<SupportType>,
    modifier: Modifier = Modifier,
    onChipClick: (SupportType) -> Unit
) {
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        maxItemsInEachRow = 3
    ) {
        tags.forEach { tag ->
            showTagChip(
                text = tag.name,
                onChipClick = { onChipClick(tag) }
            )
        }
    }
}
