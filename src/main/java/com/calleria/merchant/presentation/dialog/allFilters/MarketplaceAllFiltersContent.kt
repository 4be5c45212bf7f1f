/*
 * Renders the body of a filters sheet from a FilterUIState. It shows a title bar with a close
 * icon, a scrollable list of filter groups and a bottom bar of actions. Each group is either a
 * chip group or a price range group, and an optional toast about the tag limit can appear over the
 * list. `uiState.value` is read again on every composition, and each group's selected ids are
 * derived from it. Every user action leaves only through the callbacks passed to
 * allFiltersContent. The only local state is a pending deferred chip click in FiltersBlock and the
 * animated widths of the bottom buttons.
 */
package com.calleria.merchant.presentation.dialog.allFilters

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.calleria.core.merchant.ui.filter.widgets.ChipStyle
import com.calleria.core.merchant.ui.filter.widgets.FastFilterItem
import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import com.calleria.merchant.presentation.ui.NumberRangeInput
import com.calleria.utils.takeIfNotEmpty
import com.albevo.core.ui_kit.toast.SimpleToastComponent
import com.albevo.uicompose.widgets.ButtonStyle2
import com.albevo.uicompose.widgets.CommonBorderedButton as borderedButton
import com.albevo.uicompose.widgets.drawTextButton as textButton
import com.albevo.uicompose.widgets.titledAppBar as appBar
import com.albevo.uicompose.extensions.coloredShadow
import com.albevo.uicompose.widgets.DefaultButtonStyle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import resources.R
import theme.appTypography
import resources.R as UiKitR

/**
 * The top-level entry point, with rounded top corners on the sheet. Both
 * rememberNestedScrollInteropConnection calls let scroll deltas be shared with an enclosing
 * View-based nested-scrolling parent, so the inner vertical scroll can cooperate with a View host.
 */
@Composable
fun allFiltersContent(
    uiState: State<FilterUIState>,
    onFastButtonClicked: (groupId: Int?, tagId: Int) -> Unit,
    onPriceRangeChanged: (Int?, Int?, Boolean) -> Unit,
    onCloseButtonClicked: () -> Unit,
    onOpenAllTagsClicked: (groupId: Int) -> Unit,
    onClearAllButtonClicked: () -> Unit,
    onApplyButtonClicked: () -> Unit,
    clearShowToastState: () -> Unit,
) {
    val primaryCorner = R.dimen.filters_corner_radius
    Column(
        Modifier
            .fillMaxSize()
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(primaryCorner),
                    topEnd = dimensionResource(primaryCorner),
                ),
            )
            .background(colorResource(R.color.background_primary))
            .nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        // weight(1f) gives this box all the height left after the bottom bar, so the buttons stay
        // pinned below the scrolling list. The box also lets the toast be aligned over the bottom
        // of the list.
        Box(
            Modifier
                .weight(1f)
                .fillMaxSize(),
        ) {
            Column {
                closeIconButton(onCloseButtonClicked)
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .nestedScroll(rememberNestedScrollInteropConnection()),
                ) {
                    // The index and lastIndex decide each group's card shape through
                    // chipShapeModifier.
                    uiState.value.groups.forEachIndexed { index, group ->
                        when (group) {
                            is FilterUIState.FilterGroup.ChipFilterGroup -> {
                                // A group with a null id reads `selectedFilters` directly. A group
                                // with an id looks up `selectedTags` by that id and keeps only the
                                // tag ids. A missing entry gives an empty set; for example,
                                // `selectedTags = {5: [tag 7, tag 9]}` yields {7, 9} for group 5
                                // and {} for group 6.
                                val selectedFilters = if (group.id == null) {
                                    uiState.value.selectedFilters
                                } else {
                                    uiState.value.selectedTags[group.id]
                                        ?.map { it.id }
                                        ?.toSet()
                                } ?: setOf()

                                // Forwards the group's own id, which may be null, together with
                                // the clicked chip id, so the caller can tell which selection set
                                // to update.
                                val onClickComposeFilter: (Int) -> Unit =
                                    { id -> onFastButtonClicked(group.id, id) }

                                // A group without an id has no "show all" target, so the click is
                                // ignored.
                                val onOpenAllClicked: () -> Unit = {
                                    group.id?.let { onOpenAllTagsClicked(it) }
                                }

                                FiltersBlock(
                                    group = group,
                                    selectedIds = selectedFilters,
                                    onClickComposeFilter = onClickComposeFilter,
                                    onOpenAllTagsClicked = onOpenAllClicked,
                                    modifier = chipShapeModifier(
                                        index = index,
                                        lastIndex = uiState.value.groups.lastIndex,
                                    ),
                                )
                            }

                            is FilterUIState.FilterGroup.RangeFilterGroup -> {
                                // A null `priceRange` passes null for both bounds, so the input
                                // shows no current values.
                                priceRangeRow(
                                    priceRangeGroup = group,
                                    onValuesChanged = onPriceRangeChanged,
                                    minValue = uiState.value.priceRange?.first,
                                    maxValue = uiState.value.priceRange?.second,
                                    modifier = chipShapeModifier(
                                        index = index,
                                        lastIndex = uiState.value.groups.lastIndex,
                                    ),
                                )
                            }
                        }
                    }
                }
            }
            // The toast stays while the flag is true. Dismissing it calls clearShowToastState,
            // which is expected to reset the flag upstream.
            if (uiState.value.showToastTagsLimit) {
                SimpleToastComponent(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    title = stringResource(R.string.filters_toast_title),
                    description = stringResource(R.string.filters_toast_message),
                    onDismiss = clearShowToastState,
                )
            }
        }
        // Any selected fast filter, any price range, any selected tag or `stateChanged` switches
        // the bar to its two-button mode. This means the bar can stay in that mode even when
        // nothing is currently selected.
        BottomButtonActions(
            onClearAllButtonClicked = onClearAllButtonClicked,
            onCloseButtonClicked = onCloseButtonClicked,
            onApplyButtonClicked = onApplyButtonClicked,
            enabled = uiState.value.selectedFilters.isNotEmpty() ||
                    uiState.value.priceRange != null ||
                    uiState.value.selectedTags.isNotEmpty() ||
                    uiState.value.stateChanged,
        )
    }
}

