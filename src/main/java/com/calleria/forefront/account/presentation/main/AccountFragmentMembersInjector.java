/*
 * Fills five fields of an AccountFragment: its analytics sender, app config, ChatLauncher, feature
 * manager and a Provider for AccountViewModel. The constructor stores one Provider per dependency.
 * Each static inject method writes a single field on its own, so the methods can run in any order,
 * and a repeated call overwrites the earlier value.
 */
package com.calleria.forefront.account.presentation.main;

import com.calleria.AppConfig;

import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

import app.chat.launcher.ChatLauncher;

public final class AccountFragmentMembersInjector {
    private final Provider<AccountViewModel> viewModelProvider;
    /**
     * Holds ChatLauncher values even though the field is named accountSettingsProvider;
     * injectAccountSettings writes that type into the fragment's accountSettings field.
     */
    private final Provider<ChatLauncher> accountSettingsProvider;
    private final Provider<AnalyticsSender> analyticsProvider;
    private final Provider<FeatureManager> featureToggleProvider;
    private final Provider<AppConfig> appConfigProvider;

    public AccountFragmentMembersInjector(Provider<AccountViewModel> viewModelProvider, Provider<ChatLauncher> accountSettingsProvider, Provider<AnalyticsSender> analyticsSenderProvider, Provider<FeatureManager> featureToggleProvider, Provider<AppConfig> appConfigProvider) {
        this.viewModelProvider = viewModelProvider;
        this.accountSettingsProvider = accountSettingsProvider;
        this.analyticsProvider = analyticsSenderProvider;
        this.featureToggleProvider = featureToggleProvider;
        this.appConfigProvider = appConfigProvider;
    }

    public static void injectAnalytics(AccountFragment accountFragment, AnalyticsSender analyticsSender) {
        accountFragment.analyticsSender = analyticsSender;
    }

    public static void injectAppConfig(AccountFragment accountFragment, AppConfig appConfig) {
        accountFragment.appConfig = appConfig;
    }

    public static void injectAccountSettings(AccountFragment accountFragment, ChatLauncher chatLauncher) {
        accountFragment.accountSettings = chatLauncher;
    }

    public static void injectFeatureToggle(AccountFragment accountFragment, FeatureManager featureToggle) {
        accountFragment.featureToggle = featureToggle;
    }

    /**
     * Stores the Provider itself rather than a view model, so the fragment decides when to call
     * get; when the provider is an AccountViewModelProvider, every such call builds a new
     * AccountViewModel.
     */
    public static void injectViewModelProvider(AccountFragment accountFragment, Provider<AccountViewModel> viewModelProvider) {
        accountFragment.viewModelProvider = viewModelProvider;
    }
}
