/*
 * Builds ValvabexViewModel instances that need a SavedStateHandle, known only at runtime, together
 * with sixteen injected dependencies. The constructor and create only store providers.
 * createViewModel resolves every provider when it is called and passes the handle plus those
 * values to newViewModel, which calls the view-model constructor. ValvabexViewModelFactoryImpl
 * wraps this class as a ValvabexView, so the fragment's viewModelFactory field ends up calling
 * createViewModel.
 */
package com.obnerel.albevo.valvabex.presentation;

import androidx.lifecycle.SavedStateHandle;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.MutableValvabexUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.garneLio.domain.usecase.GarneLioUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.domain.usecase.ValvabexVoucherUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import app.address.usecase.AddressUseCase;
import app.delivery.mapper.DeliveryFeeMapper;
import app.deliveryfee2.DeliveryFeeScreenMapper;
import app.valvabex.changes.ValvabexChangesMapper;
import app.profile2.ProfileLoader;
import voucher2.VoucherFlowUseCase;
import javax.inject.Provider;

public final class ValvabexViewModelFactory {
  /**
   * The recommendations use case is in the next field.
   */
  private final Provider<MutableValvabexUseCase> mutableValvabexUseCaseProvider;

  private final Provider<GarneLioUseCase> garneLioProvider;

  /**
   * Like every field here, it is resolved only inside createViewModel, never at construction.
   */
  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<ProfileLoader> profileLoaderProvider;

  private final Provider<AddressUseCase> addressUseCaseProvider;

  private final Provider<VoucherFlowUseCase> voucherFlowUseCaseProvider;

  /**
   * The controller from this provider is built with its own editor from its own factory, so it may
   * not be the same instance as the editor from blockEditorProvider unless that binding is scoped.
   */
  private final Provider<ValvabexBlocksController> blocksControllerProvider;

  private final Provider<ValvabexBlockEditor> blockEditorProvider;

  private final Provider<DeliveryFeeMapper> deliveryFeeMapperProvider;

  private final Provider<DeliveryFeeScreenMapper> deliveryFeeScreenMapperProvider;

  private final Provider<ValvabexChangesMapper> changesMapperProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<ValvabexVoucherUseCase> voucherUseCaseProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * The type parameter restricts the view model to ValvabexNavigation events.
   */
  private final Provider<NavigationEvents<ValvabexNavigation>> navigationEventsProvider;

  /**
   * Only stores providers, so building this factory creates no use cases, mappers or controllers
   * until createViewModel runs.
   */
  public ValvabexViewModelFactory(Provider<MutableValvabexUseCase> mutableValvabexUseCaseProvider,
      Provider<GarneLioUseCase> garneLioProvider,
      Provider<CartUseCase> cartUseCaseProvider, Provider<ProfileLoader> profileLoaderProvider,
      Provider<AddressUseCase> addressUseCaseProvider,
      Provider<VoucherFlowUseCase> voucherFlowUseCaseProvider,
      Provider<ValvabexBlocksController> blocksControllerProvider,
      Provider<ValvabexBlockEditor> blockEditorProvider,
      Provider<DeliveryFeeMapper> deliveryFeeMapperProvider,
      Provider<DeliveryFeeScreenMapper> deliveryFeeScreenMapperProvider,
      Provider<ValvabexChangesMapper> changesMapperProvider,
      Provider<UserStore> userStoreProvider, Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<ValvabexVoucherUseCase> voucherUseCaseProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<NavigationEvents<ValvabexNavigation>> navigationEventsProvider) {
    this.mutableValvabexUseCaseProvider = mutableValvabexUseCaseProvider;
    this.garneLioProvider = garneLioProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.profileLoaderProvider = profileLoaderProvider;
    this.addressUseCaseProvider = addressUseCaseProvider;
    this.voucherFlowUseCaseProvider = voucherFlowUseCaseProvider;
    this.blocksControllerProvider = blocksControllerProvider;
    this.blockEditorProvider = blockEditorProvider;
    this.deliveryFeeMapperProvider = deliveryFeeMapperProvider;
    this.deliveryFeeScreenMapperProvider = deliveryFeeScreenMapperProvider;
    this.changesMapperProvider = changesMapperProvider;
    this.userStoreProvider = userStoreProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.voucherUseCaseProvider = voucherUseCaseProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.navigationEventsProvider = navigationEventsProvider;
  }

