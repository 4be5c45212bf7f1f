/*
 * Builds the category repository by hand and checks it against the local API server. A Retrofit
 * client is pointed at a server that each test instance starts, and the merchant mappers share one
 * MerchantMapper. A fixed location source and a UserStore over the test application complete the
 * repository. The test calls the repository in a set order: summary, first filter listing, save,
 * filtered listing. The save only shows once the listing has cached the filters.
 */
package com.calleria.merchant.data

import android.location.Location
import androidx.test.core.app.ApplicationProvider
import app.fee.CategoryFilter
import app.fee.FilterStatus
import app.inject.service.MerchantDtoMapper
import app.inject.service.SubcategoryDtoMapper
import app.vertical.VerticalMapper
import com.calleria.store.Address
import com.calleria.store.UserStore
import com.google.gson.Gson
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FastFilter
import kotlinx.coroutines.runBlocking
import localapi.LocalApiServer
import location.LocationRepository
import merchant.mapping.MerchantHeaderMapper
import merchant.mapping.MerchantMapper
import merchant.mapping.MerchantMapper2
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
 * A business category's page data (CategoryRepositoryImpl over MerchantApiService) against the local
 * API server: its subcategories, and the merchant list narrowed by a checked subcategory filter. Until
 * AlbevoApplication is in the build the plain framework Application runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CategoryRepositoryImplTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which stop()
     * closes afterwards.
     */
    private val server = LocalApiServer().start()
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun stop() = server.close()

    @Test
    fun aCheckedFilterNarrowsTheCategorysMerchants() = runBlocking {
        // Retrofit rejects a base URL that does not end in "/", so one is appended to the server's
        // address.
        val api = Retrofit.Builder().baseUrl(server.baseUrl + "/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(MerchantApiService::class.java)
        // This one mapper instance feeds all three DTO mappers below.
        val merchants = MerchantMapper(MerchantHeaderMapper(), PromotionMapper(), RatingReviewMapper(), VerticalMapper())
        val repository = CategoryRepositoryImpl(api, SubcategoryDtoMapper(merchants), MerchantDtoMapper(merchants),
            MerchantMapper2(merchants), Here, UserStore(app, Gson()))

        val food = repository.fetchSummary(62, null, null)
        assertEquals("Food", food.name)
        // assertEquals on lists checks order too, so the subcategories must come back in exactly
        // this sequence.
        assertEquals(listOf("Burgers", "Pizza", "Healthy"), food.subcategories.map { it.name })

        // The first listing caches the category's filters, none checked; a checked one narrows the next listing.
        assertEquals(listOf(11, 12, 13), repository.fetchItems(62).map { it.filter.id })
        // Only filter 12 is marked checked, and this works only because fetchItems already ran for
        // category 62.
        repository.saveItems(62, listOf(FilterStatus(CategoryFilter(12, "Pizza"), isChecked = true)))
        // The FastFilter is built with no arguments, so dropping everything but merchant 102 is
        // expected to come from the saved check on filter 12.
        val pizza = repository.fetchFilteredItems(62, 62, 1, FastFilter(), null)
        assertEquals(listOf(102), pizza.merchants.map { it.id })
    }

    /** The device position the calls send as headers. */
    private object Here : LocationRepository {
        /**
         * Every lookup below returns this one fixed point; the provider name is free text.
         */
        private val point = Location("test").apply { latitude = 25.28; longitude = 51.52 }
        override suspend fun getLastKnownLocation() = point
        override fun getStoredLocation() = point
        override suspend fun getLocationFromGps(): Location? = point
        /**
         * first() throws NoSuchElementException on an empty address list.
         */
        override suspend fun getNearestAddress(zoneName: String, addresses: List<Address>) = addresses.first()
        override suspend fun getNearestLocation(zoneName: String, addresses: List<Address>) = addresses.first()
        override suspend fun getCachedLocation() = point
    }
}
