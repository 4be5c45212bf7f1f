/*
 * Assembles BundlesRepositoryImpl by hand and checks one bundle summary fetched from a local API
 * server. A Retrofit BundleApi points at the server, and the real mapper chain for merchants, menu
 * data and additions sits behind it. The test checks the name, the merchant id, the item names in
 * order and the discounted price. The server starts when the test instance is built and is closed
 * after each test. Location lookups answer from the fixed Here object.
 */
package com.albevo.feature_bundle.data.repository

import android.location.Location
import app.featureflags4.PreOrderPreferenceFlagState
import app.vertical.VerticalMapper
import bundle.BundleApi
import bundle2.BundleBrand
import com.albevo.feature_bundle.data.mapper.BundleMapper
import com.albevo.feature_bundle.data.mapper.CartMapper
import com.albevo.feature_bundle.data.mapper.MenuMapper
import com.calleria.core.merchant.mapper.MenuDataMapper
import com.calleria.store.Address
import com.google.gson.Gson
import deeplink.TestFeatureManager
import kotlinx.coroutines.runBlocking
import localapi.LocalApiServer
import location.LocationRepository
import merchant.mapping.AdditionalDataMapper
import merchant.mapping.AdditionalMapper
import merchant.mapping.MerchantHeaderMapper
import merchant.mapping.MerchantMapper
import merchant.mapping.PromotionMapper
import merchant.mapping.RatingReviewMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A bundle's detail (BundlesRepositoryImpl over BundleApi, its items parsed and mapped by BundleMapper)
 * against the local API server. Until AlbevoApplication is in the build the plain framework
 * Application runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BundlesRepositoryImplTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, which
     * stop() closes.
     */
    private val server = LocalApiServer().start()

    @After
    fun stop() = server.close()

    @Test
    fun aBundleComesWithItsItemsAndDiscountedPrice() = runBlocking {
        // Retrofit requires its base URL to end in "/", so one is appended to the server's base
        // URL.
        val api = Retrofit.Builder().baseUrl(server.baseUrl + "/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(BundleApi::class.java)
        val vertical = VerticalMapper()
        val merchants = MerchantMapper(MerchantHeaderMapper(), PromotionMapper(), RatingReviewMapper(), vertical)
        val menuData = MenuDataMapper(AdditionalDataMapper(), vertical, TestFeatureManager(PreOrderPreferenceFlagState(false)))
        // The same VerticalMapper instance feeds both the merchant mapper and the menu-data
        // mapper.
        val repository = BundlesRepositoryImpl(api, MenuMapper(),
            BundleMapper(menuData, merchants, AdditionalMapper(AdditionalDataMapper()), Gson()), CartMapper(), Here)

        val meal = repository.fetchSummary(BundleBrand("b-1", null, "101"))
        assertEquals("Burger meal", meal.name)
        assertEquals(101, meal.merchant.id)
        // The map keeps the list order, so the assertion also fixes the order in which the items
        // come back.
        assertEquals(listOf("Classic Burger", "Fries", "Lemonade"), meal.bundleItems.map { it.menuData.name })
        // 28 + 9 + 12 less 15 %
        assertEquals(41.65, meal.priceAfterDiscount, 0.001)
    }

    /** The device position the calls send as headers. */
    private object Here : LocationRepository {
        /**
         * One Location instance is shared by every override, so each lookup returns the same
         * coordinates.
         */
        private val point = Location("test").apply { latitude = 25.28; longitude = 51.52 }
        override suspend fun getLastKnownLocation() = point
        override fun getStoredLocation() = point
        override suspend fun getLocationFromGps(): Location? = point
        /**
         * Both nearest-lookup methods ignore zoneName and return the first address. first() throws
         * NoSuchElementException on an empty list.
         */
        override suspend fun getNearestAddress(zoneName: String, addresses: List<Address>) = addresses.first()
        override suspend fun getNearestLocation(zoneName: String, addresses: List<Address>) = addresses.first()
        override suspend fun getCachedLocation() = point
    }
}
