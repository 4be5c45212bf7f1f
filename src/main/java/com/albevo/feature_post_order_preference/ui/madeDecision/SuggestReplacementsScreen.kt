/*
 * Shows a scrolling list of replacement blocks under a header, with a refresh button pinned over
 * the bottom edge. SuggestReplacementsScreen stacks the list and the button in a Box, and
 * populateReplacementList fills the list. User actions leave the screen only through the
 * MadeDecisionCallbacks contract: refund toggles, suggestion picks tagged with the block id, and
 * refresh. Scroll position lives in the caller's listState, so it survives recomposition of this
 * screen.
 */
package com.albevo.feature_post_order_preference.ui.madeDecision

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.albevo.feature_post_order_preference.R
import com.albevo.feature_post_order_preference.ui.replacementBlock.ReplacementBlock
import com.albevo.feature_post_order_preference.ui.replacementBlock.ReplacementBlockState
import com.albevo.uicompose.widgets.PrimaryButton

@Composable
fun SuggestReplacementsScreen(
    replacements: List<ReplacementBlockState>,
    contract: MadeDecisionCallbacks,
    listState: LazyListState,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        LazyColumn(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.medium),
                    end = dimensionResource(R.dimen.medium),
                    bottom = dimensionResource(R.dimen.large)
                )
                .align(Alignment.TopCenter),
            state = listState
        ) {
            populateReplacementList(
                replacements,
                contract,
                this,
            )
        }
        // Declared after the list, so the Box draws this white strip on top of any rows scrolled
        // beneath it.
        Box(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .align(Alignment.BottomCenter)
        ) {
            PrimaryButton(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.medium),
                        vertical = dimensionResource(R.dimen.medium_small)
                    ),
                stringResource(R.string.refresh),
                onClick = contract::onRefresh
            )
        }
    }
}

/**
 * Items go in a fixed order: title, header spacer, the blocks in list order, then the trailing
 * spacer. Each block's suggestion click is forwarded together with that block's id.
 */
private fun populateReplacementList(
    replacements: List<ReplacementBlockState>,
    contract: MadeDecisionCallbacks,
    lazyListScope: LazyListScope
) {
    lazyListScope.item { MadeDecisionHeaderComposables.headerTitleComposable(this) }
    lazyListScope.item { MadeDecisionHeaderComposables.headerSpacerComposable(this) }
    // Keying by id lets Compose keep each block's item state when the list reorders. Ids must be
    // unique, because lazy lists reject duplicate keys.
    lazyListScope.items(
        replacements,
        key = ReplacementBlockState::id
    ) { item: ReplacementBlockState ->
        ReplacementBlock(
            state = item,
            modifier = Modifier.fillMaxWidth(),
            onRefundToggled = contract::onItemToggled,
            onSuggestionClick = { contract.onOptionSelected(it, item.id) }
        )
        // Sits inside the item, so each block carries its own gap and the gap moves with it.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.medium_small)))
    }
    // The trailing spacer comes after the last replacement, so it is shown even when replacements
    // is empty.
    lazyListScope.item { MadeDecisionHeaderComposables.trailingSpacerComposable(this) }
}
