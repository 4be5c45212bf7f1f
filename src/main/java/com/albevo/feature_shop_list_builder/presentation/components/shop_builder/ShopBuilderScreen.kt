/*
 * Draws the shop builder screen: a scrolling column of ShopBuilderList items under a
 * ScrollableHeaderPanel and, while the contract reports an active search, a button pinned below
 * that calls showResults. The screen holds no list data of its own. It reads isBusy, isEmpty and
 * isSearchActive from the contract on each recomposition and sends user actions back through
 * clearSelection, setLoading and showResults. One ScrollState is shared by the column, the list
 * and the header. When the contract is busy and the keyboard is hidden, a delayed effect clears
 * focus and updates loading.
 */
package com.albevo.feature_shop_list_builder.presentation.components.shop_builder

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.albevo.feature_shop_list_builder.presentation.components.ScrollableHeaderPanel
import com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder.ShoppingListBuilderView
import com.albevo.uicompose.widgets.PrimaryButton
import kotlinx.coroutines.delay
import resources.AchievementDetailsController
import resources.ResultDimens
import resources.ResultStrings

@Composable
fun ShopBuilderScreen(
    scrollState: ScrollState,
    listState: List<ShopBuilderState>,
    contract: ShoppingListBuilderView,
    modifier: Modifier
) {
    // Remembered so the same requester survives recomposition, then handed to ShopBuilderList.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val isKeyboardVisible by rememberKeyboardVisible()
    Scaffold(
        modifier = modifier
            .background(colorResource(AchievementDetailsController.backgroundColor))
            .fillMaxSize()
    ) { _ ->
        if (!isKeyboardVisible && contract.isBusy())
            // Keyed on Unit, so it runs once for as long as this branch stays composed. It starts
            // again only if the condition turns false and then true again.
            LaunchedEffect(Unit) {
                delay(200L)
                focusManager.clearFocus()
                // The delegated value is read after the delay. If the keyboard is still hidden
                // this calls setLoading(true); if it opened during the 200 ms, it calls
                // setLoading(false).
                contract.setLoading(!isKeyboardVisible)
            }
        Box(
            modifier = modifier
                .background(colorResource(AchievementDetailsController.backgroundColor))
        ) {
            // The 64 dp top padding leaves room for the header, which the Box draws afterwards on
            // top of this column.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(top = 64.dp)
                    .verticalScroll(scrollState)
            ) {
                ShopBuilderList(
                    states = listState,
                    scrollState = scrollState,
                    contract = contract,
                    focusRequester = focusRequester
                )
                // Extra bottom space plus navigation-bar padding keeps the last item from sitting
                // under the find-products button shown in the same case.
                if (contract.isSearchActive())
                    Spacer(
                        Modifier
                            .height(76.dp)
                            .navigationBarsPadding()
                    )
            }
            // onBackClick is remembered with contract as the key, so the method reference stays
            // the same object until the contract changes.
            ScrollableHeaderPanel(
                state = scrollState,
                showAction = contract.isEmpty(),
                onBackClick = remember(contract) { contract::clearSelection },
                onActionClick = {
                    focusManager.clearFocus()
                    contract.setLoading(true)
                }
            )
        }
        if (contract.isSearchActive())
            Column {
                // The weighted spacer takes the column's free height and pushes the spacer and
                // button below it to the bottom.
                Spacer(
                    Modifier
                        .navigationBarsPadding()
                        .weight(1f)
                )
                Spacer(
                    Modifier
                        .background(colorResource(AchievementDetailsController.backgroundColor))
                        .navigationBarsPadding()
                        .defaultMinSize(minHeight = dimensionResource(ResultDimens.spacerHeight))
                )
                // The button appears only while isSearchActive is true. Its onClick is a
                // remembered reference to showResults, keyed on contract.
                PrimaryButton(
                    modifier = Modifier
                        .background(colorResource(AchievementDetailsController.backgroundColor))
                        .padding(
                            vertical = dimensionResource(ResultDimens.verticalPadding),
                            horizontal = dimensionResource(ResultDimens.horizontalPadding)
                        )
                        .fillMaxWidth()
                        .navigationBarsPadding(),
                    title = stringResource(ResultStrings.findProductsLabel),
                    onClick = remember(contract) { contract::showResults }
                )
            }
    }
}
