/*
 * Builds the marketplace repository by hand from the real mappers and a Retrofit MarketplaceApi,
 * and runs it in Robolectric against a LocalApiServer that @After closes. Kotlin runs property
 * initialisers and the init block in the order they are declared. So the server and context come
 * first, then the Firebase provider and logging set-up, and only then the repository that uses
 * them. The test loads the global settings first, then reads the category's static page and its
 * product blocks at offsets 0 and 1.
 */
package com.obnerel.albevo.core.marketplace.data

import android.content.pm.PackageManager
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import app.banner.mapping.BannerDtoMapper
import app.block.mapper.BannerBlockParser
import app.block.mapper.FoundInAnotherCategoryBlockParser
import app.block.mapper.MarketplaceStoriesBlockParser
import app.block.mapper.MerchantBlockParser
import app.block.mapper.NothingFoundBlockParser
import app.block.mapper.PopularBrandsBlockParser
import app.block.mapper.PopularBrandsHeaderBlockParser
import app.block.mapper.ProductFeedBlockParser
import app.block.mapper.ProductsBlockParser
import app.block.mapper.SubcategoryBlockMapper
import app.catalog.model.LabeledSection
import app.catalog2.FilterSelection
import app.di.featuremanager.DaggerFeatureManagerComponent
import app.filter.mapper.IdFilterMapper
import app.filter.mapper.NamedFilterMapper
import app.filter.mapper.NamedTagFilterMapper
import app.filter.mapper.RangeFilterMapper
import app.marketplace.MarketplaceRepository
import app.vertical.VerticalMapper
import com.calleria.core.merchant.mapper.MenuDataMapper
import com.calleria.store.Address
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.Gson
import com.obnerel.albevo.core.banner.data.mapper.BannerMapper
import com.obnerel.albevo.core.marketplace.data.mapper.MarketplaceBlocksMapper
import kotlinx.coroutines.runBlocking
import localapi.LocalApiServer
import location.LocationRepository
import logging.ErrorLogger
import marketplace.mapper.CategoryPageMapper
import marketplace.mapper.FastFiltersMapper
import marketplace.mapper.GaldaDorBlockMapper
import marketplace.mapper.GaldaDorMapper
import marketplace.mapper.MarketplaceCategoryMapper
import marketplace.mapper.MarketplacePageMapper
import marketplace.mapper.ProductItemMapper
import merchant.mapping.AdditionalDataMapper
import merchant.mapping.MerchantHeaderMapperFactory
import merchant.mapping.MerchantMapper
import merchant.mapping.MerchantMapper2
import merchant.mapping.PromotionMapperFactory
import merchant.mapping.RatingReviewMapperFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The marketplace page (MarketplaceRepositoryImpl with its mappers, built as the AppComponent draft
 * builds them) against the local API server: the global settings, the category's static page and its
 * product blocks, paged by offset. Until AlbevoApplication is in the build the plain framework
 * Application runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MarketplacePageTest {

    private val server = LocalApiServer().start()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * This block has to stay between the context and the repository declarations, so that Firebase
     * is running before any mapper is built.
     */
    init {
        // Crash reporting is up before the app's mappers run, as the manifest's Firebase init provider
        // starts it (Robolectric does not start content providers on its own).
        val provider = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
            .providers.single { it.name == FirebaseInitProvider::class.java.name }
        // Robolectric creates the provider under that authority and runs its onCreate, which is
        // where Firebase starts.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, provider.authority)
        // the app's error log (blocks or items a mapper drops) goes to the test output
        ShadowLog.stream = System.out
        // Sends ErrorLogger output to Logcat. ShadowLog then prints it to the test output.
        ErrorLogger.addHandler(ErrorLogger.DefaultHandler())
    }

    /**
     * Built after the init block, since it depends on the set-up done there.
     */
    private val repository: MarketplaceRepository = repository()

    @After
    fun stop() = server.close()

    @Test
    fun theMarketplaceCategoryPageAndItsProductBlocksAreRead() = runBlocking {
        // getCategoryIds and category are filled by this call, so it must run before them.
        repository.loadGlobalSettings()
        assertEquals(setOf(5), repository.getCategoryIds())
        assertEquals("Marketplace", repository.category?.name)

        val page = repository.getStaticContent(5).getOrThrow()
        assertEquals(5, page.category.id)
        assertEquals(listOf("Electronics", "Home"), page.subcategories.items.map { it.name })

        // Each block is cast to LabeledSection; any other block type fails the test with a
        // ClassCastException.
        val blocks = repository.getDynamicContent(FilterSelection(5, true, emptySet(), emptySet()), 0, 10)
            .getOrThrow().blocks.map { it as LabeledSection }
        assertEquals(listOf("Electronics", "Home"), blocks.map { it.header.title })
        // The Electronics block holds two products in this order; that order is the baseline for
        // the offset check below.
        assertEquals(listOf("Wireless Earbuds", "USB-C Charger 30W"), blocks[0].body.items.map { it.product.name })

        // the second argument is the offset into each block's products
        val next = repository.getDynamicContent(FilterSelection(5, true, emptySet(), emptySet()), 1, 10)
            .getOrThrow().blocks.map { it as LabeledSection }
        // Offset 1 skips the first product of the block, so the Electronics block keeps only the
        // charger.
        assertEquals(listOf("USB-C Charger 30W"), next[0].body.items.map { it.product.name })
    }

    /**
     * The one Gson instance is shared by the Retrofit converter and every parser.
     * productItemMapper, merchantMapper and the two others are shared as well, so each product or
     * merchant is mapped the same way in every kind of block.
     */
    private fun repository(): MarketplaceRepository {
        val gson = Gson()
        val api = Retrofit.Builder().baseUrl(server.baseUrl + "/")
            .addConverterFactory(GsonConverterFactory.create(gson)).build().create(MarketplaceApi::class.java)
        // The feature manager comes from the Dagger feature component built on the test context.
        // MenuDataMapper and the blocks mapper both use it.
        val featureManager = DaggerFeatureManagerComponent.factory().create(context).featureManager()
        val verticalMapper = VerticalMapper()
        val merchantMapper = MerchantMapper(
            MerchantHeaderMapperFactory.newInstance(), PromotionMapperFactory.newInstance(),
            RatingReviewMapperFactory.newInstance(), verticalMapper
        )
        val merchantMapper2 = MerchantMapper2(merchantMapper)
        val productItemMapper = ProductItemMapper(gson, MenuDataMapper(AdditionalDataMapper(), verticalMapper, featureManager))
        // The same local data store is handed to ProductsBlockParser and to the repository, so
        // both read and write the same stored state.
        val prefs = MarketplaceLocalDataFactory.newInstance(context, gson)
        val blocksMapper = MarketplaceBlocksMapper(
            MerchantBlockParser(gson, merchantMapper, productItemMapper),
            ProductsBlockParser(gson, productItemMapper, prefs),
            BannerBlockParser(gson, BannerMapper(merchantMapper)),
            PopularBrandsBlockParser(gson, merchantMapper2),
            MarketplaceStoriesBlockParser(gson, BannerDtoMapper()),
            ProductFeedBlockParser(gson, productItemMapper),
            SubcategoryBlockMapper(gson, productItemMapper),
            PopularBrandsHeaderBlockParser(gson, merchantMapper2),
            NothingFoundBlockParser(gson),
            FoundInAnotherCategoryBlockParser(gson, productItemMapper),
            featureManager,
        )
        val fastFiltersMapper = FastFiltersMapper(
            NamedTagFilterMapper(gson), IdFilterMapper(gson), NamedFilterMapper(gson), RangeFilterMapper(gson)
        )
        // One GaldaDorMapper, built with an empty map, serves the page, category-page and block
        // mappers.
        val galdaDorMapper = GaldaDorMapper(emptyMap())
        return MarketplaceRepositoryImplFactory.newInstance(
            api, Here, MarketplaceCategoryMapper(blocksMapper, fastFiltersMapper, productItemMapper),
            MarketplacePageMapper(fastFiltersMapper, galdaDorMapper), CategoryPageMapper(galdaDorMapper),
            GaldaDorBlockMapper(galdaDorMapper), prefs,
        )
    }

    /** The device position the calls send as headers (the marketplace answers do not depend on it). */
    private object Here : LocationRepository {
        /**
         * A fixed point whose coordinates match the ones the other tests send.
         */
        private val point = Location("test").apply { latitude = 25.28; longitude = 51.52 }
        override suspend fun getLastKnownLocation() = point
        override fun getStoredLocation() = point
        override suspend fun getLocationFromGps(): Location? = point
        /**
         * Both nearest-address lookups return the first address given. On an empty list, first
         * throws NoSuchElementException.
         */
        override suspend fun getNearestAddress(zoneName: String, addresses: List<Address>) = addresses.first()
        override suspend fun getNearestLocation(zoneName: String, addresses: List<Address>) = addresses.first()
        override suspend fun getCachedLocation() = point
    }
}
