/*
 * Builds the DebugFlagBuilder for dependency injection by handing six dependencies to
 * DebugFlagModule.provideDebugFlagBuilder: a FeatureManager, FlagsStorage, a JsonConverter, and
 * the flag, AB-test and factory registries. create() stores the providers, and get() resolves each
 * one and forwards to the static provide(), which makes the module call and the null check. The
 * converter and registries are the same types AbTestDebugFactory takes. This factory also needs
 * the FeatureManager and uses flag storage in place of AB-test storage.
 */
package app.di.featuremanager;

import app.featureflags2.AbTestRegistry;
import app.featureflags2.FactoryRegistry;
import app.featureflags2.FlagRegistry;
import com.albevo.featuremanager.debug.flags.DebugFlagBuilder;
import com.albevo.featuremanager.flags.storage.FlagsStorage;
import com.albevo.featuretoggle.FeatureManager;
import converter.JsonConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FlagDebugFactory implements Factory<DebugFlagBuilder> {
  private final DebugFlagModule module;

  /**
   * toggleProvider yields the FeatureManager, which is passed to the module as the first argument.
   */
  private final Provider<FeatureManager> toggleProvider;

  private final Provider<FlagsStorage> storageProvider;

  private final Provider<JsonConverter> converterProvider;

  private final Provider<FlagRegistry> flagRegistryProvider;

  private final Provider<AbTestRegistry> abTestRegistryProvider;

  private final Provider<FactoryRegistry> factoryRegistryProvider;

  public FlagDebugFactory(DebugFlagModule module, Provider<FeatureManager> toggleProvider,
      Provider<FlagsStorage> storageProvider, Provider<JsonConverter> converterProvider,
      Provider<FlagRegistry> flagRegistryProvider,
      Provider<AbTestRegistry> abTestRegistryProvider,
      Provider<FactoryRegistry> factoryRegistryProvider) {
    this.module = module;
    this.toggleProvider = toggleProvider;
    this.storageProvider = storageProvider;
    this.converterProvider = converterProvider;
    this.flagRegistryProvider = flagRegistryProvider;
    this.abTestRegistryProvider = abTestRegistryProvider;
    this.factoryRegistryProvider = factoryRegistryProvider;
  }

  @Override
  public DebugFlagBuilder get() {
    // All six providers are resolved on every call in the order of provide()'s parameters, and
    // nothing is kept between calls; because the six types differ, a misordered argument fails to
    // compile.
    return provide(module, toggleProvider.get(), storageProvider.get(), converterProvider.get(), flagRegistryProvider.get(), abTestRegistryProvider.get(), factoryRegistryProvider.get());
  }

  public static FlagDebugFactory create(DebugFlagModule module,
      Provider<FeatureManager> toggleProvider, Provider<FlagsStorage> storageProvider,
      Provider<JsonConverter> converterProvider, Provider<FlagRegistry> flagRegistryProvider,
      Provider<AbTestRegistry> abTestRegistryProvider,
      Provider<FactoryRegistry> factoryRegistryProvider) {
    return new FlagDebugFactory(module, toggleProvider, storageProvider, converterProvider, flagRegistryProvider, abTestRegistryProvider, factoryRegistryProvider);
  }

  public static DebugFlagBuilder provide(DebugFlagModule instance, FeatureManager toggle,
      FlagsStorage storage, JsonConverter converter, FlagRegistry flagRegistry,
      AbTestRegistry abTestRegistry, FactoryRegistry factoryRegistry) {
    // A null from provideDebugFlagBuilder is turned into NullPointerException, so the injected
    // builder is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideDebugFlagBuilder(toggle, storage, converter, flagRegistry, abTestRegistry, factoryRegistry));
  }
}
