/*
 * Produces a ProfileLoader by resolving a KMMUseCaseProvider from its provider and passing it to
 * UseCaseModule.provideCartUseCase; a null return fails with a NullPointerException through
 * checkNotNullFromProvides. The provider is read lazily on each get(), and DaggerValvabexComponent
 * caches the result with DoubleCheck in its field provideCartUseCaseProvider.
 */
package com.obnerel.albevo.valvabex.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.profile2.ProfileLoader;

public final class ValvabexServiceFactory implements Factory<ProfileLoader> {
  private final UseCaseModule module;

  private final Provider<KMMUseCaseProvider> provider;

  public ValvabexServiceFactory(UseCaseModule module, Provider<KMMUseCaseProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ProfileLoader get() {
    return provideService(module, provider.get());
  }

  public static ValvabexServiceFactory create(UseCaseModule module,
      Provider<KMMUseCaseProvider> provider) {
    return new ValvabexServiceFactory(module, provider);
  }

  public static ProfileLoader provideService(UseCaseModule instance, KMMUseCaseProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCartUseCase(provider));
  }
}
