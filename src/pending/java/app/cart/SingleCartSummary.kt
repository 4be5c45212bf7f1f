package app.cart

import app.cart.util.getTotalPrice
import com.calleria.store.cart.MenuData

class SingleCartSummary private constructor(
    val items: List<MenuData>,
    val itemCount: Int
) {

    fun getTotalPrice(): Double = items.sumOf { it.getTotalPrice() }

    companion object {

        // Built once through of, so the shared empty summary has itemCount 0 and a total price of
        // 0.0.
        private val EMPTY = of(emptyList())

        fun of(items: List<MenuData>): SingleCartSummary =
            SingleCartSummary(items, items.size)

        fun getEmpty(): SingleCartSummary = EMPTY
    }
}
