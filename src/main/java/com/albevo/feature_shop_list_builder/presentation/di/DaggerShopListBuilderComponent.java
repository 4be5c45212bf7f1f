/*
 * Builds the object graph for the shop list builder and result list screens. builder() returns a
 * factory whose create() pairs the outside ShopListPageDependencies with a new
 * ShopListBuilderModule and wires every provider once in initialize. Adapter providers read single
 * values from ShopListPageDependencies, module-backed factories combine them, and DoubleCheck or
 * SingleCheck wrappers keep one instance per component. The two inject methods then set fields on
 * ResultListFragment and ShopListBuilderFragment from this graph, so a fragment has those fields
 * only after it has been injected.
 */
package com.albevo.feature_shop_list_builder.presentation.di;

import cart.CartController;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder.ListBuilderEvent;
import com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder.ShopListBuilderFragment;
import com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder.ShopListBuilderFragmentMembersInjector;
import com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder.ShoppingListBuilderViewBinding;
import com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder.ShoppingListBuilderViewBinding_Factory;
import com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder.ShoppingListBuilderViewModel_Factory;
import com.albevo.feature_shop_list_builder.presentation.presentation.result.ResultListFragment;
import com.albevo.feature_shop_list_builder.presentation.presentation.result.ResultListFragmentMembersInjector;
import com.albevo.feature_shop_list_builder.presentation.presentation.result.ResultNavigationEvent;
import com.albevo.feature_shop_list_builder.presentation.presentation.result.ResultViewModel;
import com.albevo.feature_shop_list_builder.presentation.presentation.result.ResultUiMapper_Factory;
import com.albevo.feature_shop_list_builder.presentation.presentation.result.ResultViewModel_Factory;
import com.albevo.feature_shop_list_builder.presentation.presentation.result.adapter.ResultListAdapterDelegates;
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.CartDelegate;
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.CartPanelUIDelegate;
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.MerchantCart;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import multisearch.MultiSearchDataSource;

public final class DaggerShopListBuilderComponent {
  private DaggerShopListBuilderComponent() {
  }

  /**
   * Each call returns a fresh factory, and each create() builds a separate graph, so scoped
   * objects such as the navigators and MerchantCart exist once per component, not once per
   * process.
   */
  public static ShopListPageComponent.Factory builder() {
    return new Factory();
  }

  private static final class Factory implements ShopListPageComponent.Factory {
    @Override
    public ShopListPageComponent create(ShopListPageDependencies dependencies) {
      // A null dependencies object fails here with NullPointerException instead of later inside a
      // provider's get().
      Preconditions.checkNotNull(dependencies);
      // A new module for every component, so two components never share module state.
      return new ShopListBuilderComponentImpl(new ShopListBuilderModule(), dependencies);
    }
  }

  private static final class ShopListBuilderComponentImpl implements ShopListPageComponent {
    private final ShopListBuilderComponentImpl shopListBuilderComponentImpl = this;

    private Provider<KMMUseCaseProvider> kmmUseCaseProvider;

    private Provider<AnalyticsSender> analyticsProvider;

    private Provider<NavigationEvents<ListBuilderEvent>> navigatorProvider;

    /**
     * Kept as the bare factory rather than a Provider field, since its only use is building
     * listBuilderPresenterProvider.
     */
    private ShoppingListBuilderViewModel_Factory compositeDelegate;

    private Provider<ShoppingListBuilderViewBinding> listBuilderPresenterProvider;

    private Provider<MultiSearchDataSource> multiSearchDataSourceProvider;

    private Provider<MerchantUseCase> merchantUseCaseProvider;

    private Provider<CartUseCase> cartUseCaseProvider;

    private Provider<DeliveryFeeDialogBuilder> merchantCoreProvider;

    private Provider<CartPanelUseCase> cartPanelUseCaseProvider;

    private Provider<CartController> cartControllerProvider;

    private Provider<FeatureManager> featureToggleProvider;

