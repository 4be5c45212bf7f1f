/*
 * Draws a cutlery row between two 8dp separator stripes. CutleryRow shows an icon, a title, a
 * subtitle and an input chip, and all of them depend only on selectedCount. Nothing is stored
 * here: a chip tap hands the current count back through onClickChange, and the caller must pass a
 * new selectedCount for the view to change.
 */
package app.cart.cutlery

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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.navigation.ColorRes
import app.navigation.DrawableRes
import app.navigation.StringRes
import app.theme.getTypography
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.chips.input.InputChip
import com.albevo.core.ui_kit.chips.input.InputChipItem
import vectorres.colorResource
import vectorres.stringResource
import androidx.compose.ui.res.vectorResource

@Composable
fun CutleryChips(
    modifier: Modifier = Modifier,
    selectedCount: Int? = null,
    onClickChange: (count: Int?) -> Unit,
) {

    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Spacer(modifier = Modifier.fillMaxWidth().height(8.dp).background(colorResource(ColorRes.separator)))

        CutleryRow(
            modifier = Modifier.fillMaxWidth(),
            selectedCount = selectedCount,
            onClickChange = onClickChange
        )

        Spacer(modifier = Modifier.fillMaxWidth().height(8.dp).background(colorResource(ColorRes.separator)))
    }
}


@Composable
fun CutleryRow(
    modifier: Modifier = Modifier,
    selectedCount: Int? = null,
    onClickChange: (count: Int?) -> Unit,
) {
    // This is true for 0 as well as positive counts, so the chip for "none" also shows as
    // selected.
    val hasSelectedValue = selectedCount != null

    Row(
        modifier = modifier.height(84.dp).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,

        ) {
        Icon(
            imageVector = ImageVector.vectorResource(DrawableRes.icCutlery),
            contentDescription = null,
            tint = colorResource(ColorRes.iconTint),
        )
        // weight(1f) gives the text column all width left beside the icon and chip, so long text
        // is ellipsized instead of pushing the chip out of the row.
        Column(
            modifier = Modifier.padding(vertical = 4.dp).weight(1f),
        ) {
            Text(
                text = stringResource(StringRes.cutleryTitle),
                style = getTypography().titleStyles().regular,
                color = colorResource(ColorRes.textPrimary),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            Text(
                text = stringResource(
                    if (selectedCount == null) StringRes.cutlerySubtitleEmpty else StringRes.cutlerySubtitleSelected
                ),
                style = getTypography().bodyStyles().regular,
                color = colorResource(ColorRes.textSecondary),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // The chip label follows the count: null means add, 0 means none and 1 means single. Any
        // other value, such as 3 or a negative number, uses the multiple string with the count as
        // its argument.
        val textRes = remember(selectedCount) {
            when(selectedCount) {
                null -> ResourceHolder.StrRes(StringRes.cutleryChipAdd)
                0 -> ResourceHolder.StrRes(StringRes.cutleryChipNone)
                1 -> ResourceHolder.StrRes(StringRes.cutleryChipSingle, selectedCount)
                else -> ResourceHolder.StrRes(StringRes.cutleryChipMultiple, selectedCount)
            }
        }

        // Keying on selectedCount alone is enough, because textRes and hasSelectedValue are both
        // derived from it.
        val chipItem = remember(selectedCount) {
            InputChipItem(
                label = textRes,
                type = InputChipItem.Type.EDIT,
                isSelected = hasSelectedValue,
            )
        }

        // The tap reports the unchanged current count, so the caller chooses the next value.
        InputChip(
            item = chipItem,
            onClick = {
                onClickChange(selectedCount)
            },
        )
    }

}
