/*
 * Wires the checkout screens' dependencies from a single CheckoutDependencies object. factory
 * returns a CheckoutComponent.Factory whose create rejects null and builds CheckoutComponentImpl.
 * That constructor builds a graph of nested providers, each reading one getter of
 * CheckoutDependencies, and passes them to factories that combine them into use cases and view
 * model factories. The four inject methods then fill fields of the payment web view fragment, the
 * Ooredoo dialog and fragment, and the payment type fragment. None of the nested providers caches,
 * so each of their get calls goes back to CheckoutDependencies.
 */
package com.albevo.core.checkout.di;

import com.calleria.store.UserStore;
import com.calleria.wallet.data.ResultHolder;
import com.calleria.wallet.data.WalletInteractor;
import com.calleria.wallet.data.WalletDataFactory;
import com.obnerel.albevo.core.payment.domain.usecase.PaymentUseCase;
import com.obnerel.albevo.core.payment.domain.usecase.PaymentUseCaseFactory;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.checkout.presentation.ooredooPhoneInput.OoredooPhoneInputDialog;
import com.albevo.core.checkout.presentation.ooredooPhoneInput.OoredooPhoneInputDialogInjector;
import com.albevo.core.checkout.presentation.ooredooPhoneInput.OoredooPhoneInputFragment;
import com.albevo.core.checkout.presentation.ooredooPhoneInput.OoredooPhoneInputFragmentInjector;
import com.albevo.core.checkout.presentation.ooredooPhoneInput.OoredooPhoneInputViewModelFactory;
import com.albevo.core.checkout.presentation.ooredooPhoneInput.OoredooPhoneInputViewModelFactory2;
import com.albevo.core.checkout.presentation.ooredooPhoneInput.OoredooPhoneInputViewModelProviderImpl;
import com.albevo.core.checkout.presentation.payment.PaymentWebViewFragment;
import com.albevo.core.checkout.presentation.payment.PaymentWebViewFragmentInjector;
import com.albevo.core.checkout.presentation.payment_type.SelectPaymentTypeFragment;
import com.albevo.core.checkout.presentation.payment_type.SelectPaymentTypeFragmentInjector;
import com.albevo.core.checkout.presentation.payment_type.SelectPaymentTypeViewModel;
import com.albevo.core.checkout.presentation.payment_type.SelectPaymentTypeViewModelFactory;
import com.albevo.core.credit_card.domain.usecase.CreditCardUseCase;
import com.albevo.core.credit_card.domain.usecase.CreditCardUseCaseFactory;
import com.albevo.core.google_pay.GooglePayClient;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import payment3.PaymentTypeService;
import app.creditcard2.AppSettings;
import app.wallet.repository.WalletRepository;

/**
 * The private constructor keeps this holder from being instantiated, so factory is the only way to
 * reach the component.
 */
public final class DaggerCheckoutComponent {

    private DaggerCheckoutComponent() {
    }

    /**
     * Each call returns a new, stateless ComponentBuilderFactory.
     */
    public static CheckoutComponent.Factory factory() {
        return new ComponentBuilderFactory();
    }

    /**
     * Holds the dependencies and the provider graph, both built once in the constructor. Later
     * inject calls only read these fields.
     */
    private static final class CheckoutComponentImpl implements CheckoutComponent {

        private final CheckoutComponentImpl self = this;
        /**
         * Kept beyond initialize because bindPaymentWebView reads getStore and getFeatureToggles
         * from it directly rather than through the providers.
         */
        private final CheckoutDependencies dependencies;
        /**
         * These provider fields are not final and are assigned only in initialize, so they hold
         * null until the constructor has run it.
         */
        private Provider<PaymentTypeService> paymentTypeServiceProvider;
        private Provider<GooglePayClient> googlePayClientProvider;
        private Provider<PaymentUseCase> paymentUseCaseProvider;
        private Provider<WalletRepository> walletRepositoryProvider;
        private Provider<WalletInteractor> walletInteractorProvider;
        private Provider<ResultHolder> resultHolderProvider;
        private Provider<AppSettings> appSettingsProvider;
        private Provider<CreditCardUseCase> creditCardUseCaseProvider;
        private Provider<UserStore> userStoreProvider;
        private Provider<AnalyticsSender> analyticsSenderProvider;
        private Provider<FeatureManager> featureManagerProvider;
        private Provider<SelectPaymentTypeViewModel> selectPaymentTypeViewModelProvider;
        /**
         * Unlike its neighbours this holds a factory object rather than a Provider, and
         * ooredooPhoneViewModelProvider is built on top of it.
         */
        private OoredooPhoneInputViewModelFactory2 ooredooPhoneModule;
        private Provider<OoredooPhoneInputViewModelFactory> ooredooPhoneViewModelProvider;

