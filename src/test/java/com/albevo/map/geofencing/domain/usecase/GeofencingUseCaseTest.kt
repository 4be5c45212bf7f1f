package com.albevo.map.geofencing.domain.usecase

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.UserProperty
import com.calleria.AppConfig
import com.calleria.MockHeaderPrefs
import com.calleria.network.RetrofitProvider
import com.calleria.store.UserStore
import com.calleria.utils.model.LatitudeLongitude
import com.google.gson.Gson
import geofencing.GeofencingModule
import kotlinx.coroutines.runBlocking
import localapi.LocalApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * The delivery zone of a location (AppComponent's GeofencingUseCase, used at start and on the home
 * page): zones come from the API server through GeofencingModule's repository, the matching zone's
 * name is kept in the user store and reported once per change. The plain Application runs: the use
 * case is built here as its module builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeofencingUseCaseTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private val zonesReported = mutableListOf<Any>()

    @After
    fun tearDown() = LocalApi.stop(app)

    private fun useCase(userStore: UserStore): GeofencingUseCase {
        LocalApi.start(app)
        // The call adapter declines every type, so Retrofit's own suspend support runs the calls.
        val noAdapter = object : CallAdapter.Factory() {
            override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
        }
        val retrofit = RetrofitProvider(AppConfig(app, MockHeaderPrefs(app)), OkHttpClient(), noAdapter, GsonConverterFactory.create(Gson()))
        val repository = GeofencingModule.createRepository(GeofencingModule.createApi(retrofit), GeofencingModule.createMapper())
        return GeofencingUseCase(userStore, repository, RecordingAnalytics(zonesReported))
    }

    @Test
    fun theZoneHoldingTheLocationIsStoredAndReportedOncePerChange() = runBlocking {
        val userStore = UserStore(app, Gson())
        val geofencing = useCase(userStore)
        geofencing.loadGeoZones()
        var detected = 0

        geofencing.detectGeoZone(LatitudeLongitude(25.285, 51.520)) { detected++ }
        geofencing.detectGeoZone(LatitudeLongitude(25.290, 51.530)) { detected++ }
        assertEquals("Old Town", userStore.zoneName)
        // Same zone twice: both detections call back, the change is reported once.
        assertEquals(2, detected)
        assertEquals(listOf<Any>("Old Town"), zonesReported)

        geofencing.detectGeoZone(LatitudeLongitude(25.350, 51.500)) { detected++ }
        assertEquals("North Bay", userStore.zoneName)
        assertEquals(listOf<Any>("Old Town", "North Bay"), zonesReported)
    }

    @Test
    fun aLocationOutsideEveryZoneIsMarkedWithoutCallback() = runBlocking {
        val userStore = UserStore(app, Gson())
        val geofencing = useCase(userStore)
        geofencing.loadGeoZones()
        var detected = 0

        geofencing.detectGeoZone(LatitudeLongitude(24.900, 51.000)) { detected++ }
        assertEquals("zone not found", userStore.zoneName)
        assertEquals(0, detected)
        assertEquals(emptyList<Any>(), zonesReported)
    }

    /** Keeps the zone names the use case reports as user properties. */
    private class RecordingAnalytics(private val zones: MutableList<Any>) : AnalyticsSender {
        override fun setUserProperty(property: UserProperty) {
            if (property.propertyName == "user_zone_name") zones += property.parameter
        }
        override fun trackEvent(event: AnalyticsEvent) = Unit
        override fun trackSilentEvent(event: AnalyticsEvent) = Unit
        override fun setUserId(userId: String) = Unit
        override fun setCustomerId(userId: String) = Unit
        override fun setEmail(email: String) = Unit
        override fun setPhoneNumber(phoneNumber: String) = Unit
        override fun setLanguage(language: String) = Unit
        override fun setGender(gender: String) = Unit
        override fun setNumericAttribute(value: Double) = Unit
        override fun setBirthday(birthday: String) = Unit
        override fun setFirstName(firstName: String) = Unit
        override fun setNationality(nationality: String) = Unit
        override fun reset() = Unit
        override fun logout() = Unit
        override fun logError(throwable: Throwable) = Unit
        override fun flush() = Unit
    }
}
