/*
 * Supplies TagFilterStore by handing the current KMMUseCaseProvider to
 * MerchantDataModule.Companion.provideTagFilterStore on each get(); it has no create method and is
 * built through its constructor.
 */
package com.calleria.merchant.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import marketplace.tagfilters.TagFilterStore;

import javax.inject.Provider;

public final class SharedServiceFactory implements Factory<TagFilterStore> {
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public SharedServiceFactory(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  public static TagFilterStore provideSharedService(KMMUseCaseProvider kmmUseCaseProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(MerchantDataModule.Companion.provideTagFilterStore(kmmUseCaseProvider));
  }

  @Override
  public TagFilterStore get() {
    return provideSharedService(kmmUseCaseProvider.get());
  }
}
