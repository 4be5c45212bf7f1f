/*
 * Adapts MerchantPageViewModelDependencies to the MerchantPageViewModelProvider interface.
 * create(SavedStateHandle) forwards the handle to the dependencies object, which builds a new
 * MerchantPageViewModel.
 */
package com.calleria.merchantPage.presentation.page;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class MerchantPageViewModelFactory implements MerchantPageViewModelProvider {
  private final MerchantPageViewModelDependencies dependencies;

  /**
   * Package-private, so code outside this package gets the factory through the static create.
   */
  MerchantPageViewModelFactory(MerchantPageViewModelDependencies dependencies) {
    this.dependencies = dependencies;
  }

  /**
   * InstanceFactory returns this same factory object from every get, so all consumers share one
   * factory while each create call still yields a new view model.
   */
  public static Provider<MerchantPageViewModelProvider> create(
      MerchantPageViewModelDependencies dependencies) {
    // The factory is wrapped by InstanceFactory.a before being handed out as an Provider.
    return InstanceFactory.create(new MerchantPageViewModelFactory(dependencies));
  }

  @Override
  public MerchantPageViewModel create(SavedStateHandle savedStateHandle) {
    return dependencies.viewModel(savedStateHandle);
  }
}
