/*
 * Builds the group-order Dagger component from a GroupOrderDependencies object and injects four
 * fragments: share, start, guest onboarding and manage. initialize wires four small providers that
 * read the store, the KMM use case provider and two cart objects from the dependencies on every
 * get. It wraps a GroupOrderUseCase in a caching provider, then builds one view-model factory per
 * screen. Each inject method asks its screen's factory provider for one object and hands that
 * object to the fragment's members injector. The start, guest and manage screens share the same
 * cached GroupOrderUseCase, and all four share the store provider.
 */
package com.albevo.feature_group_order.di;

import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase;
import com.albevo.feature_group_order.presentation.guestOnboarding.GuestGroupOrderViewModel_Factory;
import com.albevo.feature_group_order.presentation.guestOnboarding.GuestOnboardingFragment;
import com.albevo.feature_group_order.presentation.guestOnboarding.GuestOnboardingFragment_MembersInjector;
import com.albevo.feature_group_order.presentation.guestOnboarding.GuestOnboardingViewModelFactory;
import com.albevo.feature_group_order.presentation.guestOnboarding.GuestGroupOrderViewModelFactory_Impl;
import com.albevo.feature_group_order.presentation.manageGroupOrder.ManageGroupOrderFragment;
import com.albevo.feature_group_order.presentation.manageGroupOrder.ManageGroupOrderFragment_MembersInjector;
import com.albevo.feature_group_order.presentation.manageGroupOrder.ManageGroupOrderMembersViewModelFactory_Impl;
import com.albevo.feature_group_order.presentation.manageGroupOrder.ManageGroupOrderMembersViewModel_Factory;
import com.albevo.feature_group_order.presentation.manageGroupOrder.ManageGroupOrderViewModelHost;
import com.albevo.feature_group_order.presentation.shareGroupOrder.ShareGroupOrderFragment;
import com.albevo.feature_group_order.presentation.shareGroupOrder.ShareGroupOrderFragment_MembersInjector;
import com.albevo.feature_group_order.presentation.shareGroupOrder.ShareGroupOrderViewModelProvider;
import com.albevo.feature_group_order.presentation.shareGroupOrder.ShareGroupOrderViewModelFactory_Impl;
import com.albevo.feature_group_order.presentation.shareGroupOrder.ShareGroupOrderViewModel_Factory;
import com.albevo.feature_group_order.presentation.startGroupOrder.StartGroupOrderFragment;
import com.albevo.feature_group_order.presentation.startGroupOrder.StartGroupOrderFragment_MembersInjector;
import com.albevo.feature_group_order.presentation.startGroupOrder.StartGroupOrderViewModelFactory_Impl;
import com.albevo.feature_group_order.presentation.startGroupOrder.StartGroupOrderView;
import com.albevo.feature_group_order.presentation.startGroupOrder.StartGroupOrderViewModel_Factory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

public final class DaggerGroupOrderComponent {
  private DaggerGroupOrderComponent() {
  }

  public static GroupOrderComponent.GroupOrderComponentFactory builder() {
    return new Factory();
  }

  private static final class Factory implements GroupOrderComponent.GroupOrderComponentFactory {
    @Override
    public GroupOrderComponent create(GroupOrderDependencies shareGroupOrderDependencies) {
      // Fails fast on a null dependencies object, so no provider is ever built around it.
      Preconditions.checkNotNull(shareGroupOrderDependencies);
      return new GroupOrderComponentImpl(shareGroupOrderDependencies);
    }
  }

  private static final class GroupOrderComponentImpl implements GroupOrderComponent {
    private final GroupOrderComponentImpl groupOrderComponentImpl = this;

    private Provider<UserStore> getStoreProvider;

    private ShareGroupOrderViewModel_Factory shareGroupOrderViewModelProvider;

    private Provider<ShareGroupOrderViewModelProvider> shareGroupOrderViewModelFactoryProvider;

    private Provider<KMMUseCaseProvider> getKmmUseCaseProviderProvider;

    private Provider<GroupOrderUseCase> groupOrderUseCaseProvider;

    private Provider<CartRepository> getCartUseCaseProvider;

