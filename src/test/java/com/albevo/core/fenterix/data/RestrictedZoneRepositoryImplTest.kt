package com.albevo.core.fenterix.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.fenterix.mapper.PolygonMapper
import app.fenterix.mapper.RestrictedZoneMapper
import app.fenterix.mapper.ZoneBannerMapper
import app.fenterix.mapper.ZoneConfigMapper
import com.albevo.core.fenterix.domain.model.ZoneKind
import com.calleria.AppConfig
import com.calleria.MockHeaderPrefs
import com.calleria.locationAdd.di.LocationDataModule
import com.calleria.network.RetrofitProvider
import com.calleria.store.Address
import com.calleria.utils.model.LatitudeLongitude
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
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * The zone banner of the delivery address (AddressUseCase.fetchAddressResult on the home, cart and
 * category pages): the stored address's point goes to the API server through LocationDataModule's
 * service, the answer is mapped to a banner. The plain Application runs: the repository is built here
 * as its module builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestrictedZoneRepositoryImplTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val userStore = UserStore(app, Gson())

    @After
    fun tearDown() = LocalApi.stop(app)

    private fun repository(): RestrictedZoneRepositoryImpl {
        LocalApi.start(app)
        // The call adapter declines every type, so Retrofit's own suspend support runs the calls.
        val noAdapter = object : CallAdapter.Factory() {
            override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
        }
        val retrofit = RetrofitProvider(AppConfig(app, MockHeaderPrefs(app)), OkHttpClient(), noAdapter, GsonConverterFactory.create(Gson()))
        val bannerMapper = ZoneBannerMapper()
        val configMapper = ZoneConfigMapper(bannerMapper, RestrictedZoneMapper(bannerMapper, PolygonMapper()))
        return RestrictedZoneRepositoryImpl(LocationDataModule.provideFenteRixService(retrofit), configMapper, bannerMapper, userStore)
    }

    @Test
    fun theBannerNamesTheZoneOfTheDeliveryAddress() = runBlocking {
        userStore.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.350, 51.500), "Bay road")

        val banner = repository().fetchSecond()

        assertEquals("North Bay", banner.title)
        assertEquals(ZoneKind.YELLOW, banner.zoneKind)
    }

    @Test
    fun withoutDeliveryAddressThePointIsOutsideTheDeliveryArea() = runBlocking {
        val banner = repository().fetchSecond()

        assertEquals("Outside our delivery area", banner.title)
        assertEquals(ZoneKind.DEFAULT, banner.zoneKind)
    }
}
