/*
 * Adapts an IssueTypesViewModelCreator to the IssueTypesViewModelProvider interface, so
 * create(handle) forwards to creator.get(handle). createProvider wraps one new adapter in a Dagger
 * InstanceFactory, which returns that same adapter on every get.
 */
package com.albevo.feature_support.presentation.selectIssue;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * AssistedFactoryImpl providing access to the assisted inject factory
 */
public final class IssueTypesViewModelFactoryImpl implements IssueTypesViewModelProvider {
  private final IssueTypesViewModelCreator creator;

  /**
   * Package-private, so code outside this package obtains the adapter through createProvider.
   */
  IssueTypesViewModelFactoryImpl(IssueTypesViewModelCreator creator) {
    this.creator = creator;
  }

  @Override
  public IssueTypesViewModel create(SavedStateHandle handle) {
    return creator.get( handle);
  }

  /**
   * Wraps a new factory instance in a provider.
   */
  public static Provider<IssueTypesViewModelProvider> createProvider(
      final IssueTypesViewModelCreator creator) {
      return InstanceFactory.create(new IssueTypesViewModelFactoryImpl(creator));
  }
}
