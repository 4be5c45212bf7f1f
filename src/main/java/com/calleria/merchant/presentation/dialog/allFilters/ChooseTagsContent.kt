/*
 * Draws a rounded-top panel for picking tags: a title bar, then a body chosen from the current
 * ChooseTagsState, then a bottom action bar. While loading, the body is shimmer placeholders. When
 * offline, it is a retry screen. On success, it is a search field above a checkable tag list.
 * ChooseTagsContent reads the state once per composition, draws the matching body, and works out
 * from a Success state whether the action bar offers Clear all plus Apply or a single Close
 * button. These composables hold no query or selection of their own; every user action goes up
 * through a callback, and the caller must push a new state back.
 */
package com.calleria.merchant.presentation.dialog.allFilters

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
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

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.domain.entity.TagItem
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.checkbox.Checkbox
import com.albevo.core.ui_kit.toast.ToastComponent
import com.albevo.uicompose.extensions.coloredShadow
import com.albevo.uicompose.extensions.scaledClickable
import com.albevo.uicompose.extensions.shimmerBrush
import com.albevo.uicompose.widgets.ButtonStyle2
import com.albevo.uicompose.widgets.DefaultButtonStyle
import com.albevo.uicompose.widgets.SearchComponent
import com.albevo.uicompose.widgets.drawTextButton
import com.albevo.uicompose.widgets.problem.IconSize
import com.albevo.uicompose.widgets.titledAppBar
import com.calleria.merchant.presentation.dialog.allFilters.ChooseTagsState.Success
import com.calleria.merchant.presentation.dialog.allFilters.ChooseTagsState.Loading
import com.calleria.merchant.presentation.dialog.allFilters.ChooseTagsState.NoConnection

import com.albevo.uicompose.widgets.problem.ProblemComponentState
import app.ui.problem.ProblemState
import resources.R
import theme.appTypography

/**
 * Title bar with a close icon that calls onCloseButtonClicked; it passes Color.Unspecified as its
 * background instead of a fixed colour.
 */
@Composable
private fun ChooseTagsTitleBar(
    title: String,
    onCloseButtonClicked: () -> Unit,
) {
    titledAppBar(
        title = title,
        modifier = Modifier.padding(6.dp),
        onNavigationClick = onCloseButtonClicked,
        navigationIcon = ImageVector.vectorResource(R.drawable.ic_panel_close),
        backgroundColor = Color.Unspecified,
        titleStyle = appTypography().title.medium,
    )
}

/**
 * Loading placeholder, declared on ColumnScope so its list can take weight inside the parent
 * Column; a shimmer bar stands in for the search field.
 */
@Composable
private fun ColumnScope.ChooseTagsContentLoading() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.padding_large),
                vertical = dimensionResource(R.dimen.padding_medium),
            )
            .height(dimensionResource(R.dimen.search_field_height))
            .background(
                brush = shimmerBrush(),
                shape = RoundedCornerShape(dimensionResource(R.dimen.corner_radius_medium)),
            ),
    )
    // weight(1f) gives the placeholders all the height left over, which keeps the action bar below
    // on screen; with scrolling off, the 100 fake rows stay static.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
        contentPadding = PaddingValues(horizontal = 16.dp),
        userScrollEnabled = false,
    ) {
        items(
            count = 100,
        ) {
            ChooseTagsLoadingItem()
        }
    }
}

/**
 * No-connection body; its action button forwards straight to reloadData, so recovery depends on
 * the caller moving the state back to Loading or Success.
 */
@Composable
private fun ColumnScope.ChooseTagsContentNoConnection(
    reloadData: () -> Unit,
) {
    // spacers keep the problem state vertically centered
    Spacer(modifier = Modifier.weight(1f))
    ProblemState(
        ProblemComponentState(
            titleResId = R.string.there_isn_t_the_connection,
            descriptionResId = R.string.please_turn_on_the_wi_fi_or_mobile_data_and_load_again,
            iconResId = R.drawable.ic_no_internet,
            iconSize = IconSize.BIG,
            actionButtonTextResId = R.string.load,
            onAction = reloadData,
        ),
        modifier = Modifier.padding(horizontal = 48.dp),
    )
    Spacer(modifier = Modifier.weight(1f))
}