    private Provider<CartOperations> cartOperationsProvider;

    private Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider;

    private Provider<MerchantCart> merchantCartProvider;

    private Provider<NavigationEvents<ResultNavigationEvent>> resultNavigatorProvider;

    private Provider<ResultViewModel> resultViewModelProvider;

    private Provider<CartDelegate> cartDelegateProvider;

    private Provider<CartPanelUIDelegate> cartPanelUIDelegateProvider;

    private ShopListBuilderComponentImpl(ShopListBuilderModule shopListBuilderModule,
        ShopListPageDependencies shopListPageDependenciesParam) {

      // Every provider field is set before the constructor returns, so the inject methods may run
      // any time after create().
      initialize(shopListBuilderModule, shopListPageDependenciesParam);
    }

    private void initialize(final ShopListBuilderModule shopListBuilderModule,
        final ShopListPageDependencies shopListPageDependenciesParam) {
      // These adapters add no caching; each get() asks the dependencies object again.
      this.kmmUseCaseProvider = new KmmUseCaseProviderFactory(shopListPageDependenciesParam);
      this.analyticsProvider = new AnalyticsProvider2(shopListPageDependenciesParam);
      // DoubleCheck memoizes under a lock: the first get() calls provideShopListNavigator, and
      // every later get() on any thread returns that same navigator.
      this.navigatorProvider = DoubleCheck.provider(ListBuilderNavigatorFactory.create(shopListBuilderModule));
      // Order matters here. navigatorProvider and analyticsProvider must already be assigned,
      // because their current field values are passed in, and a null here would only surface on
      // first use.
      this.compositeDelegate = ShoppingListBuilderViewModel_Factory.create(navigatorProvider, analyticsProvider);
      // Not wrapped in DoubleCheck, unlike the navigator, so any caching of the
      // ShoppingListBuilderViewBinding depends on createFactoryProvider.
      this.listBuilderPresenterProvider = ShoppingListBuilderViewBinding_Factory.createFactoryProvider(compositeDelegate);
      // SingleCheck also memoizes but takes no lock, so concurrent first calls may build the
      // MultiSearchDataSource more than once before one value sticks.
      this.multiSearchDataSourceProvider = SingleCheck.provider(ShopListBuilderUseCaseFactory.create(kmmUseCaseProvider));
      this.merchantUseCaseProvider = new MerchantUseCaseProvider(shopListPageDependenciesParam);
      this.cartUseCaseProvider = new CartUseCaseProvider(shopListPageDependenciesParam);
      this.merchantCoreProvider = new MerchantCoreProvider(shopListPageDependenciesParam);
      this.cartPanelUseCaseProvider = new CartPanelUseCaseProvider(shopListPageDependenciesParam);
      this.cartControllerProvider = new CartControllerProvider(shopListPageDependenciesParam);
      this.featureToggleProvider = new FeatureToggleProvider(shopListPageDependenciesParam);
      this.cartOperationsProvider = new CartOperationsProvider(shopListPageDependenciesParam);
      this.checkAddToCombinedCartUseCaseProvider = new CheckAddToCombinedCartUseCaseProvider(shopListPageDependenciesParam);
      // The component keeps a single MerchantCart. Its seven inputs follow
      // provideCheckedCartDelegate's order, with featureToggleProvider before
      // cartOperationsProvider and the combined-cart check last.
      this.merchantCartProvider = DoubleCheck.provider(MerchantCartFactory.create(shopListBuilderModule, cartUseCaseProvider, merchantCoreProvider, cartPanelUseCaseProvider, cartControllerProvider, featureToggleProvider, cartOperationsProvider, checkAddToCombinedCartUseCaseProvider));
      this.resultNavigatorProvider = DoubleCheck.provider(ResultNavigatorFactory.create(shopListBuilderModule));
      // The view model provider itself is not scoped, but three of its inputs are memoized, so
      // every view model built through it receives the same data source, MerchantCart and result
      // navigator.
      this.resultViewModelProvider = ResultViewModel_Factory.create(multiSearchDataSourceProvider, merchantUseCaseProvider, merchantCartProvider, ResultUiMapper_Factory.create(), resultNavigatorProvider);
      // Uses the same cart providers as merchantCartProvider in a different order,
      // cartOperationsProvider before featureToggleProvider, to match CartDelegateFactory.create.
      // The resulting CartDelegate is a separate object from MerchantCart.
      this.cartDelegateProvider = DoubleCheck.provider(CartDelegateFactory.create(shopListBuilderModule, cartUseCaseProvider, merchantCoreProvider, cartPanelUseCaseProvider, cartControllerProvider, cartOperationsProvider, featureToggleProvider));
      // Must come after cartDelegateProvider is assigned. The UI delegate is built around the
      // single scoped CartDelegate, and later get() calls return that same UI delegate.
      this.cartPanelUIDelegateProvider = DoubleCheck.provider(CartPanelUIDelegateFactory.create(shopListBuilderModule, cartDelegateProvider));
    }

