/*
 * Builds the voucher screen's component from a VoucherDependencies object. builder returns a
 * factory whose create rejects null and constructs VoucherComponentImpl. Its initialize chains two
 * dependency-reading providers into a VoucherViewModelProvider and wraps that in a
 * VoucherViewModelOwner provider. inject then gives a VoucherFragment this owner and a
 * CategoryOpenListener read straight from the dependencies.
 */
package com.obnerel.albevo.voucher.di;

import com.obnerel.albevo.voucher.presentation.VoucherFragment;
import com.obnerel.albevo.voucher.presentation.VoucherFragmentInjector;
import com.obnerel.albevo.voucher.presentation.VoucherViewModelFactory;
import com.obnerel.albevo.voucher.presentation.VoucherViewModelOwner;
import com.obnerel.albevo.voucher.presentation.VoucherViewModelProvider;
import com.albevo.analytics.AnalyticsSender;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import voucher2.VoucherFlowUseCase;

public final class DaggerVoucherComponent {

    private DaggerVoucherComponent() {
    }

    /**
     * Each call returns a new, stateless factory, and create on that factory does the real work.
     */
    public static VoucherComponent.Factory builder() {
        return new ComponentBuilderFactory();
    }

    private static final class VoucherComponentImpl implements VoucherComponent {

        private final VoucherComponentImpl self = this;
        private final VoucherDependencies dependencies;
        private Provider<VoucherFlowUseCase> useCaseProvider;
        private Provider<AnalyticsSender> analyticsProvider;
        private VoucherViewModelProvider voucherViewModelProvider;
        private Provider<VoucherViewModelOwner> voucherViewModelFactory;

        private VoucherComponentImpl(VoucherDependencies dependencies) {
            this.dependencies = dependencies;
            initialize(dependencies);
        }

        private void initialize(VoucherDependencies dependencies) {
            this.useCaseProvider = new VoucherFlowUseCaseProvider(dependencies);
            this.analyticsProvider = new AnalyticsDependencyProvider(dependencies);
            // The assignment inside the call stores voucherViewModelProvider in its field and also
            // passes it to VoucherViewModelFactory.create. That create wraps a single
            // VoucherViewModelFactory in an InstanceFactory, so voucherViewModelFactory.get
            // returns that same owner on every call.
            this.voucherViewModelFactory = VoucherViewModelFactory.create(voucherViewModelProvider = VoucherViewModelProvider.create(useCaseProvider, analyticsProvider));
        }

        @Override
        public void inject(VoucherFragment voucherFragment) {
            injectVoucherFragment(voucherFragment);
        }

        private VoucherFragment injectVoucherFragment(VoucherFragment voucherFragment) {
            // The owner is set first. If getCategoryOpenListener returns null,
            // checkNotNullFromComponent throws after viewModelFactory has already been assigned.
            VoucherFragmentInjector.injectViewModelFactory(voucherFragment, voucherViewModelFactory.get());
            VoucherFragmentInjector.injectUi(voucherFragment, Preconditions.checkNotNullFromComponent(dependencies.getCategoryOpenListener()));
            return voucherFragment;
        }

        /**
         * Reads getVoucherFlowUseCase afresh on each get, and VoucherViewModelProvider calls get
         * once per view model it creates.
         */
        private static final class VoucherFlowUseCaseProvider implements Provider<VoucherFlowUseCase> {

            private final VoucherDependencies dependencies;

            VoucherFlowUseCaseProvider(VoucherDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public VoucherFlowUseCase get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getVoucherFlowUseCase());
            }
        }

        /**
         * A null from getAnalytics throws here instead of reaching a view model.
         */
        private static final class AnalyticsDependencyProvider implements Provider<AnalyticsSender> {

            private final VoucherDependencies dependencies;

            AnalyticsDependencyProvider(VoucherDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnalyticsSender get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
            }
        }
    }

    private static final class ComponentBuilderFactory implements VoucherComponent.Factory {

        @Override
        public VoucherComponent create(VoucherDependencies dependencies) {
            // Null dependencies are rejected before construction, so initialize never receives
            // null.
            Preconditions.checkNotNull(dependencies);
            return new VoucherComponentImpl(dependencies);
        }
    }
}
