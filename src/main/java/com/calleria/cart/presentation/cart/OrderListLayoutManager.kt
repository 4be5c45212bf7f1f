package com.calleria.cart.presentation.cart

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the cart's order rows out in a column inside the page's scroll view, and scrolls that view
 * to the list's end after an item was added (or to its start after one left the list).
 */
class OrderListLayoutManager(
    private val list: RecyclerView,
    private val scrollView: NestedScrollView
) : LinearLayoutManager(list.context) {

    enum class Action { SCROLL_DOWN, SCROLL_UP }

    fun perform(action: Action) {
        // Posted so the scroll runs after the list has laid out its changed rows.
        scrollView.post {
            when (action) {
                Action.SCROLL_DOWN -> scrollView.smoothScrollTo(0, list.bottom)
                Action.SCROLL_UP -> scrollView.smoothScrollTo(0, list.top)
            }
        }
    }
}
