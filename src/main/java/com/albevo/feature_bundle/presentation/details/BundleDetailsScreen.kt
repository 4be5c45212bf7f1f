/*
 * Renders a bundle's details from the presenter's state, collected only while the lifecycle is at
 * least started. Loading shows a centred spinner. Loaded shows the description, one row per bundle
 * item, and a bottom bar with a quantity counter and an add button priced from the estimate. Each
 * tap goes to a presenter method reference, and the composable keeps no state of its own.
 */
package com.albevo.feature_bundle.presentation.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calleria.formatPriceDecimal
import com.albevo.feature_bundle.presentation.widgets.BundleMenuItemContent
import com.albevo.uicompose.widgets.ButtonStyle
import com.albevo.uicompose.widgets.CounterButton
import com.albevo.uicompose.widgets.CounterButtonStyle
import com.albevo.uicompose.widgets.DrawTextButton
import com.albevo.uicompose.widgets.roundStyle
import com.albevo.uicompose.widgets.titledAppBar
import resources.R
import theme.typography

@Composable
fun BundleDetailsScreen(presenter: BundleDetailsPresenter) {
    val state by presenter.state.collectAsStateWithLifecycle()
    // A delegated property can't be smart-cast, so the state is copied into a local that the when
    // below and the title's cast can narrow.
    val current = state
    Column(Modifier.fillMaxSize().background(colorResource(R.color.loading))) {
        // The title is the bundle's name once loaded, and the generic bundle string while loading.
        titledAppBar(
            title = (current as? BundleDetailsUiState.Loaded)?.details?.name ?: stringResource(R.string.bundle),
            onNavigationClick = presenter::onStart,
        )
        when (current) {
            // weight(1f) gives the spinner all the height left under the app bar, so it is centred
            // in that space.
            BundleDetailsUiState.Loading -> Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = colorResource(R.color.filtersCount))
            }

            is BundleDetailsUiState.Loaded -> {
                LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
                    item {
                        Text(
                            text = current.details.description,
                            modifier = Modifier.padding(16.dp),
                            style = typography.body.regular,
                        )
                    }
                    // Lazy list keys must be unique, so two items whose keys print the same string
                    // make the list throw. A row's price comes from productPricesMap and falls
                    // back to the menu's minimum price. Every row but the last draws a divider.
                    itemsIndexed(current.allItems, key = { _, item -> item.key.toString() }) { index, item ->
                        BundleMenuItemContent(
                            bundleMenuItem = item,
                            price = current.productPricesMap[item.key] ?: item.menuData.minPrice,
                            highlightRequired = item.key in current.notFilledOptionItemIds,
                            onClickItem = presenter::onItemAdded,
                            showDivider = index != current.allItems.lastIndex,
                        )
                    }
                }
                // With no estimated total yet, the button shows the bundle's discounted price; for
                // example, a null totalPrice and a priceAfterDiscount of 12.5 label it with 12.5.
                val price = current.estimationState.totalPrice ?: current.details.priceAfterDiscount
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // isMinimum is true at a quantity of 1 or below: 1 gives true, 2 gives false.
                    CounterButton(
                        count = current.quantity,
                        onCountChange = presenter::onQuantityChanged,
                        style = CounterButtonStyle.roundStyle(),
                        isMinimum = current.quantity <= 1,
                    )
                    // The label joins the add string and the formatted price with a space, and
                    // weight(1f) lets the button take the width the counter leaves.
                    DrawTextButton(
                        text = stringResource(R.string.add) + " " + price.formatPriceDecimal(LocalContext.current),
                        style = ButtonStyle(),
                        modifier = Modifier.weight(1f),
                        onClick = presenter::onBack,
                    )
                }
            }
        }
    }
}
