/*
 * Sets the AchievementDetailsHost on an AchievementDetailsFragment through one static method.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements.details;

import javax.inject.Provider;

public final class AchievementDetailsFragmentMembersInjector {
  private final Provider<AchievementDetailsHost> assistedFactoryProvider;

  public AchievementDetailsFragmentMembersInjector(
      Provider<AchievementDetailsHost> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  /**
   * Writes the host into the viewModelFactory field; building a view model through it then
   * requires a SavedStateHandle.
   */
  public static void injectAssistedFactory(AchievementDetailsFragment instance,
      AchievementDetailsHost assistedFactory) {
    instance.viewModelFactory = assistedFactory;
  }
}
