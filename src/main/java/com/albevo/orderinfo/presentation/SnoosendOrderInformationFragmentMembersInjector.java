/*
 * Writes a ChatLauncher and a view-model provider into a SnoosendOrderInformationFragmentV2's
 * fields by direct assignment. The component calls the two static methods, and since each sets a
 * separate field, their order does not matter.
 */
package com.albevo.orderinfo.presentation;

import app.chat.launcher.ChatLauncher;
import javax.inject.Provider;

public final class SnoosendOrderInformationFragmentMembersInjector {
  private final Provider<ChatLauncher> navigatorProvider;

  private final Provider<SnoosendOrderInformationViewModelV2> viewModelProvider;

  public SnoosendOrderInformationFragmentMembersInjector(Provider<ChatLauncher> navigatorProvider,
      Provider<SnoosendOrderInformationViewModelV2> viewModelProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectNavigator(SnoosendOrderInformationFragmentV2 instance,
      ChatLauncher navigator) {
    instance.chatLauncher = navigator;
  }

  /**
   * Stores the provider rather than an instance, so the fragment chooses when a view model is
   * built.
   */
  public static void injectViewModel(SnoosendOrderInformationFragmentV2 instance,
      Provider<SnoosendOrderInformationViewModelV2> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
