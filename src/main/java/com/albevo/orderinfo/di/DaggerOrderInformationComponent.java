/*
 * Builds the order-information dependency graph with Dagger and injects three screens from it. A
 * caller gets the factory, hands it an OrderInfoDependencies object and receives a component whose
 * constructor wires every provider once in initialize. Six small adapter classes turn
 * dependency-object getters into providers. Those providers feed the use-case, order-service and
 * three view-model factories. The inject methods then write a chat launcher, feature manager,
 * adapter-item mapper, event sender and view-model providers into the fragments and dialog,
 * reading the dependencies object again at each injection.
 */
package com.albevo.orderinfo.di;

import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckReorderUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderRemoteService;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.orderinfo.domain.OrderInformationRepository2;
import com.albevo.orderinfo.domain.OrderInformationUseCase;
import com.albevo.orderinfo.domain.OrderInformationUseCaseFactory;
import com.albevo.orderinfo.presentation.OrderInformationFragmentMembersInjector;
import com.albevo.orderinfo.presentation.OrderInformationFragmentV2;
import com.albevo.orderinfo.presentation.OrderInformationViewModelFactory;
import com.albevo.orderinfo.presentation.OrderInformationViewModelV2;
import com.albevo.orderinfo.presentation.RefundResultDialog;
import com.albevo.orderinfo.presentation.RefundResultDialogMembersInjector;
import com.albevo.orderinfo.presentation.RefundResultViewModel;
import com.albevo.orderinfo.presentation.RefundResultViewModelFactory;
import com.albevo.orderinfo.presentation.SnoosendOrderInformationFragmentMembersInjector;
import com.albevo.orderinfo.presentation.SnoosendOrderInformationFragmentV2;
import com.albevo.orderinfo.presentation.SnoosendOrderInformationViewModelFactory;
import com.albevo.orderinfo.presentation.SnoosendOrderInformationViewModelV2;
import com.albevo.orderinfo.presentation.mapper.OrderInformationAdapterItemsMapper;

import app.di.factory.ComponentFactory;
import app.order.mapper2.KmmOrderMapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

public final class DaggerOrderInformationComponent {
  private DaggerOrderInformationComponent() {
  }

  /**
   * Each call returns a new stateless factory. Every component it creates has its own providers,
   * including its own cached order service.
   */
  public static OrderInfoComponent.OrderInfoComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements OrderInfoComponent.OrderInfoComponentFactory {
    @Override
    public OrderInfoComponent create(OrderInfoDependencies deps) {
      // Rejects a null dependencies object up front with a NullPointerException, since every
      // provider and inject method below reads from it.
      Preconditions.checkNotNull(deps);
      return new OrderInformationComponentImpl(deps);
    }
  }

  private static final class OrderInformationComponentImpl implements OrderInfoComponent {
    private final OrderInformationComponentImpl component = this;

    private Provider<OrderInformationRepository2> domainProvider;

    private Provider<OrderInformationUseCase> useCaseProvider;

    private Provider<CartUseCase> cartUseCaseProvider;

    private Provider<CartOperations> cartQueryProvider;

    private Provider<CheckReorderUseCase> cartOperationProvider;

    private Provider<FeatureManager> featureToggleProvider;

    private Provider<KMMUseCaseProvider> kmmUseCaseProvider;

    /**
     * Wrapped in DoubleCheck in initialize, which makes it the only caching provider in this
     * component. The first get() builds the OrderRemoteService, and every later get() on this
     * component returns that same instance, under thread-safe double-checked locking.
     */
    private Provider<OrderRemoteService> orderUseCaseProvider;

    private Provider<OrderInformationViewModelV2> viewModelProvider;

    private Provider<SnoosendOrderInformationViewModelV2> snoosendViewModelProvider;

    private Provider<RefundResultViewModel> refundViewModelProvider;

