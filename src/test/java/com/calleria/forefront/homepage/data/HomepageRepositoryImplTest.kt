/*
 * Builds HomepageRepositoryImpl by hand, with the mapper graph it needs and a Retrofit
 * HomepageService aimed at a local API server started for the test. It then checks fetchBrands,
 * fetchCart and fetchBranches in turn. A stub LocationRepository returns one fixed point for every
 * location getter.
 */
package com.calleria.forefront.homepage.data

import android.location.Location
import app.factories.BannerMapper2
import app.factories.ContentMapper
import app.factories.HeaderMapper
import app.factories.ProductMapper
import app.factories.PromoMapper
import app.factories.RedirectBannerMapper
import app.factories.SectionMapper
import app.inject.service.SubcategoryDtoMapper
import app.vertical.VerticalMapper
import com.calleria.store.Address
import com.obnerel.albevo.core.banner.data.mapper.BannerMapper
import com.obnerel.albevo.core.banner.domain.entity.RedirectType
import kotlinx.coroutines.runBlocking
import localapi.LocalApiServer
import location.LocationRepository
import merchant.mapping.MerchantHeaderMapper
import merchant.mapping.MerchantMapper
import merchant.mapping.PromotionMapper
import merchant.mapping.RatingReviewMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The home screen's data (HomepageRepositoryImpl, the CommerceRepository of the app component) against
 * the local API server: navigation sections with their targets, the guest's wallet card with the home
 * promos, and the brand banners of the open prime merchants. Until AlbevoApplication is in the build the
 * plain framework Application runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomepageRepositoryImplTest {
    /**
     * Started as the test instance is built. JUnit builds one instance per test method, so each
     * test gets its own server, closed in stop.
     */
    private val server = LocalApiServer().start()

    @After
    fun stop() = server.close()

    @Test
    fun theHomeScreensSectionsWalletAndBrandBanners() = runBlocking {
        // Retrofit rejects a base URL that does not end in a slash, hence the appended one.
        val api = Retrofit.Builder().baseUrl(server.baseUrl + "/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(HomepageService::class.java)
        // One MerchantMapper shared by every mapper below that converts merchants.
        val merchants = MerchantMapper(MerchantHeaderMapper(), PromotionMapper(), RatingReviewMapper(), VerticalMapper())
        val repository = HomepageRepositoryImpl(api, Here, PromoMapper(BannerMapper2(merchants)), RedirectBannerMapper(),
            BannerMapper(merchants), ProductMapper(merchants), ContentMapper(PromotionMapper(), merchants),
            SubcategoryDtoMapper(merchants), HeaderMapper(), SectionMapper(merchants))

        // getOrThrow turns a failed Result into its thrown error, so a network or parse failure
        // fails the test with its cause.
        val sections = repository.fetchBrands().getOrThrow()
        assertEquals(listOf("Food", "Grocery", "Pharmacy", "Flowers", "Marketplace", "Courier"), sections.map { it.title })
        // target is nullable, so a section without one would show as null in this list.
        assertEquals(listOf("62", "3", "2", "4", "5", "6"), sections.map { it.target?.objectId })

        val card = repository.fetchCart()
        assertFalse(card.wallet.hasWallet)
        assertEquals(listOf("Burger week", "Groceries in 30 minutes"), card.promos.map { it.title })
        assertEquals(RedirectType.MERCHANT to 101, card.promos.first().let { it.type to it.typeId })

        // Compared as an ordered list, so the repository must return the merchants in this order.
        assertEquals(listOf(101L, 201L), repository.fetchBranches().map { it.merchantId })
    }

    /** The device position the calls send as headers. */
    private object Here : LocationRepository {
        /**
         * One Location object shared by the point-returning getters. The provider string only
         * labels it.
         */
        private val point = Location("test").apply { latitude = 25.28; longitude = 51.52 }
        override suspend fun getLastKnownLocation() = point
        override fun getStoredLocation() = point
        override suspend fun getLocationFromGps(): Location? = point
        /**
         * Both nearest lookups just take the first address. first() throws NoSuchElementException
         * on an empty list.
         */
        override suspend fun getNearestAddress(zoneName: String, addresses: List<Address>) = addresses.first()
        override suspend fun getNearestLocation(zoneName: String, addresses: List<Address>) = addresses.first()
        override suspend fun getCachedLocation() = point
    }
}
