/*
 * Supplies the shared pieces of the feature manager graph: fresh default registries for flags, A/B
 * tests and factories, a JSON converter that wraps the given Gson, and the logger. Each call
 * returns a new instance, and this module holds no state.
 */
package app.di.featuremanager

import com.google.gson.Gson
import com.albevo.featuremanager.core.logger.Logger
import app.featureflags2.AbTestRegistry
import app.featureflags2.DefaultAbTestRegistry
import app.featureflags2.DefaultFactoryRegistry
import app.featureflags2.DefaultFlagRegistry
import app.featureflags2.FactoryRegistry
import app.featureflags2.FlagRegistry
import app.logging2.FeatureToggleLogger
import converter.GsonJsonConverter
import converter.JsonConverter

class CoreModule {

    fun provideAbTestRegistry(): AbTestRegistry = DefaultAbTestRegistry()

    fun provideFeatureFactoryRegistry(): FactoryRegistry = DefaultFactoryRegistry()


    fun provideFeatureFlagRegistry(): FlagRegistry = DefaultFlagRegistry()


    fun provideJsonConverter(gson: Gson): JsonConverter = GsonJsonConverter(gson)

    fun provideLogger(): Logger = FeatureToggleLogger()

}
