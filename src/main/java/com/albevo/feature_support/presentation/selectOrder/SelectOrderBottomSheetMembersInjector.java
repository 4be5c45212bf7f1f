/*
 * Holds providers for the select-order view model, a chat launcher and analytics. Three static
 * setters write a view model provider, a ChatLauncher and an AnalyticsSender straight into a
 * SelectOrderBottomSheet's fields. The setters do not read the stored providers and are
 * independent of each other.
 */
package com.albevo.feature_support.presentation.selectOrder;

import com.albevo.analytics.AnalyticsSender;

import app.chat.launcher.ChatLauncher;

import javax.inject.Provider;

public final class SelectOrderBottomSheetMembersInjector {
    private final Provider<SelectOrderViewModel> viewModelProvider;
  private final Provider<ChatLauncher> injectorProvider;
  private final Provider<AnalyticsSender> analyticsProvider;

    public SelectOrderBottomSheetMembersInjector(Provider<SelectOrderViewModel> viewModelProvider,  Provider<ChatLauncher> injectorProvider,  Provider<AnalyticsSender> analyticsProvider) {
        this.viewModelProvider = viewModelProvider;
        this.injectorProvider = injectorProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Stores the Provider itself rather than a view model, so when get is called is left to the
     * sheet. With SelectOrderViewModelProvider as the provider, each get builds a new view model.
     */
    public static void injectViewModelProvider(SelectOrderBottomSheet instance, Provider<SelectOrderViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
    public static void injectAndroidInjector(SelectOrderBottomSheet instance, ChatLauncher chatLauncher) {
        instance.chatLauncher = chatLauncher;
    }
    /**
     * Gives the sheet its own AnalyticsSender, separate from any the view model may receive.
     */
    public static void injectAnalytics(SelectOrderBottomSheet instance, AnalyticsSender analyticsSender) {
        instance.analyticsSender = analyticsSender;
    }

}
