/*
 * Builds the AbTestBuilder for dependency injection by passing five dependencies to
 * DebugAbTestModule.provideDebugAbTestBuilder: AB-test storage, a JSON converter, and the flag,
 * AB-test and factory registries. create() wraps the providers, and get() resolves each of them
 * and forwards to the static provide(), which makes the module call and the null check. Nothing is
 * cached in this class, so each get() resolves the providers again and asks the module for the
 * builder again.
 */
package app.di.featuremanager;

import app.featureflags2.AbTestRegistry;
import app.featureflags2.FactoryRegistry;
import app.featureflags2.FlagRegistry;
import com.albevo.featuremanager.abtest.storage.AbTestsStorage;
import com.albevo.featuremanager.debug.abtest.AbTestBuilder;
import converter.JsonConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AbTestDebugFactory implements Factory<AbTestBuilder> {
  private final DebugAbTestModule module;

  private final Provider<AbTestsStorage> storageProvider;

  private final Provider<JsonConverter> converterProvider;

  private final Provider<FlagRegistry> flagRegistryProvider;

  private final Provider<AbTestRegistry> abTestRegistryProvider;

  private final Provider<FactoryRegistry> factoryRegistryProvider;

  public AbTestDebugFactory(DebugAbTestModule module, Provider<AbTestsStorage> storageProvider,
      Provider<JsonConverter> converterProvider, Provider<FlagRegistry> flagRegistryProvider,
      Provider<AbTestRegistry> abTestRegistryProvider,
      Provider<FactoryRegistry> factoryRegistryProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.converterProvider = converterProvider;
    this.flagRegistryProvider = flagRegistryProvider;
    this.abTestRegistryProvider = abTestRegistryProvider;
    this.factoryRegistryProvider = factoryRegistryProvider;
  }

  @Override
  public AbTestBuilder get() {
    // Providers are resolved left to right in the order of provide()'s parameters; since all five
    // types differ, two arguments in the wrong order would fail to compile rather than be silently
    // swapped.
    return provide(module, storageProvider.get(), converterProvider.get(), flagRegistryProvider.get(), abTestRegistryProvider.get(), factoryRegistryProvider.get());
  }

  public static AbTestDebugFactory create(DebugAbTestModule module,
      Provider<AbTestsStorage> storageProvider, Provider<JsonConverter> converterProvider,
      Provider<FlagRegistry> flagRegistryProvider,
      Provider<AbTestRegistry> abTestRegistryProvider,
      Provider<FactoryRegistry> factoryRegistryProvider) {
    return new AbTestDebugFactory(module, storageProvider, converterProvider, flagRegistryProvider, abTestRegistryProvider, factoryRegistryProvider);
  }

  public static AbTestBuilder provide(DebugAbTestModule instance, AbTestsStorage storage,
      JsonConverter converter, FlagRegistry flagRegistry, AbTestRegistry abTestRegistry,
      FactoryRegistry factoryRegistry) {
    // Throws NullPointerException if provideDebugAbTestBuilder returns null instead of passing a
    // null builder on.
    return Preconditions.checkNotNullFromProvides(instance.provideDebugAbTestBuilder(storage, converter, flagRegistry, abTestRegistry, factoryRegistry));
  }
}
