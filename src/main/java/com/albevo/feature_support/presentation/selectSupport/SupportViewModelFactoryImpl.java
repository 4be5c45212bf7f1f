package com.albevo.feature_support.presentation.selectSupport;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

/**
 * AssistedFactoryImpl providing access to the assisted inject factory
 */
public final class SupportViewModelFactoryImpl implements SupportViewModelHost {
  /**
   * One creator is shared by every ViewModel this factory builds.
   */
  private final SupportViewModelCreator creator;

  SupportViewModelFactoryImpl(SupportViewModelCreator creator) {
    this.creator = creator;
  }

  @Override
  public SupportViewModel create(SavedStateHandle handle) {
    // Each call builds a new SupportViewModel bound to the given handle.
    return creator.get( handle);
  }

  /**
   * Wraps a new factory instance in a provider.
   */
  public static dagger.internal.Provider<SupportViewModelHost> createProvider(
      final SupportViewModelCreator creator) {
      // InstanceFactory returns this single factory instance from every get().
      return InstanceFactory.create(new SupportViewModelFactoryImpl(creator));
  }
}
