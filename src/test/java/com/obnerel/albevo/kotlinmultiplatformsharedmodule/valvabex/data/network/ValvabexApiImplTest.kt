/*
 * Exercises the cart sync call of ValvabexApiImpl against the local API server. api() starts the
 * server, builds the shared Ktor client from the app identifiers, user preferences and a feature
 * manager with dark mode off, and passes a fixed location and the configured endpoints to the
 * implementation. The test maps a short cart to request items, syncs it, maps the answer back to a
 * cart and compares the items. It then sends an empty cart the same way. tearDown stops the server
 * after each test, so every test that needs it starts it again through api().
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api2.ApiEndpoints
import app.cart.mapper.CartMapper
import app.cart.mapper.ProductIdentityMapper
import app.cart4.ProductIdentity
import app.cart4.ValvabexProductItem
import app.cart4.ValvabexShortInfo
import app.config2.ServerConfigBaseUrlProvider
import app.core.logging.UserPreferences
import app.featureflags3.DarkModeState
import app.identity2.AndroidAppIdentifiers
import app.identity2.AppIdentifiersPrefs
import app.identity2.MockIdentifiersPrefs
import app.valvabex.diff2.CartMapper as CartRequestMapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.network.createHttpClient
import deeplink.TestFeatureManager
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import localapi.LocalApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The multi-merchant cart's sync through the shared module's Ktor client against the local API:
 * the items the app holds must reach the server, which answers with the cart it keeps (quantities
 * capped by stock).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the client alone, without the app's start
class ValvabexApiImplTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = LocalApi.stop(app)

    private fun api(): ValvabexApi {
        // Each test starts the server through this call, and tearDown stops it after the test.
        LocalApi.start(app)
        val client = createHttpClient(
            AndroidAppIdentifiers(app, AppIdentifiersPrefs(app), MockIdentifiersPrefs(app)),
            UserPreferences(app, Json),
            app,
            TestFeatureManager(DarkModeState(false, false)),
        )
        val here = object : LocationProvider {
            // The provider returns the same point on every call, so the device's location plays no
            // part.
            override fun getLocation() = Coordinates(25.2854, 51.531)
        }
        return ValvabexApiImpl(client, here, ApiEndpoints(ServerConfigBaseUrlProvider(app)))
    }

    @Test
    fun syncSendsTheCartAndTakesBackTheServersStockCappedCopy() = runBlocking {
        val api = api()
        val burger = ProductIdentity.create("p-1", null, "no onions")
        val scarce = ProductIdentity.create("p-22", null, null) // 3 left in stock
        val cart = ValvabexShortInfo.of(ValvabexProductItem(burger, 2), ValvabexProductItem(scarce, 5))

        // This is the full round trip: the short cart becomes the request items, sync sends them,
        // and the server's reply is mapped back to a cart whose shortInfo holds the items.
        val synced = CartMapper(ProductIdentityMapper()).toCart(api.sync(CartRequestMapper().toItemsInfo(cart)))

        // The burger asked at 2 stays at 2, while the scarce product asked at 5 comes back capped
        // at its stock of 3, in the order the items were sent.
        assertEquals(listOf(ValvabexProductItem(burger, 2), ValvabexProductItem(scarce, 3)), synced.shortInfo.items)

        // Emptying the cart is a sync too: the server must forget the items.
        val emptied = CartMapper(ProductIdentityMapper()).toCart(api.sync(CartRequestMapper().toItemsInfo(ValvabexShortInfo.empty())))
        assertEquals(emptyList<ValvabexProductItem>(), emptied.shortInfo.items)
    }
}
