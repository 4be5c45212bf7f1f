/*
 * Calls CartUpdater on carts built with ValvabexShortInfo.of. Each call returns the new cart in
 * data together with a list of per-product changes, or null when the cart would not change. A line
 * is matched on product id, choice set and request together, so plain and withChoice share id p1
 * yet stay separate lines.
 */
package app.valvabex.diff2

import app.cart4.ProductIdentity
import app.cart4.ValvabexProductItem
import app.cart4.ValvabexProductItemChanges
import app.cart4.ValvabexShortInfo
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.Action
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The multi-merchant cart's quantity rules, which every add and remove of the cart goes through. */
class CartUpdaterTest {
    private val updater = CartUpdater()
    private val plain = ProductIdentity.create("p1", null, null)
    private val withChoice = ProductIdentity.create("p1", setOf("c7"), null)
    private val other = ProductIdentity.create("p2", null, "no onions")

    @Test
    fun addingMergesOnlyIntoTheLineWithTheSameChoicesAndRequest() {
        val cart = ValvabexShortInfo.of(ValvabexProductItem(plain, 2), ValvabexProductItem(other, 1))

        // Adding 3 to the plain line's 2 gives 5, leaves the other line at 1 and reports UPDATE
        // for p1.
        val same = updater.addProduct(cart, plain, 3)!!
        assertEquals(listOf(5, 1), same.data.items.map { it.quantity })
        assertEquals(listOf(ValvabexProductItemChanges("p1", Action.UPDATE)), same.changes)

        // The same product with another choice is a line of its own.
        val choice = updater.addProduct(same.data, withChoice, 1)!!
        assertEquals(listOf(plain, other, withChoice), choice.data.items.map { it.productIdentity })
        assertEquals(listOf(ValvabexProductItemChanges("p1", Action.ADD)), choice.changes)
        // 5 plain, 1 other and 1 with the choice give 7.
        assertEquals(7, choice.data.totalQuantity)
    }

    @Test
    fun addingNothingIsRefused() {
        assertNull(updater.addProduct(ValvabexShortInfo.empty(), plain, 0))
    }

    @Test
    fun decreasingTakesFromTheLastMatchingLinesFirst() {
        val cart = ValvabexShortInfo.of(
            ValvabexProductItem(plain, 2), ValvabexProductItem(other, 1), ValvabexProductItem(plain, 3),
        )

        // Taking 4 of plain first empties the last plain line of 3, then leaves 1 of the first
        // line's 2. The emptied line disappears and a single REMOVE is reported.
        val result = updater.decreaseProduct(cart, plain, 4)!!

        assertEquals(listOf(ValvabexProductItem(plain, 1), ValvabexProductItem(other, 1)), result.data.items)
        assertEquals(listOf(ValvabexProductItemChanges("p1", Action.REMOVE)), result.changes)
        // A product that is not in the cart changes nothing.
        assertNull(updater.decreaseProduct(result.data, withChoice, 1))
    }
}
