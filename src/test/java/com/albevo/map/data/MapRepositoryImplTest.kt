package com.albevo.map.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.featuremanager.DaggerFeatureManagerComponent
import app.di.map.MapModule
import com.calleria.AppConfig
import com.calleria.MockHeaderPrefs
import com.calleria.network.RetrofitProvider
import com.calleria.store.UserStore
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import localapi.LocalApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import places.SearchPlaceForm
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.lang.reflect.Type

/**
 * Place search on the add-address map: MapRepositoryImpl built from MapModule's APIs on the
 * geocoding host, which the server setting points at the local API server. The native-Places
 * feature flag picks the client. The plain Application runs: the repository is built here as its
 * module builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapRepositoryImplTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = LocalApi.stop(app)

    /** The last loaded remote flags: the native Places client on or off. */
    private fun repository(nativePlaces: Boolean): MapRepositoryImpl {
        File(app.filesDir, "feature_flags.json")
            .writeText("{\"android_places_api_native_implementation\":{\"is_enabled\":$nativePlaces}}")
        LocalApi.start(app)
        // The call adapter declines every type, so Retrofit's own suspend support runs the calls.
        val noAdapter = object : CallAdapter.Factory() {
            override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
        }
        val appConfig = AppConfig(app, MockHeaderPrefs(app))
        val retrofit = RetrofitProvider(appConfig, OkHttpClient(), noAdapter, GsonConverterFactory.create(Gson()))
        val featureManager = DaggerFeatureManagerComponent.factory().create(app).featureManager()
        return MapRepositoryImpl(MapModule.providePlacesApi(retrofit), MapModule.provideAddressApi(retrofit), UserStore(app, Gson()),
            appConfig, PlacesGoogleApi(app), featureManager, PlacesMapper())
    }

    @Test
    fun aSearchedPlaceIsFoundAndItsPointLookedUp() = runBlocking {
        val map = repository(nativePlaces = false)

        val places = map.getPlaces(SearchPlaceForm("garden"))
        assertEquals(listOf("pl-3"), places.map { it.placeId })
        assertEquals("Garden Lane", places.single().structuredFormatting?.mainText)

        val detail = map.getPlace("pl-3")
        assertEquals("Garden Lane, North Bay", detail.formatted_address)
        assertEquals(25.33, detail.geometry.latitude, 1e-9)
        assertEquals(51.51, detail.geometry.longitude, 1e-9)
    }

    @Test
    fun withTheNativeFlagOnTheSearchGoesThroughThePlacesClient() = runBlocking {
        val map = repository(nativePlaces = true)

        val places = map.getPlaces(SearchPlaceForm("market"))
        assertEquals(listOf("pl-4"), places.map { it.placeId })
        assertEquals("Market Street, Old Town", places.single().description)
        assertEquals(25.285, map.getPlace("pl-4").geometry.latitude, 1e-9)
    }
}
