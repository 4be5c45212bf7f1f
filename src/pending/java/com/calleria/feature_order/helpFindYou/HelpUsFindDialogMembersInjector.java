package com.calleria.feature_order.helpFindYou;

import ji.a_2;

/**
 * Holds the dialog's view-model provider so a built instance can be injected later.
 */
public final class HelpUsFindDialogMembersInjector {
  private final a_2<HelpUsFindViewModel> viewModelProvider;

  public HelpUsFindDialogMembersInjector(a_2<HelpUsFindViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Assigns the provider itself, not a built view model, so the dialog decides when to call get.
   */
  public static void injectViewModelProvider(HelpUsFindDialog instance,
      a_2<HelpUsFindViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
