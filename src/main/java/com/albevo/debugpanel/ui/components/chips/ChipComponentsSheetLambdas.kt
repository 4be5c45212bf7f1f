/*
 * Builds the demo content for a debug sheet of chip components. Each property returns a composable
 * lambda with a RowScope receiver, so it is meant to be called inside a Row, where every Column it
 * emits becomes one group of variants. Each lambda keeps its own remembered toggle, and every
 * chip's callback flips it. Most chips are drawn twice, once with the toggle's value and once with
 * its negation, so selected and unselected looks always appear together and swap on any tap.
 */
package com.albevo.debugpanel.ui.components.chips

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.chips.choice.ChoiceChipItem
import com.albevo.core.ui_kit.chips.choice.ChoiceChip
import com.albevo.core.ui_kit.chips.input.InputChip
import com.albevo.core.ui_kit.chips.input.InputChipItem
import com.albevo.core.ui_kit.chips.multiple.MultipleChipStyle
import com.albevo.core.ui_kit.chips.multiple.MultipleSelectionChipItem
import com.albevo.core.ui_kit.chips.multiple.drawChip
import com.albevo.core.ui_kit.chips.single.SingleChipConfig
import com.albevo.core.ui_kit.chips.single.SingleSelectionChip
import com.albevo.core.ui_kit.chips.single.SingleSelectionChipItem
import com.albevo.core.ui_kit.chips.suggestion.MediumSuggestionChipConfig
import com.albevo.core.ui_kit.chips.suggestion.SmallSuggestionChipConfig
import com.albevo.core.ui_kit.chips.suggestion.SuggestionChip
import com.albevo.core.ui_kit.chips.suggestion.SuggestionChipConfig
import com.albevo.core.ui_kit.chips.suggestion.SuggestionChipItem
import app.ui.icon.IconItem
import kotlinx.coroutines.delay
import app.ui.ids2.ColorRes
import resources.IconRes
import theme.typography

/**
 * Holds no state of its own. All state lives in `remember` calls inside the returned lambdas, so
 * it is scoped to wherever each lambda is composed, not to this object.
 */
object ChipComponentsSheetLambdas {

    /**
     * The custom getter runs on every read, so callers get the lambda again each time they access
     * the property rather than a stored field.
     */
    val singleChipsLambda: @Composable RowScope.() -> Unit
        get() {
            return {
                // Selection state shared by every chip in this group.
                var isSelected by remember { mutableStateOf(false) }

                // One Column per config, M first and then S. The forEach sits after the single
                // remember call, so both columns read and write the same flag.
                listOf(
                    SingleChipConfig.MediumSingleChipConfig,
                    SingleChipConfig.SmallSingleChipConfig
                ).forEach { config ->
                    val label = if (config == SingleChipConfig.MediumSingleChipConfig) {
                        "M Size"
                    } else {
                        "S Size"
                    }
                    // Built from the shared flag. With isSelected false, this chip is unselected
                    // in both the M and S columns.
                    val chipData = SingleSelectionChipItem(
                        label = ResourceHolder.Str("apple pie"),
                        isSelected = isSelected,
                        config = config,
                    )
                    // Ignores the clicked item and only negates the shared flag. A tap on any of
                    // the four chips flips all of them on the next recomposition.
                    val onSelected: (SingleSelectionChipItem) -> Unit = {
                        isSelected = !isSelected
                    }

                    // Stacks a size caption above two chips, with 4dp gaps.
                    Column {
                        Text(
                            text = label,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = colorResource(ColorRes.label),
                            style = typography.body.regular
                        )

                        Spacer(Modifier.height(4.dp))
                        // Draws the chip in the flag's current state, for example unselected when
                        // isSelected is false.
                        SingleSelectionChip(chipData, onSelected)
                        Spacer(Modifier.height(4.dp))
                        // The copy keeps label and config but inverts selection, so this chip is
                        // always the opposite of the one above it.
                        SingleSelectionChip(chipData.copy(isSelected = !isSelected), onSelected)
                    }

                }
            }
        }


