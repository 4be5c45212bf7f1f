/*
 * Builds the Retrofit and OkHttp parts of the network stack: a call adapter factory backed by the
 * given Monitoring provider, a Gson converter factory, a network status tracker and the HTTP
 * client. The client's interceptors run in the order they are added: dark-mode header, logging,
 * error status, then the header injector. The earlier interceptors therefore see each request
 * before the device, token, language and AppVersion headers are added. The OkHttpConfigurer gets
 * the builder last, so it can override any of these settings.
 */
package app.network2

import android.content.Context
import com.calleria.AppConfig
import com.calleria.DeviceIdentifier
import com.calleria.RequestHeaders
import com.calleria.network.DarkModeHeaderInterceptor
import com.calleria.network.ErrorStatusInterceptor
import com.calleria.network.LoggingInterceptor
import com.calleria.network.NetworkStatusTracker
import com.calleria.network.adapter.MonitoringCallAdapterFactory
import com.calleria.store.UserStore
import com.google.gson.Gson
import com.obnerel.albevo.monitoring.Monitoring
import com.albevo.featuretoggle.FeatureManager
import app.factory.OkHttpConfigurer
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import providers.Provider
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class NetworkModule {
    fun createCallAdapterFactory(
        monitoring: Provider<Monitoring>
    ): CallAdapter.Factory {
        return MonitoringCallAdapterFactory(monitoring)
    }

    fun createConverterFactory(gson: Gson): Converter.Factory {
        return GsonConverterFactory.create(gson)
    }

    fun createNetworkStatusTracker(context: Context): NetworkStatusTracker {
        return NetworkStatusTracker(context)
    }

    fun createHttpClient(
        context: Context,
        userStore: UserStore,
        featureManager: FeatureManager,
        appIdentifiers: DeviceIdentifier,
        appConfig: AppConfig,
        debugger: OkHttpConfigurer
    ): OkHttpClient {
        val errorStatusInterceptor = ErrorStatusInterceptor(
            featureManager = featureManager,
            userStore = userStore
        )
        val darkModeInterceptor = DarkModeHeaderInterceptor(
            context = context,
            featureManager = featureManager
        )

        // The connect, read and write timeouts are each one minute.
        val client = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(darkModeInterceptor)
            .addInterceptor(LoggingInterceptor())
            .addInterceptor(errorStatusInterceptor)
            .addInterceptor(object : Interceptor {
                // Runs for every request. Headers are added with addHeader, so a name already on
                // the original request gets a second value instead of being replaced.
                override fun intercept(chain: Interceptor.Chain): Response {
                    val original = chain.request()
                    val builder = original.newBuilder()
                    val headers = RequestHeaders.buildHeaders(appIdentifiers = appIdentifiers, appConfig = appConfig)
                    headers.forEach { (key, value) ->
                        builder.addHeader(key, value)
                    }
                    // The token header is sent only when the user store holds a token. Without
                    // one, the request goes out with no token header.
                    userStore.token?.let { token ->
                        builder.addHeader("token", token)
                    }
                    builder.addHeader("language", userStore.getLanguageCode())
                    // Requests that carry no AppVersion header get the default one
                    if (original.headers["AppVersion"].isNullOrBlank()) {
                        builder.addHeader("AppVersion", "2")
                    }
                    val request: Request = builder.build()
                    return chain.proceed(request)
                }
            })

        // This runs before build(), so the configurer's changes reach the returned client. Changes
        // to the builder after build() would not affect it.
        debugger.configure(okHttpBuilder = client)
        return client.build()
    }
}
