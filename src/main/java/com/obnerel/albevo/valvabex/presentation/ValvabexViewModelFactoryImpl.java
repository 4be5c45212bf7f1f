package com.obnerel.albevo.valvabex.presentation;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Adapts ValvabexViewModelFactory to the ValvabexView interface so the fragment gets a factory
 * that takes a SavedStateHandle.
 */
public final class ValvabexViewModelFactoryImpl implements ValvabexView  {
  private final ValvabexViewModelFactory factory;

  ValvabexViewModelFactoryImpl(ValvabexViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public ValvabexViewModel create(SavedStateHandle handle) {
    return factory.createViewModel(handle);
  }

  /**
   * Wraps one adapter instance in InstanceFactory, so every get() of the returned provider returns
   * that same instance.
   */
  public static Provider<ValvabexView> create(ValvabexViewModelFactory factory) {
    return InstanceFactory.create(new ValvabexViewModelFactoryImpl(factory));
  }
}
