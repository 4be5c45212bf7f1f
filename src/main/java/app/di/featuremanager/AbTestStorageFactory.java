/*
 * Supplies the AbTestsStorage for dependency injection by passing an Android Context from its
 * provider to DebugAbTestModule.provideCachedAbTestsStorage. get() resolves the Context on every
 * call and delegates to the static provide(), so two calls ask the module twice.
 */
package app.di.featuremanager;

import android.content.Context;
import com.albevo.featuremanager.abtest.storage.AbTestsStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AbTestStorageFactory implements Factory<AbTestsStorage> {
  private final DebugAbTestModule module;

  private final Provider<Context> contextProvider;

  public AbTestStorageFactory(DebugAbTestModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AbTestsStorage get() {
    return provide(module, contextProvider.get());
  }

  public static AbTestStorageFactory create(DebugAbTestModule module,
      Provider<Context> contextProvider) {
    return new AbTestStorageFactory(module, contextProvider);
  }

  public static AbTestsStorage provide(DebugAbTestModule instance, Context context) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCachedAbTestsStorage(context));
  }
}
