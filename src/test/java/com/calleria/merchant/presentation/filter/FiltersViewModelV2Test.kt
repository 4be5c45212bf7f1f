/*
 * Drives the category filters view model against the same kind of hand-built repository and local
 * API server. The repository is one property per test instance, so the view model's use cases and
 * the test's own fetchItems calls read and write the same cached filter state. filtersSheet hands
 * the view model's module lambdas that build the use cases over that repository, a delegate and a
 * navigation bus. It then creates the view model through the factory, with the launcher in a
 * SavedStateHandle. The view model's loads finish on the main looper, so awaitMain pumps
 * Robolectric's main looper between checks.
 */
package com.calleria.merchant.presentation.filter

import android.location.Location
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.featureflags3.TaldeTecOrderFlowState
import app.inject.service.MerchantDtoMapper
import app.inject.service.SubcategoryDtoMapper
import app.vertical.VerticalMapper
import com.calleria.core.merchant.ui.filter.FiltersLauncher
import com.calleria.core.merchant.ui.filter.FilterTagItem
import com.calleria.merchant.data.CategoryRepositoryImpl
import com.calleria.merchant.data.MerchantApiService
import com.calleria.merchant.domain.usecase.CategoriesUseCase
import com.calleria.merchant.domain.usecase.SaveCategoriesUseCase
import com.calleria.store.Address
import com.calleria.store.UserStore
import com.calleria.ui.components.FastFilterStatuses
import com.calleria.utils.navigation.NavigationEventBus
import com.google.gson.Gson
import deeplink.TestFeatureManager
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The filters sheet of a category (FiltersViewModelV2 through its factory) against the local API
 * server: it lists the category's tags, a tapped tag is saved for the category when filters are
 * applied, and a launcher that brings its own tags saves nothing. Until AlbevoApplication is in the
 * build the plain framework Application runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FiltersViewModelV2Test {
    /**
     * Each test instance starts its own server, and stop() closes it.
     */
    private val server = LocalApiServer().start()
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The view model's use cases and the assertions both go through this single repository.
     */
    private val repository = run {
        val api = Retrofit.Builder().baseUrl(server.baseUrl + "/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(MerchantApiService::class.java)
        val merchants = MerchantMapper(MerchantHeaderMapper(), PromotionMapper(), RatingReviewMapper(), VerticalMapper())
        CategoryRepositoryImpl(api, SubcategoryDtoMapper(merchants), MerchantDtoMapper(merchants),
            MerchantMapper2(merchants), Here, UserStore(app, Gson()))
    }

    @After
    fun stop() = server.close()

    private fun filtersSheet(launcher: FiltersLauncher): FiltersViewModelV2 {
        // The same TestFeatureManager reaches both the delegate and the module, so both see the
        // same TaldeTecOrderFlowState.
        val features = TestFeatureManager(TaldeTecOrderFlowState(false))
        // Each dependency is passed as a lambda; the UserStore lambda builds a new UserStore each
        // time it is invoked.
        val module = FiltersViewModelModuleV2.create({ CategoriesUseCase(repository) }, { SaveCategoriesUseCase(repository) },
            { FiltersPageDelegate(features) }, { UserStore(app, Gson()) }, { features }, { NavigationEventBus<FilterUiState>() })
        // The launcher reaches the view model only through this saved state, under the key
        // "filters_behavior".
        return FiltersViewModelFactoryV2_Impl.create(module).get()
            .create(SavedStateHandle(mapOf("filters_behavior" to launcher)))
    }

    /** Runs the main looper until the sheet's loads have come back. */
    private fun awaitMain(done: () -> Boolean) {
        // The loop gives up after 500 rounds of at least 10 ms each without failing, so a load
        // that never arrives shows up as a failed assertion after the call.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // The check runs after idle() so results posted during that idle are already seen.
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun aTappedTagIsSavedForTheCategoryOnApply() = runBlocking {
        val sheet = filtersSheet(FiltersLauncher(62, FastFilterStatuses()))
        awaitMain { sheet.getFilterItemsState().value.isNotEmpty() }
        assertEquals(listOf(11, 12, 13), sheet.getFilterItemsState().value.map { it.id })

        // Toggling 12 from an empty selection leaves exactly [12] as the chosen tags.
        sheet.toggleFilter(12)
        assertEquals(listOf(12), sheet.getFilterTagItems().map { it.id })
        sheet.applyFilters()
        // fetchItems is a suspend call, so the condition wraps it in runBlocking and ends once any
        // cached filter is checked.
        awaitMain { runBlocking { repository.fetchItems(62).any { it.isChecked } } }
        assertEquals(listOf(12), repository.fetchItems(62).filter { it.isChecked }.map { it.filter.id })
    }

    @Test
    fun aLauncherWithItsOwnTagsSavesNothing() = runBlocking {
        // The category's filters are cached first, so a save would show in the next read.
        repository.fetchItems(62)
        // This launcher brings its own tag list, with isApplied = true.
        val sheet = filtersSheet(FiltersLauncher(62, FastFilterStatuses(), listOf(FilterTagItem(12, "Pizza", false)), isApplied = true))
        awaitMain { sheet.getFilterItemsState().value.isNotEmpty() }
        sheet.toggleFilter(12)
        sheet.applyFilters()
        // A condition that is already true idles the main looper once and returns, so work that
        // applyFilters posted runs before the repository is read.
        awaitMain { true }
        // Because the filters were cached first, a checked 12 would appear here if the sheet had
        // saved; an empty list means nothing was saved.
        assertEquals(emptyList<Int>(), repository.fetchItems(62).filter { it.isChecked }.map { it.filter.id })
    }

    /** The device position the calls send as headers. */
    private object Here : LocationRepository {
        /**
         * Every lookup returns this fixed point.
         */
        private val point = Location("test").apply { latitude = 25.28; longitude = 51.52 }
        override suspend fun getLastKnownLocation() = point
        override fun getStoredLocation() = point
        override suspend fun getLocationFromGps(): Location? = point
        /**
         * first() throws NoSuchElementException if the address list is empty.
         */
        override suspend fun getNearestAddress(zoneName: String, addresses: List<Address>) = addresses.first()
        override suspend fun getNearestLocation(zoneName: String, addresses: List<Address>) = addresses.first()
        override suspend fun getCachedLocation() = point
    }
}