        /**
         * The field is stored before initialize runs, although initialize works from its
         * parameter.
         */
        private CheckoutComponentImpl(CheckoutDependencies dependencies) {
            this.dependencies = dependencies;
            initialize(dependencies);
        }

        /**
         * Order matters because each create call receives the current value of the fields passed
         * to it, and a field not yet assigned would be passed as null. For example,
         * paymentUseCaseProvider needs paymentTypeServiceProvider and googlePayClientProvider,
         * which are set on the two lines before it.
         */
        private void initialize(CheckoutDependencies dependencies) {
            this.paymentTypeServiceProvider = new ConfigProvider(dependencies);
            this.googlePayClientProvider = new GooglePayProvider(dependencies);
            this.paymentUseCaseProvider = PaymentUseCaseFactory.create(paymentTypeServiceProvider, googlePayClientProvider);
            this.walletRepositoryProvider = new WalletProvider(dependencies);
            this.walletInteractorProvider = WalletDataFactory.create(walletRepositoryProvider);
            // The ResultHolder comes from getWalletDataSource, which differs from the
            // WalletRepository above despite the similar names.
            this.resultHolderProvider = new WalletDataProvider(dependencies);
            // AppSettings is read through getCoreComponent and is used only by the credit card use
            // case below.
            this.appSettingsProvider = new PaymentDataProvider(dependencies);
            this.creditCardUseCaseProvider = CreditCardUseCaseFactory.create(appSettingsProvider);
            this.userStoreProvider = new StoreProvider(dependencies);
            this.analyticsSenderProvider = new AnalyticsProvider2(dependencies);
            this.featureManagerProvider = new FeatureToggleProvider(dependencies);
            // All seven providers must already be assigned at this point, since this call consumes
            // every one built above it.
            this.selectPaymentTypeViewModelProvider = SelectPaymentTypeViewModelFactory.create(paymentUseCaseProvider, walletInteractorProvider, resultHolderProvider, creditCardUseCaseProvider, userStoreProvider, analyticsSenderProvider, featureManagerProvider);
            // The Ooredoo view model factory uses only the user store, so it must come after
            // userStoreProvider is set.
            this.ooredooPhoneModule = OoredooPhoneInputViewModelFactory2.create(userStoreProvider);
            // The Ooredoo dialog and fragment both draw their view model from this provider.
            this.ooredooPhoneViewModelProvider = OoredooPhoneInputViewModelProviderImpl.create(ooredooPhoneModule);
        }

        /**
         * Each inject method delegates to a private bind method that sets fields on the given
         * object and returns it. The returned object is not used here.
         */
        @Override
        public void injectPaymentWebViewFragment(PaymentWebViewFragment fragment) {
            bindPaymentWebView(fragment);
        }

        @Override
        public void injectOoredooPhoneInputDialog(OoredooPhoneInputDialog dialog) {
            bindOoredooDialog(dialog);
        }

        @Override
        public void injectOoredooPhoneInputFragment(OoredooPhoneInputFragment fragment) {
            bindOoredooFragment(fragment);
        }

        @Override
        public void injectSelectPaymentTypeFragment(SelectPaymentTypeFragment fragment) {
            bindSelectPaymentType(fragment);
        }

