/*
 * Renders a bottom-sheet list of sorting direction rules as radio rows, with a drag handle and a
 * title above them. SortProductsContent keeps the current selection in its own remembered state
 * and draws one DrawSortingDirectionRow per rule. When a row is tapped, it updates that state and
 * passes the tapped rule's sortingDirectionRule id to the caller's onCheckedChange. Rows are
 * matched to the selection by that integer id, not by position.
 */
package com.calleria.merchant.presentation.sortProducts

import app.theme.getTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.SortingDirectionRule
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.uicompose.extensions.debouncedClickable
import resources.ColorIds
import resources.DimenIds
import resources.StringIds
import ui.radio.RadioComponent

/**
 * Draws one rule as a full-width row with its name on the left and a radio button on the right,
 * and both the row and the radio report through the same callback.
 */
@Composable
private fun DrawSortingDirectionRow(
    rule: SortingDirectionRule,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A click anywhere on the row always reports true, even when the row is already checked, so
    // the parent treats tapping the selected row as another selection of it.
    Row(
        modifier = modifier
            .debouncedClickable { onCheckedChange(true) }
            .padding(
                vertical = 16.dp,
                horizontal = 0.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Text(
                modifier = Modifier.weight(1f),
                text = rule.name,
                color = colorResource(ColorIds.textPrimary),
                style = getTypography().body().medium(),
            )
            RadioComponent(
                state = CheckableState(
                    isEnabled = true,
                    isChecked = checked,
                ),
                onCheckedChange = onCheckedChange,
            )
        },
    )
}

@Composable
fun SortProductsContent(
    selectedId: Int,
    sortingRules: List<SortingDirectionRule>,
    onCheckedChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember without keys keeps its first value across recompositions, so the selectedId
    // parameter only seeds this state and after that the highlight follows taps made here; the
    // local name shadows the parameter.
    val selectedId = remember { mutableIntStateOf(selectedId) }

    // The sheet body has rounded top corners, then a handle, a title and the rule list keyed by
    // sortingDirectionRule; Compose requires lazy item keys to be unique, so two rules with the
    // same id would fail at runtime.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(DimenIds.sheetCornerRadius),
                    topEnd = dimensionResource(DimenIds.sheetCornerRadius),
                ),
            )
            .background(colorResource(ColorIds.sheetBackground)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            Spacer(
                modifier = Modifier.padding(8.dp)
                    .clip(CircleShape)
                    .height(4.dp)
                    .width(48.dp)
                    .align(Alignment.CenterHorizontally)
                    .background(colorResource(ColorIds.handle)),
            )
            Text(
                modifier = Modifier.padding(16.dp),
                text = stringResource(StringIds.sortProductsTitle),
                color = colorResource(ColorIds.textPrimary),
                style = getTypography().title().bold(),
            )
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                content = {
                    items(
                        count = sortingRules.size,
                        key = { sortingRules[it].sortingDirectionRule },
                        itemContent = {
                            sortingRules[it].let { rule ->
                                DrawSortingDirectionRow(
                                    rule = rule,
                                    checked = selectedId.intValue == rule.sortingDirectionRule,
                                    onCheckedChange = { checked ->
                                        if (checked) {
                                            // Only a true check is acted on: the local state is
                                            // set first so the radio redraws as selected at once,
                                            // then the caller gets the id, and an uncheck from the
                                            // radio is ignored, so the selection can move but
                                            // never be cleared.
                                            selectedId.intValue = rule.sortingDirectionRule
                                            onCheckedChange(rule.sortingDirectionRule)
                                        }
                                    },
                                )

                                // The divider is skipped after any rule whose id equals the last
                                // rule's id, so for ids [1, 2, 3] dividers follow rows 1 and 2;
                                // with an empty list no item is composed, so last() is never
                                // reached.
                                if (rule.sortingDirectionRule != sortingRules.last().sortingDirectionRule) {
                                    Divider(
                                        thickness = 0.5.dp,
                                        color = colorResource(ColorIds.divider),
                                    )
                                }
                            }
                        },
                    )
                },
            )
            Spacer(modifier = Modifier.height(20.dp))
        },
    )
}
