/*
 * Supplies SingleCartUseCaseImpl to Dagger from four providers: cart session, FeatureManager,
 * GroupOrderUseCase and UserStore. The providers are stored at construction and resolved only
 * inside get. Each call passes them to newInstance, which builds a new SingleCartUseCaseImpl.
 */
package com.obnerel.albevo.core.cart.domain.usecase;

import app.cart.service.CartSession;
import com.calleria.store.UserStore;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase;
import com.albevo.featuretoggle.FeatureManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SingleCartUseCaseImplFactory implements Factory<SingleCartUseCaseImpl> {
  private final Provider<CartSession> cartRepositoryProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<GroupOrderUseCase> groupOrderProvider;

  private final Provider<UserStore> storeProvider;

  /**
   * The constructor only stores the providers, so building this factory creates none of the four
   * dependencies.
   */
  public SingleCartUseCaseImplFactory(Provider<CartSession> cartRepositoryProvider,
                                      Provider<FeatureManager> featureToggleProvider,
                                      Provider<GroupOrderUseCase> groupOrderProvider,
                                      Provider<UserStore> storeProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.groupOrderProvider = groupOrderProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public SingleCartUseCaseImpl get() {
    // Arguments are resolved left to right, so the CartSession comes first and the UserStore last;
    // if any provider throws, nothing is constructed.
    return newInstance(cartRepositoryProvider.get(), featureToggleProvider.get(), groupOrderProvider.get(), storeProvider.get());
  }

  public static SingleCartUseCaseImplFactory create(Provider<CartSession> cartRepositoryProvider,
                                                    Provider<FeatureManager> featureToggleProvider,
                                                    Provider<GroupOrderUseCase> groupOrderProvider,
                                                    Provider<UserStore> storeProvider) {
    return new SingleCartUseCaseImplFactory(cartRepositoryProvider, featureToggleProvider, groupOrderProvider, storeProvider);
  }

  /**
   * Takes the same dependencies as CartUseCaseImplFactory except the CartSummaryFetcher; the
   * values go straight to the SingleCartUseCaseImpl constructor in parameter order.
   */
  public static SingleCartUseCaseImpl newInstance(CartSession cartRepository,
                                                  FeatureManager featureToggle,
                                                  GroupOrderUseCase groupOrder, UserStore store) {
    return new SingleCartUseCaseImpl(cartRepository, featureToggle, groupOrder, store);
  }
}
