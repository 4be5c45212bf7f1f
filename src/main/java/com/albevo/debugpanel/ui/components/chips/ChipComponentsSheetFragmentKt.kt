/*
 * Five public-facing composables each pass a section title and a chip lambda from
 * ChipComponentsSheetLambdas to ChipGroupContainer, which renders one titled section per chip
 * type. The container calls the same lambda twice, first under a forced left-to-right and then a
 * forced right-to-left layout direction, each inside AppTheme and a horizontally scrolling row. A
 * divider ends the section, and no state is shared between the two rows or between sections.
 */
package com.albevo.debugpanel.ui.components.chips

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import colors.CellColorIds
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography

@Composable
internal fun SingleSelection() {
    ChipGroupContainer("Single Selection", ChipComponentsSheetLambdas.singleChipsLambda)
}

@Composable
internal fun Suggestion() {
    ChipGroupContainer("Suggestion", ChipComponentsSheetLambdas.suggestionChipsLambda)
}

@Composable
internal fun Input() {
    ChipGroupContainer("Input", ChipComponentsSheetLambdas.inputChipsLambda)
}

@Composable
internal fun MultipleSelection() {
    ChipGroupContainer("Multiple Selection", ChipComponentsSheetLambdas.multipleChipsLambda)
}

@Composable
internal fun Choice() {
    ChipGroupContainer("Choice", ChipComponentsSheetLambdas.choiceChipsLambda)
}

// Shows the same chip row once left-to-right and once right-to-left.
@Composable
private fun ChipGroupContainer(label: String, content: @Composable RowScope.() -> Unit) {
    // Full width lets both chip rows and the closing divider span the whole sheet.
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = label,
            style = getLocalTypography().title.medium,
            color = colorResource(CellColorIds.chipTitle),
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = "English",
            style = getLocalTypography().body.small,
            color = colorResource(CellColorIds.chipLabel),
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        Spacer(modifier = Modifier.height(4.dp))

        // Overriding LocalLayoutDirection fixes this row to left-to-right whatever the device
        // locale is, and AppTheme sits inside the override so the chips are composed within both.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            AppTheme {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The lambda gets RowScope as its receiver, so chip code can use row-only
                    // modifiers such as weight or align.
                    content()
                }
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = "Arabic",
            style = getLocalTypography().body.small,
            color = colorResource(CellColorIds.chipLabel),
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        // Under Rtl the Row places the lambda's first chip at the right edge and builds toward the
        // left; unlike the English label, this label has no 4dp spacer after it.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            AppTheme {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    content()
                }
            }
        }

        // The 8dp gap and 2dp divider separate this section from the next one stacked below it.
        Spacer(modifier = Modifier.height(8.dp))
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(CellColorIds.chipDivider),
            thickness = 2.dp
        )
    }
}