    private StartGroupOrderViewModel_Factory startGroupOrderViewModelProvider;

    private Provider<StartGroupOrderView> startGroupOrderViewModelFactoryProvider;

    private Provider<CartUseCase> getCartUseCase2Provider;

    private GuestGroupOrderViewModel_Factory guestOnboardingViewModelProvider;

    private Provider<GuestOnboardingViewModelFactory> guestOnboardingViewModelFactoryProvider;

    private ManageGroupOrderMembersViewModel_Factory manageGroupOrderMembersViewModelProvider;

    private Provider<ManageGroupOrderViewModelHost> manageGroupOrderPresenterProvider;

    /**
     * All wiring runs once here, so every fragment injected by this component instance shares the
     * same providers, including the cached GroupOrderUseCase.
     */
    private GroupOrderComponentImpl(
        GroupOrderDependencies shareGroupOrderDependenciesParam) {
      initialize(shareGroupOrderDependenciesParam);
    }

    /**
     * Each of the four inject overloads resolves one factory object for its fragment type at
     * injection time; the overloads share state only through the providers set up in initialize.
     */
    @Override
    public void inject(ShareGroupOrderFragment fragment) {
      injectShareGroupOrderFragment(fragment);
    }

    @Override
    public void inject(StartGroupOrderFragment fragment) {
      injectStartGroupOrderFragment(fragment);
    }

    @Override
    public void inject(GuestOnboardingFragment fragment) {
      injectGuestOnboardingFragment(fragment);
    }

    @Override
    public void inject(ManageGroupOrderFragment fragment) {
      injectManageGroupOrderFragment(fragment);
    }

    /**
     * Order matters because every create call receives the current field values: getStoreProvider,
     * groupOrderUseCaseProvider and the two cart providers must be assigned before the view-model
     * factories that take them, or those factories would receive null.
     */
    private void initialize(final GroupOrderDependencies shareGroupOrderDependenciesParam) {
      this.getStoreProvider = new StoreProvider(shareGroupOrderDependenciesParam);
      // The share screen's view model factory takes only the store.
      this.shareGroupOrderViewModelProvider = ShareGroupOrderViewModel_Factory.create(getStoreProvider);
      // Wraps the share view-model factory in the provider that injectShareGroupOrderFragment
      // later calls.
      this.shareGroupOrderViewModelFactoryProvider = ShareGroupOrderViewModelFactory_Impl.createProvider(shareGroupOrderViewModelProvider);
      this.getKmmUseCaseProviderProvider = new KmmUseCaseProviderProvider(shareGroupOrderDependenciesParam);
      // SingleCheck keeps the first GroupOrderUseCase built from the KMM provider, so the start,
      // guest and manage factories reuse one instance per component instead of calling
      // provideGroupOrderUseCase each time.
      this.groupOrderUseCaseProvider = SingleCheck.provider(GroupOrderUseCase_Factory.create(getKmmUseCaseProviderProvider));
      // The start and manage screens get CartRepository from getCartSyncUseCase, while guest
      // onboarding below gets CartUseCase from getCartUseCases; these are different getters
      // returning different types.
      this.getCartUseCaseProvider = new CartUseCaseProvider(shareGroupOrderDependenciesParam);
      this.startGroupOrderViewModelProvider = StartGroupOrderViewModel_Factory.create(getStoreProvider, groupOrderUseCaseProvider, getCartUseCaseProvider);
      this.startGroupOrderViewModelFactoryProvider = StartGroupOrderViewModelFactory_Impl.createProvider(startGroupOrderViewModelProvider);
      this.getCartUseCase2Provider = new CartUseCase2Provider(shareGroupOrderDependenciesParam);
      // Uses the same store and use case as the start screen, but takes the CartUseCase provider
      // instead of the CartRepository one.
      this.guestOnboardingViewModelProvider = GuestGroupOrderViewModel_Factory.create(getStoreProvider, groupOrderUseCaseProvider, getCartUseCase2Provider);
      this.guestOnboardingViewModelFactoryProvider = GuestGroupOrderViewModelFactory_Impl.createProvider(guestOnboardingViewModelProvider);
      // Takes exactly the same three providers as the start screen's factory.
      this.manageGroupOrderMembersViewModelProvider = ManageGroupOrderMembersViewModel_Factory.create(getStoreProvider, groupOrderUseCaseProvider, getCartUseCaseProvider);
      this.manageGroupOrderPresenterProvider = ManageGroupOrderMembersViewModelFactory_Impl.createProvider(manageGroupOrderMembersViewModelProvider);
    }

