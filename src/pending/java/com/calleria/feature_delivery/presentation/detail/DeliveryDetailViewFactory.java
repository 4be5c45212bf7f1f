package com.calleria.feature_delivery.presentation.detail;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Adapts DeliveryDetailViewModelFactory to the DeliveryDetailView interface so the fragment
 * depends only on that interface.
 */
public final class DeliveryDetailViewFactory implements DeliveryDetailView
{
  private final DeliveryDetailViewModelFactory viewModelFactory;

  DeliveryDetailViewFactory(DeliveryDetailViewModelFactory viewModelFactory)
  {
    this.viewModelFactory = viewModelFactory;
  }
  
  // Exposes a single shared instance of this factory as a provider.
  public static Provider<DeliveryDetailView> create(DeliveryDetailViewModelFactory viewModelFactory)
  {
    return InstanceFactory.create(new DeliveryDetailViewFactory(viewModelFactory));
  }

  /**
   * Each call builds a new view model; nothing is cached here.
   */
  @Override
  public DeliveryDetailViewModel create(SavedStateHandle handle)
  {
    return viewModelFactory.createViewModel(handle);
  }
}
