/*
 * Renders a cart row where the user sets a cutlery count, held as a nullable Int in which null
 * means no choice has been made yet. CutleryCartContent places CutleryComponent between two 8dp
 * separator strips. CutleryComponent derives the subtitle, chip label and chip selection state
 * from that one value. The component keeps no state of its own: a chip tap hands the current value
 * back through onClickChange, and the caller must pass in any new value it stores.
 */
package com.calleria.cart.presentation.cart.cutlery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.chips.input.InputChipItem
import com.albevo.core.ui_kit.chips.input.InputChip
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography

import resources.R

@Composable
fun CutleryCartContent(
    modifier: Modifier = Modifier,
    selected: Int? = null,
    onClickChange: (Int?) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The top and bottom strips are identical, so the row reads as a block set apart from its
        // neighbours in the cart.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(colorResource(R.color.separator)),
        )
        CutleryComponent(
            modifier = Modifier.fillMaxWidth(),
            selected = selected,
            onClickChange = onClickChange,
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(colorResource(R.color.separator)),
        )
    }
}

@Suppress("LongMethod")
@Composable
fun CutleryComponent(
    modifier: Modifier = Modifier,
    selected: Int? = null,
    onClickChange: (Int?) -> Unit,
) {
    // Zero counts as a selection here, so an explicit choice of no cutlery still gets the selected
    // subtitle and a selected chip.
    val hasSelection = selected != null
    Row(
        modifier = modifier
            .height(84.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_cutlery),
            contentDescription = null,
            tint = colorResource(R.color.icon_tint),
        )
        // The weight makes this column take all width left over after the icon and chip, so long
        // text is cut off with an ellipsis instead of pushing the chip out of the row.
        Column(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.cutlery_title),
                color = colorResource(R.color.text_primary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getLocalTypography().body.large,
            )
            Text(
                text = stringResource(
                    if (hasSelection) R.string.cutlery_subtitle_selected else R.string.cutlery_subtitle_empty,
                ),
                color = colorResource(R.color.text_secondary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = getLocalTypography().caption.regular,
            )
        }
        // The label is keyed on selected, so it is rebuilt only when the count changes. For
        // example, null gives the add label, 0 the none label, 1 the singular label with the count
        // as argument, and 2 or any other value the plural label with the count.
        val chipLabel = remember(selected) {
            when (selected) {
                null -> ResourceHolder.StrRes(R.string.cutlery_chip_add)
                0 -> ResourceHolder.StrRes(R.string.cutlery_chip_none)
                1 -> ResourceHolder.StrRes(R.string.cutlery_chip_one, selected)
                else -> ResourceHolder.StrRes(R.string.cutlery_chip_many, selected)
            }
        }
        // Both chipLabel and hasSelection depend only on selected, so keying on selected keeps the
        // chip in step with them.
        val item = remember(selected) {
            InputChipItem(
                label = chipLabel,
                type = InputChipItem.Type.EDIT,
                isSelected = hasSelection,
            )
        }
        // The callback receives the count as it was when the chip was tapped, not a changed one.
        val onChipClick = remember(onClickChange, selected) {
            { _: InputChipItem ->
                onClickChange.invoke(selected)
            }
        }
        InputChip(item, onChipClick)
    }
}

/**
 * With null, this shows the add chip and the empty subtitle.
 */
@Preview
@Composable
private fun PreviewDefault() = AppTheme {
    CutleryCartContent(
        selected = null,
        onClickChange = {},
    )
}

/**
 * With 2, this goes through the plural branch with the selected subtitle.
 */
@Preview
@Composable
private fun PreviewSelected() = AppTheme {
    CutleryCartContent(
        selected = 2,
        onClickChange = {},
    )
}
