/*
 * Supplies a SearchEventCreatorDelegate by passing a Gson instance to the ProductSearchModule's
 * provideSearchEventCreator. The module is a fixed instance held since construction. Gson comes
 * through a Provider that get resolves again on every call before delegating to
 * provideSearchAnalytics.
 */
package com.calleria.search.di;

import com.calleria.search.analytics.SearchEventCreatorDelegate;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class SearchAnalyticsFactory implements Factory<SearchEventCreatorDelegate> {
  private final ProductSearchModule searchModule;

  private final Provider<Gson> gsonProvider;

  public SearchAnalyticsFactory(ProductSearchModule searchModule, Provider<Gson> gsonProvider) {
    this.searchModule = searchModule;
    this.gsonProvider = gsonProvider;
  }

  public static SearchAnalyticsFactory create(ProductSearchModule searchModule,
      Provider<Gson> gsonProvider) {
    return new SearchAnalyticsFactory(searchModule, gsonProvider);
  }

  /**
   * A null delegate from the module raises a NullPointerException here. Only the module's result
   * is checked, not the Gson passed in.
   */
  public static SearchEventCreatorDelegate provideSearchAnalytics(ProductSearchModule searchModule,
      Gson gson) {
    // The module result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(searchModule.provideSearchEventCreator(gson));
  }

  @Override
  public SearchEventCreatorDelegate get() {
    return provideSearchAnalytics(searchModule, gsonProvider.get());
  }
}
