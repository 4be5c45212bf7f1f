/*
 * Builds the support feature's dependency graph from a SupportDependencies instance. builder()
 * returns a factory whose create() rejects a null argument and builds SupportComponentImpl, which
 * wires every provider once in initialize(). Values from the dependencies are read through small
 * Provider adapters on each get(), while the two use cases and four navigators are wrapped in
 * DoubleCheck so each component reuses one instance. The five inject overloads then fill
 * bottom-sheet fields, resolving view-model factories at inject time except for
 * SelectOrderBottomSheet, which is handed a provider.
 */
package com.albevo.feature_support.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.feature_support.presentation.selectIssue.IssueTypesBottomSheet;
import com.albevo.feature_support.presentation.selectIssue.IssueTypesBottomSheetMembersInjector;
import com.albevo.feature_support.presentation.selectIssue.IssueTypesViewModelCreator;
import com.albevo.feature_support.presentation.selectIssue.IssueTypesViewModelFactoryImpl;
import com.albevo.feature_support.presentation.selectIssue.IssueTypesViewModelProvider;
import com.albevo.feature_support.presentation.selectIssue.SelectIssueEvent;
import com.albevo.feature_support.presentation.selectItems.SelectItemBottomSheet;
import com.albevo.feature_support.presentation.selectItems.SelectItemBottomSheetMembersInjector;
import com.albevo.feature_support.presentation.selectItems.SelectItemsAction;
import com.albevo.feature_support.presentation.selectItems.SelectItemsViewModelCreator;
import com.albevo.feature_support.presentation.selectItems.SelectItemsViewModelFactoryImpl;
import com.albevo.feature_support.presentation.selectItems.SelectItemsViewModelProvider;
import com.albevo.feature_support.presentation.selectItemsCount.SelectItemCountBottomSheet;
import com.albevo.feature_support.presentation.selectItemsCount.SelectItemCountBottomSheetMembersInjector;
import com.albevo.feature_support.presentation.selectItemsCount.SelectItemCountViewModelCreator;
import com.albevo.feature_support.presentation.selectItemsCount.SelectItemCountViewModelFactoryImpl;
import com.albevo.feature_support.presentation.selectItemsCount.SelectItemCountViewModelHolder;
import com.albevo.feature_support.presentation.selectOrder.SelectOrderAction;
import com.albevo.feature_support.presentation.selectOrder.SelectOrderBottomSheet;
import com.albevo.feature_support.presentation.selectOrder.SelectOrderBottomSheetMembersInjector;
import com.albevo.feature_support.presentation.selectOrder.SelectOrderViewModel;
import com.albevo.feature_support.presentation.selectOrder.SelectOrderViewModelProvider;
import com.albevo.feature_support.presentation.selectSupport.SupportBottomSheet;
import com.albevo.feature_support.presentation.selectSupport.SupportBottomSheetMembersInjector;
import com.albevo.feature_support.presentation.selectSupport.SupportNavigation;
import com.albevo.feature_support.presentation.selectSupport.SupportViewModelCreator;
import com.albevo.feature_support.presentation.selectSupport.SupportViewModelFactoryImpl;
import com.albevo.feature_support.presentation.selectSupport.SupportViewModelHost;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.order.domain.usecase.OrdersUseCase;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.order.mapper.OrderDetailMapper;
import app.orders.history.OrderHistoryInteractor;
import app.mapper.order.OrderMapper;
import support.SupportUseCase;
import repository.OrderHistoryRepository;

/**
 * Not instantiable; builder() is its only entry point.
 */
public final class DaggerSupportComponent {
  private DaggerSupportComponent() {
  }

  /**
   * Each call returns a new factory, and each component it creates holds its own memoized
   * instances, so two components never share a SupportUseCase.
   */
  public static SupportComponent.Factory builder() {
    return new SupportComponentBuilderImpl();
  }