    /**
     * The fragment receives the view model provider rather than a view model, the one shared
     * CartPanelUIDelegate, and a new ResultListAdapterDelegates on each injection. Calling
     * cartPanelUIDelegateProvider.get() here builds the cart delegate chain on the first
     * injection, so a missing dependency fails at injection time.
     */
    private ResultListFragment injectResultListFragment(ResultListFragment instance) {
      ResultListFragmentMembersInjector.injectViewModelProvider(instance, resultViewModelProvider);
      ResultListFragmentMembersInjector.injectCartPanelUIDelegate(instance, cartPanelUIDelegateProvider.get());
      ResultListFragmentMembersInjector.injectResultListAdapterDelegates(instance, new ResultListAdapterDelegates());
      return instance;
    }

    /**
     * get() runs at injection time, and the fragment's injector stores the result as its view
     * model factory.
     */
    private ShopListBuilderFragment injectShopListBuilderFragment(ShopListBuilderFragment instance) {
      ShopListBuilderFragmentMembersInjector.injectViewModelFactory(instance, listBuilderPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectResultList(ResultListFragment target) {
      injectResultListFragment(target);
    }

    @Override
    public void injectShopListBuilder(ShopListBuilderFragment target) {
      injectShopListBuilderFragment(target);
    }

    /**
     * Every adapter below calls one getter on ShopListPageDependencies on each get().
     * checkNotNullFromComponent turns a null answer into a NullPointerException instead of passing
     * it on.
     */
    private static final class KmmUseCaseProviderFactory implements Provider<KMMUseCaseProvider> {
      private final ShopListPageDependencies shopListPageDependencies;

      KmmUseCaseProviderFactory(ShopListPageDependencies shopListPageDependenciesParam) {
        this.shopListPageDependencies = shopListPageDependenciesParam;
      }

      @Override
      public KMMUseCaseProvider get() {
        return Preconditions.checkNotNullFromComponent(shopListPageDependencies.getKmmUseCaseProvider());
      }
    }

    /**
     * Feeds only the list builder view model factory in this component.
     */
    private static final class AnalyticsProvider2 implements Provider<AnalyticsSender> {
      private final ShopListPageDependencies shopListPageDependencies;

      AnalyticsProvider2(ShopListPageDependencies shopListPageDependenciesParam) {
        this.shopListPageDependencies = shopListPageDependenciesParam;
      }

      @Override
      public AnalyticsSender get() {
        return Preconditions.checkNotNullFromComponent(shopListPageDependencies.getAnalytics());
      }
    }

    /**
     * Used only as an input to ResultViewModel_Factory.
     */
    private static final class MerchantUseCaseProvider implements Provider<MerchantUseCase> {
      private final ShopListPageDependencies shopListPageDependencies;

      MerchantUseCaseProvider(ShopListPageDependencies shopListPageDependenciesParam) {
        this.shopListPageDependencies = shopListPageDependenciesParam;
      }

      @Override
      public MerchantUseCase get() {
        return Preconditions.checkNotNullFromComponent(shopListPageDependencies.getMerchantUseCase());
      }
    }

    private static final class CartUseCaseProvider implements Provider<CartUseCase> {
      private final ShopListPageDependencies shopListPageDependencies;

      CartUseCaseProvider(ShopListPageDependencies shopListPageDependenciesParam) {
        this.shopListPageDependencies = shopListPageDependenciesParam;
      }

      @Override
      public CartUseCase get() {
        return Preconditions.checkNotNullFromComponent(shopListPageDependencies.getCartUseCase());
      }
    }

    /**
     * The value comes from getDeliveryConfigUseCase, which must therefore return a
     * DeliveryFeeDialogBuilder.
     */
    private static final class MerchantCoreProvider implements Provider<DeliveryFeeDialogBuilder> {
      private final ShopListPageDependencies shopListPageDependencies;

      MerchantCoreProvider(ShopListPageDependencies shopListPageDependenciesParam) {
        this.shopListPageDependencies = shopListPageDependenciesParam;
      }

      @Override
      public DeliveryFeeDialogBuilder get() {
        return Preconditions.checkNotNullFromComponent(shopListPageDependencies.getDeliveryConfigUseCase());
      }
    }

    private static final class CartPanelUseCaseProvider implements Provider<CartPanelUseCase> {
      private final ShopListPageDependencies shopListPageDependencies;

      CartPanelUseCaseProvider(ShopListPageDependencies shopListPageDependenciesParam) {
        this.shopListPageDependencies = shopListPageDependenciesParam;
      }

      @Override
      public CartPanelUseCase get() {
        return Preconditions.checkNotNullFromComponent(shopListPageDependencies.getCartPanelUseCase());
      }
    }

    /**
     * The value comes from getDeliveryFeePanelUseCase, whose return type must therefore be a
     * CartController.
     */
    private static final class CartControllerProvider implements Provider<CartController> {
      private final ShopListPageDependencies shopListPageDependencies;

      CartControllerProvider(ShopListPageDependencies shopListPageDependenciesParam) {
        this.shopListPageDependencies = shopListPageDependenciesParam;
      }

      @Override
      public CartController get() {
        return Preconditions.checkNotNullFromComponent(shopListPageDependencies.getDeliveryFeePanelUseCase());
      }
    }

    private static final class FeatureToggleProvider implements Provider<FeatureManager> {
      private final ShopListPageDependencies shopListPageDependencies;

      FeatureToggleProvider(ShopListPageDependencies shopListPageDependenciesParam) {
        this.shopListPageDependencies = shopListPageDependenciesParam;
      }

      @Override
      public FeatureManager get() {
        return Preconditions.checkNotNullFromComponent(shopListPageDependencies.getFeatureManager());
      }
    }

    /**
     * CartOperations is read from getCombinedCartUseCase.
     */
    private static final class CartOperationsProvider implements Provider<CartOperations> {
      private final ShopListPageDependencies shopListPageDependencies;

      CartOperationsProvider(ShopListPageDependencies shopListPageDependenciesParam) {
        this.shopListPageDependencies = shopListPageDependenciesParam;
      }

      @Override
      public CartOperations get() {
        return Preconditions.checkNotNullFromComponent(shopListPageDependencies.getCombinedCartUseCase());
      }
    }

    private static final class CheckAddToCombinedCartUseCaseProvider implements Provider<CheckAddToCombinedCartUseCase> {
      private final ShopListPageDependencies shopListPageDependencies;

      CheckAddToCombinedCartUseCaseProvider(ShopListPageDependencies shopListPageDependenciesParam) {
        this.shopListPageDependencies = shopListPageDependenciesParam;
      }

      @Override
      public CheckAddToCombinedCartUseCase get() {
        return Preconditions.checkNotNullFromComponent(shopListPageDependencies.getCheckAddToCombinedCartUseCase());
      }
    }
  }
}