    /**
     * The same dependencies object that initialize hands to the adapter providers. The inject
     * methods also read the chat launcher, feature manager and event sender straight from it.
     */
    private final OrderInfoDependencies module;

    /**
     * initialize runs inside the constructor, so no inject method can ever see the provider fields
     * unset.
     */
    private OrderInformationComponentImpl(OrderInfoDependencies moduleParam) {        this.module = moduleParam;
      initialize(moduleParam);
    }

    /**
     * Each adapter class below works the same way: it caches nothing and makes one call to the
     * dependencies object per get(), so an instance is only as shared as that getter makes it.
     */
    private static final class DomainProvider implements Provider<OrderInformationRepository2> {
      private final OrderInfoDependencies module;

      DomainProvider(OrderInfoDependencies module) {
        this.module = module;
      }

      @Override
      public OrderInformationRepository2 get() {
        // checkNotNullFromComponent throws NullPointerException if the dependencies object returns
        // null, so a missing binding fails here at lookup time instead of surfacing later inside a
        // view model.
        return Preconditions.checkNotNullFromComponent(module.getOrderInformationRepository());
      }
    }

    private static final class CartUseCaseProvider implements Provider<CartUseCase> {
      private final OrderInfoDependencies module;

      CartUseCaseProvider(OrderInfoDependencies module) {
        this.module = module;
      }

      @Override
      public CartUseCase get() {
        return Preconditions.checkNotNullFromComponent(module.cartUseCase());
      }
    }

    private static final class CartQueryUseCaseProvider implements Provider<CartOperations> {
      private final OrderInfoDependencies module;

      CartQueryUseCaseProvider(OrderInfoDependencies module) {
        this.module = module;
      }

      @Override
      public CartOperations get() {
        return Preconditions.checkNotNullFromComponent(module.cartOperations());
      }
    }

    private static final class CartOperationUseCaseProvider implements Provider<CheckReorderUseCase> {
      private final OrderInfoDependencies module;

      CartOperationUseCaseProvider(OrderInfoDependencies module) {
        this.module = module;
      }

      @Override
      public CheckReorderUseCase get() {
        return Preconditions.checkNotNullFromComponent(module.getCheckReorderUseCase());
      }
    }

    private static final class FeatureToggleProvider implements Provider<FeatureManager> {
      private final OrderInfoDependencies module;

      FeatureToggleProvider(OrderInfoDependencies module) {
        this.module = module;
      }

      @Override
      public FeatureManager get() {
        return Preconditions.checkNotNullFromComponent(module.getFeatureToggles());
      }
    }

    private static final class KmmUseCaseProviderSource implements Provider<KMMUseCaseProvider> {
      private final OrderInfoDependencies module;

      KmmUseCaseProviderSource(OrderInfoDependencies module) {
        this.module = module;
      }

      @Override
      public KMMUseCaseProvider get() {
        return Preconditions.checkNotNullFromComponent(module.getKmmUseCaseProvider2());
      }
    }