/**
 * Success body: the search field, then an empty-result message, or the tag list with an optional
 * limit toast on top.
 */
@Composable
private fun ColumnScope.ChooseTagsContentSuccess(
    title: String,
    uiState: Success,
    onQueryChanged: (String) -> Unit,
    onTagPressed: (Int) -> Unit,
    clearShowToastState: () -> Unit,
) {
    // Captured so that tapping a tag can drop focus from the search field.
    val localFocus = LocalFocusManager.current

    val query = uiState.query
    val searchPlaceholder =
        stringResource(R.string.search_for_z_by_keyword, title)

    SearchComponent(
        value = query,
        hint = searchPlaceholder,
        hintFocused = stringResource(R.string.cancel),
        autoFocus = false,
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.padding_medium),
            vertical = dimensionResource(R.dimen.padding_medium),
        ),
        requester = FocusRequester(),
        onValueChange = onQueryChanged,
    )

    // An empty tag list shows a "nothing found" message with no action button, and the search
    // field above stays usable.
    if (uiState.tags.isEmpty()) {
        // spacers keep the problem state vertically centered
        Spacer(modifier = Modifier.weight(1f))
        ProblemState(
            ProblemComponentState(
                titleResId = R.string.nothing_found,
                descriptionResId = R.string.try_to_change_the_filters_or_make_your_inquiry_shorter,
                iconResId = R.drawable.ic_nothing_found,
                iconSize = IconSize.BIG,
            ),
            modifier = Modifier.padding(horizontal = 48.dp),
        )
        Spacer(modifier = Modifier.weight(1f))
    } else {
        // The Box lets the toast overlay the bottom of the list without taking layout space from
        // it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            LazyColumn(
                contentPadding = PaddingValues(horizontal = 16.dp),
            ) {
                // Keying by id keeps row identity stable when the list changes; ids must be
                // unique, because LazyColumn throws on duplicate keys.
                items(
                    uiState.tags,
                    key = TagItem::id,
                ) { tag ->
                    TagRow(
                        tag,
                        uiState.selectedTagIds.contains(tag.id),
                        {
                            // Focus is cleared before the press is forwarded, which hides the
                            // keyboard as the selection changes.
                            localFocus.clearFocus(force = true)
                            onTagPressed(tag.id)
                        },
                    )
                    // Dividers go only between rows: for tags A, B, C, one follows A and one
                    // follows B, none follows C.
                    if (tag.id != uiState.tags.last().id) {
                        Divider(
                            color = colorResource(R.color.lighter_blue),
                            thickness = 0.5.dp,
                        )
                    }
                }
            }

            // The toast stays while the flag is set; its dismiss calls clearShowToastState so the
            // caller can reset the flag, otherwise it would show again on the next recomposition.
            if (uiState.showToastTagsLimit) {
                ToastComponent(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    text = stringResource(R.string.you_ve_reached_the_current_limit),
                    actionText = stringResource(R.string.choose_first_d),
                    onToastDismiss = clearShowToastState,
                )
            }
        }
    }
}

/**
 * Bottom bar whose button widths animate between one full-width Close button and a Clear all /
 * Apply pair.
 */
