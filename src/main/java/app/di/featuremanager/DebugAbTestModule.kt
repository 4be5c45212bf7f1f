/*
 * Wires the A/B test side of the debug feature manager. A file-backed storage holds locally saved
 * tests. The debug builder and the local data source both take an AbTestsStorage, so giving them
 * the instance from provideCachedAbTestsStorage lets them work on the same file. The remote source
 * combines a Firebase source with an HTTP source. That HTTP source calls the app's API with device
 * headers, through an OkHttp client that the debugger may adjust.
 */
package app.di.featuremanager

import android.content.Context
import com.calleria.AppConfig
import com.calleria.DeviceIdentifier
import com.calleria.RequestHeaders
import com.albevo.featuremanager.abtest.datasource.AbTestDataSource
import com.albevo.featuremanager.abtest.datasource.CompositeAbTestDataSource
import com.albevo.featuremanager.abtest.storage.AbTestsStorage
import com.albevo.featuremanager.abtest.storage.InternalCachedAbTestsStorage
import com.albevo.featuremanager.core.logger.Logger
import com.albevo.featuremanager.debug.abtest.AbTestBuilder
import com.albevo.featuretoggle.datasource.abtest.DebugCachedAbTestDataSource
import com.albevo.featuretoggle.datasource.abtest.FirebaseAbTestDataSource
import com.albevo.featuretoggle.datasource.abtest.NetworkAbTestDataSource
import app.factory.OkHttpConfigurer
import app.featureflags2.AbTestRegistry
import app.featureflags2.FactoryRegistry
import app.featureflags2.FlagRegistry
import converter.JsonConverter
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class DebugAbTestModule {

    fun provideDebugAbTestBuilder(
        cachedAbTestsStorage: AbTestsStorage,
        jsonConverter: JsonConverter,
        featureFlagRegistry: FlagRegistry,
        abTestRegistry: AbTestRegistry,
        featureFactoryRegistry: FactoryRegistry
    ): AbTestBuilder = AbTestBuilder(cachedAbTestsStorage)
        .setConverter(jsonConverter)
        .setFlagRegistry(featureFlagRegistry)
        .setAbTestRegistry(abTestRegistry)
        .setFactoryRegistry(featureFactoryRegistry)

    fun provideLocalAbTestDataSource(
        cachedAbTestsStorage: AbTestsStorage,
    ): AbTestDataSource = DebugCachedAbTestDataSource(
        storage = cachedAbTestsStorage,
        // On: this build carries the debug screens, so the overrides they save are what the
        // feature manager answers.
        true,
    )

    fun provideCachedAbTestsStorage(
        context: Context,
    ): AbTestsStorage = InternalCachedAbTestsStorage(
        context = context,
        fileName = "debug_ab_tests.json"
    )

    fun provideRemoteAbTestDataSource(
        appIdentifiers: DeviceIdentifier,
        appConfig: AppConfig,
        logger: Logger,
        debugger: OkHttpConfigurer
    ): AbTestDataSource {
        // Ten minutes, or 600 seconds, is the least time Firebase waits before fetching again, and
        // each fetch is limited to 10 seconds.
        val ttlSec = TimeUnit.MINUTES.toSeconds(10)
        val timeoutSec = TimeUnit.SECONDS.toSeconds(10)
        val firebaseSource = FirebaseAbTestDataSource(
            minimumFetchIntervalSeconds = ttlSec,
            fetchTimeoutSeconds = timeoutSec
        )
        val okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
        // This runs before build(), so whatever the debugger sets on the builder ends up in the
        // client, including any change to the 10 second connect timeout.
        debugger.configure(okHttpClientBuilder)

        // The path is appended to baseApiUrl2 as is, so the base must not end with a slash.
        val networkConfig = NetworkAbTestDataSource(
            url = appConfig.baseApiUrl2.let { "$it/api/v3/ab_configurations" },
            headers = appIdentifiers.let { identifiers ->
                RequestHeaders.buildHeaders(
                    identifiers,
                    appConfig
                )
            },
            okHttpClient = okHttpClientBuilder.build(),
            logger = logger
        )
        return CompositeAbTestDataSource(firebaseSource, networkConfig)
    }
}
