/*
 * Builds and wires the bundles feature's Dagger component from one BundlesDependencies object.
 * builder() returns a factory whose createBundlesComponent rejects null and constructs
 * ComponentImpl. Its initialize() turns each needed dependency getter into a Provider and chains
 * those providers into the view-model factories for the all-bundles and bundle-details screens.
 * The two inject() methods then write those factories into fragment fields. No getter on
 * BundlesDependencies runs until the matching provider's get() is called.
 */
package com.albevo.feature_bundle.di;

import com.obnerel.albevo.core.cart.domain.usecase.CartStateUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.feature_bundle.domain.usecase.GetBundleDetailsUseCase;
import com.albevo.feature_bundle.domain.usecase.GetBundleSummaryUseCase;
import com.albevo.feature_bundle.domain.usecase.GetBundlesUseCase;
import com.albevo.feature_bundle.presentation.all.AllBundlesFragment;
import com.albevo.feature_bundle.presentation.all.AllBundlesFragmentMembersInjector;
import com.albevo.feature_bundle.presentation.all.AllBundlesView;
import com.albevo.feature_bundle.presentation.all.AllBundlesViewModelFactory;
import com.albevo.feature_bundle.presentation.all.AllBundlesViewModelProvider;
import com.albevo.feature_bundle.presentation.details.BundleDetailsFragmentMembersInjector;
import com.albevo.feature_bundle.presentation.details.BundleDetailsViewModelDependencies;
import com.albevo.feature_bundle.presentation.details.BundleDetailsViewModelFactory;
import com.albevo.feature_bundle.presentation.details.BundleDetailsViewModelRef;
import com.albevo.feature_bundle.presentation.details.BundlesDetailsFragment;
import com.calleria.store.UserStore;

