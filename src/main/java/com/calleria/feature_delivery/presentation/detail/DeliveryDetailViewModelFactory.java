/*
 * Builds DeliveryDetailViewModel objects from a SavedStateHandle plus six dependencies. The static
 * create wraps six providers into a factory. createViewModel then calls get on each provider in
 * the order user store, content capture source, time formatter, address manager, estimation use
 * case and checkout use case. It hands the results, together with the handle, to the static
 * newInstance, which calls the view model constructor. newInstance can also be called directly
 * with ready objects and needs no factory instance.
 */
package com.calleria.feature_delivery.presentation.detail;

import androidx.lifecycle.SavedStateHandle;

import contentcapture.ContentCaptureSource;
import address.DeliveryAddressManager;
import app.time2.TimeFormatter;
import com.calleria.store.UserStore;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetEstimationAndPriceUseCase;
import com.albevo.core.checkout.domain.usecase.CheckoutUseCase;
import javax.inject.Provider;

public final class DeliveryDetailViewModelFactory
{
  private final Provider<UserStore> userStoreProvider;

  private final Provider<ContentCaptureSource> contentCaptureSourceProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<DeliveryAddressManager> addressManagerProvider;

  private final Provider<SnoosendGetEstimationAndPriceUseCase> estimationUseCaseProvider;

  private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

  /**
   * Stores the providers without calling them, so no dependency is requested until createViewModel
   * runs.
   */
  public DeliveryDetailViewModelFactory(
      Provider<UserStore> userStoreProvider,
      Provider<ContentCaptureSource> contentCaptureSourceProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<DeliveryAddressManager> addressManagerProvider,
      Provider<SnoosendGetEstimationAndPriceUseCase> estimationUseCaseProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider
  )
  {
    this.userStoreProvider = userStoreProvider;
    this.contentCaptureSourceProvider = contentCaptureSourceProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.addressManagerProvider = addressManagerProvider;
    this.estimationUseCaseProvider = estimationUseCaseProvider;
    this.checkoutUseCaseProvider = checkoutUseCaseProvider;

  }

  public static DeliveryDetailViewModelFactory create(
      Provider<UserStore> userStoreProvider,
      Provider<ContentCaptureSource> contentCaptureSourceProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<DeliveryAddressManager> addressManagerProvider,
      Provider<SnoosendGetEstimationAndPriceUseCase> estimationUseCaseProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider
      )
  {
    return new DeliveryDetailViewModelFactory(
        userStoreProvider, contentCaptureSourceProvider, 
        timeFormatterProvider,
        addressManagerProvider, estimationUseCaseProvider,
        checkoutUseCaseProvider
    );
  }

  /**
   * Argument order follows the DeliveryDetailViewModel constructor: the handle comes first, then
   * the six dependencies in the same order as the fields.
   */
  public static DeliveryDetailViewModel newInstance(
      SavedStateHandle savedStateHandle,
      UserStore userStore,
      ContentCaptureSource contentCaptureSource,
      TimeFormatter timeFormatter,
      DeliveryAddressManager addressManager,
      SnoosendGetEstimationAndPriceUseCase snoosendGetEstimationAndPriceUseCase,
      CheckoutUseCase checkoutUseCase
  )
  {
    return new DeliveryDetailViewModel(savedStateHandle, userStore,
        contentCaptureSource, 
        timeFormatter, addressManager,
        snoosendGetEstimationAndPriceUseCase, checkoutUseCase
    );
  }

  /**
   * Each call fetches every dependency anew from its provider, so two view models share an object
   * only if a provider returns the same one; the handle is passed through and not stored in the
   * factory.
   */
  public DeliveryDetailViewModel createViewModel(SavedStateHandle savedStateHandle)
  {
    return newInstance(savedStateHandle, 
        userStoreProvider.get(), contentCaptureSourceProvider.get(),
        timeFormatterProvider.get(),
        addressManagerProvider.get(), estimationUseCaseProvider.get(),
        checkoutUseCaseProvider.get()
    );
  }
}
