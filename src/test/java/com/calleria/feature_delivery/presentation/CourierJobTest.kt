package com.calleria.feature_delivery.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ui.binding4.DeliveryFormBinding
import app.ui.binding4.DeliveryScreenBinding
import com.calleria.feature_delivery.databinding.FragmentDeliveryCheckoutBinding
import com.calleria.feature_delivery.presentation.checkout.checkout.DeliveryCheckoutFragment
import localapi.CourierApi
import com.calleria.albevo.AlbevoApplication
import com.calleria.feature_delivery.di.DaggerDeliveryComponent
import com.calleria.feature_delivery.di.DeliveryComponent
import com.calleria.feature_delivery.di.DeliveryComponentProvider
import com.calleria.feature_delivery.di.DeliveryFlowDependencies
import com.calleria.feature_delivery.presentation.lastAddresses.SelectUsedAddressesFragment
import com.calleria.feature_delivery.presentation.selectAddresses.SelectAddressesFragment
import com.calleria.feature_delivery.presentation.tariffDetails.TariffDetailsBottomSheet
import com.calleria.feature_delivery.databinding.FragmentTariffDetailsBottomSheetBinding
import com.calleria.utils.findComponentDependencies
import java.net.HttpURLConnection
import java.net.URL
import com.calleria.feature_delivery.presentation.detail.DeliveryDetailFragment
import com.calleria.formatPriceDecimal
import localapi.Geo
import localapi.LocalApi
import localapi.money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import resources.R

/**
 * Courier delivery: the Delivery tab's graph (res/navigation/delivery_graph.xml) in a host that builds
 * the delivery component as ForefrontActivity does; its start, VelriRexContainerFragment, opens the address
 * screen the map flag picks (off by default: SelectAddressesFragment). A signed-in customer who sent a parcel
 * before picks the pick-up and drop-off from the used addresses the server keeps; the server's tariffs for
 * the two points show. The first tariff's estimate shows its price; the parcel's details (a missing recipient
 * phone refused) lead to checkout, whose confirm places the courier order on the server.
 */
@RunWith(RobolectricTestRunner::class)
class CourierJobTest {

    class DeliveryHostActivity : AppCompatActivity(), DeliveryComponentProvider {
        override val deliveryComponent: DeliveryComponent by lazy {
            DaggerDeliveryComponent.factory()
                .create(findComponentDependencies(this)[DeliveryFlowDependencies::class.java] as DeliveryFlowDependencies)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            val container = FrameLayout(this).apply { id = View.generateViewId() }
            setContentView(container)
            if (savedInstanceState == null) {
                val host = NavHostFragment.create(R.navigation.delivery_graph)
                supportFragmentManager.beginTransaction().replace(container.id, host).setPrimaryNavigationFragment(host).commitNow()
            }
        }
    }

    private val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
    private val server = LocalApi.current!!