  private static final class SupportComponentBuilderImpl implements SupportComponent.Factory {
    @Override
    public SupportComponent create(SupportDependencies module) {
      // Rejects a null SupportDependencies at creation; initialize only stores it in adapters, so
      // without this check a null would surface later at an inject call or a get().
      Preconditions.checkNotNull(module);
      return new SupportComponentImpl(module);
    }
  }

  private static final class SupportComponentImpl implements SupportComponent {
    /**
     * Read directly by the inject helpers for delivery services and analytics, and also captured
     * by the adapters.
     */
    private final SupportDependencies module;

    private final SupportComponentImpl self = this;

    /**
     * Feeds both SupportUseCaseFactory and OrderUseCaseFactory; since both are memoized, the
     * dependencies are queried once per use case.
     */
    private Provider<KMMUseCaseProvider> useCaseProviderProvider;

    /**
     * Memoized SupportUseCase shared by the support, issue-type and item-selection creators.
     */
    private Provider<SupportUseCase> repositoryProvider;

    private Provider<NavigationEvents<SupportNavigation>> selectSupportNavigatorProvider;

    private SupportViewModelCreator selectSupportViewModelFactory;

    private Provider<SupportViewModelHost> selectSupportViewModelProvider;

    private Provider<NavigationEvents<SelectIssueEvent>> issueNavigatorProvider;

    /**
     * Creator for the issue-type screen, built from the same SupportUseCase instance as the
     * support screen plus its own navigator.
     */
    private IssueTypesViewModelCreator selectIssueViewModelFactory;

    private Provider<IssueTypesViewModelProvider> selectIssueViewModelProvider;

    private Provider<OrdersUseCase> ordersUseCaseProvider;

    private Provider<OrderUseCase> orderUseCaseProvider;

    private Provider<AnalyticsSender> analyticsProvider;

    private Provider<FeatureManager> featureToggleProvider;

    private Provider<NavigationEvents<SelectItemsAction>> selectItemNavigatorProvider;

    private SelectItemsViewModelCreator selectItemPresenterFactory;

    /**
     * Item-selection view-model factory provider; the item sheet resolves it once per injection.
     */
    private Provider<SelectItemsViewModelProvider> selectItemViewModelProvider;

    /**
     * Needs no dependencies, so it is created with no arguments.
     */
    private SelectItemCountViewModelCreator selectItemCountFactory;

    private Provider<SelectItemCountViewModelHolder> selectItemCountViewModelProvider;

    /**
     * Supplies the OrderHistoryRepository read from the dependencies on every get().
     */
    private Provider<OrderHistoryRepository> supportServiceProvider;

    private Provider<OrderHistoryInteractor> supportRepositoryProvider;

    private Provider<NavigationEvents<SelectOrderAction>> selectOrderNavigatorProvider;

    /**
     * Never called here; the provider object itself is injected into SelectOrderBottomSheet.
     */
    private Provider<SelectOrderViewModel> selectOrderViewModelProvider;

    private SupportComponentImpl(SupportDependencies module) {
      this.module = module;

      // Wiring runs in the constructor, so every provider field is assigned before any inject call
      // can read it.
      initialize(module);
    }

    private IssueTypesBottomSheet injectIssueTypesBottomSheet(IssueTypesBottomSheet instance) {
      // Delivery services are read from the dependencies at each injection and not cached; a null
      // return throws NullPointerException.
      IssueTypesBottomSheetMembersInjector.injectAndroidInjector(instance, Preconditions.checkNotNullFromComponent(module.getDeliveryServices()));
      // get() runs now, so the sheet holds a resolved view-model factory rather than a provider.
      IssueTypesBottomSheetMembersInjector.injectViewModelFactory(instance, selectIssueViewModelProvider.get());
      return instance;
    }

    private SelectItemBottomSheet injectSelectItemBottomSheet(SelectItemBottomSheet instance) {
      SelectItemBottomSheetMembersInjector.injectViewModelFactory(instance, selectItemViewModelProvider.get());
      SelectItemBottomSheetMembersInjector.injectAndroidInjector(instance, Preconditions.checkNotNullFromComponent(module.getDeliveryServices()));
      return instance;
    }

