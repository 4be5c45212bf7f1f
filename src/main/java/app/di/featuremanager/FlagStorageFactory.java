/*
 * Supplies the FlagsStorage for dependency injection by passing the provided Android Context to
 * DebugFlagModule.provideCachedFlagsStorage. get() resolves the Context on each call and delegates
 * to the static provide(), with no caching of its own.
 */
package app.di.featuremanager;

import android.content.Context;
import com.albevo.featuremanager.flags.storage.FlagsStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FlagStorageFactory implements Factory<FlagsStorage> {
  private final DebugFlagModule module;

  private final Provider<Context> contextProvider;

  public FlagStorageFactory(DebugFlagModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FlagsStorage get() {
    return provide(module, contextProvider.get());
  }

  public static FlagStorageFactory create(DebugFlagModule module,
      Provider<Context> contextProvider) {
    return new FlagStorageFactory(module, contextProvider);
  }

  public static FlagsStorage provide(DebugFlagModule instance, Context context) {
    // A null storage from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCachedFlagsStorage(context));
  }
}