// Groups are drawn as cards: a group after the first one is spaced from its predecessor and gets
// rounded top corners, a group before the last one gets rounded bottom corners.
@Composable
private fun chipShapeModifier(index: Int, lastIndex: Int): Modifier {
    var modifier: Modifier = Modifier
    // The condition is false only when there is exactly one group (index 0 equals lastIndex 0),
    // and then no card styling is applied. With three groups, index 0 gets flat top and rounded
    // bottom corners, index 1 is rounded on all corners with top spacing, and index 2 gets top
    // spacing, rounded top and flat bottom corners.
    if (index > 0 || index != lastIndex) {
        // The order matters: the secondary colour is painted first, so the top padding shows it as
        // a gap between cards. Clipping then rounds only the inner area, which gets the primary
        // colour.
        val backgroundModifier = Modifier.background(colorResource(R.color.background_secondary))
        val paddedModifier = if (index > 0) {
            backgroundModifier.padding(top = dimensionResource(R.dimen.filters_spacing_small))
        } else {
            backgroundModifier
        }
        val topStart = if (index > 0) dimensionResource(R.dimen.filters_corner_radius) else 0.dp
        val topEnd = if (index > 0) dimensionResource(R.dimen.filters_corner_radius) else 0.dp
        val bottomStart = if (index != lastIndex) dimensionResource(R.dimen.filters_corner_radius) else 0.dp
        val bottomEnd = if (index != lastIndex) dimensionResource(R.dimen.filters_corner_radius) else 0.dp
        modifier = paddedModifier
            .clip(
                RoundedCornerShape(
                    topStart = topStart,
                    topEnd = topEnd,
                    bottomEnd = bottomEnd,
                    bottomStart = bottomStart,
                ),
            )
            .background(colorResource(R.color.background_primary))
    }
    return modifier
}

/**
 * Shows the group name above a NumberRangeInput bounded by the group's min and max. Its current
 * values come from the sheet state, and changes go straight to onValuesChanged without any
 * handling here.
 */
