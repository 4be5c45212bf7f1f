/*
 * Adapts MadeDecisionViewModelProviderFactory to the MadeDecisionViewModelFactory interface.
 * provide wraps one adapter instance in a Dagger InstanceFactory, so every get() returns that same
 * adapter. create forwards each SavedStateHandle to createViewModel, which builds a new view model
 * on every call.
 */
package com.albevo.feature_post_order_preference.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class MadeDecisionViewModelFactoryImpl implements MadeDecisionViewModelFactory {
  private final MadeDecisionViewModelProviderFactory componentDependencies;

  MadeDecisionViewModelFactoryImpl(MadeDecisionViewModelProviderFactory componentDependencies) {
    this.componentDependencies = componentDependencies;
  }

  public static Provider<MadeDecisionViewModelFactory> provide(
      MadeDecisionViewModelProviderFactory componentDependencies) {
    return InstanceFactory.create(new MadeDecisionViewModelFactoryImpl(componentDependencies));
  }

  @Override
  public MadeDecisionViewModel create(SavedStateHandle handle) {

    return componentDependencies.createViewModel(handle);
  }
}