import app.ramadan.analytics.AnalyticsFactory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerBundlesComponent {

    /**
     * Each call to createBundlesComponent builds a separate component with its own set of
     * providers.
     */
    private static final class ComponentBuilder implements BundlesComponent.Factory {
        @Override
        public BundlesComponent createBundlesComponent(BundlesDependencies bundlesDependencies) {
            // Rejects a null BundlesDependencies up front, because every nested provider keeps a
            // reference to it and would otherwise fail only later, on its first get().
            Preconditions.checkNotNull(bundlesDependencies);
            return new ComponentImpl(bundlesDependencies);
        }
    }

    private static final class ComponentImpl implements BundlesComponent {
        private final ComponentImpl componentImpl;
        private Provider<GetBundlesUseCase> bundlesUseCaseProvider;
        private Provider<GetBundleSummaryUseCase> bundleSummaryUseCaseProvider;
        private Provider<CartStateUseCase> cartStateUseCaseProvider;
        private Provider<CartUseCase> cartUseCaseProvider;
        private Provider<GetBundleDetailsUseCase> bundleDetailsUseCaseProvider;
        private Provider<AnalyticsSender> analyticsProvider;
        private Provider<UserStore> storeProvider;
        /**
         * Kept only so initialize() can pass it to BundleDetailsViewModelFactory.create; nothing
         * else in this class reads it.
         */
        private BundleDetailsViewModelDependencies bundleDetailsViewModelDependencies;
        private Provider<BundleDetailsViewModelRef> bundleDetailsViewModelRefProvider;
        /**
         * Kept only so initialize() can pass it to AllBundlesViewModelFactory.create; the
         * fragments receive the wrapping AllBundlesView, not this object.
         */
        private AllBundlesViewModelProvider allBundlesViewModelProvider;
        private Provider<AllBundlesView> allBundlesViewProvider;

        private ComponentImpl(BundlesDependencies bundlesDependencies) {
            this.componentImpl = this;
            // initialize() runs inside the constructor, so every provider field is set before the
            // component is returned and inject() can be called.
            initialize(bundlesDependencies);
        }

        /**
         * Order matters only where a later line reads an earlier field. The bundles, cart and
         * analytics providers are built before AllBundlesViewModelProvider captures them.
         * cartUseCaseProvider and analyticsProvider are then reused for the details dependencies,
         * so both screens get their cart use case and analytics sender through the same provider
         * objects.
         */
        private void initialize(BundlesDependencies bundlesDependencies) {
            this.bundlesUseCaseProvider = new BundleUseCaseProvider(bundlesDependencies);
            this.cartUseCaseProvider = new CartUseCaseProvider(bundlesDependencies);
            this.analyticsProvider = new AnalyticsProvider2(bundlesDependencies);
            // Only the three service providers are bound here; the SavedStateHandle arrives later,
            // once per view model, through AllBundlesView.create(handle).
            this.allBundlesViewModelProvider = AllBundlesViewModelProvider.create(this.bundlesUseCaseProvider, this.cartUseCaseProvider, this.analyticsProvider);
            this.allBundlesViewProvider = AllBundlesViewModelFactory.create(this.allBundlesViewModelProvider);
            this.bundleDetailsUseCaseProvider = new BundleDetailsUseCaseProvider(bundlesDependencies);
            this.bundleSummaryUseCaseProvider = new BundleListUseCaseProvider(bundlesDependencies);
            this.cartStateUseCaseProvider = new CartItemUseCaseProvider(bundlesDependencies);
            this.storeProvider = new StoreProvider(bundlesDependencies);
            // AnalyticsFactory.create() takes no arguments, so that value does not come from
            // BundlesDependencies; the other six providers passed here each wrap a dependency
            // getter.
            this.bundleDetailsViewModelDependencies = BundleDetailsViewModelDependencies.create(AnalyticsFactory.create(), this.bundleDetailsUseCaseProvider, this.bundleSummaryUseCaseProvider, this.cartStateUseCaseProvider, this.cartUseCaseProvider, this.analyticsProvider, this.storeProvider);
            this.bundleDetailsViewModelRefProvider = BundleDetailsViewModelFactory.create(this.bundleDetailsViewModelDependencies);
        }

        /**
         * The provider is an InstanceFactory, so every injection stores the same
         * AllBundlesViewModelFactory in the fragment's viewModelFactory field; nothing from
         * BundlesDependencies is read at this point.
         */
        private AllBundlesFragment injectAllBundlesFragment(AllBundlesFragment allBundlesFragment) {
            AllBundlesFragmentMembersInjector.injectViewModelFactory(allBundlesFragment, this.allBundlesViewProvider.get());
            return allBundlesFragment;
        }

        /**
         * Calls get() again on every injection and writes the result into the fragment's
         * view-model field.
         */
        private BundlesDetailsFragment injectBundlesDetailsFragment(BundlesDetailsFragment bundlesDetailsFragment) {
            BundleDetailsFragmentMembersInjector.injectViewModel(bundlesDetailsFragment, this.bundleDetailsViewModelRefProvider.get());
            return bundlesDetailsFragment;
        }

        @Override
        public void inject(AllBundlesFragment allBundlesFragment) {
            injectAllBundlesFragment(allBundlesFragment);
        }

        @Override
        public void inject(BundlesDetailsFragment bundlesDetailsFragment) {
            injectBundlesDetailsFragment(bundlesDetailsFragment);
        }

        /**
         * Each nested provider keeps the dependencies object and calls one getter on every get().
         * No result is cached, and a getter that returns null fails through
         * checkNotNullFromComponent at that call.
         */
        private static final class StoreProvider implements Provider<UserStore> {
            private final BundlesDependencies bundlesDependencies;

            StoreProvider(BundlesDependencies bundlesDependencies) {
                this.bundlesDependencies = bundlesDependencies;
            }

            @Override
            public UserStore get() {
                return Preconditions.checkNotNullFromComponent(bundlesDependencies.getStore());
            }
        }

        /**
         * Feeds the details view-model dependencies with the value of getBundleDetailUseCase().
         */
        private static final class BundleDetailsUseCaseProvider implements Provider<GetBundleDetailsUseCase> {
            private final BundlesDependencies bundlesDependencies;

            BundleDetailsUseCaseProvider(BundlesDependencies bundlesDependencies) {
                this.bundlesDependencies = bundlesDependencies;
            }

            @Override
            public GetBundleDetailsUseCase get() {
                return Preconditions.checkNotNullFromComponent(bundlesDependencies.getBundleDetailUseCase());
            }
        }

        /**
         * Its AnalyticsSender reaches both the all-bundles and the details view models through the
         * single analyticsProvider field.
         */
        private static final class AnalyticsProvider2 implements Provider<AnalyticsSender> {
            private final BundlesDependencies bundlesDependencies;

            AnalyticsProvider2(BundlesDependencies bundlesDependencies) {
                this.bundlesDependencies = bundlesDependencies;
            }

            @Override
            public AnalyticsSender get() {
                return Preconditions.checkNotNullFromComponent(bundlesDependencies.getAnalytics());
            }
        }

        /**
         * Shared by both screens through cartUseCaseProvider; its value comes from
         * getCartOrderUseCase().
         */
        private static final class CartUseCaseProvider implements Provider<CartUseCase> {
            private final BundlesDependencies bundlesDependencies;

            CartUseCaseProvider(BundlesDependencies bundlesDependencies) {
                this.bundlesDependencies = bundlesDependencies;
            }

            @Override
            public CartUseCase get() {
                return Preconditions.checkNotNullFromComponent(bundlesDependencies.getCartOrderUseCase());
            }
        }

        /**
         * Supplies the GetBundlesUseCase that AllBundlesViewModelProvider receives, taken from
         * getBundleEstimationUseCase().
         */
        private static final class BundleUseCaseProvider implements Provider<GetBundlesUseCase> {
            private final BundlesDependencies bundlesDependencies;

            BundleUseCaseProvider(BundlesDependencies bundlesDependencies) {
                this.bundlesDependencies = bundlesDependencies;
            }

            @Override
            public GetBundlesUseCase get() {
                return Preconditions.checkNotNullFromComponent(bundlesDependencies.getBundleEstimationUseCase());
            }
        }

        /**
         * Supplies a CartStateUseCase, read from getAddToCartUseCase(), to the details view-model
         * dependencies.
         */
        private static final class CartItemUseCaseProvider implements Provider<CartStateUseCase> {
            private final BundlesDependencies bundlesDependencies;

            CartItemUseCaseProvider(BundlesDependencies bundlesDependencies) {
                this.bundlesDependencies = bundlesDependencies;
            }

            @Override
            public CartStateUseCase get() {
                return Preconditions.checkNotNullFromComponent(bundlesDependencies.getAddToCartUseCase());
            }
        }

        /**
         * Supplies a GetBundleSummaryUseCase, read from getBundlesUseCase(), to the details
         * view-model dependencies.
         */
        private static final class BundleListUseCaseProvider implements Provider<GetBundleSummaryUseCase> {
            private final BundlesDependencies bundlesDependencies;

            BundleListUseCaseProvider(BundlesDependencies bundlesDependencies) {
                this.bundlesDependencies = bundlesDependencies;
            }

            @Override
            public GetBundleSummaryUseCase get() {
                return Preconditions.checkNotNullFromComponent(bundlesDependencies.getBundlesUseCase());
            }
        }
    }

    /**
     * Private, so components can only be made through builder().
     */
    private DaggerBundlesComponent() {
    }

    /**
     * Returns a new ComponentBuilder on each call; the builder has no fields, so these instances
     * are interchangeable.
     */
    public static BundlesComponent.Factory builder() {
        return new ComponentBuilder();
    }
}
