package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.network

import android.app.Application
import app.api2.ExceptionLoggingInterceptor
import app.featureflags3.DarkModeState
import app.identity2.AppIdentifiers
import app.core.logging.UserSession
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.DeviceUtils
import com.albevo.featuretoggle.FeatureManager
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Android side of the shared client factory, built on the OkHttp engine so the OkHttp builder
 * below can be tuned directly.
 */
fun createHttpClient(
    appIdentifiers: AppIdentifiers,
    userStore: UserSession,
    kmmContext: Application,
    featureManager: FeatureManager
) = HttpClient(OkHttp) {
    configureClient(appIdentifiers, userStore, kmmContext, featureManager)
}

private fun HttpClientConfig<OkHttpConfig>.configureClient(
    appIdentifiers: AppIdentifiers,
    userStore: UserSession,
    kmmContext: Application,
    featureManager: FeatureManager
) {
    defaultRequest {
        configureDefaultRequest(appIdentifiers, userStore, kmmContext, featureManager)
    }
    engine {
        configureEngine(kmmContext)
    }
    install(ContentNegotiation) {
        configureContentNegotiation()
    }
    // The feature flag lookup is suspending, so it is resolved in the request pipeline here
    install(createClientPlugin("DarkModeHeader") {
        onRequest { request, _ ->
            val isDarkModeEnabled = if (DeviceUtils.isDarkModeSupported(kmmContext))
                featureManager.getFeature(DarkModeState::class.java).isEnabled()
            else false
            request.header("Albevo-App-Dark-Mode-Active", isDarkModeEnabled)
        }
    })
}

/**
 * Headers set here go on every request and are read from the session at each request, as the
 * Retrofit client does: a token header only while a token is stored, and the current language.
 */
private fun DefaultRequest.DefaultRequestBuilder.configureDefaultRequest(
    appIdentifiers: AppIdentifiers,
    userStore: UserSession,
    kmmContext: Application,
    featureManager: FeatureManager
) {
    header("Albevo-App-Platform", appIdentifiers.getPlatform())
    header("Albevo-App-Version", appIdentifiers.getAppVersionName())
    header("Albevo-App-Device-ID", appIdentifiers.getDeviceId())
    header("Albevo-App-Session-ID", appIdentifiers.getSessionId())
    header("token", userStore.token)
    header("language", userStore.language.stringRepresentation)
    // A fixed number sent as the header value.
    header("AppVersion", 2)
}

private fun OkHttpConfig.configureEngine(kmmContext: Application) {
    config {
        configureOkHttp(kmmContext)
    }
}

private fun OkHttpClient.Builder.configureOkHttp(kmmContext: Application) {
    // Failed connections surface as errors at once instead of being retried silently by OkHttp;
    // any retry is left to callers such as retryWithPolicy.
    retryOnConnectionFailure(false)
    addInterceptor(ExceptionLoggingInterceptor())
    // Each phase may take up to one minute before the call fails with a timeout.
    connectTimeout(1, TimeUnit.MINUTES)
    writeTimeout(1, TimeUnit.MINUTES)
    readTimeout(1, TimeUnit.MINUTES)
}

private fun ContentNegotiation.Config.configureContentNegotiation() {
    json(Json {
        configureJson()
    })
}

private fun JsonBuilder.configureJson() {
    // Extra fields in responses are ignored, but malformed JSON still fails because lenient
    // parsing is off; default values are always written out when encoding.
    ignoreUnknownKeys = true
    isLenient = false
    encodeDefaults = true
}
