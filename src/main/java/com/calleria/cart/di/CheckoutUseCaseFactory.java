/*
 * Returns a ProfileLoader that CartModule derives from a KMMUseCaseProvider through
 * provideProfileLoader. Go by the Factory<ProfileLoader> type for what this supplies.
 */
package com.calleria.cart.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.profile2.ProfileLoader;

public final class CheckoutUseCaseFactory implements Factory<ProfileLoader> {
  private final CartModule module;

  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public CheckoutUseCaseFactory(CartModule module,
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.module = module;
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  @Override
  public ProfileLoader get() {
    // The provider is resolved on each call, so the module receives whatever KMMUseCaseProvider
    // the provider returns at that moment.
    return provideCheckoutUseCase(module, kmmUseCaseProvider.get());
  }

  public static CheckoutUseCaseFactory create(CartModule module,
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new CheckoutUseCaseFactory(module, kmmUseCaseProvider);
  }

  public static ProfileLoader provideCheckoutUseCase(CartModule instance,
      KMMUseCaseProvider kmmUseCaseProvider) {
    // Null from the module throws NullPointerException rather than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileLoader(kmmUseCaseProvider));
  }
}