    private SelectItemCountBottomSheet injectSelectItemCountBottomSheet(
        SelectItemCountBottomSheet instance) {
      // Unlike the other sheets, this one receives no android injector, only its view-model
      // factory.
      SelectItemCountBottomSheetMembersInjector.injectViewModelFactory(instance, selectItemCountViewModelProvider.get());
      return instance;
    }

    private SelectOrderBottomSheet injectSelectOrderBottomSheet(SelectOrderBottomSheet instance) {
      // The provider itself is injected, so the sheet creates view models when it calls get(), not
      // at injection.
      SelectOrderBottomSheetMembersInjector.injectViewModelProvider(instance, selectOrderViewModelProvider);
      SelectOrderBottomSheetMembersInjector.injectAndroidInjector(instance, Preconditions.checkNotNullFromComponent(module.getDeliveryServices()));
      // Analytics come straight from the dependencies here rather than through analyticsProvider;
      // both read getAnalytics.
      SelectOrderBottomSheetMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(module.getAnalytics()));
      return instance;
    }

    private SupportBottomSheet injectSupportBottomSheet(SupportBottomSheet instance) {
      SupportBottomSheetMembersInjector.injectViewModelFactory(instance, selectSupportViewModelProvider.get());
      SupportBottomSheetMembersInjector.injectAndroidInjector(instance, Preconditions.checkNotNullFromComponent(module.getDeliveryServices()));
      return instance;
    }

    /**
     * Order of assignment matters: each line reads only fields set above it, so moving a line
     * above its inputs would pass null into a creator or factory. DoubleCheck.provider memoizes a
     * factory, so the first get() builds the value and later calls return that same value.
     */
    private void initialize(final SupportDependencies module) {
      // Plain adapter without DoubleCheck; each get() goes back to the dependencies.
      this.useCaseProviderProvider = new UseCaseProviderSupplier(module);
      // Memoized, so one SupportUseCase serves all three creators that take repositoryProvider.
      this.repositoryProvider = DoubleCheck.provider(SupportUseCaseFactory.create(useCaseProviderProvider));
      this.selectSupportNavigatorProvider = DoubleCheck.provider(SelectSupportNavigatorFactory.create());
      this.selectSupportViewModelFactory = SupportViewModelCreator.newInstance(repositoryProvider, selectSupportNavigatorProvider);
      // Wraps the creator as a Provider of SupportViewModelHost, resolved when a support sheet is
      // injected.
      this.selectSupportViewModelProvider = SupportViewModelFactoryImpl.createProvider(selectSupportViewModelFactory);
      this.issueNavigatorProvider = DoubleCheck.provider(SelectIssueNavigatorFactory.create());
      this.selectIssueViewModelFactory = IssueTypesViewModelCreator.newInstance(repositoryProvider, issueNavigatorProvider);
      this.selectIssueViewModelProvider = IssueTypesViewModelFactoryImpl.createProvider(selectIssueViewModelFactory);
      // Unscoped adapters: the orders use case, analytics and feature toggles are re-read from the
      // dependencies on every get().
      this.ordersUseCaseProvider = new OrdersUseCaseSupplier(module);
      // Memoized like repositoryProvider and also consumed by the select-order view-model provider
      // below.
      this.orderUseCaseProvider = DoubleCheck.provider(OrderUseCaseFactory.create(useCaseProviderProvider));
      this.analyticsProvider = new AnalyticsSupplier(module);
      this.featureToggleProvider = new FeatureToggleSupplier(module);
      this.selectItemNavigatorProvider = DoubleCheck.provider(SelectItemNavigatorFactory.create());
      // OrderDetailMapper::new builds a new mapper each time it is invoked; the other six
      // arguments are providers assigned above.
      this.selectItemPresenterFactory = SelectItemsViewModelCreator.newInstance(ordersUseCaseProvider, orderUseCaseProvider, repositoryProvider, analyticsProvider, featureToggleProvider, OrderDetailMapper::new, selectItemNavigatorProvider);
      this.selectItemViewModelProvider = SelectItemsViewModelFactoryImpl.createProvider(selectItemPresenterFactory);
      this.selectItemCountFactory = SelectItemCountViewModelCreator.create();
      this.selectItemCountViewModelProvider = SelectItemCountViewModelFactoryImpl.createProvider(selectItemCountFactory);
      this.supportServiceProvider = new SupportServiceSupplier(module);
      // Lambda implementing Provider with no memoization, so each get() reads the repository again
      // and builds a new OrderHistoryInteractor around it.
      this.supportRepositoryProvider = () -> new OrderHistoryInteractor(supportServiceProvider.get());
      this.selectOrderNavigatorProvider = DoubleCheck.provider(SelectOrderNavigatorFactory.create());
      // As with OrderDetailMapper::new above, OrderMapper::new yields a new mapper per invocation.
      this.selectOrderViewModelProvider = SelectOrderViewModelProvider.newInstance(supportRepositoryProvider, orderUseCaseProvider, featureToggleProvider, OrderMapper::new, selectOrderNavigatorProvider);
    }

