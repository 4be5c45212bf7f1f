/*
 * Holds providers for a chat launcher and an issue-types view model factory. It offers two static
 * setters that write a ChatLauncher and an IssueTypesViewModelProvider straight into an
 * IssueTypesBottomSheet's fields, without reading the stored providers.
 */
package com.albevo.feature_support.presentation.selectIssue;

import app.chat.launcher.ChatLauncher;

import javax.inject.Provider;

public final class IssueTypesBottomSheetMembersInjector {
    private final Provider<IssueTypesViewModelProvider> factoryProvider;
    private final Provider<ChatLauncher> injectorProvider;

    /**
     * The chat launcher provider comes first and the factory provider second, the reverse of the
     * field order.
     */
    public IssueTypesBottomSheetMembersInjector(Provider<ChatLauncher> injectorProvider, Provider<IssueTypesViewModelProvider> factoryProvider) {
        this.injectorProvider = injectorProvider;
        this.factoryProvider = factoryProvider;
    }

    /**
     * Writes the sheet's chatLauncher field directly, so that field must be visible from this
     * package.
     */
    public static void injectAndroidInjector(IssueTypesBottomSheet instance, ChatLauncher chatLauncher) {
        instance.chatLauncher = chatLauncher;
    }

    public static void injectViewModelFactory(IssueTypesBottomSheet instance, IssueTypesViewModelProvider factoryProvider) {
        instance.viewModelFactory = factoryProvider;
    }
}
