/*
 * Member injection for SelectLanguageDialog: static methods set its store, analytics sender and
 * view model provider, as DaggerSplashComponent does in injectSelectLanguageDialog. The
 * constructor only records three providers.
 */
package com.calleria.albevo.presentation.selectLanguage;

import com.calleria.forefront.account.presentation.language.LanguageViewModel;
import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;

public final class SelectLanguageDialogMembersInjector {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<LanguageViewModel> languageViewModelProvider;

  public SelectLanguageDialogMembersInjector(Provider<UserStore> userStoreProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<LanguageViewModel> languageViewModelProvider) {
    this.userStoreProvider = userStoreProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.languageViewModelProvider = languageViewModelProvider;
  }

  public static void injectAnalytics(SelectLanguageDialog instance,
      AnalyticsSender analyticsSender) {
    instance.analyticsSender = analyticsSender;
  }

  public static void injectStore(SelectLanguageDialog instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  /**
   * Hands the dialog the Provider itself rather than a LanguageViewModel, so a view model is made
   * only when the dialog calls get; in the splash component this is the LanguageViewModelFactory
   * provider.
   */
  public static void injectViewModelProvider(SelectLanguageDialog instance,
      Provider<LanguageViewModel> languageViewModelProvider) {
    instance.viewModelProvider = languageViewModelProvider;
  }
}