@Composable
private fun ChooseTagsActionBar(
    showClearAll: Boolean,
    onClearAllPressed: () -> Unit,
    onClosePressed: () -> Unit,
    onApplyPressed: () -> Unit,
) {
    BoxWithConstraints(
        modifier = Modifier
            .coloredShadow(
                color = colorResource(R.color.black).copy(alpha = 0.1f),
                borderRadius = 40.dp,
                blurRadius = 4.dp,
            )
            .background(colorResource(R.color.white)),
    ) {
        val horizontalPadding = 16.dp
        val itemSpacing = 8.dp
        // Worked example for maxWidth 360dp: each half button is (360 − 32 − 8) / 2 = 160dp, and
        // the full-width button is 360 − 32 = 328dp.
        val buttonWidth = (maxWidth - horizontalPadding * 2 - itemSpacing) / 2
        val buttonFullWidth = maxWidth - horizontalPadding * 2

        // If showClearAll is false, the first button animates to 328dp and Apply and the spacer to
        // 0dp; if true, both buttons reach 160dp with 8dp between them, so the row width stays the
        // same.
        val clearButtonSize by animateDpAsState(if (showClearAll) buttonWidth else buttonFullWidth, label = "")
        val applyButtonSize by animateDpAsState(if (showClearAll) buttonWidth else 0.dp, label = "")
        val spacerSize by animateDpAsState(if (showClearAll) itemSpacing else 0.dp, label = "")

        val hapticFeedback = LocalHapticFeedback.current
        // Each button press first gives a long-press haptic pulse.
        val vibrate = { hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress) }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = horizontalPadding,
                    vertical = 12.dp,
                ),
        ) {
            drawTextButton(
                text = stringResource(
                    if (showClearAll) {
                        R.string.clear_all
                    } else {
                        R.string.close
                    },
                ),
                config = ButtonStyle2.L(false),
                modifier = Modifier.width(clearButtonSize),
                onClick = {
                    vibrate()
                    if (showClearAll) {
                        onClearAllPressed()
                    } else {
                        onClosePressed()
                    }
                },
            )
            Spacer(modifier = Modifier.width(spacerSize))
            // Apply stays composed even when hidden; it is only shrunk to 0dp, which lets its
            // width animate back in.
            drawTextButton(
                text = stringResource(R.string.apply_filters),
                config = DefaultButtonStyle,
                modifier = Modifier.width(applyButtonSize),
                onClick = {
                    vibrate()
                    onApplyPressed()
                },
            )
        }
    }
}

/**
 * Public entry point; it expects to get State so that reading value inside it drives recomposition
 * when the caller's state changes.
 */
@Composable
fun ChooseTagsContent(
    title: String,
    uiState: State<ChooseTagsState>,
    onQueryChanged: (String) -> Unit,
    onTagPressed: (Int) -> Unit,
    onClearAllPressed: () -> Unit,
    onApplyPressed: () -> Unit,
    onBackButtonPressed: () -> Unit,
    onRefreshPressed: () -> Unit,
    clearShowToastState: () -> Unit,
) {
    // Nested scroll interop lets the inner list scrolling cooperate with a View-based scrolling
    // parent; the top corners are clipped before the white background is painted.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(rememberNestedScrollInteropConnection())
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.corner_radius_large),
                    topEnd = dimensionResource(R.dimen.corner_radius_large),
                ),
            )
            .background(colorResource(R.color.white)),
    ) {
        ChooseTagsTitleBar(title, onBackButtonPressed)

        // Read once so that every branch and the action bar work from the same snapshot.
        val state = uiState.value
        // The when both draws the body and yields the action bar mode, so the bar always matches
        // the body just drawn.
        val showClearAll: Boolean = when (state) {
            is Success -> {
                ChooseTagsContentSuccess(
                    title = title,
                    uiState = state,
                    onQueryChanged = onQueryChanged,
                    onTagPressed = onTagPressed,
                    clearShowToastState = clearShowToastState,
                )
                // Clear all shows if anything is selected or the state marks itself changed; for
                // example, with no tags selected but stateChanged true, Clear all and Apply still
                // appear.
                state.stateChanged || state.selectedTagIds.isNotEmpty()
            }
            is Loading -> {
                ChooseTagsContentLoading()
                // Loading and no-connection offer only Close, since there is nothing to clear or
                // apply.
                false
            }
            is NoConnection -> {
                ChooseTagsContentNoConnection(
                    reloadData = onRefreshPressed,
                )
                false
            }
        }
        ChooseTagsActionBar(
            showClearAll = showClearAll,
            onClearAllPressed = onClearAllPressed,
            onClosePressed = onBackButtonPressed,
            onApplyPressed = onApplyPressed,
        )
    }
}

/**
 * One tag row; tapping anywhere on it or on the checkbox sends the same callback, and a row tap
 * sends the inverse of checked.
 */
@Composable
private fun TagRow(
    tag: TagItem,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .height(56.dp)
            .scaledClickable(
                onClick = { onCheckedChange(!checked) },
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the name take the free width and pushes the checkbox to the row's end.
        Text(
            modifier = Modifier.weight(1.0f),
            text = tag.name,
            color = colorResource(R.color.brand_black),
            style = appTypography().body.large,
        )
        Checkbox(
            state = CheckableState(
                isEnabled = true,
                isChecked = checked,
            ),
            onCheckedChange = onCheckedChange,
        )
    }
}
