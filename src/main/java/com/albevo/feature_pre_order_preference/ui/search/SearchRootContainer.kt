/*
 * Renders a search sheet with a header and query field pinned at the top, a body picked from the
 * ReplacementSearchState, and a confirm button overlaid at the bottom when a Success state has a
 * selection. The query field takes focus once on entry. Scrolling the grid clears focus, and
 * scrolling past the first item draws a shadow under the header. The grid's LazyGridState is
 * created here and passed to SearchResultContainer, so its scroll drives both effects. User
 * actions go to the SearchListener: query changes, retry from the error view and the confirm
 * click.
 */
package com.albevo.feature_pre_order_preference.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.albevo.feature_pre_order_preference.presentation.search.ReplacementSearchState
import com.albevo.feature_pre_order_preference.ui.suggestion.SuggestionAction
import com.albevo.uicompose.widgets.PrimaryButton
import res.Colors
import res.Dimens
import res.Strings

@Composable
fun SearchRootContainer(
    state: ReplacementSearchState,
    searchText: String,
    contract: SearchListener,
    modifier: Modifier = Modifier,
) {
    // The remembered requester is the same one handed to SearchTextField. LaunchedEffect keyed on
    // Unit runs only when the composable enters composition, so focus is requested once, not on
    // every recomposition.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    val focus = LocalFocusManager.current
    val listState = rememberLazyGridState()
    // Hide the keyboard while the result grid is being scrolled
    if (listState.isScrollInProgress) {
        // This runs during composition, so it fires on each recomposition while a scroll is in
        // progress. Passing true forces focus to be cleared, which hides the keyboard.
        focus.clearFocus(true)
    }
    // derivedStateOf only notifies readers when the boolean changes. Scrolling from index 3 to 7
    // keeps it true and causes no recomposition here; going from 1 back to 0 flips it to false.
    val shadowState = remember { derivedStateOf { isScrolled(listState) } }
    // Reading the value here subscribes this composable, so the header recomposes when the shadow
    // should appear or vanish.
    val shadowVisible = isShadowVisible(shadowState)
    Box {
        // The 80.dp bottom padding uses the same condition as the overlay below. It reserves room
        // for the confirm button so it doesn't cover the last results.
        Column(
            modifier = modifier
                .clip(
                    RoundedCornerShape(
                        topStart = dimensionResource(Dimens.topCornerRadius),
                        topEnd = dimensionResource(Dimens.topCornerRadius)
                    )
                )
                .fillMaxSize()
                .background(colorResource(Colors.background))
                .padding(bottom = if (state is ReplacementSearchState.Success && state.isSomethingSelected) 80.dp else 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val shadowModifier = if (shadowVisible) {
                Modifier.shadow(
                    elevation = 16.dp,
                    spotColor = colorResource(Colors.shadow).copy(alpha = 0.55f)
                )
            } else {
                // Zero elevation draws no shadow, so the header lies flat while the grid sits at
                // its first item.
                Modifier.shadow(elevation = 0.dp)
            }
            Column(
                shadowModifier
                    .background(color = colorResource(Colors.background))
                    .padding(
                        horizontal = dimensionResource(Dimens.spacing),
                        vertical = dimensionResource(Dimens.spacing)
                    )
            ) {
                ContractHeader(
                    modifier = Modifier
                        .padding(bottom = dimensionResource(Dimens.spacing))
                        .fillMaxWidth(),
                    contract = contract
                )
                SearchTextField(searchText, focusRequester, contract::onQueryChanged)
            }
            // Any state not matched below renders no body, leaving only the header.
            when (state) {
                // Error offers an action that calls onSearchStarted to run the search again.
                // imePadding keeps it above the keyboard.
                ReplacementSearchState.Error -> SuggestionAction(
                    onAction = contract::onSearchStarted,
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(Dimens.spacing))
                        .fillMaxSize()
                        .imePadding()
                )

                ReplacementSearchState.Loading -> SuggestionGrid()
                ReplacementSearchState.NotFound -> SearchLoading(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(Dimens.spacing),
                            end = dimensionResource(Dimens.spacing),
                            top = dimensionResource(Dimens.spacing),
                            bottom = dimensionResource(Dimens.contentBottomPadding)
                        )
                        .fillMaxSize()
                )

                is ReplacementSearchState.Success -> {
                    // Shares the grid state created above, so the shadow and keyboard-hiding logic
                    // follow this grid's scroll.
                    SearchResultContainer(
                        listState = listState,
                        state = state,
                        contract = contract,
                    )
                }

                else -> Unit
            }
        }
        // Drawn after the Column inside the Box, so the button sits on top of the content, aligned
        // to the bottom and lifted above the keyboard.
        if (state is ReplacementSearchState.Success && state.isSomethingSelected) {
            Box(
                modifier = Modifier
                    .background(colorResource(Colors.background))
                    .align(Alignment.BottomCenter)
                    .imePadding(),
            ) {
                // Confirming reports onDismiss to the listener; no separate confirm callback is
                // used.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = dimensionResource(Dimens.buttonVerticalPadding),
                            horizontal = dimensionResource(Dimens.spacing)
                        ),
                    title = stringResource(Strings.confirm),
                    onClick = contract::onDismiss,
                )
            }
        }
    }
}

/**
 * Looks only at the item index, not the pixel offset. Partly scrolling within item 0 still returns
 * false, while index 2 returns true.
 */
private fun isScrolled(listState: LazyGridState): Boolean = listState.firstVisibleItemIndex != 0
private fun isShadowVisible(shadowState: State<Boolean>) = shadowState.value
