/*
 * Supplies SelectUsedAddressesViewModel objects as a Dagger Factory. create stores providers for
 * two use cases. get fetches one value from each provider and passes them to newInstance, which
 * calls the view model constructor. Unlike the detail and address-selection factories, no
 * SavedStateHandle is involved.
 */
package com.calleria.feature_delivery.presentation.lastAddresses;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetLocationsUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendUseCase;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectUsedAddressesViewModelFactory implements Factory<SelectUsedAddressesViewModel>
{
  private final Provider<SnoosendUseCase> snoosendUseCaseProvider;

  private final Provider<SnoosendGetLocationsUseCase> getLocationsUseCaseProvider;

  public SelectUsedAddressesViewModelFactory(
      Provider<SnoosendUseCase> snoosendUseCaseProvider,
      Provider<SnoosendGetLocationsUseCase> getLocationsUseCaseProvider
  )
  {
    this.snoosendUseCaseProvider = snoosendUseCaseProvider;
    this.getLocationsUseCaseProvider = getLocationsUseCaseProvider;

  }

  public static SelectUsedAddressesViewModelFactory create(
      Provider<SnoosendUseCase> snoosendUseCaseProvider,
      Provider<SnoosendGetLocationsUseCase> getLocationsUseCaseProvider
  )
  {
    return new SelectUsedAddressesViewModelFactory(
        snoosendUseCaseProvider, getLocationsUseCaseProvider
    );
  }

  public static SelectUsedAddressesViewModel newInstance(
      SnoosendUseCase snoosendUseCase,
      SnoosendGetLocationsUseCase snoosendGetLocationsUseCase
  )
  {
    return new SelectUsedAddressesViewModel(
        snoosendUseCase, snoosendGetLocationsUseCase
    );
  }

  /**
   * Every call builds a new view model with objects freshly requested from both providers,
   * snoosendUseCase first and then getLocationsUseCase; no instance is cached here.
   */
  @Override
  public SelectUsedAddressesViewModel get()
  {
    return newInstance(
        snoosendUseCaseProvider.get(), getLocationsUseCaseProvider.get()
    );
  }
}