@Composable
private fun priceRangeRow(
    priceRangeGroup: FilterUIState.FilterGroup.RangeFilterGroup,
    onValuesChanged: (min: Int?, max: Int?, digitsOnly: Boolean) -> Unit,
    minValue: Int?,
    maxValue: Int?,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        Row(
            Modifier.padding(dimensionResource(R.dimen.filters_padding)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                priceRangeGroup.name,
                Modifier.weight(1f),
                color = colorResource(R.color.text_primary),
                style = appTypography().body.medium,
            )
        }
        NumberRangeInput(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.filters_padding),
                end = dimensionResource(R.dimen.filters_padding),
                bottom = dimensionResource(R.dimen.filters_range_padding_bottom),
            ),
            min = priceRangeGroup.minValue,
            max = priceRangeGroup.maxValue,
            onValuesChanged = onValuesChanged,
            minValue = minValue,
            maxValue = maxValue,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FiltersBlock(
    group: FilterUIState.FilterGroup.ChipFilterGroup,
    selectedIds: Set<Int>,
    onClickComposeFilter: (Int) -> Unit,
    onOpenAllTagsClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // An extra item is first shown as in progress and only reported after a short delay.
    var itemToRemove by remember { mutableIntStateOf(-1) }
    // Keyed on itemToRemove, the effect restarts whenever a new id is set, which cancels any
    // earlier pending delay. After 300 ms it reports the click and resets to -1. That reset
    // restarts the effect once more, but the guard makes that run do nothing.
    LaunchedEffect(key1 = itemToRemove) {
        if (itemToRemove != -1) {
            delay(300)
            onClickComposeFilter(itemToRemove)
            itemToRemove = -1
        }
    }
    Column(modifier) {
        // The title row appears only for a named group.
        group.name.takeIfNotEmpty()?.let { title ->
            Row(
                Modifier.padding(horizontal = 16.dp, vertical = 18.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    title,
                    Modifier.weight(1f),
                    color = colorResource(R.color.text_primary),
                    style = appTypography().body.medium,
                )
            }
        }
        // Without a title row, a small top padding keeps the chips off the card's upper edge.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = dimensionResource(R.dimen.filters_padding),
                    top = if (group.name.isEmpty()) dimensionResource(R.dimen.filters_spacing_small) else 0.dp,
                )
                .padding(horizontal = dimensionResource(R.dimen.filters_padding)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.filters_chip_spacing)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.filters_spacing_small)),
        ) {
            group.filters.forEach { filterItem ->
                if (!filterItem.isExtraItem) {
                    // Regular chips report clicks at once, with no progress state.
                    FilterChip(
                        chip = filterItem,
                        selected = selectedIds.contains(filterItem.id),
                        onClick = { chipData -> onClickComposeFilter(chipData.id) },
                    )
                } else {
                    // While an extra item's click is pending, that chip is drawn unselected with a
                    // progress indicator, through isCircle.
                    val isSelected = selectedIds.contains(filterItem.id) && filterItem.id != itemToRemove
                    FilterChip(
                        chip = filterItem,
                        selected = isSelected,
                        onClick = {
                            if (itemToRemove != -1) {
                                // If a deferred click is already pending, a click on an extra chip
                                // is forwarded immediately instead of replacing the pending one.
                                onClickComposeFilter(it.id)
                            } else {
                                itemToRemove = filterItem.id
                            }
                        },
                        isCircle = filterItem.id == itemToRemove,
                    )
                }
            }
        }
        // Only multi-select groups offer "show all", and for a group with a null id the callback
        // does nothing.
        if (group.multiSelect) {
            borderedButton(
                text = stringResource(R.string.show_all),
                config = ButtonStyle2.M(true),
                borderShape = RoundedCornerShape(dimensionResource(UiKitR.dimen.button_corner_radius)),
                highlightedBorderColor = colorResource(R.color.button_background),
                borderColor = colorResource(R.color.button_border),
                borderWidth = 1.dp,
                leadIconRes = R.drawable.ic_show_all,
                iconTint = R.color.text_primary,
                iconSize = 16.dp,
                onClick = onOpenAllTagsClicked,
            )
        }
    }
}

/**
 * A title bar whose navigation icon acts as the close button.
 */
