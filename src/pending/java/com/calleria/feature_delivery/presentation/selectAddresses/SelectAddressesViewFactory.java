package com.calleria.feature_delivery.presentation.selectAddresses;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Wraps SelectAddressesViewModelFactory behind the SelectAddressesView interface used by the
 * fragment.
 */
public final class SelectAddressesViewFactory implements SelectAddressesView
{
  private final SelectAddressesViewModelFactory viewModelFactory;

  SelectAddressesViewFactory(SelectAddressesViewModelFactory viewModelFactory)
  {
    this.viewModelFactory = viewModelFactory;
  }

  // Exposes a single shared instance of this factory as a provider.
  public static Provider<SelectAddressesView> create(
      SelectAddressesViewModelFactory viewModelFactory)
  {
    return InstanceFactory.create(new SelectAddressesViewFactory(viewModelFactory));
  }

  /**
   * Delegates directly; a new view model is built per call.
   */
  @Override
  public SelectAddressesViewModel create(SavedStateHandle handle)
  {
    return viewModelFactory.createViewModel(handle);
  }
}
