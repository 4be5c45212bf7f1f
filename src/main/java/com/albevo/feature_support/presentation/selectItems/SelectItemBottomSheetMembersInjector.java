/*
 * Holds providers for a select-items view model factory and a chat launcher. Two static setters
 * write a SelectItemsViewModelProvider and a ChatLauncher straight into a SelectItemBottomSheet's
 * fields. The setters do not read the stored providers and can be called in either order.
 */
package com.albevo.feature_support.presentation.selectItems;

import app.chat.launcher.ChatLauncher;

import javax.inject.Provider;

public final class SelectItemBottomSheetMembersInjector {
    private final Provider<SelectItemsViewModelProvider> factoryProvider;
  private final Provider<ChatLauncher> injectorProvider;

    /**
     * Takes the factory provider first and the chat launcher provider second, the opposite order
     * to the issue-types injector.
     */
    public SelectItemBottomSheetMembersInjector(Provider<SelectItemsViewModelProvider> factoryProvider,  Provider<ChatLauncher> injectorProvider) {
        this.factoryProvider = factoryProvider;
        this.injectorProvider = injectorProvider;
    }

    public static void injectViewModelFactory(SelectItemBottomSheet instance, SelectItemsViewModelProvider factoryProvider) {
        instance.viewModelFactory = factoryProvider;
    }
    public static void injectAndroidInjector(SelectItemBottomSheet instance, ChatLauncher chatLauncher) {
        instance.chatLauncher = chatLauncher;
    }

}
