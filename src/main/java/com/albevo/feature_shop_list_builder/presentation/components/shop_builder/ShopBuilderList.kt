/*
 * Renders one ShopBuilderItem per ShopBuilderState in a Column and routes each item's callbacks to
 * the ShoppingListBuilderView contract. Text edits go to showMessage with the item's position, and
 * clicks call addShop and then launch a scroll check. Submits clear focus only for a selected
 * shop, and dismissals call removeShop. All items share the same ScrollState, FocusRequester and
 * FocusManager, and the FocusRequester is also attached to the Column itself.
 */
package com.albevo.feature_shop_list_builder.presentation.components.shop_builder

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder.ShoppingListBuilderView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ShopBuilderList(
    states: List<ShopBuilderState>,
    scrollState: ScrollState,
    contract: ShoppingListBuilderView,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier
) {
    // The scope is tied to this composition, so scroll coroutines launched from clicks are
    // cancelled when the list leaves the composition.
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    Column(
        modifier = modifier
            .focusRequester(focusRequester)
    ) {

        // Each lambda captures its own index and item, so an edit on the third row reports index
        // 2.
        states.forEachIndexed { index, item ->


            ShopBuilderItem(
                state = item,
                scrollState = scrollState,
                focusRequester = focusRequester,
                focusManager = focusManager,
                onValueChange = { newText ->
                    // Update the state with the new text
                    contract.showMessage(
                        index,
                        newText
                    )
                },
                onClick = {
                    onItemFocused(
                        scrollState = scrollState,
                        view = contract,
                        state = item,
                        scope = scope
                    )
                },
                onSubmit = {
                    clearFocusIfNeeded(
                        view = contract,
                        state = item,
                        focusManager = focusManager
                    )
                },
                onDismiss = {
                    onItemRemoved(
                        view = contract,
                        state = item
                    )
                },
            )
        }
    }
}

private fun onItemFocused(
    scrollState: ScrollState,
    view: ShoppingListBuilderView,
    state: ShopBuilderState,
    scope: CoroutineScope
) {
    // Remember the offset before the contract reacts to the focus change
    val scrollOffset = scrollState.value
    view.addShop(state)
    // The scroll runs after addShop returns, using the offset read before that call.
    scope.launch {
        scrollIfUnderKeyboard(
            scrollState = scrollState,
            index = scrollOffset,
            state = state
        )
    }
}

private fun clearFocusIfNeeded(
    view: ShoppingListBuilderView,
    state: ShopBuilderState,
    focusManager: FocusManager
) {
    // When the shop is not selected, submit leaves focus where it is.
    if (view.isShopSelected(state)) {
        focusManager.clearFocus()
    }
}

/**
 * Dismissal only forwards the state to the contract.
 */
private fun onItemRemoved(view: ShoppingListBuilderView, state: ShopBuilderState) {
    view.removeShop(state)
}
