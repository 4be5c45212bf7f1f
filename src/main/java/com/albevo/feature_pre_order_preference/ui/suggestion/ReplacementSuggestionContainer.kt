/*
 * Draws a panel with rounded top corners that shows one of three views chosen from a
 * ReplacementSuggestionState: a retry action on error, SuggestionSection while loading, and on
 * success a titled, horizontally scrolling list of suggested products plus a search tile, a refund
 * checkable row and one bottom button. ReplacementSuggestionContainer picks the view and
 * ResultContainer builds the success layout. Nothing here keeps state of its own: every tap is
 * passed straight to a SuggestionCallbacks method, and the panel changes only when the caller
 * recomposes it with a new state.
 */
package com.albevo.feature_pre_order_preference.ui.suggestion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.catalog.CatalogItemRow
import app.ui.catalog.SearchListItem
import app.ui.catalog.ItemTile
import com.calleria.ui.ResourceHolder
import com.albevo.feature_pre_order_preference.presentation.replacement.ReplacementSuggestionState
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.set_2_1.Set2th1Component
import com.albevo.core.ui_kit.cells.set_2_1.Set2th1Item
import com.albevo.uicompose.widgets.DefaultButtonStyle
import com.albevo.uicompose.widgets.PrimaryButton
import com.albevo.uicompose.widgets.TertiaryButton
import resources.R
import theme.typography

/**
 * The caller's modifier comes first, so any size or padding it sets lies outside the clip,
 * background and top padding added here. Clipping before background cuts the background colour to
 * the two rounded top corners.
 */
@Composable
fun ReplacementSuggestionContainer(
    state: ReplacementSuggestionState,
    contract: SuggestionCallbacks,
    modifier: Modifier = Modifier,
) = Column(
    modifier =
        modifier
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.corner_radius),
                    topEnd = dimensionResource(R.dimen.corner_radius),
                ),
            ).background(color = colorResource(R.color.background))
            .padding(top = dimensionResource(R.dimen.container_top_padding)),
) {
    when (state) {
        // Error and Loading are compared by equality, while Success is matched with is because it
        // carries data. The retry action gets a fixed 82dp vertical padding and sends its tap to
        // onTryAgain; the view changes only once a new state arrives.
        ReplacementSuggestionState.Error ->
            SuggestionAction(
                modifier = Modifier.wrapContentSize().padding(vertical = 82.dp),
                onAction = contract::onTryAgain,
            )

        is ReplacementSuggestionState.Success ->
            ResultContainer(
                state = state,
                contract = contract,
            )

        ReplacementSuggestionState.Loading -> SuggestionSection()
    }
}

/**
 * Reads only suggestions, isRefundSelected and isSomethingChanged from the state and stacks title,
 * subtitle, suggestion row, refund row and one button in a plain Column.
 */
@Composable
fun ResultContainer(
    state: ReplacementSuggestionState.Success,
    contract: SuggestionCallbacks,
) = Column {
    Text(
        text = stringResource(R.string.suggestion_title),
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.content_padding),
                    top = dimensionResource(R.dimen.content_padding),
                    end = dimensionResource(R.dimen.content_padding),
                    bottom = dimensionResource(R.dimen.item_spacing),
                ),
        color = colorResource(R.color.text),
        style = typography().title.primary,
    )
    // The title ends with item_spacing and this text starts with content_padding, so the gap
    // between them is the sum of the two dimensions.
    Text(
        text = stringResource(R.string.suggestion_subtitle),
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.content_padding),
                    vertical = dimensionResource(R.dimen.content_padding),
                ),
        color = colorResource(R.color.text),
        style = typography().subtitle.primary,
    )
    // contentPadding insets only the first and last items by content_padding while still letting
    // scrolled items pass under the edges. spacedBy adds item_spacing only between items, so three
    // items get two gaps.
    LazyRow(
        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.content_padding)),
        contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.content_padding)),
        horizontalArrangement =
            Arrangement.spacedBy(
                space = dimensionResource(R.dimen.item_spacing),
            ),
    ) {
        // The id key keeps each tile's composition tied to its item when the list changes, so ids
        // must be unique within the list. contentType by class lets compositions be reused only
        // between items of the same kind, product with product.
        items(
            items = state.suggestions,
            key = { item -> item.id },
            contentType = { item -> item.javaClass },
        ) { item ->
            when (item) {
                is SearchListItem.SelectableProductItem ->
                    CatalogItemRow(
                        state = item,
                        priceTextStyle = typography().body.primary,
                        nameTextStyle = typography().body.secondary,
                        modifier =
                            Modifier
                                .width(124.dp),
                        onItemSelected = contract::onSelectItem,
                    )

                // SearchItem is matched by equality; both branches fix the width at 124dp so
                // product tiles and the search tile line up.
                SearchListItem.SearchItem ->
                    ItemTile(
                        iconRes = R.drawable.ic_search,
                        labelRes = R.string.search,
                        onItemClick = contract::onSearch,
                        modifier = Modifier.width(124.dp),
                    )
            }
        }
    }
    // The checked mark comes only from state.isRefundSelected. A click forwards the isChecked
    // value of the item the component hands back, and the row stays as it is until the caller
    // supplies a state with the new flag.
    Set2th1Component(
        item =
            Set2th1Item(
                title = ResourceHolder.StrRes(R.string.checkable_title),
                checkableState = CheckableState(
                    isChecked = state.isRefundSelected,
                ),
                showTopDivider = true,
            ),
        0,
        onClick = {
            contract.onRefundSelectionChanged(it.checkableState.isChecked)
        },
    )
    // isSomethingChanged picks the exit: true shows a primary button that calls onConfirm, false a
    // tertiary button that calls onClose. Both use the same full width and padding.
    if (state.isSomethingChanged) {
        PrimaryButton(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.content_padding),
                        vertical = dimensionResource(R.dimen.button_vertical_padding),
                    ),
            title = stringResource(R.string.confirm),
            onClick = contract::onConfirm,
        )
    } else {
        TertiaryButton(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.content_padding),
                        vertical = dimensionResource(R.dimen.button_vertical_padding),
                    ),
            text = stringResource(R.string.close),
            style = DefaultButtonStyle,
            onClick = contract::onClose,
        )
    }
}
