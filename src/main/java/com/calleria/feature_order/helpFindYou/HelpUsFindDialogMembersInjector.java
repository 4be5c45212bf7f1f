/*
 * Writes a view-model provider into a HelpUsFindDialog's viewModelProvider field. The component
 * calls the static method while injecting the dialog.
 */
package com.calleria.feature_order.helpFindYou;

import javax.inject.Provider;

public final class HelpUsFindDialogMembersInjector {
  private final Provider<HelpUsFindViewModel> viewModelProvider;

  public HelpUsFindDialogMembersInjector(Provider<HelpUsFindViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectViewModelProvider(HelpUsFindDialog instance,
      Provider<HelpUsFindViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
