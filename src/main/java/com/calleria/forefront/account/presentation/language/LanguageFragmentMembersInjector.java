/*
 * Writes an analytics sender, a user store and a LanguageViewModel provider into a
 * LanguageFragment's fields through static methods; each method sets one field, so callers can
 * apply them in any order.
 */
package com.calleria.forefront.account.presentation.language;

import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;

public final class LanguageFragmentMembersInjector {
  private final Provider<UserStore> storeProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<LanguageViewModel> viewModelProvider;

  public LanguageFragmentMembersInjector(Provider<UserStore> storeProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<LanguageViewModel> viewModelProvider) {
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Assigns straight to the fragment's field with no null check, so a null analytics value is
   * stored as given; a null instance throws NullPointerException.
   */
  public static void injectAnalytics(LanguageFragment instance, AnalyticsSender analytics) {
    instance.analyticsSender = analytics;
  }

  public static void injectStore(LanguageFragment instance, UserStore store) {
    instance.userStore = store;
  }

  /**
   * Stores the provider itself, so no LanguageViewModel is built at injection time.
   */
  public static void injectViewModelProvider(LanguageFragment instance,
      Provider<LanguageViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
