package com.obnerel.albevo.valvabex

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.cart4.ProductIdentity
import com.calleria.albevo.AlbevoApplication
import com.obnerel.albevo.valvabex.di.ValvabexScreenDependencies
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Job 13, the multi-merchant cart: items of two merchants go into the multi cart through the app's own use case,
 * ValvabexActivity opens as the program opens it (createIntent) and shows both merchants' items with the totals the
 * local API computed; the minus of one merchant's only item leaves one merchant and the server's new total, and
 * checkout asks a signed-out user to log in.
 */
@RunWith(RobolectricTestRunner::class)
class ValvabexJobTest {

    private fun settle() = repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsBothMerchantsItemsWithTheServersTotals() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val cart = (app.dependencies[ValvabexScreenDependencies::class.java as Class<Any>] as ValvabexScreenDependencies).valvabexUseCase
        cart.addProduct(ProductIdentity.create("p-1", null, null), 2) // Classic Burger, Burger Yard
        cart.addProduct(ProductIdentity.create("p-5", null, null), 1) // Margherita, Slice Corner

        val activity = Robolectric.buildActivity(ValvabexActivity::class.java, ValvabexActivity.createIntent(app)).setup().get()
        settle()
        val shown = texts(activity.window.decorView)
        // Burger Yard: 2 x 28 + 7 delivery; Slice Corner: 35 + 5 delivery (local API's fees).
        assertTrue(shown.toString(), shown.containsAll(listOf("Burger Yard", "Classic Burger x 2", "56 QAR", "Slice Corner", "Margherita x 1", "35 QAR", "103 QAR")))

        // The Margherita's minus takes it out: the server recomputes the cart of one merchant.
        val list = activity.findViewById<RecyclerView>(R.id.blocksList)!!
        val margherita = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.first { texts(it).first() == "Margherita x 1" }
        margherita.getChildAt(2).performClick()
        settle()
        val after = texts(activity.window.decorView)
        assertTrue(after.toString(), after.containsAll(listOf("Burger Yard", "Classic Burger x 2", "63 QAR")))
        assertFalse(after.toString(), after.any { it.startsWith("Slice Corner") || it.startsWith("Margherita") })

        // Checkout needs an account: a signed-out user is sent to the login graph first.
        activity.findViewById<View>(R.id.checkoutButton)!!.performClick()
        settle()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.valvabex_nav_host) as NavHostFragment).navController
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
    }
}
