/*
 * Supplies the CreditCardApi for Dagger by passing the provided RetrofitProvider to the companion
 * method provideCreditCardService of CreditCardDataModule. newInstance wraps that result in
 * checkNotNullFromProvides, so a null service throws at once instead of reaching consumers. get
 * fetches the Retrofit provider again on each call.
 */
package com.albevo.core.credit_card.di;

import com.calleria.network.RetrofitProvider;
import com.albevo.core.credit_card.data.CreditCardApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditCardDataFactory implements Factory<CreditCardApi> {
  private final Provider<RetrofitProvider> networkProvider;

  public CreditCardDataFactory(Provider<RetrofitProvider> networkProvider) {
    this.networkProvider = networkProvider;
  }

  public static CreditCardDataFactory create(Provider<RetrofitProvider> networkProvider) {
    return new CreditCardDataFactory(networkProvider);
  }

  public static CreditCardApi newInstance(RetrofitProvider retrofitProvider) {
    return Preconditions.checkNotNullFromProvides(CreditCardDataModule.Companion.provideCreditCardService(retrofitProvider));
  }

  @Override
  public CreditCardApi get() {
    return newInstance(networkProvider.get());
  }
}
