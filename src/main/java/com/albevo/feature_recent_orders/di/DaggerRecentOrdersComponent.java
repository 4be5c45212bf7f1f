/*
 * Builds the recent-orders dependency graph from a SeldeTorDependencies object and injects
 * SeldeTorListFragment. builder returns a factory whose create null-checks the dependencies and
 * constructs the component. The constructor stores the dependencies and runs initialize, which
 * wires providers in dependency order: external lookups first, then FetchItemUseCase on top of the
 * item repository, then the view model provider that combines them. injectFragment writes the
 * merchant UI, the user store and the view model provider into the fragment.
 */
package com.albevo.feature_recent_orders.di;

import com.calleria.store.UserStore;
import com.albevo.core.favorites.domain.MerchantFavoritesRepository;
import com.albevo.feature_recent_orders.presentation.SeldeTorListFragment;
import com.albevo.feature_recent_orders.presentation.SeldeTorListFragmentInjector;
import com.albevo.feature_recent_orders.presentation.SeldeTorListViewModel;
import com.albevo.feature_recent_orders.presentation.SeldeTorListViewModelFactory;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.productdetail.ItemRepository;

import mapper.MapperModule;

import app.jalrodex.RecentOrderPageUseCase;

import usecase.FetchItemUseCase;
import usecase.FetchItemUseCaseFactory;

public final class DaggerRecentOrdersComponent {
  private DaggerRecentOrdersComponent() {
  }

  /**
   * The only entry point for callers, because the outer class's constructor is private.
   */
  public static SeldeTorComponent.Factory builder() {
    return new RecentOrdersComponentBuilder();
  }

  private static final class RecentOrdersComponentBuilder implements SeldeTorComponent.Factory {
    @Override
    public SeldeTorComponent create(SeldeTorDependencies component) {
      // A null dependencies object fails here, at creation, and not at the first provider lookup.
      Preconditions.checkNotNull(component);
      return new RecentOrdersComponentImpl(component);
    }
  }

  private static final class RecentOrdersComponentImpl implements SeldeTorComponent {
    private final RecentOrdersComponentImpl component = this;

    /**
     * Kept after initialize because injectFragment reads the merchant UI and the store from it
     * directly, not through providers.
     */
    private final SeldeTorDependencies seldeTorDependencies;

    private Provider<UserStore> storeProvider;

    private Provider<ItemRepository> cartRepositoryProvider;

    private Provider<FetchItemUseCase> fetchItemUseCaseProvider;

    private Provider<RecentOrderPageUseCase> orderUseCaseProvider;

    private Provider<MerchantFavoritesRepository> favoritesRepositoryProvider;

    private Provider<FeatureManager> featureToggleProvider;

    private Provider<SeldeTorListViewModel> viewModelProvider;

    private RecentOrdersComponentImpl(SeldeTorDependencies seldeTorDependenciesParam) {
      this.seldeTorDependencies = seldeTorDependenciesParam;
      initialize(seldeTorDependenciesParam);
    }

    @Override
    public void inject(SeldeTorListFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * The order of these assignments matters. fetchItemUseCaseProvider needs
     * cartRepositoryProvider set first, and viewModelProvider needs the five other providers, so
     * reordering them would pass null providers into the factories.
     */
    private void initialize(final SeldeTorDependencies seldeTorDependenciesParam) {
      this.storeProvider = new StoreProvider(seldeTorDependenciesParam);
      this.cartRepositoryProvider = new CartRepositoryProvider(seldeTorDependenciesParam);
      this.fetchItemUseCaseProvider = FetchItemUseCaseFactory.create(cartRepositoryProvider);
      this.orderUseCaseProvider = new OrdersRepositoryProvider(seldeTorDependenciesParam);
      this.favoritesRepositoryProvider = new FavoritesRepositoryProvider(seldeTorDependenciesParam);
      this.featureToggleProvider = new FeatureToggleProvider(seldeTorDependenciesParam);
      // The recent-orders mapper is created once here and wrapped, so every view model built from
      // this provider receives that same mapper instance.
      this.viewModelProvider = SeldeTorListViewModelFactory.create(storeProvider, fetchItemUseCaseProvider, orderUseCaseProvider, favoritesRepositoryProvider, InstanceFactory.create(MapperModule.provideRecentOrdersDvoMapper()), featureToggleProvider);
    }

    /**
     * The store is fetched straight from the dependencies here, while the view model receives
     * storeProvider, which reads getStore again on each get.
     */
    private SeldeTorListFragment injectFragment(SeldeTorListFragment instance) {
      SeldeTorListFragmentInjector.injectMerchantUi(instance, Preconditions.checkNotNullFromComponent(this.seldeTorDependencies.getMerchantUi()));
      SeldeTorListFragmentInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(this.seldeTorDependencies.getStore()));
      // The fragment receives the provider, not a view model, so the fragment decides when the
      // view model is created.
      SeldeTorListFragmentInjector.injectViewModelProvider(instance, viewModelProvider);
      return instance;
    }