@Composable
private fun closeIconButton(onCloseButtonClicked: () -> Unit) {
    appBar(
        title = stringResource(R.string.filters),
        navigationIcon = ImageVector.vectorResource(R.drawable.ic_close),
        titleStyle = appTypography().body.medium,
        modifier = Modifier.padding(6.dp),
        onNavigationClick = onCloseButtonClicked,
    )
}

/**
 * Maps a state chip to the shared FastFilterItem widget. isCircle becomes isProgressShown, and the
 * chip's dependentIds are passed as deselectIds. onClick receives the built FilterItem, so callers
 * read the clicked id from it.
 */
@Composable
private fun FilterChip(
    chip: FilterUIState.FilterChip,
    selected: Boolean,
    onClick: (FilterItem) -> Unit,
    modifier: Modifier = Modifier,
    isCircle: Boolean = false,
) {
    FastFilterItem(
        data = FilterItem.Base(
            id = chip.id,
            title = chip.name,
            icon = chip.iconResId,
            isSelected = selected,
            isProgressShown = isCircle,
            deselectIds = chip.dependentIds,
        ),
        modifier = modifier,
        style = ChipStyle.SmallChipStyle,
        onClick = onClick,
    )
}

/**
 * `enabled` decides both the labels and the animated layout. Apply is reported only after a short
 * delay.
 */
@Composable
private fun BottomButtonActions(
    onClearAllButtonClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit,
    onApplyButtonClicked: () -> Unit,
    enabled: Boolean,
) {
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    // BoxWithConstraints provides maxWidth, and the button widths are computed from it.
    BoxWithConstraints(
        Modifier
            .coloredShadow(
                color = colorResource(R.color.shadow).copy(alpha = 0.1f),
                blurRadius = 40.dp,
                offsetY = 4.dp,
            )
            .background(colorResource(R.color.background_primary)),
    ) {
        val horizontalPadding = 16.dp
        val spacing = 8.dp
        // For example, with a maxWidth of 360 dp, halfWidth is (360 − 32 − 8) / 2 = 160 dp and
        // fullWidth is 328 dp. Enabled, the row is 160 + 8 + 160 = 328 dp; disabled, it is 328 + 0
        // + 0 = 328 dp, so the row width never changes during the animation.
        val halfWidth = (maxWidth - horizontalPadding * 2 - spacing) / 2
        val fullWidth = maxWidth - horizontalPadding * 2
        // Without active filters only the close button is shown, stretched to the full width.
        val weightSaveBtn by
        animateDpAsState(
            targetValue = if (enabled) halfWidth else 0.dp,
            label = "",
        )
        val weightClearBtn by
        animateDpAsState(
            targetValue = if (enabled) halfWidth else fullWidth,
            label = "",
        )
        val spacerWidth by
        animateDpAsState(
            targetValue = if (enabled) spacing else 0.dp,
            label = "",
        )
        val hapticFeedback = LocalHapticFeedback.current
        // Every button press gives a long-press haptic pulse before its action.
        val vibrate = { hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding, vertical = 12.dp),
        ) {
            // A single button serves as "clear all" when enabled and as "close" otherwise, with
            // both its label and its action following `enabled`.
            textButton(
                text = stringResource(if (enabled) R.string.clear_all else R.string.close),
                config = ButtonStyle2.L(false),
                modifier = Modifier.width(weightClearBtn),
                onClick = {
                    vibrate()
                    if (enabled) {
                        onClearAllButtonClicked()
                    } else {
                        onCloseButtonClicked()
                    }
                },
            )
            Spacer(Modifier.width(spacerWidth))
            // Apply first clears focus from any focused field, such as the range inputs, and then
            // vibrates.
            textButton(
                text = stringResource(R.string.apply),
                config = DefaultButtonStyle,
                modifier = Modifier.width(weightSaveBtn),
                onClick = {
                    focusManager.clearFocus()
                    vibrate()
                    coroutineScope.launch {
                        // The delay runs in this composable's remembered scope. If the bar leaves
                        // composition within 200 ms, the coroutine is cancelled and apply is never
                        // reported.
                        delay(200)
                        onApplyButtonClicked()
                    }
                },
            )
        }
    }
}