    /**
     * Order matters here. Each create call captures the provider fields as they are at that
     * moment, so a field must be assigned before the line that passes it on. Moving a view-model
     * line above the providers it uses would hand that factory null.
     */
    private void initialize(final OrderInfoDependencies moduleParam) {
      this.domainProvider = new DomainProvider(moduleParam);
      this.useCaseProvider = OrderInformationUseCaseFactory.create(domainProvider);
      this.cartUseCaseProvider = new CartUseCaseProvider(moduleParam);
      this.cartQueryProvider = new CartQueryUseCaseProvider(moduleParam);
      this.cartOperationProvider = new CartOperationUseCaseProvider(moduleParam);
      this.featureToggleProvider = new FeatureToggleProvider(moduleParam);
      this.kmmUseCaseProvider = new KmmUseCaseProviderSource(moduleParam);
      // DoubleCheck asks the KMM factory only on its first get(), so for this purpose the
      // KMMUseCaseProvider getter runs once per component.
      this.orderUseCaseProvider = DoubleCheck.provider(KmmOrderUseCaseFactory.create(kmmUseCaseProvider));
      // () -> new KmmOrderMapper() is called once per view-model factory here, so the
      // main and refund view models each hold their own provider instance.
      this.viewModelProvider = OrderInformationViewModelFactory.create(useCaseProvider, cartUseCaseProvider, cartQueryProvider, cartOperationProvider, featureToggleProvider, () -> new KmmOrderMapper(), orderUseCaseProvider);
      // The Snoosend view model takes no cart or mapper providers. Its OrderSettings provider is
      // the value of ComponentFactory.create(), evaluated once here while wiring.
      this.snoosendViewModelProvider = SnoosendOrderInformationViewModelFactory.create(useCaseProvider, orderUseCaseProvider, ComponentFactory.create(), featureToggleProvider);
      // Uses the same cached order service and the same uncached use-case provider as the main
      // view model. The screens therefore share one OrderRemoteService, while each view model gets
      // its own OrderInformationUseCase.
      this.refundViewModelProvider = RefundResultViewModelFactory.create(useCaseProvider, featureToggleProvider, () -> new KmmOrderMapper(), orderUseCaseProvider);
    }

    @Override
    public void injectOrderInformationFragment(OrderInformationFragmentV2 arg0) {
      injectOrderInformationFragment2(arg0);
    }

    @Override
    public void injectRefundResultDialog(RefundResultDialog arg0) {
      injectRefundResultDialog2(arg0);
    }

    @Override
    public void injectSnoosendOrderInformationFragment(SnoosendOrderInformationFragmentV2 arg0) {
      injectSnoosendOrderInformationFragment2(arg0);
    }

    private OrderInformationFragmentV2 injectOrderInformationFragment2(
        OrderInformationFragmentV2 instance) {
      // Reads the dependencies object directly at each injection, so each fragment receives
      // whatever getChatLauncher returns at that moment.
      OrderInformationFragmentMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(module.getChatLauncher()));
      // Calls getFeatureToggles directly rather than through featureToggleProvider. The fragment
      // and its view model get the same manager only if that getter returns the same one each
      // time.
      OrderInformationFragmentMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(module.getFeatureToggles()));
      // Hands over the provider itself, not a view model. Each get() on it builds a new
      // OrderInformationViewModelV2, so the fragment decides how many are created.
      OrderInformationFragmentMembersInjector.injectViewModel(instance, viewModelProvider);
      OrderInformationFragmentMembersInjector.injectAdapterItemsMapper(instance, createAdapterItemsMapper());
      OrderInformationFragmentMembersInjector.injectMerchantPageEventSender(instance, Preconditions.checkNotNullFromComponent(module.getMerchantPageEventSender()));
      return instance;
    }

    /**
     * The dialog needs only its view-model provider. Each get() on it creates a new
     * RefundResultViewModel that shares this component's cached order service.
     */
    private RefundResultDialog injectRefundResultDialog2(RefundResultDialog instance) {
      RefundResultDialogMembersInjector.injectViewModel(instance, refundViewModelProvider);
      return instance;
    }

    private SnoosendOrderInformationFragmentV2 injectSnoosendOrderInformationFragment2(
        SnoosendOrderInformationFragmentV2 instance) {
      SnoosendOrderInformationFragmentMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(module.getChatLauncher()));
      SnoosendOrderInformationFragmentMembersInjector.injectViewModel(instance, snoosendViewModelProvider);
      return instance;
    }

    /**
     * Builds a new mapper on every call, so each injected fragment gets its own, fed with the
     * feature manager read at that time.
     */
    private OrderInformationAdapterItemsMapper createAdapterItemsMapper() {
      return new OrderInformationAdapterItemsMapper(Preconditions.checkNotNullFromComponent(module.getFeatureToggles()));
    }
  }
}