  /**
   * Every call resolves all sixteen providers again, in argument order. Two view models share a
   * dependency only if its provider is scoped. The handle is not stored, so each call must pass
   * the handle meant for the view model being built.
   */
  public ValvabexViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return newViewModel(
        savedStateHandle,
        mutableValvabexUseCaseProvider.get(),
        garneLioProvider.get(),
        cartUseCaseProvider.get(),
        profileLoaderProvider.get(),
        addressUseCaseProvider.get(),
        voucherFlowUseCaseProvider.get(),
        blocksControllerProvider.get(),
        blockEditorProvider.get(),
        deliveryFeeMapperProvider.get(),
        deliveryFeeScreenMapperProvider.get(),
        changesMapperProvider.get(),
        userStoreProvider.get(),
        analyticsSenderProvider.get(),
        voucherUseCaseProvider.get(),
        featureManagerProvider.get(),
        navigationEventsProvider.get());
  }

  /**
   * Same parameter order as the constructor; since all sixteen provider types differ, passing them
   * in the wrong order is a compile error and cannot silently miswire a dependency.
   */
  public static ValvabexViewModelFactory create(
      Provider<MutableValvabexUseCase> mutableValvabexUseCaseProvider,
      Provider<GarneLioUseCase> garneLioProvider,
      Provider<CartUseCase> cartUseCaseProvider, Provider<ProfileLoader> profileLoaderProvider,
      Provider<AddressUseCase> addressUseCaseProvider,
      Provider<VoucherFlowUseCase> voucherFlowUseCaseProvider,
      Provider<ValvabexBlocksController> blocksControllerProvider,
      Provider<ValvabexBlockEditor> blockEditorProvider,
      Provider<DeliveryFeeMapper> deliveryFeeMapperProvider,
      Provider<DeliveryFeeScreenMapper> deliveryFeeScreenMapperProvider,
      Provider<ValvabexChangesMapper> changesMapperProvider,
      Provider<UserStore> userStoreProvider, Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<ValvabexVoucherUseCase> voucherUseCaseProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<NavigationEvents<ValvabexNavigation>> navigationEventsProvider) {
    return new ValvabexViewModelFactory(mutableValvabexUseCaseProvider, garneLioProvider, cartUseCaseProvider, profileLoaderProvider, addressUseCaseProvider, voucherFlowUseCaseProvider, blocksControllerProvider, blockEditorProvider, deliveryFeeMapperProvider, deliveryFeeScreenMapperProvider, changesMapperProvider, userStoreProvider, analyticsSenderProvider, voucherUseCaseProvider, featureManagerProvider, navigationEventsProvider);
  }

  /**
   * Argument order here is the ValvabexViewModel constructor's order: the saved state handle
   * first, then the valvabex and recommendations use cases, and so on through navigation events.
   * Reordering the view model constructor means updating this call and createViewModel together.
   */
  public static ValvabexViewModel newViewModel(SavedStateHandle savedStateHandle,
      MutableValvabexUseCase mutableValvabexUseCase,
      GarneLioUseCase garneLio, CartUseCase cartUseCase,
      ProfileLoader profileLoader, AddressUseCase addressUseCase,
      VoucherFlowUseCase voucherFlowUseCase, ValvabexBlocksController blocksController,
      ValvabexBlockEditor blockEditor, DeliveryFeeMapper deliveryFeeMapper,
      DeliveryFeeScreenMapper deliveryFeeScreenMapper, ValvabexChangesMapper changesMapper,
      UserStore userStore, AnalyticsSender analyticsSender,
      ValvabexVoucherUseCase voucherUseCase, FeatureManager featureManager,
      NavigationEvents<ValvabexNavigation> navigationEvents) {
    // Arguments pass straight through without checks, so a null from any provider reaches the
    // view-model constructor unchanged.
    return new ValvabexViewModel(savedStateHandle, mutableValvabexUseCase, garneLio, cartUseCase, profileLoader, addressUseCase, voucherFlowUseCase, blocksController, blockEditor, deliveryFeeMapper, deliveryFeeScreenMapper, changesMapper, userStore, analyticsSender, voucherUseCase, featureManager, navigationEvents);
  }
}