    private fun settle(rounds: Int = 40) = repeat(rounds) {
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    private fun DeliveryHostActivity.fragments(): List<Fragment> =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun View.clickUp() {
        var v: View? = this
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    private fun post(path: String, token: String, body: String) {
        val c = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("token", token)
        c.outputStream.use { it.write(body.toByteArray()) }
        assertTrue(c.inputStream.bufferedReader().readText(), c.responseCode == 200)
    }

    @Test
    fun pickingPickupAndDropoffShowsTheServersTariffs() {
        val (activity, view) = pickBothPoints(mistake = true)
        // Tapping the chosen tariff again opens its details sheet with the server's text for it.
        view().listView.withText(server.data.tariffs.first().name)!!.clickUp()
        settle()
        val sheet = activity.fragments().filterIsInstance<TariffDetailsBottomSheet>().single()
        val details = FragmentTariffDetailsBottomSheetBinding.bind(sheet.requireView())
        assertEquals("Parcels up to 5 kg", details.tariffDescription.text.toString())
    }

    @Test
    fun theChosenTariffsEstimateShowsItsPriceAndTheOrderReachesTheServer() {
        val (activity, view) = pickBothPoints(mistake = false)
        val tariff = server.data.tariffs.first()
        val price = money(tariff.base + tariff.perKm * Geo.km(25.29, 51.53, 25.37, 51.55))
        assertTrue(view().footerComponent.withText(formatPriceDecimal(price, activity)) != null)

        view().footerComponent.performActionClick()
        settle()
        val form = DeliveryFormBinding.bind((activity.fragments().single() as DeliveryDetailFragment).requireView())
        form.countryInput.setText("55501919")
        form.addressInput.setText("Sara")
        form.nameInput.setText("Omar")
        form.noteInput.setText("Documents")

        // The harmless mistake: without the recipient's phone the form stays, its error shown.
        form.footer.performActionClick()
        settle()
        assertTrue(activity.fragments().single() is DeliveryDetailFragment)
        assertEquals(app.getString(com.calleria.feature_delivery.R.string.common_error_message), form.emailLabel.text.toString())

        form.emailInput.setText("55502020")
        form.footer.performActionClick()
        settle()
        val checkout = activity.fragments().single() as DeliveryCheckoutFragment
        val checkoutView = FragmentDeliveryCheckoutBinding.bind(checkout.requireView())
        assertFalse(checkoutView.errorContainer.isShown) // the error view waits for an error
        checkoutView.confirmBtn.performClick()
        settle()
        // The courier order placed on the server: the second parcel, at the estimate's price.
        val parcels = synchronized(server.state) { server.state.store { CourierApi.Parcels() }.list.toList() }
        assertEquals(2, parcels.size)
        assertEquals("Documents", parcels.last().description)
        assertEquals(price, parcels.last().price, 0.001)
        assertEquals(listOf("Omar", "+97455502020"), listOf(parcels.last().dropoff["name"], parcels.last().dropoff["phone"]))
        assertEquals(listOf("Corniche 5", "Pearl Tower 2"), listOf(parcels.last().pickup["address"], parcels.last().dropoff["address"]))
    }

    private fun pickBothPoints(mistake: Boolean): Pair<DeliveryHostActivity, () -> DeliveryScreenBinding> {
        // Signed in as the login stores it; one earlier parcel leaves the server its used addresses.
        val (customer, token) = synchronized(server.state) { server.state.signIn(server.state.phoneKey("974", "55501919")) }
        app.userStore.token = token
        app.userStore.userId = customer.id.toString()
        post("/api/v1/delivery/create_order", token, """{"tariff_id":1,"order_description":"Books",
            "order_pickup_address":{"address":"Corniche 5","name":"Office","lat":25.29,"lng":51.53},
            "order_drop_off_address":{"address":"Pearl Tower 2","name":"Home","lat":25.37,"lng":51.55}}""")

        val activity = Robolectric.buildActivity(DeliveryHostActivity::class.java).setup().get()
        settle()
        val screen = activity.fragments().single() as SelectAddressesFragment
        fun view() = DeliveryScreenBinding.bind(screen.requireView())

        // Pick-up from the used pick-up addresses.
        view().titleText.performClick()
        settle()
        activity.fragments().filterIsInstance<SelectUsedAddressesFragment>().single().requireView().withText("Corniche 5")!!.clickUp()
        settle()
        assertEquals("Corniche 5", view().titleText.text.toString())

        // The harmless mistake: going on without a drop-off stays on the address screen.
        if (mistake) {
            view().footerComponent.performActionClick()
            settle()
            assertTrue(activity.fragments().single() is SelectAddressesFragment)
        }

        view().subtitleText.performClick()
        settle()
        activity.fragments().filterIsInstance<SelectUsedAddressesFragment>().single().requireView().withText("Pearl Tower 2")!!.clickUp()
        settle(120)
        assertEquals("Pearl Tower 2", view().subtitleText.text.toString())

        // The server's tariffs for the two points are offered, the first one chosen.
        assertEquals(server.data.tariffs.size, view().listView.adapter!!.itemCount)
        assertTrue(view().listView.withText(server.data.tariffs.first().name) != null)
        assertTrue(view().listView.withText(server.data.tariffs.last().name) != null)
        return activity to ::view
    }
}
