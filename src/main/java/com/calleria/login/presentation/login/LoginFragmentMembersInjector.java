/*
 * Fills a LoginFragment's five injected fields. injectMembers pulls one value from each provider
 * in turn and hands it to the matching static setter, which writes the fragment's field directly.
 * No LoginViewModel is built during injection: the fragment receives a LoginViewModelHolder in its
 * viewModelFactory field. Its OtpListener goes into the field named recaptchaClientWrapper.
 */
package com.calleria.login.presentation.login;

import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import com.calleria.login.data.OtpListener;
import com.calleria.store.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes LoginFragment's injected fields; each static method sets one field directly.
 */
public final class LoginFragmentMembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  /**
   * Supplies the holder, not a view model.
   */
  private final Provider<LoginViewModelHolder> loginViewModelProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Its values are OtpListener objects, despite the field name used for them in the fragment.
   */
  private final Provider<OtpListener> recaptchaClientWrapperProvider;

  public LoginFragmentMembersInjector(Provider<UserStore> userStoreProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<LoginViewModelHolder> loginViewModelProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<OtpListener> recaptchaClientWrapperProvider) {
    this.userStoreProvider = userStoreProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.loginViewModelProvider = loginViewModelProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.recaptchaClientWrapperProvider = recaptchaClientWrapperProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The order is user store, analytics, holder, feature manager, OTP listener. Each provider is
    // called once per injectMembers call.
    injectUserStore(instance, userStoreProvider.get());
    injectAnalyticsSender(instance, analyticsSenderProvider.get());
    injectLoginViewModel(instance, loginViewModelProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectRecaptchaClientWrapper(instance, recaptchaClientWrapperProvider.get());
  }

  public static void injectUserStore(LoginFragment instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectAnalyticsSender(LoginFragment instance, AnalyticsSender analyticsSender) {
    instance.analyticsSender = analyticsSender;
  }

  /**
   * The holder builds the view model when the fragment first asks for it, with the fragment's saved
   * state.
   */
  public static void injectLoginViewModel(LoginFragment instance, LoginViewModelHolder holder) {
    // Stored in viewModelFactory, the field name the fragment uses for the holder.
    instance.viewModelFactory = holder;
  }

  public static void injectFeatureManager(LoginFragment instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectRecaptchaClientWrapper(LoginFragment instance,
      OtpListener recaptchaClientWrapper) {
    // No null check; the fragment's field receives whatever the provider or caller supplied.
    instance.recaptchaClientWrapper = recaptchaClientWrapper;
  }
}