    /**
     * Same pattern as the single-selection group, over three suggestion configs with a caption
     * chosen per config.
     */
    val suggestionChipsLambda: @Composable RowScope.() -> Unit
        get() {
            return {
                // Selection state shared by every chip in this group.
                var isSelected by remember { mutableStateOf(false) }
                // RoundedSuggestionChipConfig is referenced through SuggestionChipConfig, while
                // the other two are imported directly. The caption's `when` below only names the
                // latter two.
                listOf(
                    SuggestionChipConfig.RoundedSuggestionChipConfig,
                    MediumSuggestionChipConfig,
                    SmallSuggestionChipConfig
                ).forEach {
                    // Every config gets the same label and the shared selection flag.
                    val chipData = SuggestionChipItem(
                        label = ResourceHolder.Str("10 QR"),
                        isSelected = isSelected,
                        config = it
                    )
                    // Flips the shared flag whatever item is passed. A tap in any of the three
                    // columns toggles all six chips.
                    val onSelected: (SuggestionChipItem) -> Unit = {
                        isSelected = !isSelected
                    }

                    Column {
                        // The `when` matches by equality. Any config other than the M and S pill
                        // configs, here the rounded one, falls into else and is captioned
                        // "Rounded".
                        Text(
                            text = when (it) {
                                MediumSuggestionChipConfig -> "Pill M Size"
                                SmallSuggestionChipConfig -> "Pill S Size"
                                else -> "Rounded"
                            },
                            color = colorResource(ColorRes.label),
                            style = typography.body.regular
                        )
                        Spacer(Modifier.height(4.dp))
                        // Wrapping onSelected in a lambda forwards the clicked item unchanged, so
                        // it behaves the same as passing onSelected directly.
                        SuggestionChip(chipData, { onSelected.invoke(it) })
                        Spacer(Modifier.height(4.dp))
                        // This is the inverted twin of the chip above: selected when the flag is
                        // false, and the reverse.
                        SuggestionChip(chipData.copy(isSelected = !isSelected), { onSelected.invoke(it) })
                    }

                }
            }
        }


    /**
     * Shows one column per input-chip type, each with a normal chip and an inverted chip whose
     * label also changes with the flag.
     */
    val inputChipsLambda: @Composable RowScope.() -> Unit
        get() {
            return {
                // Selection state shared by every chip in this group.
                var isSelected by remember { mutableStateOf(false) }
                // Iterates every enum entry in declaration order, so a new Type entry adds a
                // column here automatically.
                InputChipItem.Type.entries.forEach {
                    val chipData = InputChipItem(
                        label = ResourceHolder.Str("10 QR"),
                        type = it,
                        isSelected = isSelected,
                    )
                    // Like the other groups, this only negates the shared flag and ignores the
                    // chip it receives.
                    val onSelected: (InputChipItem) -> Unit = {
                        isSelected = !isSelected
                    }
                    Column {
                        // The caption `when` is an exhaustive expression with no else branch.
                        // Adding a Type entry will not compile until it gets a caption here.
                        Text(
                            text = when (it) {
                                InputChipItem.Type.EDIT -> "Edit Action"
                                InputChipItem.Type.CANCEL -> "Cancel Action"
                            },
                            color = colorResource(ColorRes.label),
                            style = typography.body.regular
                        )
                        Spacer(Modifier.height(4.dp))
                        // The first chip always shows "10 QR" with the flag's selection.
                        InputChip(chipData, onSelected)
                        Spacer(Modifier.height(4.dp))
                        // Label and selection both depend on the flag. When the flag is false,
                        // this chip reads "Custom" and is selected. When it is true, it reads "10
                        // QR" and is unselected, so the text swaps along with the state.
                        InputChip(
                            chipData.copy(
                                label = if (isSelected) ResourceHolder.Str("10 QR") else ResourceHolder.Str(
                                    "Custom"
                                ),
                                isSelected = !isSelected
                            ), onSelected
                        )
                    }

                }
            }
        }


