/*
 * Supplies a QuestApi as a Dagger Factory. get() takes a RetrofitProvider from its provider and
 * passes it to the static provideQuestApi, which delegates to ForefrontProviders.Companion. No
 * instance is cached, so every get() goes back to ForefrontProviders. create only wraps the given
 * provider.
 */
package com.calleria.forefront.di;

import com.calleria.network.RetrofitProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.quest2.QuestApi;

public final class ApiServiceFactory implements Factory<QuestApi> {
  private final Provider<RetrofitProvider> retrofitProvider;

  public ApiServiceFactory(Provider<RetrofitProvider> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QuestApi get() {
    return provideQuestApi(retrofitProvider.get());
  }

  public static ApiServiceFactory create(Provider<RetrofitProvider> retrofitProvider) {
    return new ApiServiceFactory(retrofitProvider);
  }

  /**
   * A null return from ForefrontProviders is turned into a failure by Preconditions.checkNotNullFromProvides.
   */
  public static QuestApi provideQuestApi(RetrofitProvider retrofitProvider) {
    return Preconditions.checkNotNullFromProvides(ForefrontProviders.Companion.provideQuestApi(retrofitProvider));
  }
}
