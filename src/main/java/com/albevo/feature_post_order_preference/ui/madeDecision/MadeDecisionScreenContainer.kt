/*
 * Renders the post-order decision sheet: a toolbar followed by a body chosen from the current
 * replacement screen state. MadeDecisionScreenContainer owns the list and scroll states, passes
 * them into MadeDecisionScreen, and reads them back to decide whether the toolbar casts a shadow.
 * User actions leave through the MadeDecisionCallbacks contract; the only state kept here is the
 * remembered scroll positions.
 */
package com.albevo.feature_post_order_preference.ui.madeDecision

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import themeids.Dimens
import themeids.ItemColorRes
import replacement.ui.ReplacementScreen as MadeItemsDecisionState

/**
 * Maps each screen state to one body composable. Only the suggestion list receives listState, and
 * only the replaced-items view receives scrollState.
 */
@Composable
internal fun MadeDecisionScreen(
    screenState: MadeItemsDecisionState,
    contract: MadeDecisionCallbacks,
    listState: LazyListState,
    scrollState: ScrollState,
    modifier: Modifier = Modifier
) {
    // On error, the body is just an action button wired to onConfirm.
    when (screenState) {
        is MadeItemsDecisionState.LoadingScreen -> PlaceholderBar(modifier = modifier)
        is MadeItemsDecisionState.ErrorScreen -> ActionButton(
            onAction = contract::onConfirm,
            modifier = modifier
        )
        is MadeItemsDecisionState.SuggestReplacementsScreen -> {
            SuggestReplacementsScreen(
                replacements = screenState.replacements,
                contract = contract,
                listState = listState,
                modifier = modifier
            )
        }
        is MadeItemsDecisionState.ReplacedItemsScreen -> {
            OrderPreferenceScreen(
                state = screenState.orderItems,
                scrollState = scrollState,
                modifier = modifier
            )
        }
        is MadeItemsDecisionState.StockOutItemsScreen -> {
            StockOutItemsScreen(
                removedItems = screenState.removedItems,
                contract = contract,
                modifier = modifier
            )
        }
    }
}

/**
 * The remembered states persist across recompositions while the screen state switches between
 * branches. The sheet places the toolbar above the body.
 */
@Composable
internal fun MadeDecisionScreenContainer(
    screenState: MadeItemsDecisionState,
    contract: MadeDecisionCallbacks,
    modifier: Modifier = Modifier
) {
    // listState drives the suggestion list, scrollState is attached to the Column's scrollable
    // modifier, and contentScrollState goes to the body for the replaced-items view.
    val listState = rememberLazyListState()
    val scrollState = rememberScrollState()
    val contentScrollState = rememberScrollState()
    // The toolbar casts a shadow once the content below it has been scrolled.
    val isShadowVisible = remember(screenState, listState, contentScrollState.canScrollBackward) {
        // Keying remember on canScrollBackward reads that value during composition, so the derived
        // state is rebuilt when it flips. listState.firstVisibleItemIndex is read inside
        // derivedStateOf, so list scrolling updates the result without a rebuild.
        derivedStateOf {
            // Used as an expression, this when must cover every state. Only the two scrolling
            // bodies can produce a shadow.
            when (screenState) {
                is MadeItemsDecisionState.ErrorScreen -> false
                is MadeItemsDecisionState.LoadingScreen -> false
                is MadeItemsDecisionState.ReplacedItemsScreen -> {
                    if (contentScrollState.canScrollBackward) {
                        true
                    } else false
                }
                is MadeItemsDecisionState.StockOutItemsScreen -> false
                is MadeItemsDecisionState.SuggestReplacementsScreen -> {
                    // Example: when item 3 is the first visible item, the index is non-zero and
                    // the shadow shows. Once item 0 is even partly visible again, the index is 0
                    // and the shadow hides.
                    if (listState.firstVisibleItemIndex == 0) {
                        false
                    } else true
                }
            }
        }
    }
    // Both top corners use this radius; the two-argument RoundedCornerShape sets topStart and
    // topEnd and leaves the bottom corners square.
    val radius = Dimens.sheetCornerRadius

    Column(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(radius), dimensionResource(radius)))
            .background(colorResource(ItemColorRes.background))
            .scrollable(scrollState, Orientation.Vertical)
    ) {
        // zIndex lifts the toolbar above the body so its 16 dp elevation shadow is drawn over the
        // content. Both values drop to zero when the shadow is off.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(if (isShadowVisible.value) 16f else 0f),
            elevation = if (isShadowVisible.value) {
                16.dp
            } else {
                0.dp
            }
        ) {
            // The toolbar reads toolbarState, which every screen state provides. Back maps to
            // onDismiss and help maps to onCancel.
            MadeDecisionContent(
                state = screenState.toolbarState,
                onBackClicked = contract::onDismiss,
                onHelpClicked = contract::onCancel,
                modifier = Modifier
                    .background(colorResource(ItemColorRes.background))
                    .padding(
                        horizontal = dimensionResource(Dimens.toolbarHorizontalPadding),
                        vertical = dimensionResource(Dimens.toolbarVerticalPadding)
                    )
                    .fillMaxWidth(),
            )
        }
        // The fourth argument is positional, so contentScrollState becomes MadeDecisionScreen's
        // scrollState. That is the same state the ReplacedItemsScreen branch of isShadowVisible
        // reads, so the shadow follows that list's scroll.
        MadeDecisionScreen(
            screenState = screenState, contract = contract, listState = listState, contentScrollState
        )
    }
}
