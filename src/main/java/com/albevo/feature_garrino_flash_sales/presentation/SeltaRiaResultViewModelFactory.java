/*
 * Dagger factory for SeltaRiaResultViewModel with one provider per constructor argument, eight in
 * all. get() resolves all eight in the constructor's order and passes the values to the static
 * newInstance, which runs the constructor. create() and the constructor take the same providers in
 * that same order, and the factory keeps no view model between calls.
 */
package com.albevo.feature_garrino_flash_sales.presentation;

import com.calleria.cart.presentation.cart.CartLocalStore;
import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.calleria.utils.navigation.NavigationEvents;
import com.calleria.utils.timer.TimerUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.MerchantCart;
import dagger.internal.Factory;
import app.seltaria.service.SeltaRiaService;
import javax.inject.Provider;

/**
 * Builds a new SeltaRiaResultViewModel on each get(). Every dependency is taken from its
 * provider at that moment, so any provider without scoping hands each view model its own instance.
 */
public final class SeltaRiaResultViewModelFactory implements Factory<SeltaRiaResultViewModel> {
  private final Provider<TimerUseCase> timerUseCaseProvider;

  /**
   * Supplies the MerchantCart that the view model receives as its result delegate.
   */
  private final Provider<MerchantCart> resultDelegateProvider;

  private final Provider<MerchantUseCase> merchantUseCaseProvider;

  /**
   * Supplies the SeltaRiaUiMapper; SeltaRiaHelperFactory fits this slot, and through it every
   * get() yields a new mapper.
   */
  private final Provider<SeltaRiaUiMapper> helperProvider;

  /**
   * Supplies the SeltaRiaService; SeltaRiaRepositoryFactory is a Factory of that type and can fill
   * this slot.
   */
  private final Provider<SeltaRiaService> repositoryProvider;

  private final Provider<CartLocalStore> cartProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  /**
   * Navigation stream typed to SeltaRiaNavEvent, handed to the view model unchanged.
   */
  private final Provider<NavigationEvents<SeltaRiaNavEvent>> navigatorProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get().
   */
  public SeltaRiaResultViewModelFactory(Provider<TimerUseCase> timerUseCaseProvider,
      Provider<MerchantCart> resultDelegateProvider,
      Provider<MerchantUseCase> merchantUseCaseProvider,
      Provider<SeltaRiaUiMapper> helperProvider,
      Provider<SeltaRiaService> repositoryProvider, Provider<CartLocalStore> cartProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<NavigationEvents<SeltaRiaNavEvent>> navigatorProvider) {
    this.timerUseCaseProvider = timerUseCaseProvider;
    this.resultDelegateProvider = resultDelegateProvider;
    this.merchantUseCaseProvider = merchantUseCaseProvider;
    this.helperProvider = helperProvider;
    this.repositoryProvider = repositoryProvider;
    this.cartProvider = cartProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SeltaRiaResultViewModel get() {
    // The argument order must match the SeltaRiaResultViewModel constructor exactly. Four of the
    // arguments are types that could be swapped without a compile error only if they shared a
    // type, so keep this order aligned with newInstance.
    return newInstance(timerUseCaseProvider.get(), resultDelegateProvider.get(), merchantUseCaseProvider.get(), helperProvider.get(), repositoryProvider.get(), cartProvider.get(), analyticsProvider.get(), navigatorProvider.get());
  }

  /**
   * Static equivalent of the constructor; each call yields a separate factory.
   */
  public static SeltaRiaResultViewModelFactory create(
      Provider<TimerUseCase> timerUseCaseProvider,
      Provider<MerchantCart> resultDelegateProvider,
      Provider<MerchantUseCase> merchantUseCaseProvider,
      Provider<SeltaRiaUiMapper> helperProvider,
      Provider<SeltaRiaService> repositoryProvider, Provider<CartLocalStore> cartProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<NavigationEvents<SeltaRiaNavEvent>> navigatorProvider) {
    return new SeltaRiaResultViewModelFactory(timerUseCaseProvider, resultDelegateProvider, merchantUseCaseProvider, helperProvider, repositoryProvider, cartProvider, analyticsProvider, navigatorProvider);
  }

  /**
   * Lets callers that already hold resolved values build a view model without any providers; the
   * parameter order is the constructor's.
   */
  public static SeltaRiaResultViewModel newInstance(TimerUseCase timerUseCase,
      MerchantCart resultDelegate, MerchantUseCase merchantUseCase, SeltaRiaUiMapper helper,
      SeltaRiaService repository, CartLocalStore cart, AnalyticsSender analytics,
      NavigationEvents<SeltaRiaNavEvent> navigator) {
    return new SeltaRiaResultViewModel(timerUseCase, resultDelegate, merchantUseCase, helper, repository, cart, analytics, navigator);
  }
}
