package com.calleria.core.merchant.data

import android.location.Location
import androidx.test.core.app.ApplicationProvider
import app.featureflags4.PreOrderPreferenceFlagState
import app.merchant.api.MerchantServiceFactory
import app.vertical.VerticalMapper
import com.calleria.AppConfig
import com.calleria.DeviceIdentifier
import com.calleria.MockHeaderPrefs
import com.calleria.core.merchant.mapper.MenuDataMapper
import com.calleria.network.RetrofitProvider
import com.calleria.store.Address
import com.google.gson.Gson
import deeplink.TestFeatureManager
import kotlinx.coroutines.runBlocking
import localapi.LocalApi
import location.LocationRepository
import merchant.mapping.AdditionalDataMapper
import merchant.mapping.AdditionalMapper
import merchant.mapping.CatalogMapper
import merchant.mapping.Dish
import merchant.mapping.MenuMapper
import merchant.mapping.MerchantHeaderMapper
import merchant.mapping.MerchantMapper
import merchant.mapping.Pricing
import merchant.mapping.PromotionMapper
import merchant.mapping.RatingReviewMapper
import merchant.mapping.Review
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppPreferences
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * The merchant menu data layer (MerchantRepositoryImpl over MerchantApi2 and the merchant.mapping
 * mappers, wired as the app component wires them) against the local API server: a merchant's
 * category with its sections, the popular subset, and the secret menu section. Until AlbevoApplication
 * is in the build the plain framework Application runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MerchantRepositoryImplTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun tearDown() = LocalApi.stop(app)

    @Test
    fun aMerchantsSectionsComeWithTheirProducts() = runBlocking {
        LocalApi.start(app)
        val config = AppConfig(app, MockHeaderPrefs(app))
        // The call adapter declines every type, so Retrofit's own suspend support runs the calls.
        val noAdapter = object : CallAdapter.Factory() {
            override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
        }
        val api = MerchantServiceFactory.createMerchantService(
            RetrofitProvider(config, OkHttpClient(), noAdapter, GsonConverterFactory.create(Gson())))
        val vertical = VerticalMapper()
        val merchantMapper = MerchantMapper(MerchantHeaderMapper(), PromotionMapper(), RatingReviewMapper(), vertical)
        val additional = AdditionalMapper(AdditionalDataMapper())
        val menuDataMapper = MenuDataMapper(AdditionalDataMapper(), vertical, TestFeatureManager(PreOrderPreferenceFlagState(false)))
        val menuMapper = MenuMapper(menuDataMapper, merchantMapper, additional, Pricing(), vertical, Review())
        val repository = MerchantRepositoryImpl(api, menuDataMapper, menuMapper, Dish(menuMapper),
            CatalogMapper(additional, merchantMapper, vertical), Here,
            DeviceIdentifier(app, AppPreferences(app), MockHeaderPrefs(app)), emptyMap())

        val main = repository.getMainSubGroupCategoryProducts(101, false)
        assertEquals("Burger Yard", main.name)
        assertEquals(listOf("Burgers", "Sides", "Drinks"), main.subcategories.map { it.name })
        assertEquals(listOf("Classic Burger", "Chicken Burger"), main.subcategories[0].data.map { it.name })

        // Only the popular products, and no section left empty.
        val popular = repository.getPopularSubCategoryProducts(101, false)
        assertEquals(listOf("Burgers" to listOf(1), "Sides" to listOf(3)), popular.subcategories.map { s -> s.name to s.data.map { it.id } })

        // The secret menu holds the products of the merchants that have one (102 here).
        val secret = repository.getBrimeDex()
        assertEquals("Secret menu", secret.title)
        assertEquals(setOf(102), secret.products.map { it.merchantId }.toSet())
    }

    /** The device position the calls send as headers. */
    private object Here : LocationRepository {
        private val point = Location("test").apply { latitude = 25.28; longitude = 51.52 }
        override suspend fun getLastKnownLocation() = point
        override fun getStoredLocation() = point
        override suspend fun getLocationFromGps(): Location? = point
        override suspend fun getNearestAddress(zoneName: String, addresses: List<Address>) = addresses.first()
        override suspend fun getNearestLocation(zoneName: String, addresses: List<Address>) = addresses.first()
        override suspend fun getCachedLocation() = point
    }
}
