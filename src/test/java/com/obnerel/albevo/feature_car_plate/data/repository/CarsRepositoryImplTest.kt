package com.obnerel.albevo.feature_car_plate.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.car.details.CarDetailsData
import app.presentation.ContentStore
import app.result2.Result2
import com.calleria.AppConfig
import com.calleria.MockHeaderPrefs
import com.calleria.network.RetrofitProvider
import com.google.gson.Gson
import com.obnerel.albevo.feature_car_plate.di.CarPlateModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import localapi.LocalApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import saved.cars.SavedCars
import schedule.mapper.ScheduleMapper
import java.lang.reflect.Type

/**
 * Saved cars for curbside pick-up, as the cart's car-plate store (ContentStore) drives them:
 * CarsRepositoryImpl on CarPlateModule's API against the local API server. The token header is what
 * the app's client adds for a signed-in user. The plain Application runs: the repository is built here as
 * its module builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarsRepositoryImplTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = LocalApi.stop(app)

    private fun store(): ContentStore {
        val server = LocalApi.start(app)
        val token = server.state.signIn(server.state.phoneKey("974", "55501234")).second
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("token", token).build()) }.build()
        // The call adapter declines every type, so Retrofit's own suspend support runs the calls.
        val noAdapter = object : CallAdapter.Factory() {
            override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
        }
        val retrofit = RetrofitProvider(AppConfig(app, MockHeaderPrefs(app)), client, noAdapter, GsonConverterFactory.create(Gson()))
        return ContentStore(CarsRepositoryImpl(CarPlateModule.provideCarPlateApi(retrofit), ScheduleMapper()))
    }

    @Test
    fun aSavedCarIsListedAndRemovedOnce() = runBlocking {
        val store = store()

        val car = store.submit(CarDetailsData(plateNumber = "ab 123", description = null, name = "Family car"))
        assertEquals("AB 123", car.data.plateNumber)
        assertEquals("", car.data.description)

        store.reset()
        val saved = withTimeout(5_000) { store.state.first { it is Result2.Success } } as Result2.Success<SavedCars>
        assertEquals(listOf(car.id), saved.data.cars.map { it.id })

        assertTrue(store.hasItem(car.id))
        assertFalse(store.hasItem(car.id))
    }
}