    private ShareGroupOrderFragment injectShareGroupOrderFragment(ShareGroupOrderFragment instance) {
      // The factory provider is asked once per injection, and the fragment receives the resolved
      // object rather than a provider, unlike the gifting component's injection.
      ShareGroupOrderFragment_MembersInjector.injectFactory(instance, shareGroupOrderViewModelFactoryProvider.get());
      return instance;
    }

    private StartGroupOrderFragment injectStartGroupOrderFragment(StartGroupOrderFragment instance) {
      StartGroupOrderFragment_MembersInjector.injectFactory(instance, startGroupOrderViewModelFactoryProvider.get());
      return instance;
    }

    private GuestOnboardingFragment injectGuestOnboardingFragment(GuestOnboardingFragment instance) {
      GuestOnboardingFragment_MembersInjector.injectFactory(instance, guestOnboardingViewModelFactoryProvider.get());
      return instance;
    }

    private ManageGroupOrderFragment injectManageGroupOrderFragment(
        ManageGroupOrderFragment instance) {
      // Uses manageGroupOrderPresenterProvider, which yields the ManageGroupOrderViewModelHost for
      // the manage screen.
      ManageGroupOrderFragment_MembersInjector.injectFactory(instance, manageGroupOrderPresenterProvider.get());
      return instance;
    }

    /**
     * Reads getStore on every get with no caching and rejects null results; this one provider
     * feeds all four view-model factories.
     */
    private static final class StoreProvider implements Provider<UserStore> {
      private final GroupOrderDependencies shareGroupOrderDependencies;

      StoreProvider(GroupOrderDependencies shareGroupOrderDependencies) {
        this.shareGroupOrderDependencies = shareGroupOrderDependencies;
      }

      @Override
      public UserStore get() {
        return Preconditions.checkNotNullFromComponent(shareGroupOrderDependencies.getStore());
      }
    }

    /**
     * Serves as the source for the cached GroupOrderUseCase, so getKmmUseCaseProvider is read when
     * that use case is first built.
     */
    private static final class KmmUseCaseProviderProvider implements Provider<KMMUseCaseProvider> {
      private final GroupOrderDependencies shareGroupOrderDependencies;

      KmmUseCaseProviderProvider(GroupOrderDependencies shareGroupOrderDependencies) {
        this.shareGroupOrderDependencies = shareGroupOrderDependencies;
      }

      @Override
      public KMMUseCaseProvider get() {
        return Preconditions.checkNotNullFromComponent(shareGroupOrderDependencies.getKmmUseCaseProvider());
      }
    }

    /**
     * Returns CartRepository from getCartSyncUseCase on each get, for the start and manage
     * screens.
     */
    private static final class CartUseCaseProvider implements Provider<CartRepository> {
      private final GroupOrderDependencies shareGroupOrderDependencies;

      CartUseCaseProvider(GroupOrderDependencies shareGroupOrderDependencies) {
        this.shareGroupOrderDependencies = shareGroupOrderDependencies;
      }

      @Override
      public CartRepository get() {
        return Preconditions.checkNotNullFromComponent(shareGroupOrderDependencies.getCartSyncUseCase());
      }
    }

    /**
     * Returns CartUseCase from getCartUseCases on each get; only the guest onboarding factory uses
     * it.
     */
    private static final class CartUseCase2Provider implements Provider<CartUseCase> {
      private final GroupOrderDependencies shareGroupOrderDependencies;

      CartUseCase2Provider(GroupOrderDependencies shareGroupOrderDependencies) {
        this.shareGroupOrderDependencies = shareGroupOrderDependencies;
      }

      @Override
      public CartUseCase get() {
        return Preconditions.checkNotNullFromComponent(shareGroupOrderDependencies.getCartUseCases());
      }
    }
  }
}
