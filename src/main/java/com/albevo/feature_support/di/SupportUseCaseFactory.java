/*
 * Dagger factory that turns a KMMUseCaseProvider into a SupportUseCase via
 * SupportModule.Companion.provideSupportUseCase. get() resolves the provider and delegates to the
 * static method, caching nothing; DaggerSupportComponent memoizes it with DoubleCheck.
 */
package com.albevo.feature_support.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import support.SupportUseCase;

public final class SupportUseCaseFactory implements Factory<SupportUseCase> {
  private final Provider<KMMUseCaseProvider> provider;

  public SupportUseCaseFactory(Provider<KMMUseCaseProvider> provider) {
    this.provider = provider;
  }

  @Override
  public SupportUseCase get() {
    return provideSupportUseCase(provider.get());
  }

  public static SupportUseCaseFactory create(Provider<KMMUseCaseProvider> provider) {
    return new SupportUseCaseFactory(provider);
  }

  public static SupportUseCase provideSupportUseCase(KMMUseCaseProvider kmmUseCaseProvider) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SupportModule.Companion.provideSupportUseCase(kmmUseCaseProvider));
  }
}