    /**
     * Each nested provider defers its lookup to get. The dependencies object is consulted on every
     * call with no caching, and a null result throws.
     */
    private static final class StoreProvider implements Provider<UserStore> {
      private final SeldeTorDependencies seldeTorDependencies;

      StoreProvider(SeldeTorDependencies seldeTorDependenciesParam) {
        this.seldeTorDependencies = seldeTorDependenciesParam;
      }

      @Override
      public UserStore get() {
        return Preconditions.checkNotNullFromComponent(this.seldeTorDependencies.getStore());
      }
    }

    /**
     * Supplies the ItemRepository from getRecommendationUseCase that FetchItemUseCaseFactory
     * builds FetchItemUseCase on.
     */
    private static final class CartRepositoryProvider implements Provider<ItemRepository> {
      private final SeldeTorDependencies seldeTorDependencies;

      CartRepositoryProvider(SeldeTorDependencies seldeTorDependenciesParam) {
        this.seldeTorDependencies = seldeTorDependenciesParam;
      }

      @Override
      public ItemRepository get() {
        return Preconditions.checkNotNullFromComponent(this.seldeTorDependencies.getRecommendationUseCase());
      }
    }

    /**
     * Source of the RecentOrderPageUseCase given to the view model factory, read from
     * getOrderUseCase.
     */
    private static final class OrdersRepositoryProvider implements Provider<RecentOrderPageUseCase> {
      private final SeldeTorDependencies seldeTorDependencies;

      OrdersRepositoryProvider(SeldeTorDependencies seldeTorDependenciesParam) {
        this.seldeTorDependencies = seldeTorDependenciesParam;
      }

      @Override
      public RecentOrderPageUseCase get() {
        return Preconditions.checkNotNullFromComponent(this.seldeTorDependencies.getOrderUseCase());
      }
    }

    /**
     * Reads getFavoritesUseCase as the MerchantFavoritesRepository that the view model receives.
     */
    private static final class FavoritesRepositoryProvider implements Provider<MerchantFavoritesRepository> {
      private final SeldeTorDependencies seldeTorDependencies;

      FavoritesRepositoryProvider(SeldeTorDependencies seldeTorDependenciesParam) {
        this.seldeTorDependencies = seldeTorDependenciesParam;
      }

      @Override
      public MerchantFavoritesRepository get() {
        return Preconditions.checkNotNullFromComponent(this.seldeTorDependencies.getFavoritesUseCase());
      }
    }

    /**
     * Supplies the FeatureManager from getFeatureToggles, the last input to the view model
     * factory.
     */
    private static final class FeatureToggleProvider implements Provider<FeatureManager> {
      private final SeldeTorDependencies seldeTorDependencies;

      FeatureToggleProvider(SeldeTorDependencies seldeTorDependenciesParam) {
        this.seldeTorDependencies = seldeTorDependenciesParam;
      }

      @Override
      public FeatureManager get() {
        return Preconditions.checkNotNullFromComponent(this.seldeTorDependencies.getFeatureToggles());
      }
    }
  }
}
