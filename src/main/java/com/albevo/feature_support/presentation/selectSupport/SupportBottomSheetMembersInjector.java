/*
 * Holds providers for a support view model factory and a chat launcher. Two static setters write a
 * SupportViewModelHost and a ChatLauncher straight into a SupportBottomSheet's fields, without
 * reading the stored providers.
 */
package com.albevo.feature_support.presentation.selectSupport;

import app.chat.launcher.ChatLauncher;

import javax.inject.Provider;

public final class SupportBottomSheetMembersInjector {
    private final Provider<SupportViewModelHost> factoryProvider;
  private final Provider<ChatLauncher> injectorProvider;

    /**
     * Factory provider first, chat launcher provider second.
     */
    public SupportBottomSheetMembersInjector(Provider<SupportViewModelHost> factoryProvider,  Provider<ChatLauncher> injectorProvider) {
        this.factoryProvider = factoryProvider;
        this.injectorProvider = injectorProvider;
    }

    public static void injectViewModelFactory(SupportBottomSheet instance, SupportViewModelHost factoryProvider) {
        instance.viewModelFactory = factoryProvider;
    }
    public static void injectAndroidInjector(SupportBottomSheet instance, ChatLauncher chatLauncher) {
        instance.chatLauncher = chatLauncher;
    }

}
