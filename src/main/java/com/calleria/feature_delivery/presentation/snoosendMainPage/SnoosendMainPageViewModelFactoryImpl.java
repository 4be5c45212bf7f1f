/*
 * Implements SnoosendMainPageView by delegating create to a SnoosendMainPageViewModelProvider,
 * turning a SavedStateHandle into a fully wired main page view model.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SnoosendMainPageViewModelFactoryImpl implements SnoosendMainPageView {
  private final SnoosendMainPageViewModelProvider viewModelProvider;

  SnoosendMainPageViewModelFactoryImpl(SnoosendMainPageViewModelProvider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static Provider<SnoosendMainPageView> createFactory(
      SnoosendMainPageViewModelProvider viewModelProvider) {
    // InstanceFactory wraps this one object, so every injection of SnoosendMainPageView through
    // the returned provider gets the same instance.
    return InstanceFactory.create(new SnoosendMainPageViewModelFactoryImpl(viewModelProvider));
  }

  @Override
  public SnoosendMainPageViewModel create(SavedStateHandle stateHandle) {
    return viewModelProvider.get(stateHandle);
  }
}
