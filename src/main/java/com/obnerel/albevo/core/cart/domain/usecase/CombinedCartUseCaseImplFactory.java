package com.obnerel.albevo.core.cart.domain.usecase;

import app.cart.service.CartItemMapper;
import app.cart.service.CartSession;
import com.calleria.store.UserStore;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.ValvabexUseCase;
import com.albevo.analytics.AnalyticsSender;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new CombinedCartUseCaseImpl on every get() from six dependencies, including the
 * valvabex use case and the analytics sender.
 */
public final class CombinedCartUseCaseImplFactory implements Factory<CombinedCartUseCaseImpl> {
  private final Provider<CartSession> cartRepositoryProvider;

  private final Provider<ValvabexUseCase> valvabexProvider;

  private final Provider<CartTypeMapper> syncProvider;

  private final Provider<CartItemMapper> cartPolicyProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  /**
   * Only stores the providers and calls none of them. Nothing, including analytics or the
   * valvabex use case, is built until get() is called.
   */
  public CombinedCartUseCaseImplFactory(Provider<CartSession> cartRepositoryProvider,
                                        Provider<ValvabexUseCase> valvabexProvider,
                                        Provider<CartTypeMapper> syncProvider,
                                        Provider<CartItemMapper> cartPolicyProvider,
                                        Provider<UserStore> storeProvider,
                                        Provider<AnalyticsSender> analyticsProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.valvabexProvider = valvabexProvider;
    this.syncProvider = syncProvider;
    this.cartPolicyProvider = cartPolicyProvider;
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CombinedCartUseCaseImpl get() {
    // The order is cart session, valvabex use case, type mapper, item mapper, user store,
    // analytics sender. It must stay aligned with the CombinedCartUseCaseImpl constructor.
    return newInstance(cartRepositoryProvider.get(), valvabexProvider.get(), syncProvider.get(), cartPolicyProvider.get(), storeProvider.get(), analyticsProvider.get());
  }

  public static CombinedCartUseCaseImplFactory create(Provider<CartSession> cartRepositoryProvider,
      Provider<ValvabexUseCase> valvabexProvider, Provider<CartTypeMapper> syncProvider,
      Provider<CartItemMapper> cartPolicyProvider, Provider<UserStore> storeProvider,
      Provider<AnalyticsSender> analyticsProvider) {
    return new CombinedCartUseCaseImplFactory(cartRepositoryProvider, valvabexProvider, syncProvider, cartPolicyProvider, storeProvider, analyticsProvider);
  }

  /**
   * Direct construction path with resolved instances, in the same argument order as get().
   */
  public static CombinedCartUseCaseImpl newInstance(CartSession cartRepository,
                                                    ValvabexUseCase valvabex,
                                                    CartTypeMapper sync,
                                                    CartItemMapper cartPolicy, UserStore store,
                                                    AnalyticsSender analytics) {
    return new CombinedCartUseCaseImpl(cartRepository, valvabex, sync, cartPolicy, store, analytics);
  }
}
