/*
 * Assembles the FeatureManager by handing each registry, each data source, the converter and the
 * logger to its own setter on FeatureManagerBuilder. It then builds the manager once. Flags and
 * A/B tests each get a remote and a debug data source.
 */
package app.di.featuremanager

import android.content.Context
import com.albevo.featuremanager.abtest.datasource.AbTestDataSource
import com.albevo.featuremanager.core.logger.Logger
import com.albevo.featuremanager.flags.datasource.FlagDataSource
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.FeatureManagerBuilder
import app.featureflags2.AbTestRegistry
import app.featureflags2.FactoryRegistry
import app.featureflags2.FlagRegistry
import converter.JsonConverter

class FeatureManagerModule {

    fun provideFeatureManager(
        context: Context,
        featureFlagRegistry: FlagRegistry,
        abTestRegistry: AbTestRegistry,
        featureFactoryRegistry: FactoryRegistry,
        remoteFlagDataSource: FlagDataSource,
        debugFlagDataSource: FlagDataSource,
        remoteAbTestDataSource: AbTestDataSource,
        debugAbTestDataSource: AbTestDataSource,
        jsonConverter: JsonConverter,
        logger: Logger,
    ): FeatureManager {
        // The remote and debug sources have the same type, so only their parameter names route
        // them. Swapping the arguments at the call site would swap their roles without any compile
        // error.
        val featureManagerBuilder = FeatureManagerBuilder(context = context)
            .setFlagRegistry(flagRegistry = featureFlagRegistry)
            .setAbTestRegistry(abTestRegistry = abTestRegistry)
            .setFactoryRegistry(factoryRegistry = featureFactoryRegistry)
            .setRemoteFlagDataSource(dataSource = remoteFlagDataSource)
            .setDebugFlagDataSource(dataSource = debugFlagDataSource)
            .setRemoteAbTestDataSource(dataSource = remoteAbTestDataSource)
            .setDebugAbTestDataSource(dataSource = debugAbTestDataSource)
            .setConverter(converter = jsonConverter)
            .setLogger(logger = logger)
        return featureManagerBuilder.build()
    }
}