    /**
     * Each inject overload only forwards to its private helper; the returned instance is
     * discarded.
     */
    @Override
    public void inject(IssueTypesBottomSheet sheet) {
      injectIssueTypesBottomSheet(sheet);
    }

    @Override
    public void inject(SupportBottomSheet sheet) {
      injectSupportBottomSheet(sheet);
    }

    @Override
    public void inject(SelectItemBottomSheet sheet) {
      injectSelectItemBottomSheet(sheet);
    }

    @Override
    public void inject(SelectItemCountBottomSheet sheet) {
      injectSelectItemCountBottomSheet(sheet);
    }

    @Override
    public void inject(SelectOrderBottomSheet sheet) {
      injectSelectOrderBottomSheet(sheet);
    }

    /**
     * The five adapters share one pattern: keep the dependencies, call one getter on every get(),
     * and throw NullPointerException if it returns null; none caches a value.
     */
    private static final class UseCaseProviderSupplier implements Provider<KMMUseCaseProvider> {
      private final SupportDependencies module;

      UseCaseProviderSupplier(SupportDependencies module) {
        this.module = module;
      }

      @Override
      public KMMUseCaseProvider get() {
        return Preconditions.checkNotNullFromComponent(module.getKmmUseCaseProvider());
      }
    }

    private static final class OrdersUseCaseSupplier implements Provider<OrdersUseCase> {
      private final SupportDependencies module;

      OrdersUseCaseSupplier(SupportDependencies module) {
        this.module = module;
      }

      @Override
      public OrdersUseCase get() {
        return Preconditions.checkNotNullFromComponent(module.getOrdersUseCase());
      }
    }

    private static final class AnalyticsSupplier implements Provider<AnalyticsSender> {
      private final SupportDependencies module;

      AnalyticsSupplier(SupportDependencies module) {
        this.module = module;
      }

      @Override
      public AnalyticsSender get() {
        return Preconditions.checkNotNullFromComponent(module.getAnalytics());
      }
    }

    private static final class FeatureToggleSupplier implements Provider<FeatureManager> {
      private final SupportDependencies module;

      FeatureToggleSupplier(SupportDependencies module) {
        this.module = module;
      }

      @Override
      public FeatureManager get() {
        return Preconditions.checkNotNullFromComponent(module.getFeatureToggles());
      }
    }

    private static final class SupportServiceSupplier implements Provider<OrderHistoryRepository> {
      private final SupportDependencies module;

      SupportServiceSupplier(SupportDependencies module) {
        this.module = module;
      }

      @Override
      public OrderHistoryRepository get() {
        return Preconditions.checkNotNullFromComponent(module.getOrderHistoryRepository());
      }
    }
  }
}
