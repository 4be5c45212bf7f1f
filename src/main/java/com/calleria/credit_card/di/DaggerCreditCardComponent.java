/*
 * Assembles the credit-card dependency graph: factory() returns a builder whose create checks the
 * CreditCardDependencies and builds a component. The component chains three providers at
 * construction: core settings read from the dependencies, then a CreditCardUseCase, then a
 * CardsViewModel. inject hands the view-model provider to a CardsFragment. Nothing is resolved
 * until a provider's get() is called, so the dependencies are read only when a view model is
 * requested.
 */
package com.calleria.credit_card.di;

import app.creditcard2.AppSettings;

import com.calleria.credit_card.presentation.saved.CardsFragment;
import com.calleria.credit_card.presentation.saved.CardsFragmentMembersInjector;
import com.calleria.credit_card.presentation.saved.CardsViewModel;
import com.calleria.credit_card.presentation.saved.CardsViewModelFactory;
import com.albevo.core.credit_card.domain.usecase.CreditCardUseCase;
import com.albevo.core.credit_card.domain.usecase.CreditCardUseCaseFactory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerCreditCardComponent {
    private DaggerCreditCardComponent() {
    }

    public static CreditCardComponent.Factory factory() {
        return new CreditCardComponentBuilderImpl();
    }

    private static final class CreditCardComponentBuilderImpl implements CreditCardComponent.Factory {
        @Override
        public CreditCardComponent create(CreditCardDependencies dependencies) {
            // A null dependencies object is rejected here, before any providers are wired.
            Preconditions.checkNotNull(dependencies);
            return new CreditCardComponentImpl(dependencies);
        }
    }

    private static final class CreditCardComponentImpl implements CreditCardComponent {
        private Provider<AppSettings> apiProvider;
        private Provider<CreditCardUseCase> useCaseProvider;
        private Provider<CardsViewModel> viewModelProvider;

        private final CreditCardComponentImpl self = this;
        private CreditCardComponentImpl(CreditCardDependencies dependencies) {
            initialize(dependencies);
        }

        /**
         * Order matters: each provider is built from the one assigned above it, so reordering
         * these lines would pass a still-null field to the next factory.
         */
        private void initialize(final CreditCardDependencies dependencies) {
            this.apiProvider = new CreditCardApiProvider(dependencies);
            this.useCaseProvider = CreditCardUseCaseFactory.create(apiProvider);
            this.viewModelProvider = CardsViewModelFactory.create(useCaseProvider);
        }

        @Override
        public void inject(CardsFragment fragment) {
            injectFragment(fragment);
        }

        private CardsFragment injectFragment(CardsFragment fragment) {
            // Only the provider is stored on the fragment; no CardsViewModel or use case is built
            // during injection.
            CardsFragmentMembersInjector.injectViewModel(fragment, viewModelProvider);
            return fragment;
        }

        private static final class CreditCardApiProvider implements Provider<AppSettings> {
            private final CreditCardDependencies dependencies;

            CreditCardApiProvider(CreditCardDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AppSettings get() {
                // Reads the core component from the dependencies on every call and throws if it is
                // null, so a missing core component shows up when a view model is requested, not
                // when the component is created.
                return Preconditions.checkNotNullFromComponent(dependencies.getCoreComponent());
            }
        }
    }
}
