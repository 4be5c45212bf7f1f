/*
 * Adapts AchievementDetailsViewModelCreator to the AchievementDetailsHost interface and provides a
 * static create that wraps one adapter in a Dagger provider.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements.details;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Forwards each create call to the creator, passing the caller's SavedStateHandle value through unchanged.
 */
public final class AchievementDetailsAssistedFactoryImpl implements AchievementDetailsHost {
  private final AchievementDetailsViewModelCreator creator;

  /**
   * Because the constructor is package-private, code outside this package can get the adapter only
   * through the static create.
   */
  AchievementDetailsAssistedFactoryImpl(AchievementDetailsViewModelCreator creator) {
    this.creator = creator;
  }

  @Override
  public AchievementDetailsViewModel create(SavedStateHandle handle) {
    return creator.createViewModel(handle);
  }

  public static Provider<AchievementDetailsHost> create(
      AchievementDetailsViewModelCreator creator) {
    // InstanceFactory returns this same adapter on every get(), so all injections share one
    // wrapper, while each create(handle) call still builds a new view model.
    return InstanceFactory.create(new AchievementDetailsAssistedFactoryImpl(creator));
  }
}
