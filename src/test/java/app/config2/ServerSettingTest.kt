package app.config2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api2.ApiEndpoints
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.config.configurations.ServerConfiguration
import localapi.LocalApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The shared module's URL table takes its host from the ServerConfigurationParam setting in
 * "app_config_prefs": the setting the local API helper writes must be the one the Ktor side reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the setting alone, without the app's start
class ServerSettingTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = LocalApi.stop(app)

    @Test
    fun storedSettingPointsTheSharedModuleUrlsAtTheChosenServer() {
        // The provider exists before the setting is written: it must read the setting when asked.
        val urls = ApiEndpoints(ServerConfigBaseUrlProvider(app))
        val server = LocalApi.start(app)

        assertEquals(server.baseUrl + "/api/v5/service_boxes", urls.getServiceBoxesUrl())
        assertEquals(server.baseUrl + "/api/v6/navigation", urls.superAppNavigationUrl())
    }

    @Test
    fun withoutStoredSettingTheProductionServerIsUsed() {
        assertEquals(ServerConfiguration.PRODUCTION.baseApiUrl, ServerConfigBaseUrlProvider(app).getBaseUrl())
    }
}
