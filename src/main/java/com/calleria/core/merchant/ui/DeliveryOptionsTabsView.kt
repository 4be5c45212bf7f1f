/*
 * A Compose host view that draws the delivery-mode tabs from three state holders the caller sets:
 * the items, the selection and a flag. Content reads these holders, so writing to them from
 * outside triggers a recomposition. A tap first stores the tapped tab as the selection and then
 * calls onTabChanged.
 */
package com.calleria.core.merchant.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import theme.AppTheme

class DeliveryOptionsTabsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    val itemsState = mutableStateOf(listOf<DeliveryOptionsTab>())
    /**
     * Defaults to DELIVERY even when itemsState does not contain it. Callers that omit DELIVERY
     * should set the selection themselves.
     */
    val selectedTabState = mutableStateOf(DeliveryOptionsTab.DELIVERY)
    val useDarkColors = mutableStateOf(false)

    var onTabChanged: ((DeliveryOptionsTab) -> Unit)? = null

    @androidx.compose.runtime.Composable
    override fun Content() {
        val items = itemsState.value
        AppTheme {
            TabsContent(items, this).render()
        }
    }

    private class TabsContent(
        private val items: List<DeliveryOptionsTab>,
        private val view: DeliveryOptionsTabsView
    ) {

        @androidx.compose.runtime.Composable
        fun render() {
            // With zero or one item nothing is drawn, since there is no choice to make.
            if (items.size > 1) {
                DeliveryOptionsTabs(
                    tabs = items,
                    selected = view.selectedTabState.value,
                    onTabClick = { tab ->
                        selectTab(view, tab)
                    },
                    enabled = view.useDarkColors.value
                )
            }
        }

        private fun selectTab(view: DeliveryOptionsTabsView, tab: DeliveryOptionsTab) {
            // The state is updated before the callback runs, so the callback already sees the new
            // tab in selectedTabState.
            view.selectedTabState.value = tab
            view.onTabChanged?.invoke(tab)
        }
    }
}