        private PaymentWebViewFragment bindPaymentWebView(PaymentWebViewFragment fragment) {
            // Both values are read from dependencies at injection time, and the store is assigned
            // first. If getFeatureToggles returns null, checkNotNullFromComponent throws after the
            // store field has already been set.
            PaymentWebViewFragmentInjector.injectStore(fragment, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
            PaymentWebViewFragmentInjector.injectFeatureToggle(fragment, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
            return fragment;
        }

        private OoredooPhoneInputDialog bindOoredooDialog(OoredooPhoneInputDialog dialog) {
            // get is called once per injection, so each dialog receives whatever the provider
            // yields at that moment.
            OoredooPhoneInputDialogInjector.injectViewModel(dialog, ooredooPhoneViewModelProvider.get());
            return dialog;
        }

        private OoredooPhoneInputFragment bindOoredooFragment(OoredooPhoneInputFragment fragment) {
            // Same source as the dialog, and each fragment injection makes its own get call.
            OoredooPhoneInputFragmentInjector.injectViewModel(fragment, ooredooPhoneViewModelProvider.get());
            return fragment;
        }

        private SelectPaymentTypeFragment bindSelectPaymentType(SelectPaymentTypeFragment fragment) {
            // Passes the provider itself instead of calling get, so no SelectPaymentTypeViewModel
            // is built during injection.
            SelectPaymentTypeFragmentInjector.injectViewModel(fragment, selectPaymentTypeViewModelProvider);
            return fragment;
        }

        /**
         * Each nested provider follows one pattern. It keeps the dependencies object, and on every
         * get it calls one getter and passes the result through checkNotNullFromComponent, which
         * throws if the getter returned null.
         */
        private static final class ConfigProvider implements Provider<PaymentTypeService> {

            private final CheckoutDependencies dependencies;

            ConfigProvider(CheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public PaymentTypeService get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getPaymentTypeService());
            }
        }

        private static final class GooglePayProvider implements Provider<GooglePayClient> {

            private final CheckoutDependencies dependencies;

            GooglePayProvider(CheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GooglePayClient get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getGooglePayClient());
            }
        }

        private static final class WalletProvider implements Provider<WalletRepository> {

            private final CheckoutDependencies dependencies;

            WalletProvider(CheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public WalletRepository get() {
                // getWalletSource supplies the WalletRepository type; do not swap it with
                // getWalletDataSource below.
                return Preconditions.checkNotNullFromComponent(dependencies.getWalletSource());
            }
        }

        private static final class WalletDataProvider implements Provider<ResultHolder> {

            private final CheckoutDependencies dependencies;

            WalletDataProvider(CheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ResultHolder get() {
                // getWalletDataSource supplies a ResultHolder, not a WalletRepository.
                return Preconditions.checkNotNullFromComponent(dependencies.getWalletDataSource());
            }
        }

        /**
         * Supplies AppSettings from getCoreComponent.
         */
        private static final class PaymentDataProvider implements Provider<AppSettings> {

            private final CheckoutDependencies dependencies;

            PaymentDataProvider(CheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AppSettings get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCoreComponent());
            }
        }

        /**
         * Reads the same getStore that bindPaymentWebView calls directly, so the view models and
         * the web view fragment get their store from one getter.
         */
        private static final class StoreProvider implements Provider<UserStore> {

            private final CheckoutDependencies dependencies;

            StoreProvider(CheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public UserStore get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getStore());
            }
        }

        /**
         * Feeds SelectPaymentTypeViewModel, while bindPaymentWebView calls getFeatureToggles
         * directly instead of using this provider.
         */
        private static final class FeatureToggleProvider implements Provider<FeatureManager> {

            private final CheckoutDependencies dependencies;

            FeatureToggleProvider(CheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FeatureManager get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles());
            }
        }

        /**
         * Gives SelectPaymentTypeViewModel its AnalyticsSender from getAnalytics.
         */
        private static final class AnalyticsProvider2 implements Provider<AnalyticsSender> {

            private final CheckoutDependencies dependencies;

            AnalyticsProvider2(CheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnalyticsSender get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
            }
        }
    }

    /**
     * create is the only place that constructs CheckoutComponentImpl.
     */
    private static final class ComponentBuilderFactory implements CheckoutComponent.Factory {

        @Override
        public CheckoutComponent create(CheckoutDependencies dependencies) {
            // Rejecting null here means no component, and none of its providers, is built without
            // dependencies.
            Preconditions.checkNotNull(dependencies);
            return new CheckoutComponentImpl(dependencies);
        }
    }
}
