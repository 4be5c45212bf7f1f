/*
 * Sets the AllAchievementsViewModel provider on an AllAchievementsFragment through one static
 * method.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements.all;

import javax.inject.Provider;

public final class AllAchievementsFragmentMembersInjector {
  private final Provider<AllAchievementsViewModel> viewModelProvider;

  public AllAchievementsFragmentMembersInjector(
      Provider<AllAchievementsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Stores the provider rather than a view model, so nothing is built until get() is called on it.
   */
  public static void injectViewModelProvider(AllAchievementsFragment instance,
      Provider<AllAchievementsViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