    /**
     * Shows multiple-selection chips in M and S sizes across seven combinations of selection,
     * icons and loading.
     */
    val multipleChipsLambda: @Composable RowScope.() -> Unit
        get() {
            return {
                // Selection state shared by every chip in this group.
                var isSelected by remember { mutableStateOf(false) }
                // Drives only the last chip in each column. It starts false and is flipped by the
                // effect below.
                var isLoading by remember { mutableStateOf(false) }

                // Restarts on every change, so the loading flag flips every two seconds.
                LaunchedEffect(isLoading) {
                    // After two seconds the flag is negated. That changes the effect's key, which
                    // cancels this run and starts a new one, giving an endless 2s alternation for
                    // as long as the lambda stays composed.
                    delay(2_000)
                    isLoading = !isLoading
                }
                // Two styles give two columns, and each column draws the same seven chip variants.
                val style = arrayOf(
                    MultipleChipStyle.MediumChipStyle,
                    MultipleChipStyle.SmallChipStyle
                )
                style.forEachIndexed { index, multipleChipStyle ->
                    val chipData = MultipleSelectionChipItem(
                        label = ResourceHolder.Str("Apple"),
                        isSelected = isSelected,
                        config = multipleChipStyle,
                    )
                    // Negates the shared flag. All fourteen chips read it, so one tap re-renders
                    // every chip.
                    val onSelected: (MultipleSelectionChipItem) -> Unit = {
                        isSelected = !isSelected
                    }
                    // Resolved once per style and reused by the icon variants below.
                    val leftIcon = IconRes.leadingIcon
                    val rightIcon = IconRes.trailingIcon
                    // Each chip after the first is built from a copy with inverted selection. With
                    // isSelected false, the first chip is unselected and the other six are
                    // selected.
                    Column {
                        Text(
                            text = if (multipleChipStyle == MultipleChipStyle.MediumChipStyle) "M Size" else "S Size",
                            color = colorResource(ColorRes.label),
                            style = typography.body.regular
                        )
                        Spacer(Modifier.height(4.dp))

                        // This base chip has no icons and no loading and follows the flag
                        // directly.
                        drawChip(
                            chipData,
                            { onSelected(it) }
                        )
                        Spacer(Modifier.height(4.dp))

                        drawChip(
                            chipData.copy(isSelected = !isSelected),
                            { onSelected(it) }
                        )
                        Spacer(Modifier.height(4.dp))

                        // Adds only a leading icon and keeps the default tint.
                        drawChip(
                            chipData.copy(
                                isSelected = !isSelected,
                                leadingIconItem = IconItem(
                                    iconRes = leftIcon,
                                )
                            ),
                            { onSelected(it) }
                        )
                        Spacer(Modifier.height(4.dp))
                        // Adds only a trailing icon, with an explicit tint resource.
                        drawChip(
                            chipData.copy(
                                isSelected = !isSelected,
                                trailingIconItem = IconItem(
                                    iconRes = rightIcon,
                                    iconTintRes = ColorRes.trailingIconTint
                                )
                            ),
                            { onSelected(it) }
                        )
                        Spacer(Modifier.height(4.dp))
                        // Combines both icons, with the same items as the two chips above.
                        drawChip(
                            chipData.copy(
                                isSelected = !isSelected,
                                leadingIconItem = IconItem(
                                    iconRes = leftIcon,
                                ),
                                trailingIconItem = IconItem(
                                    iconRes = rightIcon,
                                    iconTintRes = ColorRes.trailingIconTint
                                )
                            ),
                            { onSelected(it) }
                        )

                        Spacer(Modifier.height(4.dp))
                        // Loading is fixed at true, so this chip always shows its loading look
                        // regardless of the timer.
                        drawChip(
                            chipData.copy(
                                isSelected = !isSelected,
                                isLoading = true,
                            ),
                            { onSelected(it) }
                        )
                        Spacer(Modifier.height(4.dp))
                        // Both icons plus the timer-driven flag, so this chip switches between
                        // loading and not loading every two seconds.
                        drawChip(
                            chipData.copy(
                                isSelected = !isSelected,
                                leadingIconItem = IconItem(
                                    iconRes = leftIcon,
                                ),
                                trailingIconItem = IconItem(
                                    iconRes = rightIcon,
                                    iconTintRes = ColorRes.trailingIconTint
                                ),
                                isLoading = isLoading
                            ),
                            { onSelected(it) }
                        )
                    }
                }

            }
        }


