/*
 * Writes dependencies straight into fields of a HomepageFragmentV1 that already exists. Each
 * static inject method assigns one field and does nothing else, so the caller chooses the order,
 * and any method not called leaves its field unset. The constructor keeps seven providers, one per
 * dependency. The view model is handled apart from the rest: its provider itself, not a resolved
 * value, is what reaches the fragment.
 */
package com.calleria.forefront.homepage.presentation;

import androidx.media3.exoplayer.source.MediaSource;

import app.analytics.di.MerchantPageEventSender;
import app.chat.launcher.ChatLauncher;
import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import javax.inject.Provider;
public final class HomepageFragmentV1_MembersInjector {
  private final Provider<UserStore> storeProvider;

  /**
   * Passed on as a provider rather than a value, so the fragment can obtain a HomepageViewModel
   * when it needs one instead of at injection time.
   */
  private final Provider<HomepageViewModel> viewModelProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<MerchantPageEventSender> themeProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<ChatLauncher> routerProvider;

  /**
   * Provider of MediaSource.Factory handed to the fragment as its media source factory.
   */
  private final Provider<MediaSource.Factory> mediaSourceFactoryProvider;

  public HomepageFragmentV1_MembersInjector(Provider<UserStore> storeProvider,
      Provider<HomepageViewModel> viewModelProvider, Provider<AnalyticsSender> analyticsProvider,
      Provider<MerchantPageEventSender> themeProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<ChatLauncher> routerProvider,
      Provider<MediaSource.Factory> mediaSourceFactoryProvider) {
    this.storeProvider = storeProvider;
    this.viewModelProvider = viewModelProvider;
    this.analyticsProvider = analyticsProvider;
    this.themeProvider = themeProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.routerProvider = routerProvider;
    this.mediaSourceFactoryProvider = mediaSourceFactoryProvider;
  }

  public static void injectAnalytics(HomepageFragmentV1 instance, AnalyticsSender analytics) {
    // Plain assignment with no check, so a null argument leaves the fragment field null.
    instance.analytics = analytics;
  }

  public static void injectRouter(HomepageFragmentV1 instance, ChatLauncher chatLauncher) {
    // The method is named injectRouter, but it takes a ChatLauncher and stores it in the
    // chatLauncher field.
    instance.chatLauncher = chatLauncher;
  }

  public static void injectFeatureToggles(HomepageFragmentV1 instance,
      FeatureManager featureToggles) {
    instance.featureToggles = featureToggles;
  }

  public static void injectMediaSourceFactory(HomepageFragmentV1 instance,
      MediaSource.Factory mediaSourceFactory) {
    instance.mediaSourceFactory = mediaSourceFactory;
  }

  public static void injectTheme(HomepageFragmentV1 instance,
      MerchantPageEventSender merchantPageEventSender) {
    // The method is named injectTheme, but it takes a MerchantPageEventSender and stores it in the
    // merchantPageEventSender field.
    instance.merchantPageEventSender = merchantPageEventSender;
  }

  public static void injectStore(HomepageFragmentV1 instance, UserStore store) {
    instance.store = store;
  }

  public static void injectViewModelProvider(HomepageFragmentV1 instance,
      Provider<HomepageViewModel> viewModelProvider) {
    // Unlike the other inject methods, this stores the provider object itself, so each view model
    // the fragment asks for is whatever this provider returns at that time.
    instance.viewModelProvider = viewModelProvider;
  }
}
