/*
 * Wires the flag side of the debug feature manager in the same way as the A/B test module: a
 * file-backed flag storage, a local data source over it, a Firebase-backed remote source and a
 * debug builder. The builder also takes a FeatureManager, along with the storage, the converter
 * and the three registries. It can therefore only be made once a FeatureManager exists.
 */
package app.di.featuremanager

import android.content.Context
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuremanager.debug.flags.DebugFlagBuilder
import com.albevo.featuremanager.flags.datasource.FlagDataSource
import com.albevo.featuremanager.flags.storage.FlagsStorage
import com.albevo.featuremanager.flags.storage.InternalCachedFlagsStorage
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.datasource.flags.DebugCachedFlagDataSource
import com.albevo.featuretoggle.datasource.flags.FirebaseFlagDataSource
import app.featureflags2.AbTestRegistry
import app.featureflags2.FactoryRegistry
import app.featureflags2.FlagRegistry
import converter.JsonConverter
import java.util.concurrent.TimeUnit

class DebugFlagModule {

    fun provideCachedFlagsStorage(
        context: Context,
    ): FlagsStorage = InternalCachedFlagsStorage(
        context = context,
        fileName = "debug_feature_flags.json",
    )

    fun provideLocalFlagDataSource(
        cachedFlagsStorage: FlagsStorage,
    ): FlagDataSource = DebugCachedFlagDataSource(
        storage = cachedFlagsStorage,
        // On: this build carries the debug screens (their activities are in the manifest), so the
        // overrides they save are what the feature manager answers.
        true,
    )

    fun provideDebugFlagBuilder(
        featureManager: FeatureManager,
        cachedFlagsStorage: FlagsStorage,
        jsonConverter: JsonConverter,
        featureFlagRegistry: FlagRegistry,
        abTestRegistry: AbTestRegistry,
        featureFactoryRegistry: FactoryRegistry
    ): DebugFlagBuilder =
        DebugFlagBuilder(cachedFlagsStorage)
            .withFeatureManager(featureManager)
            .withConverter(jsonConverter)
            .withFlagRegistry(featureFlagRegistry)
            .withAbTestRegistry(abTestRegistry)
            .withFactoryRegistry(featureFactoryRegistry)

    fun provideRemoteFlagDataSource(
        analyticsSender: AnalyticsSender,
    ): FlagDataSource {
        // These are the same values as the remote A/B test source: a minimum Firebase fetch
        // interval of 600 seconds and a fetch timeout of 10 seconds.
        val ttlSec = TimeUnit.MINUTES.toSeconds(10)
        val timeoutSec = TimeUnit.SECONDS.toSeconds(10)
        // Unlike the A/B test side, there is no network source here, and the analytics sender is
        // handed to the Firebase source.
        return FirebaseFlagDataSource(
            minimumFetchIntervalSeconds = ttlSec,
            fetchTimeoutSeconds = timeoutSec,
            analyticsSender = analyticsSender,
        )
    }
}