    /**
     * Shows choice chips in two Columns, one for label items and one for image items, all driven
     * by one toggle.
     */
    val choiceChipsLambda: @Composable RowScope.() -> Unit
        get() {
            return {
                // Unlike the other groups, the derived states below feed chips in both Columns.
                var isSelected by remember { mutableStateOf(false) }
                // With isSelected false, itemStatus1 is DEFAULT and itemStatus2 is SELECTED. A tap
                // swaps them.
                val itemStatus1 =
                    if (isSelected) ChoiceChipItem.SelectState.SELECTED else ChoiceChipItem.SelectState.DEFAULT
                val itemStatus2 =
                    if (isSelected) ChoiceChipItem.SelectState.DEFAULT else ChoiceChipItem.SelectState.SELECTED

                // Base label item that the copies below start from. It uses itemStatus1.
                val laItem = ChoiceChipItem.Label(
                    label = ResourceHolder.Str("Karak"),
                    selectState = itemStatus1
                )

                // Every choice chip, including the disabled ones, is given this same flipper, and
                // it ignores which item was passed.
                val onItemSelected: (ChoiceChipItem) -> Unit = {
                    isSelected = !isSelected
                }

                Column {
                    Text(
                        text = "Label",
                        color = colorResource(ColorRes.label),
                        style = typography.body.regular
                    )
                    Spacer(Modifier.height(4.dp))
                    // Plain label chip in itemStatus1.
                    ChoiceChip(laItem, { onItemSelected(it) })
                    Spacer(Modifier.height(4.dp))
                    // Adds a leading icon with separate tints for the normal and selected looks,
                    // and uses itemStatus2 so it is always opposite the plain chip.
                    ChoiceChip(
                        laItem.copy(
                            leadingIconItem = IconItem(
                                iconRes = IconRes.choiceIcon,
                                iconTintRes = ColorRes.choiceIconTint,
                                selectedIconTintRes = ColorRes.choiceIconSelectedTint,
                            ),
                            selectState = itemStatus2
                        ),
                        { onItemSelected(it) }
                    )
                    Spacer(Modifier.height(4.dp))
                    // The state is pinned to DISABLED, so the flag never changes how this chip
                    // looks.
                    ChoiceChip(
                        laItem.copy(
                            selectState = ChoiceChipItem.SelectState.DISABLED
                        ),
                        { onItemSelected(it) }
                    )
                    Spacer(Modifier.height(4.dp))
                    // Disabled variant carrying the same icon and tints as the icon chip above.
                    ChoiceChip(
                        laItem.copy(
                            leadingIconItem = IconItem(
                                iconRes = IconRes.choiceIcon,
                                iconTintRes = ColorRes.choiceIconTint,
                                selectedIconTintRes = ColorRes.choiceIconSelectedTint,
                            ),
                            selectState = ChoiceChipItem.SelectState.DISABLED
                        ),
                        { onItemSelected(it) }
                    )
                }

                // This is a second Column emitted into the same RowScope after the label group,
                // so where it sits relative to the first depends on that scope's layout.
                Column {
                    // The image column follows the same three-state pattern as the label column,
                    // using one fixed image address.
                    Text(
                        text = "Image",
                        color = colorResource(ColorRes.label),
                        style = typography.body.regular
                    )
                    Spacer(Modifier.height(4.dp))
                    // The image chip follows itemStatus1, so it matches the plain label chip's
                    // state.
                    ChoiceChip(
                        ChoiceChipItem.Image(
                            "https://picsum.photos/id/63/200/200",
                            itemStatus1
                        ),
                        { onItemSelected(it) }
                    )
                    Spacer(Modifier.height(4.dp))
                    // The image chip follows itemStatus2, so it always mirrors the chip above it.
                    ChoiceChip(
                        ChoiceChipItem.Image(
                            "https://picsum.photos/id/63/200/200",
                            itemStatus2
                        ),
                        { onItemSelected(it) }
                    )
                    Spacer(Modifier.height(4.dp))
                    // This image chip is pinned to DISABLED and does not react to the flag.
                    ChoiceChip(
                        ChoiceChipItem.Image(
                            "https://picsum.photos/id/63/200/200",
                            ChoiceChipItem.SelectState.DISABLED
                        ),
                        { onItemSelected(it) }
                    )
                }
            }
        }
}
