/*
 * Builds SelectAddressesViewModel objects from a SavedStateHandle plus seven dependencies, one of
 * them an AddressListBuilder that can come from AddressListBuilderFactory. create stores seven
 * providers. createViewModel calls get on each provider in field order and hands the results, with
 * the handle, to newInstance, which invokes the view model constructor. newInstance can also be
 * used on its own with ready objects.
 */
package com.calleria.feature_delivery.presentation.selectAddresses;

import androidx.lifecycle.SavedStateHandle;

import contentcapture.ContentCaptureSource;
import address.DeliveryAddressManager;
import com.calleria.store.UserStore;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetEstimationAndPriceUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendUseCase;
import com.albevo.analytics.AnalyticsSender;
import javax.inject.Provider;

public final class SelectAddressesViewModelFactory
{
  private final Provider<AnalyticsSender> analyticsSenderProvider;
  private final Provider<UserStore> userStoreProvider;

  private final Provider<ContentCaptureSource> contentCaptureSourceProvider;

  private final Provider<DeliveryAddressManager> addressManagerProvider;

  /**
   * Supplies the builder passed to each view model; this provider is asked once per
   * createViewModel call.
   */
  private final Provider<AddressListBuilder> addressListBuilderProvider;
  private final Provider<SnoosendGetEstimationAndPriceUseCase> estimationUseCaseProvider;
  private final Provider<SnoosendUseCase> snoosendUseCaseProvider;

  /**
   * Only stores the providers. None is called until createViewModel, so a failure inside a
   * provider shows up there rather than at construction.
   */
  public SelectAddressesViewModelFactory(
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<UserStore> userStoreProvider,
      Provider<ContentCaptureSource> contentCaptureSourceProvider,
      Provider<DeliveryAddressManager> addressManagerProvider,
      Provider<AddressListBuilder> addressListBuilderProvider,
      Provider<SnoosendGetEstimationAndPriceUseCase> estimationUseCaseProvider,
      Provider<SnoosendUseCase> snoosendUseCaseProvider
  )
  {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.userStoreProvider = userStoreProvider;
    this.contentCaptureSourceProvider = contentCaptureSourceProvider;
    this.addressManagerProvider = addressManagerProvider;
    this.addressListBuilderProvider = addressListBuilderProvider;
    this.estimationUseCaseProvider = estimationUseCaseProvider;
    this.snoosendUseCaseProvider = snoosendUseCaseProvider;
  }

  public static SelectAddressesViewModelFactory create(
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<UserStore> userStoreProvider,
      Provider<ContentCaptureSource> contentCaptureSourceProvider,
      Provider<DeliveryAddressManager> addressManagerProvider,
      Provider<AddressListBuilder> addressListBuilderProvider,
      Provider<SnoosendGetEstimationAndPriceUseCase> estimationUseCaseProvider,
      Provider<SnoosendUseCase> snoosendUseCaseProvider
  )
  {
    return new SelectAddressesViewModelFactory(
        analyticsSenderProvider,
        userStoreProvider, 
        contentCaptureSourceProvider,
        addressManagerProvider, 
        addressListBuilderProvider, 
        estimationUseCaseProvider,
        snoosendUseCaseProvider
    );
  }

  /**
   * Parameter order follows the SelectAddressesViewModel constructor: the handle first, then
   * analytics sender, user store, content capture source, address manager, address list builder,
   * estimation use case and snoosend use case.
   */
  public static SelectAddressesViewModel newInstance(
      SavedStateHandle savedStateHandle,
      AnalyticsSender analyticsSender,
      UserStore userStore,
      ContentCaptureSource contentCaptureSource,
      DeliveryAddressManager addressManager,
      AddressListBuilder addressListBuilder,
      SnoosendGetEstimationAndPriceUseCase getEstimationAndPriceUseCase,
      SnoosendUseCase snoosendUseCase
      )
  {
    return new SelectAddressesViewModel(
        savedStateHandle,
        analyticsSender, 
        userStore,
        contentCaptureSource,
        addressManager, 
        addressListBuilder, 
        getEstimationAndPriceUseCase,
        snoosendUseCase
    );
  }

  /**
   * Each call requests every dependency again. If addressListBuilderProvider is an
   * AddressListBuilderFactory, every view model receives its own new AddressListBuilder; otherwise
   * objects are shared only when a provider returns the same instance. The handle passes straight
   * through and is not kept by the factory.
   */
  public SelectAddressesViewModel createViewModel(SavedStateHandle savedStateHandle)
  {
    return newInstance(savedStateHandle, analyticsSenderProvider.get(), 
        userStoreProvider.get(),
        contentCaptureSourceProvider.get(), 
        addressManagerProvider.get(), addressListBuilderProvider.get(), 
        estimationUseCaseProvider.get(), snoosendUseCaseProvider.get()
    );
  }
}
