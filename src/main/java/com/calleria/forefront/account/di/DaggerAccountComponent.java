/*
 * Builds the account feature's object graph on top of a ForefrontDependencies instance and fills
 * in the injectable members of its fragments and one dialog. factory().create checks the
 * dependencies argument and constructs AccountComponentImpl; its constructor stores the
 * dependencies and runs initialize. initialize wires providers in dependency order: thin providers
 * that read one object from ForefrontDependencies, then use cases built from those, then
 * view-model providers built from the use cases. Each public inject method passes its fragment to
 * an overloaded injectMembers, which hands the fragment a Provider, an object taken from a
 * provider at that moment, or an object read straight from ForefrontDependencies. The SingleCheck
 * and DoubleCheck bindings cache one instance for as long as the component lives.
 */
package com.calleria.forefront.account.di;

import android.content.Context;

import validation.AsyncStringCheck;
import com.calleria.forefront.account.domain.loyalty.usecase.CacheAchievementImageUseCase;
import com.calleria.forefront.account.domain.loyalty.usecase.CacheAchievementImageUseCaseFactory;
import com.calleria.forefront.account.domain.loyalty.usecase.QuestUseCase;
import com.calleria.forefront.account.domain.loyalty.usecase.QuestUseCaseFactory;
import com.calleria.forefront.account.domain.profile.usecase.AccountUseCase;
import com.calleria.forefront.account.domain.profile.usecase.ProfileUseCase;
import com.calleria.forefront.account.domain.profile.usecase.ProfileUseCaseFactory;
import com.calleria.forefront.account.domain.profile.usecase.SubscriptionUseCase;
import com.calleria.forefront.account.domain.profile.usecase.DeleteAccountUseCaseFactory;
import com.calleria.forefront.account.domain.profile.usecase.UpdateStringUseCase;
import com.calleria.forefront.account.domain.profile.usecase.SettingsUseCaseFactory;
import com.calleria.forefront.account.presentation.delete.DeleteAccountFragment;
import com.calleria.forefront.account.presentation.delete.DeleteAccountViewModel;
import com.calleria.forefront.account.presentation.delete.DeleteAccountViewModelFactory;
import com.calleria.forefront.account.presentation.delete.reason.DeleteAccountReasonFragment;
import com.calleria.forefront.account.presentation.delete.reason.DeleteAccountReasonFragment_MembersInjector;
import com.calleria.forefront.account.presentation.edit.NationalityDialog;
import com.calleria.forefront.account.presentation.edit.NationalityDialog_MembersInjector;
import com.calleria.forefront.account.presentation.edit.NationalityViewModelContract;
import com.calleria.forefront.account.presentation.edit.NationalityViewModelFactory;
import com.calleria.forefront.account.presentation.edit.NationalityViewModelProvider;
import com.calleria.forefront.account.presentation.edit.ProfileEditFragment;
import com.calleria.forefront.account.presentation.edit.ProfileEditFragment_MembersInjector;
import com.calleria.forefront.account.presentation.edit.ProfileEditViewModel;
import com.calleria.forefront.account.presentation.edit.ProfileEditViewModelFactory;
import com.calleria.forefront.account.presentation.language.LanguageFragment;
import com.calleria.forefront.account.presentation.language.LanguageFragmentMembersInjector;
import com.calleria.forefront.account.presentation.language.LanguageViewModel;
import com.calleria.forefront.account.presentation.language.LanguageViewModelFactory;
import com.calleria.forefront.account.presentation.loyalty.LoyaltyFragment;
import com.calleria.forefront.account.presentation.loyalty.LoyaltyFragmentMembersInjector;
import com.calleria.forefront.account.presentation.loyalty.LoyaltyViewModel;
import com.calleria.forefront.account.presentation.loyalty.LoyaltyViewModelFactory;
import com.calleria.forefront.account.presentation.loyalty.achievements.all.AllAchievementsFragment;
import com.calleria.forefront.account.presentation.loyalty.achievements.all.AllAchievementsFragmentMembersInjector;
import com.calleria.forefront.account.presentation.loyalty.achievements.all.AllAchievementsViewModel;
import com.calleria.forefront.account.presentation.loyalty.achievements.all.AllAchievementsViewModelFactory;
import com.calleria.forefront.account.presentation.loyalty.achievements.details.AchievementDetailsAssistedFactoryImpl;
import com.calleria.forefront.account.presentation.loyalty.achievements.details.AchievementDetailsFragment;
import com.calleria.forefront.account.presentation.loyalty.achievements.details.AchievementDetailsFragmentMembersInjector;
import com.calleria.forefront.account.presentation.loyalty.achievements.details.AchievementDetailsViewModelCreator;
import com.calleria.forefront.account.presentation.loyalty.achievements.details.AchievementDetailsHost;
import com.calleria.forefront.account.presentation.loyalty.faq.LoyaltyFaqFragment;
import com.calleria.forefront.account.presentation.loyalty.faq.LoyaltyFaqFragmentMembersInjector;
import com.calleria.forefront.account.presentation.loyalty.faq.LoyaltyFaqViewModel;
import com.calleria.forefront.account.presentation.loyalty.faq.LoyaltyFaqViewModelFactory;
import com.calleria.forefront.account.presentation.loyalty.onboarding.LoyaltyOnboardingFragment;
import com.calleria.forefront.account.presentation.loyalty.onboarding.LoyaltyOnboardingFragmentMembersInjector;
import com.calleria.forefront.account.presentation.loyalty.onboarding.LoyaltyOnboardingViewModel;
import com.calleria.forefront.account.presentation.loyalty.onboarding.LoyaltyOnboardingViewModelFactory;
import com.calleria.forefront.account.presentation.loyalty.picks.PicksForYouFragment;
import com.calleria.forefront.account.presentation.loyalty.picks.PicksForYouFragmentMembersInjector;
import com.calleria.forefront.account.presentation.loyalty.points.PointsHistoryFragment;
import com.calleria.forefront.account.presentation.loyalty.points.PointsHistoryFragmentMembersInjector;
import com.calleria.forefront.account.presentation.loyalty.points.PointsHistoryUseCaseFactory;
import com.calleria.forefront.account.presentation.loyalty.points.PointsHistoryViewModelFactoryImpl;
import com.calleria.forefront.account.presentation.loyalty.points.PointsHistoryViewModelOwner;
import com.calleria.forefront.account.presentation.loyalty.points.PointsHistoryViewModelProvider;
import com.calleria.forefront.account.presentation.loyalty.quest.details.QuestDetailsFragment;
import com.calleria.forefront.account.presentation.loyalty.quest.details.QuestDetailsFragmentMembersInjector;
import com.calleria.forefront.account.presentation.loyalty.quest.reward.QuestRewardFragment;
import com.calleria.forefront.account.presentation.loyalty.quest.reward.QuestRewardFragmentMembersInjector;
import com.calleria.forefront.account.presentation.loyalty.quest.reward.ViewModelFactory;
import com.calleria.forefront.account.presentation.loyalty.quest.reward.QuestRewardViewModelFactoryImpl;
import com.calleria.forefront.account.presentation.loyalty.quest.reward.QuestRewardViewModelProvider;
import com.calleria.forefront.account.presentation.loyalty.redemption.RedemptionCenterFragment;
import com.calleria.forefront.account.presentation.loyalty.redemption.RedemptionCenterFragmentMembersInjector;
import com.calleria.forefront.account.presentation.loyalty.redemption.RedemptionCenterViewModelFactory;
import com.calleria.forefront.account.presentation.loyalty.redemption.RedemptionCenterViewModelFactoryImpl;
import com.calleria.forefront.account.presentation.loyalty.redemption.RedemptionCenterViewModelProvider;
import com.calleria.forefront.account.presentation.loyalty.redemption.product.RedemptionCenterProductFragment;
import com.calleria.forefront.account.presentation.loyalty.redemption.product.RedemptionCenterProductFragmentMembersInjector;
import com.calleria.forefront.account.presentation.loyalty.redemption.product.RedemptionCenterProductViewModelFactoryImpl;
import com.calleria.forefront.account.presentation.loyalty.redemption.product.RedemptionCenterProductViewModelProvider;
import com.calleria.forefront.account.presentation.loyalty.redemption.product.RedemptionProductComponent;
import com.calleria.forefront.account.presentation.loyalty.redemption.redeem.RedeemVoucherFragment;
import com.calleria.forefront.account.presentation.loyalty.redemption.redeem.RedeemVoucherFragmentMembersInjector;
import com.calleria.forefront.account.presentation.loyalty.redemption.redeem.RedeemVoucherViewModelContract;
import com.calleria.forefront.account.presentation.loyalty.redemption.redeem.RedeemVoucherViewModelFactoryImpl;
import com.calleria.forefront.account.presentation.loyalty.redemption.redeem.RedeemVoucherViewModelProvider;
import com.calleria.forefront.account.presentation.loyalty.vouchers.AvailableVouchersFragment;
import com.calleria.forefront.account.presentation.loyalty.vouchers.AvailableVouchersFragmentMembersInjector;
import com.calleria.forefront.account.presentation.main.AccountFragment;
import com.calleria.forefront.account.presentation.main.AccountFragmentMembersInjector;
import com.calleria.forefront.account.presentation.main.AccountViewModel;
import com.calleria.forefront.account.presentation.main.AccountViewModelProvider;
import com.calleria.forefront.account.presentation.paymentMethods.AccountChoosePaymentFragment;
import com.calleria.forefront.account.presentation.paymentMethods.AccountChoosePaymentFragmentMembersInjector;
import com.calleria.forefront.account.presentation.paymentMethods.WalletPaymentTypesViewModel;
import com.calleria.forefront.account.presentation.paymentMethods.WalletPaymentTypesViewModelFactory;
import com.calleria.forefront.account.presentation.subscription.SubscriptionFragment;
import com.calleria.forefront.account.presentation.subscription.SubscriptionFragmentMembersInjector;
import com.calleria.forefront.account.presentation.subscription.SubscriptionViewModel;
import com.calleria.forefront.account.presentation.subscription.SubscriptionViewModelFactory;
import com.calleria.forefront.account.presentation.wallet.WalletFragment;
import com.calleria.forefront.account.presentation.wallet.WalletFragmentMembersInjector;
import com.calleria.forefront.account.presentation.wallet.WalletViewModel;
import com.calleria.forefront.account.presentation.wallet.WalletViewModelFactory;
import com.calleria.forefront.account.presentation.wallet.gift.WalletGiftFragment;
import com.calleria.forefront.account.presentation.wallet.gift.WalletGiftFragmentMembersInjector;
import com.calleria.forefront.account.presentation.wallet.gift.WalletGiftViewModel;
import com.calleria.forefront.account.presentation.wallet.gift.WalletGiftViewModelFactory;
import com.calleria.forefront.account.presentation.wallet.history.WalletHistoryFragment;
import com.calleria.forefront.account.presentation.wallet.history.WalletHistoryFragmentMembersInjector;
import com.calleria.forefront.account.presentation.wallet.history.WalletHistoryViewModel;
import com.calleria.forefront.account.presentation.wallet.history.WalletHistoryViewModelFactory;
import com.calleria.forefront.account.presentation.wallet.top_up.WalletTopUpFragment;
import com.calleria.forefront.account.presentation.wallet.top_up.WalletTopUpFragmentMembersInjector;
import com.calleria.forefront.account.presentation.wallet.top_up.WalletTopUpViewModel;
import com.calleria.forefront.account.presentation.wallet.top_up.WalletTopUpViewModelFactory;
import com.calleria.forefront.account.presentation.wallet_v2.WalletContainerFragment;
import com.calleria.forefront.account.presentation.wallet_v2.WalletFragmentV2;
import com.calleria.forefront.account.presentation.wallet_v2.WalletFragmentV2MembersInjector;
import com.calleria.forefront.account.presentation.wallet_v2.WalletViewModelV2;
import com.calleria.forefront.account.presentation.wallet_v2.WalletViewModelV2Factory;
import com.calleria.forefront.account.presentation.wallet_v2.top_up.TopUpEvent;
import com.calleria.forefront.account.presentation.wallet_v2.top_up.WalletTopUpFragmentV2;
import com.calleria.forefront.account.presentation.wallet_v2.top_up.WalletTopUpFragmentV2MembersInjector;
import com.calleria.forefront.account.presentation.wallet_v2.top_up.WalletTopUpViewModelV2;
import com.calleria.forefront.account.presentation.wallet_v2.top_up.WalletTopUpViewModelV2Factory;
import com.calleria.forefront.account.presentation.wallet_v2.transfer.WalletTransferFragment;
import com.calleria.forefront.account.presentation.wallet_v2.transfer.WalletTransferFragmentMembersInjector;
import com.calleria.forefront.account.presentation.wallet_v2.transfer.WalletTransferViewModel;
import com.calleria.forefront.account.presentation.wallet_v2.transfer.WalletTransferViewModelFactory;
import com.calleria.forefront.account.presentation.web_view.ProfileWebViewFragment;
import com.calleria.forefront.account.presentation.web_view.ProfileWebViewFragmentMembersInjector;
import com.calleria.forefront.account.presentation.web_view.ProfileWebViewHostFragment;
import com.calleria.forefront.account.presentation.web_view.ProfileWebViewHostFragmentMembersInjector;
import com.calleria.forefront.di.ForefrontDependencies;
import com.calleria.forefront.homepage.domain.usecase.HomepageUseCase;
import com.calleria.forefront.homepage.domain.usecase.HomepageUseCase_Factory;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.calleria.wallet.data.WalletInteractor;
import com.calleria.wallet.data.WalletDataFactory;
import app.wallet.repository.WalletRepository;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.checkout.domain.usecase.CheckoutUseCase;
import com.albevo.core.checkout.domain.usecase.CheckoutUseCaseFactory;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase;
import com.albevo.order.domain.usecase.OrdersUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.home.HomeDataSource;
import location.LocationRepository;
import selbera.AchievementsUseCase;
import selbera.QuestRewardUseCase;
import selbera.RedemptionCenterUseCase;
import selbera.SelbeRaUseCase;
import data.merchant.CommerceRepository;
import app.quest2.QuestRepository;
import strings.StringProvider;
import domain.ProfileRepository;
import repository.AccountRepository;
import voucher2.VoucherFetcher;
import com.calleria.wallet.data.WalletApi;
import com.calleria.wallet.data.ResultHolder;
import app.provider2.ConfigFactory;

/**
 * Holds only the static entry point and its nested types. The private constructor keeps the class
 * itself from being instantiated, so all state lives in the AccountComponentImpl that each
 * factory().create call produces.
 */
public final class DaggerAccountComponent {
    private DaggerAccountComponent() {}

    /**
     * Returns a new stateless AccountComponentFactory on every call, so callers may keep one or
     * ask again. Each create on it builds a separate graph, and the cached bindings inside one
     * graph are not shared with another.
     */
    public static com.calleria.forefront.account.di.AccountComponent.Factory factory() {
        return new AccountComponentFactory();
    }

    /**
     * Sole AccountComponent.Factory implementation in this file. create pairs the caller's
     * ForefrontDependencies with a fresh AccountModule2, so module-backed bindings from one
     * component never leak into another.
     */
    private static final class AccountComponentFactory implements com.calleria.forefront.account.di.AccountComponent.Factory {
        @Override
        public com.calleria.forefront.account.di.AccountComponent create(ForefrontDependencies appComponent) {
            // Throws NullPointerException for a null appComponent before any provider exists,
            // instead of letting some later get() fail far from the cause.
            Preconditions.checkNotNull(appComponent);
            // A fresh AccountModule2 is built on each call and handed to initialize, which passes
            // it to the six module-backed factories: OrderUseCaseFactory, WalletUseCaseFactory,
            // PaymentUseCaseFactory, CardUseCaseFactory, AddressUseCaseFactory and
            // WalletTopUpNavigatorFactory.
            return new AccountComponentImpl(new com.calleria.forefront.account.di.AccountModule2(), appComponent);
        }
    }

    /**
     * The provider fields are non-final and are filled once, by initialize, during construction;
     * afterwards the inject methods only read them. A provider here either reads through to
     * ForefrontDependencies on each get() or combines other providers through a factory's create
     * method.
     */
    private static final class AccountComponentImpl implements com.calleria.forefront.account.di.AccountComponent {
        private Provider<RamadanTimerUseCase> ramadanTimerUseCaseProvider;

        private Provider<LanguageViewModel> languageViewModelProvider;

        private Provider<WalletTopUpViewModelV2> walletTopUpViewModelV2Provider;

        private Provider<WalletViewModelV2> walletViewModelV2Provider;

        private Provider<WalletTransferViewModel> walletTransferViewModelProvider;

        private Provider<Context> contextProvider;

        /**
         * Typed AsyncStringCheck despite its name. CheckoutRepositoryProvider fills it from
         * getAsyncStringCheck, and its only consumer is the third argument of
         * CheckoutUseCaseFactory.create.
         */
        private Provider<AsyncStringCheck> checkoutRepositoryProvider;

        private Provider<LocationRepository> locationRepositoryProvider;

        private Provider<CheckoutUseCase> checkoutUseCaseProvider;

        /**
         * DoubleCheck wraps this in initialize, so every WalletPaymentTypesViewModel built from
         * one component receives the same NavigationEvents<TopUpEvent> instance.
         */
        private Provider<NavigationEvents<TopUpEvent>> topUpNavigationEventsProvider;

        private Provider<WalletPaymentTypesViewModel> walletPaymentTypesViewModelProvider;

        /**
         * Built by DeleteAccountUseCaseFactory over the AccountRepository provider; its only
         * consumer is subscriptionViewModelProvider.
         */
        private Provider<SubscriptionUseCase> subscriptionUseCaseProvider;

        /**
         * Filled by the nested ColorProvider, which returns getStringProvider from the app graph;
         * only SubscriptionViewModelFactory takes it.
         */
        private Provider<StringProvider> stringProviderProvider;

        private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

        /**
         * Filled by HomeStateProvider from getVoucherFetcher; LoyaltyViewModelFactory is its only
         * consumer.
         */
        private Provider<VoucherFetcher> voucherFetcherProvider;

        private Provider<QuestRepository> questRepositoryProvider;

        private Provider<QuestUseCase> questUseCaseProvider;

        private Provider<SelbeRaUseCase> selbeRaUseCaseProvider;

        private Provider<RedemptionCenterUseCase> redemptionCenterUseCaseProvider;

        private Provider<AchievementsUseCase> achievementsUseCaseProvider;

        private Provider<LoyaltyViewModel> loyaltyViewModelProvider;

        private Provider<QuestRewardUseCase> questRewardUseCaseProvider;

        /**
         * A plain object, not a Provider: it only feeds QuestRewardViewModelFactoryImpl.create,
         * and fragments never see it. The same two-step pattern holds for the nationality, points
         * history, redemption center, redemption product, redeem voucher and achievement details
         * fields, where an inner object is wrapped by a second create call into the Provider that
         * the fragment reads.
         */
        private QuestRewardViewModelProvider questRewardViewModelProvider;

        private Provider<ViewModelFactory> questRewardViewModelFactoryProvider;

        private Provider<LoyaltyOnboardingViewModel> loyaltyOnboardingViewModelProvider;

        private NationalityViewModelFactory nationalityViewModelFactory;

        private Provider<NationalityViewModelContract> nationalityViewModelContractProvider;

        private PointsHistoryViewModelProvider pointsHistoryViewModelProvider;

        private Provider<HomeDataSource> homeDataSourceProvider;

        private Provider<PointsHistoryViewModelOwner> pointsHistoryViewModelOwnerProvider;

        private Provider<CommerceRepository> commerceRepositoryProvider;

        private RedemptionCenterViewModelProvider redemptionCenterViewModelProvider;

        private Provider<AnalyticsSender> analyticsSenderProvider;

        private Provider<RedemptionCenterViewModelFactory> redemptionCenterViewModelFactoryProvider;

        private Provider<FeatureManager> featureManagerProvider;

        private RedemptionCenterProductViewModelProvider redemptionCenterProductViewModelProvider;

        private Provider<HomepageUseCase> homepageUseCaseProvider;

        private Provider<RedemptionProductComponent> redemptionProductComponentProvider;

        private Provider<ProfileRepository> profileRepositoryProvider;

        private RedeemVoucherViewModelProvider redeemVoucherViewModelProvider;

        private Provider<UserStore> userStoreProvider;

        private Provider<RedeemVoucherViewModelContract> redeemVoucherViewModelContractProvider;

        /**
         * Built from the profile repository and user store by ProfileUseCaseFactory. It is a
         * different binding from accountUseCaseProvider below, which comes straight from the app
         * graph.
         */
        private Provider<ProfileUseCase> profileUseCaseProvider;

        private Provider<LoyaltyFaqViewModel> loyaltyFaqViewModelProvider;

        /**
         * Filled by the nested ProfileUseCaseProvider, which returns getProfileUseCase typed as
         * AccountUseCase; the account view model and the delete-account view model take it.
         */
        private Provider<AccountUseCase> accountUseCaseProvider;

        private Provider<AllAchievementsViewModel> allAchievementsViewModelProvider;

        private Provider<OrdersUseCase> ordersUseCaseProvider;

        private Provider<CacheAchievementImageUseCase> cacheAchievementImageUseCaseProvider;

        /**
         * Read from getKmmUseCaseProvider on every get(). The five SingleCheck bindings below
         * (order, SelbeRa, redemption center, achievements, quest reward) each reach it through an
         * AccountModule2 factory.
         */
        private Provider<KMMUseCaseProvider> kmmUseCaseProvider;

        private AchievementDetailsViewModelCreator achievementDetailsViewModelCreator;

        /**
         * Cached by SingleCheck: the first get() builds the OrderUseCase through
         * OrderUseCaseFactory and the module, and later calls return that instance.
         */
        private Provider<OrderUseCase> orderUseCaseProvider;

        /**
         * Named as a factory provider but typed AchievementDetailsHost; AchievementDetailsFragment
         * receives one object from it through get() at injection time.
         */
        private Provider<AchievementDetailsHost> achievementDetailsViewModelFactoryProvider;

        private Provider<AccountViewModel> accountViewModelProvider;

        private Provider<ProfileEditViewModel> profileEditViewModelProvider;

        private Provider<DeleteAccountViewModel> deleteAccountViewModelProvider;

        private Provider<WalletApi> walletApiProvider;

        private Provider<WalletInteractor> walletInteractorProvider;

        private Provider<WalletRepository> walletRepositoryProvider;

        private Provider<ResultHolder> resultHolderProvider;

        private Provider<WalletViewModel> walletViewModelProvider;

        private Provider<WalletTopUpViewModel> walletTopUpViewModelProvider;

        private Provider<WalletGiftViewModel> walletGiftViewModelProvider;

        private Provider<WalletHistoryViewModel> walletHistoryViewModelProvider;

        /**
         * Typed AccountRepository and read from getSettingsRepository; both
         * updateStringUseCaseProvider and subscriptionUseCaseProvider are built on it.
         */
        private Provider<AccountRepository> settingsRepositoryProvider;

        /**
         * Produced by SettingsUseCaseFactory; LanguageViewModelFactory is its only consumer.
         */
        private Provider<UpdateStringUseCase> updateStringUseCaseProvider;

        private final AccountComponentImpl self = this;

        /**
         * Kept so the injectMembers methods can read app-level objects at injection time.
         * initialize uses its parameter of the same name, and each nested provider holds its own
         * reference.
         */
        private final ForefrontDependencies appComponent;

        /**
         * Each create call receives the current value of the provider fields passed to it, so a
         * provider must be assigned on an earlier line than any create that takes it. Moving the
         * homeDataSourceProvider assignment below the HomepageUseCase_Factory.create call, for
         * example, would hand null to that factory. initialize itself calls get() on no provider;
         * the read-through providers consult the app graph only when something later calls get().
         */
        private void initialize(final com.calleria.forefront.account.di.AccountModule2 accountModule,
                                final ForefrontDependencies appComponent) {
            this.homeDataSourceProvider = new HomeDataSourceProvider(appComponent);
            this.commerceRepositoryProvider = new CommerceRepositoryProvider(appComponent);
            this.analyticsSenderProvider = new AnalyticsProvider2(appComponent);
            this.featureManagerProvider = new FeatureToggleProvider(appComponent);
            // HomepageUseCase combines four read-through providers assigned just above, and only
            // accountViewModelProvider consumes it.
            this.homepageUseCaseProvider = HomepageUseCase_Factory.create(homeDataSourceProvider, commerceRepositoryProvider, analyticsSenderProvider, featureManagerProvider);
            this.profileRepositoryProvider = new ProfileRepositoryProvider(appComponent);
            this.userStoreProvider = new StoreProvider(appComponent);
            // This ProfileUseCase provider feeds four view models: account, profile edit, loyalty
            // onboarding and nationality.
            this.profileUseCaseProvider = ProfileUseCaseFactory.create(profileRepositoryProvider, userStoreProvider);
            this.accountUseCaseProvider = new ProfileUseCaseProvider(appComponent);
            this.ordersUseCaseProvider = new OrdersUseCaseProvider(appComponent);
            this.kmmUseCaseProvider = new KmmUseCaseProviderFactory(appComponent);
            // SingleCheck keeps the first result and drops its reference to the inner factory
            // afterwards. If threads race on the first get(), the inner factory can run more than
            // once. The cached instance lives as long as this component.
            this.orderUseCaseProvider = dagger.internal.SingleCheck.provider(com.calleria.forefront.account.di.OrderUseCaseFactory.create(accountModule, kmmUseCaseProvider));
            // AccountViewModel takes seven providers, including both the app-level OrdersUseCase
            // and the module-built, cached OrderUseCase; these are different types from different
            // sources.
            this.accountViewModelProvider = AccountViewModelProvider.create(homepageUseCaseProvider, profileUseCaseProvider, accountUseCaseProvider, userStoreProvider, ordersUseCaseProvider, orderUseCaseProvider, featureManagerProvider);
            this.profileEditViewModelProvider = ProfileEditViewModelFactory.create(profileUseCaseProvider, userStoreProvider, analyticsSenderProvider, featureManagerProvider);
            this.deleteAccountViewModelProvider = DeleteAccountViewModelFactory.create(accountUseCaseProvider, analyticsSenderProvider, userStoreProvider);
            this.walletApiProvider = new WalletApiProvider(appComponent);
            // WalletDataProvider has no cache, so each get() returns whatever the app graph's
            // getWalletRepository gives at that moment.
            this.walletRepositoryProvider = new WalletDataProvider(appComponent);
            // One WalletInteractor provider feeds every wallet view model below, both the older
            // screens and the V2 screens. Its WalletRepository comes from the app graph.
            this.walletInteractorProvider = WalletDataFactory.create(walletRepositoryProvider);
            // The wallet view models post the balance into the app's shared ResultHolder.
            this.resultHolderProvider = new ResultHolderProvider(appComponent);
            this.walletViewModelProvider = WalletViewModelFactory.create(walletInteractorProvider, resultHolderProvider);
            this.walletTopUpViewModelProvider = WalletTopUpViewModelFactory.create(walletInteractorProvider, resultHolderProvider);
            this.walletGiftViewModelProvider = WalletGiftViewModelFactory.create(walletInteractorProvider, resultHolderProvider, analyticsSenderProvider);
            // The history view model takes only the interactor; the other three older wallet view
            // models also take the ResultHolder, and the gift one also takes analytics.
            this.walletHistoryViewModelProvider = WalletHistoryViewModelFactory.create(walletInteractorProvider);
            this.settingsRepositoryProvider = new SettingsRepositoryProvider(appComponent);
            // A factory named for settings yields the UpdateStringUseCase, built over the
            // AccountRepository provider.
            this.updateStringUseCaseProvider = SettingsUseCaseFactory.create(settingsRepositoryProvider);
            this.ramadanTimerUseCaseProvider = new RamadanTimerUseCaseProvider(appComponent);
            // The language view model combines the string update use case, the user store and the
            // Ramadan timer use case read from the app graph.
            this.languageViewModelProvider = LanguageViewModelFactory.create(updateStringUseCaseProvider, userStoreProvider, ramadanTimerUseCaseProvider);
            this.walletTopUpViewModelV2Provider = WalletTopUpViewModelV2Factory.create(walletInteractorProvider, resultHolderProvider, analyticsSenderProvider);
            // ConfigFactory.create() is evaluated once, here during initialize, so every
            // WalletViewModelV2 from this component receives what that single call returned. No
            // ResultHolder is passed to this view model.
            this.walletViewModelV2Provider = WalletViewModelV2Factory.create(walletInteractorProvider, ConfigFactory.create());
            // Of the wallet_v2 view models, only transfer also takes the user store; top-up V2
            // takes the interactor, ResultHolder and analytics.
            this.walletTransferViewModelProvider = WalletTransferViewModelFactory.create(walletInteractorProvider, resultHolderProvider, userStoreProvider, analyticsSenderProvider);
            this.contextProvider = new ContextProvider(appComponent);
            this.checkoutRepositoryProvider = new CheckoutRepositoryProvider(appComponent);
            this.locationRepositoryProvider = new LocationProvider(appComponent);
            // CheckoutUseCase is assembled from context, user store, the AsyncStringCheck-typed
            // provider and location; only the payment types view model uses it.
            this.checkoutUseCaseProvider = CheckoutUseCaseFactory.create(contextProvider, userStoreProvider, checkoutRepositoryProvider, locationRepositoryProvider);
            // DoubleCheck memoizes with locking, so even under concurrent first access one
            // NavigationEvents<TopUpEvent> instance exists per component.
            this.topUpNavigationEventsProvider = dagger.internal.DoubleCheck.provider(com.calleria.forefront.account.di.WalletTopUpNavigatorFactory.create(accountModule));
            // Payment types view model takes six providers; the shared top-up navigation events
            // are the only cached input among them.
            this.walletPaymentTypesViewModelProvider = WalletPaymentTypesViewModelFactory.create(walletInteractorProvider, featureManagerProvider, analyticsSenderProvider, checkoutUseCaseProvider, userStoreProvider, topUpNavigationEventsProvider);
            this.subscriptionUseCaseProvider = DeleteAccountUseCaseFactory.create(settingsRepositoryProvider);
            this.stringProviderProvider = new ColorProvider(appComponent);
            this.subscriptionViewModelProvider = SubscriptionViewModelFactory.create(subscriptionUseCaseProvider, stringProviderProvider, analyticsSenderProvider);
            this.voucherFetcherProvider = new HomeStateProvider(appComponent);
            this.questRepositoryProvider = new QuestRepositoryProvider(appComponent);
            this.questUseCaseProvider = QuestUseCaseFactory.create(questRepositoryProvider);
            // Factory names here do not match their outputs: WalletUseCaseFactory yields
            // SelbeRaUseCase, PaymentUseCaseFactory yields RedemptionCenterUseCase,
            // CardUseCaseFactory yields AchievementsUseCase. Each is SingleCheck-cached, so the
            // cached SelbeRaUseCase is shared by the loyalty, points history, redemption center
            // and FAQ view models.
            this.selbeRaUseCaseProvider = dagger.internal.SingleCheck.provider(com.calleria.forefront.account.di.WalletUseCaseFactory.create(accountModule, kmmUseCaseProvider));
            // The cached RedemptionCenterUseCase goes to the loyalty, redemption center and redeem
            // voucher view models.
            this.redemptionCenterUseCaseProvider = dagger.internal.SingleCheck.provider(com.calleria.forefront.account.di.PaymentUseCaseFactory.create(accountModule, kmmUseCaseProvider));
            // The cached AchievementsUseCase goes to the loyalty, all-achievements and
            // achievement-details view models.
            this.achievementsUseCaseProvider = dagger.internal.SingleCheck.provider(com.calleria.forefront.account.di.CardUseCaseFactory.create(accountModule, kmmUseCaseProvider));
            // LoyaltyViewModel takes eight providers, and it is the only consumer of the voucher
            // fetcher and the QuestUseCase provider.
            this.loyaltyViewModelProvider = LoyaltyViewModelFactory.create(userStoreProvider, analyticsSenderProvider, featureManagerProvider, voucherFetcherProvider, questUseCaseProvider, selbeRaUseCaseProvider, redemptionCenterUseCaseProvider, achievementsUseCaseProvider);
            // AddressUseCaseFactory yields the QuestRewardUseCase, cached per component by
            // SingleCheck; the quest reward view model provider is its only consumer.
            this.questRewardUseCaseProvider = dagger.internal.SingleCheck.provider(com.calleria.forefront.account.di.AddressUseCaseFactory.create(accountModule, kmmUseCaseProvider));
            this.questRewardViewModelProvider = QuestRewardViewModelProvider.create(analyticsSenderProvider, questRewardUseCaseProvider);
            // Wraps the inner provider object into a Provider<ViewModelFactory>;
            // QuestRewardFragment takes one ViewModelFactory from it at injection.
            this.questRewardViewModelFactoryProvider = QuestRewardViewModelFactoryImpl.create(questRewardViewModelProvider);
            this.loyaltyOnboardingViewModelProvider = LoyaltyOnboardingViewModelFactory.create(userStoreProvider, profileUseCaseProvider, featureManagerProvider);
            this.nationalityViewModelFactory = NationalityViewModelFactory.create(profileUseCaseProvider);
            // Second step of the nationality chain: the NationalityViewModelFactory built from the
            // ProfileUseCase provider is wrapped into a Provider<NationalityViewModelContract>.
            this.nationalityViewModelContractProvider = NationalityViewModelProvider.create(nationalityViewModelFactory);
            // PointsHistoryUseCaseFactory.getInstance() takes no dependencies; the resulting
            // provider object is wrapped on the next line into the
            // Provider<PointsHistoryViewModelOwner> that PointsHistoryFragment reads.
            this.pointsHistoryViewModelProvider = PointsHistoryViewModelProvider.create(selbeRaUseCaseProvider, PointsHistoryUseCaseFactory.getInstance(), analyticsSenderProvider);
            this.pointsHistoryViewModelOwnerProvider = PointsHistoryViewModelFactoryImpl.create(pointsHistoryViewModelProvider);
            this.redemptionCenterViewModelProvider = RedemptionCenterViewModelProvider.create(redemptionCenterUseCaseProvider, selbeRaUseCaseProvider, analyticsSenderProvider);
            this.redemptionCenterViewModelFactoryProvider = RedemptionCenterViewModelFactoryImpl.create(redemptionCenterViewModelProvider);
            // The redemption product chain starts from analytics alone, without any use case
            // provider.
            this.redemptionCenterProductViewModelProvider = RedemptionCenterProductViewModelProvider.create(analyticsSenderProvider);
            this.redemptionProductComponentProvider = RedemptionCenterProductViewModelFactoryImpl.create(redemptionCenterProductViewModelProvider);
            this.redeemVoucherViewModelProvider = RedeemVoucherViewModelProvider.create(redemptionCenterUseCaseProvider, analyticsSenderProvider);
            this.redeemVoucherViewModelContractProvider = RedeemVoucherViewModelFactoryImpl.create(redeemVoucherViewModelProvider);
            this.loyaltyFaqViewModelProvider = LoyaltyFaqViewModelFactory.create(analyticsSenderProvider, selbeRaUseCaseProvider);
            this.allAchievementsViewModelProvider = AllAchievementsViewModelFactory.create(analyticsSenderProvider, achievementsUseCaseProvider);
            // The image-caching use case needs only the Context provider.
            this.cacheAchievementImageUseCaseProvider = CacheAchievementImageUseCaseFactory.create(contextProvider);
            this.achievementDetailsViewModelCreator = AchievementDetailsViewModelCreator.create(analyticsSenderProvider, achievementsUseCaseProvider, cacheAchievementImageUseCaseProvider);
            // Wraps the details creator, which combines analytics, the cached achievements use
            // case and the image-caching use case, into the Provider<AchievementDetailsHost> read
            // at fragment injection.
            this.achievementDetailsViewModelFactoryProvider = AchievementDetailsAssistedFactoryImpl.create(achievementDetailsViewModelCreator);
        }

        /**
         * The view-model provider is handed over as a Provider, while feature toggles, Google Pay
         * client and store are read from the app graph now. checkNotNullFromComponent throws
         * NullPointerException when a getter returns null, so injection stops at the first missing
         * object.
         */
        private AccountChoosePaymentFragment injectMembers(AccountChoosePaymentFragment fragment) {
            AccountChoosePaymentFragmentMembersInjector
                    .injectViewModelFactory(fragment, walletPaymentTypesViewModelProvider);
            AccountChoosePaymentFragmentMembersInjector
                    .injectFeatureToggle(fragment, Preconditions.checkNotNullFromComponent(appComponent.getFeatureToggles()));
            AccountChoosePaymentFragmentMembersInjector
                    .injectGooglePay(fragment, Preconditions.checkNotNullFromComponent(appComponent.getGooglePayClient()));
            AccountChoosePaymentFragmentMembersInjector.injectStore(fragment, Preconditions.checkNotNullFromComponent(appComponent.getStore()));
            return fragment;
        }

        /**
         * injectAccountSettings receives getDeliveryServices and injectAppConfig receives
         * getDeliveryFeatureScope; these getter-to-field pairs are set here, so changing what the
         * fragment sees means changing these lines.
         */
        private AccountFragment injectMembers(AccountFragment fragment) {
            AccountFragmentMembersInjector.injectViewModelProvider(fragment, accountViewModelProvider);
            AccountFragmentMembersInjector
                    .injectAccountSettings(fragment, Preconditions.checkNotNullFromComponent(appComponent.getDeliveryServices()));
            AccountFragmentMembersInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            AccountFragmentMembersInjector.injectFeatureToggle(fragment, Preconditions.checkNotNullFromComponent(appComponent.getFeatureToggles()));
            AccountFragmentMembersInjector.injectAppConfig(fragment, Preconditions.checkNotNullFromComponent(appComponent.getDeliveryFeatureScope()));
            return fragment;
        }

        /**
         * get() runs at injection, so the fragment holds one AchievementDetailsHost taken at that
         * moment rather than a provider it can call again.
         */
        private AchievementDetailsFragment injectMembers(AchievementDetailsFragment fragment) {
            AchievementDetailsFragmentMembersInjector
                    .injectAssistedFactory(fragment, achievementDetailsViewModelFactoryProvider.get());
            return fragment;
        }

        /**
         * The Provider itself is handed over, so the fragment decides when to call get(); nothing
         * in this file caches AllAchievementsViewModel, so each get() goes back through its
         * factory.
         */
        private AllAchievementsFragment injectMembers(AllAchievementsFragment fragment) {
            AllAchievementsFragmentMembersInjector
                    .injectViewModelProvider(fragment, allAchievementsViewModelProvider);
            return fragment;
        }

        /**
         * Only the analytics object is set, read from the app graph at injection.
         */
        private AvailableVouchersFragment injectMembers(AvailableVouchersFragment fragment) {
            AvailableVouchersFragmentMembersInjector
                    .injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            return fragment;
        }

        /**
         * The reason fragment receives the delete-account view-model provider, while
         * DeleteAccountFragment itself gets nothing from this component.
         */
        private DeleteAccountReasonFragment injectMembers(DeleteAccountReasonFragment fragment) {
            DeleteAccountReasonFragment_MembersInjector
                    .injectViewModelProvider(fragment, deleteAccountViewModelProvider);
            return fragment;
        }

        /**
         * Store and analytics are read now; the language view model stays behind its provider
         * until the fragment asks.
         */
        private LanguageFragment injectMembers(LanguageFragment fragment) {
            LanguageFragmentMembersInjector.injectStore(fragment, Preconditions.checkNotNullFromComponent(appComponent.getStore()));
            LanguageFragmentMembersInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            LanguageFragmentMembersInjector.injectViewModelProvider(fragment, languageViewModelProvider);
            return fragment;
        }

        /**
         * Only the FAQ view-model provider is set; its view model shares the cached SelbeRaUseCase
         * with other loyalty screens.
         */
        private LoyaltyFaqFragment injectMembers(LoyaltyFaqFragment fragment) {
            LoyaltyFaqFragmentMembersInjector.injectViewModelProvider(fragment, loyaltyFaqViewModelProvider);
            return fragment;
        }

        /**
         * Three app objects read at injection plus the loyalty view-model provider, whose eight
         * inputs are resolved only when the fragment calls get().
         */
        private LoyaltyFragment injectMembers(LoyaltyFragment fragment) {
            LoyaltyFragmentMembersInjector
                    .injectFeatureToggle(fragment, Preconditions.checkNotNullFromComponent(appComponent.getFeatureToggles()));
            LoyaltyFragmentMembersInjector
                    .injectStore(fragment, Preconditions.checkNotNullFromComponent(appComponent.getStore()));
            LoyaltyFragmentMembersInjector
                    .injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            LoyaltyFragmentMembersInjector.injectViewModelProvider(fragment, loyaltyViewModelProvider);
            return fragment;
        }

        /**
         * Onboarding receives its view-model provider and the app analytics object.
         */
        private LoyaltyOnboardingFragment injectMembers(LoyaltyOnboardingFragment fragment) {
            LoyaltyOnboardingFragmentMembersInjector
                    .injectViewModelProvider(fragment, loyaltyOnboardingViewModelProvider);
            LoyaltyOnboardingFragmentMembersInjector
                    .injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            return fragment;
        }

        /**
         * Unlike most fragments here, the dialog receives a NationalityViewModelContract already
         * taken through get() at injection, not a Provider.
         */
        private NationalityDialog injectMembers(NationalityDialog dialog) {
            NationalityDialog_MembersInjector.injectStore(dialog, Preconditions.checkNotNullFromComponent(appComponent.getStore()));
            NationalityDialog_MembersInjector
                    .injectViewModelProvider(dialog, nationalityViewModelContractProvider.get());
            return dialog;
        }

        /**
         * Only analytics is set.
         */
        private PicksForYouFragment injectMembers(PicksForYouFragment fragment) {
            PicksForYouFragmentMembersInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            return fragment;
        }

        /**
         * get() runs at injection, so the fragment holds one PointsHistoryViewModelOwner.
         */
        private PointsHistoryFragment injectMembers(PointsHistoryFragment fragment) {
            PointsHistoryFragmentMembersInjector.injectViewModelFactory(fragment, pointsHistoryViewModelOwnerProvider.get());
            return fragment;
        }

        /**
         * Store, analytics and feature toggles come straight from the app graph; the view model
         * comes through profileEditViewModelProvider.
         */
        private ProfileEditFragment injectMembers(ProfileEditFragment fragment) {
            ProfileEditFragment_MembersInjector
                    .injectStore(fragment, Preconditions.checkNotNullFromComponent(appComponent.getStore()));
            ProfileEditFragment_MembersInjector
                    .injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            ProfileEditFragment_MembersInjector.injectFeatureToggle(fragment,
                    Preconditions.checkNotNullFromComponent(appComponent.getFeatureToggles()));
            ProfileEditFragment_MembersInjector.injectViewModelProvider(fragment, profileEditViewModelProvider);
            return fragment;
        }

        /**
         * Only the store is set.
         */
        private ProfileWebViewFragment injectMembers(ProfileWebViewFragment fragment) {
            ProfileWebViewFragmentMembersInjector.injectStore(fragment, Preconditions.checkNotNullFromComponent(appComponent.getStore()));
            return fragment;
        }

        /**
         * Only analytics is set.
         */
        private ProfileWebViewHostFragment injectMembers(ProfileWebViewHostFragment fragment) {
            ProfileWebViewHostFragmentMembersInjector
                    .injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            return fragment;
        }

        /**
         * Only analytics is set.
         */
        private QuestDetailsFragment injectMembers(QuestDetailsFragment fragment) {
            QuestDetailsFragmentMembersInjector.injectAnalytics(fragment,
                    Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            return fragment;
        }

        /**
         * Takes the ViewModelFactory through get() at injection time, not a Provider.
         */
        private QuestRewardFragment injectMembers(QuestRewardFragment fragment) {
            QuestRewardFragmentMembersInjector
                    .injectViewModelFactory(fragment, questRewardViewModelFactoryProvider.get());
            return fragment;
        }

        /**
         * Takes the RedeemVoucherViewModelContract through get() at injection time.
         */
        private RedeemVoucherFragment injectMembers(RedeemVoucherFragment fragment) {
            RedeemVoucherFragmentMembersInjector
                    .injectViewModelFactory(fragment, redeemVoucherViewModelContractProvider.get());
            return fragment;
        }

        /**
         * Takes the RedemptionCenterViewModelFactory through get() at injection time.
         */
        private RedemptionCenterFragment injectMembers(RedemptionCenterFragment fragment) {
            RedemptionCenterFragmentMembersInjector.injectViewModelFactory(fragment,
                    redemptionCenterViewModelFactoryProvider.get());
            return fragment;
        }

        /**
         * Takes the RedemptionProductComponent through get() at injection time.
         */
        private RedemptionCenterProductFragment injectMembers(RedemptionCenterProductFragment fragment) {
            RedemptionCenterProductFragmentMembersInjector
                    .injectViewModelFactory(fragment, redemptionProductComponentProvider.get());
            return fragment;
        }

        /**
         * Feature toggles and store read now; the subscription view model stays behind its
         * provider.
         */
        private SubscriptionFragment injectMembers(SubscriptionFragment fragment) {
            SubscriptionFragmentMembersInjector.injectFeatureToggle(fragment,
                    Preconditions.checkNotNullFromComponent(appComponent.getFeatureToggles()));
            SubscriptionFragmentMembersInjector
                    .injectStore(fragment, Preconditions.checkNotNullFromComponent(appComponent.getStore()));
            SubscriptionFragmentMembersInjector.injectViewModelFactory(fragment, subscriptionViewModelProvider);
            return fragment;
        }

        /**
         * Only the view-model provider is set; this screen gets no ResultHolder or feature
         * toggles, unlike the gift, top-up and transfer screens.
         */
        private WalletFragment injectMembers(WalletFragment fragment) {
            WalletFragmentMembersInjector.injectViewModelFactory(fragment, walletViewModelProvider);
            return fragment;
        }

        /**
         * Only the V2 view-model provider is set, through injectViewModel rather than
         * injectViewModelFactory.
         */
        private WalletFragmentV2 injectMembers(WalletFragmentV2 fragment) {
            WalletFragmentV2MembersInjector.injectViewModel(fragment, walletViewModelV2Provider);
            return fragment;
        }

        private WalletGiftFragment injectMembers(WalletGiftFragment fragment) {
            // Wallet screens take the shared balance holder straight from the app graph here. Their
            // view models receive the same app-level getter through resultHolderProvider.
            WalletGiftFragmentMembersInjector
                    .injectWalletRepository(fragment, Preconditions.checkNotNullFromComponent(appComponent.getResultHolder()));
            WalletGiftFragmentMembersInjector
                    .injectFeatureToggle(fragment, Preconditions.checkNotNullFromComponent(appComponent.getFeatureToggles()));
            WalletGiftFragmentMembersInjector.injectViewModelFactory(fragment, walletGiftViewModelProvider);
            return fragment;
        }

        /**
         * Receives the ResultHolder through injectWalletRepository but no feature toggles.
         */
        private WalletHistoryFragment injectMembers(WalletHistoryFragment fragment) {
            WalletHistoryFragmentMembersInjector
                    .injectWalletRepository(fragment, Preconditions.checkNotNullFromComponent(appComponent.getResultHolder()));
            WalletHistoryFragmentMembersInjector.injectViewModelFactory(fragment, walletHistoryViewModelProvider);
            return fragment;
        }

        /**
         * Same three injections as the gift screen: ResultHolder through injectWalletRepository,
         * feature toggles, then the view-model provider.
         */
        private WalletTopUpFragment injectMembers(WalletTopUpFragment fragment) {
            WalletTopUpFragmentMembersInjector
                    .injectWalletRepository(fragment, Preconditions.checkNotNullFromComponent(appComponent.getResultHolder()));
            WalletTopUpFragmentMembersInjector
                    .injectFeatureToggle(fragment, Preconditions.checkNotNullFromComponent(appComponent.getFeatureToggles()));
            WalletTopUpFragmentMembersInjector.injectViewModelFactory(fragment, walletTopUpViewModelProvider);
            return fragment;
        }

        /**
         * V2 top-up follows the same pattern but names the view-model setter injectViewModel.
         */
        private WalletTopUpFragmentV2 injectMembers(WalletTopUpFragmentV2 fragment) {
            WalletTopUpFragmentV2MembersInjector
                    .injectWalletRepository(fragment,
                            Preconditions.checkNotNullFromComponent(appComponent.getResultHolder()));
            WalletTopUpFragmentV2MembersInjector
                    .injectFeatureToggle(fragment, Preconditions.checkNotNullFromComponent(appComponent.getFeatureToggles()));
            WalletTopUpFragmentV2MembersInjector.injectViewModel(fragment, walletTopUpViewModelV2Provider);
            return fragment;
        }

        /**
         * Transfer receives the ResultHolder, feature toggles and its view-model provider.
         */
        private WalletTransferFragment injectMembers(WalletTransferFragment fragment) {
            WalletTransferFragmentMembersInjector
                    .injectWalletRepository(fragment,
                            Preconditions.checkNotNullFromComponent(appComponent.getResultHolder()));
            WalletTransferFragmentMembersInjector
                    .injectFeatureToggle(fragment, Preconditions.checkNotNullFromComponent(appComponent.getFeatureToggles()));
            WalletTransferFragmentMembersInjector.injectViewModel(fragment, walletTransferViewModelProvider);
            return fragment;
        }

        /**
         * Each public method returns nothing and forwards to the injectMembers overload for its
         * parameter type; Java picks the overload from the declared type at compile time.
         */
        @Override
        public void injectRedemptionCenterProductFragment(final RedemptionCenterProductFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectLanguageFragment(final LanguageFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectAvailableVouchersFragment(final AvailableVouchersFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectAllAchievementsFragment(final AllAchievementsFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectLoyaltyOnboardingFragment(final LoyaltyOnboardingFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectSubscriptionFragment(final SubscriptionFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectAccountChoosePaymentFragment(final AccountChoosePaymentFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectLoyaltyFaqFragment(final LoyaltyFaqFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectAccountFragment(final AccountFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectWalletTransferFragment(final WalletTransferFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectWalletFragment(final WalletFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectProfileWebViewFragment(final ProfileWebViewFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectLoyaltyFragment(final LoyaltyFragment fragment) {
            injectMembers(fragment);
        }

        /**
         * Sets nothing on the fragment and returns at once.
         */
        @Override
        public void injectWalletContainerFragment(final WalletContainerFragment fragment) {}

        /**
         * Sets nothing; the delete-account view model reaches only DeleteAccountReasonFragment
         * through this component.
         */
        @Override
        public void injectDeleteAccountFragment(final DeleteAccountFragment fragment) {}

        @Override
        public void injectPointsHistoryFragment(final PointsHistoryFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectProfileWebViewHostFragment(final ProfileWebViewHostFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectWalletTopUpFragmentV2(final WalletTopUpFragmentV2 fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectRedemptionCenterFragment(final RedemptionCenterFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectWalletTopUpFragment(final WalletTopUpFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectDeleteAccountReasonFragment(final DeleteAccountReasonFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectQuestDetailsFragment(final QuestDetailsFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectProfileEditFragment(final ProfileEditFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectWalletGiftFragment(final WalletGiftFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectPicksForYouFragment(final PicksForYouFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectWalletHistoryFragment(final WalletHistoryFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectAchievementDetailsFragment(final AchievementDetailsFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectWalletFragmentV2(final WalletFragmentV2 fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectQuestRewardFragment(final QuestRewardFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void injectRedeemVoucherFragment(final RedeemVoucherFragment fragment) {
            injectMembers(fragment);
        }

        /**
         * Forwards the dialog to its injectMembers overload, which fills its store and view-model
         * contract.
         */
        @Override
        public void injectNationalityDialog(final NationalityDialog dialog) {
            injectMembers(dialog);
        }

        /**
         * Called only by AccountComponentFactory.create, after the null check on appComponent.
         */
        private AccountComponentImpl(com.calleria.forefront.account.di.AccountModule2 accountModule,
                                     ForefrontDependencies appComponent) {
            // Assigned before initialize so the field is set before any inject method can run;
            // initialize itself reads its parameter.
            this.appComponent = appComponent;
            initialize(accountModule, appComponent);
        }

        /**
         * Each nested provider below holds the ForefrontDependencies and calls one getter on every
         * get(), throwing NullPointerException if it returns null. None caches, so if the app
         * graph hands out a new object per call, so does the provider.
         */
        private static final class HomeDataSourceProvider implements Provider<HomeDataSource> {
            private final ForefrontDependencies appComponent;

            HomeDataSourceProvider(ForefrontDependencies appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public HomeDataSource get() {
                // Reads getHomeDataSource; the homepage use case is the only consumer.
                return Preconditions.checkNotNullFromComponent(appComponent.getHomeDataSource());
            }
        }

        private static final class CommerceRepositoryProvider implements Provider<CommerceRepository> {
            private final ForefrontDependencies appComponent;

            CommerceRepositoryProvider(ForefrontDependencies appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CommerceRepository get() {
                // Reads getCommerceRepository; the homepage use case is the only consumer.
                return Preconditions.checkNotNullFromComponent(appComponent.getCommerceRepository());
            }
        }

        /**
         * Reads getAnalytics, the same getter the inject methods call directly, so view models and
         * fragments both get whatever that getter returns.
         */
        private static final class AnalyticsProvider2 implements Provider<AnalyticsSender> {
            private final ForefrontDependencies appComponent;

            AnalyticsProvider2(ForefrontDependencies appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AnalyticsSender get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getAnalytics());
            }
        }

        private static final class FeatureToggleProvider implements Provider<FeatureManager> {
            private final ForefrontDependencies appComponent;

            FeatureToggleProvider(ForefrontDependencies appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FeatureManager get() {
                // Reads getFeatureToggles, the getter several fragments also read directly at
                // injection.
                return Preconditions.checkNotNullFromComponent(appComponent.getFeatureToggles());
            }
        }

        private static final class ProfileRepositoryProvider implements Provider<ProfileRepository> {
            private final ForefrontDependencies appComponent;

            ProfileRepositoryProvider(ForefrontDependencies appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ProfileRepository get() {
                // Reads getProfileRepository for ProfileUseCaseFactory.
                return Preconditions.checkNotNullFromComponent(appComponent.getProfileRepository());
            }
        }

        private static final class StoreProvider implements Provider<UserStore> {
            private final ForefrontDependencies appComponent;

            StoreProvider(ForefrontDependencies appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UserStore get() {
                // Reads getStore, the same getter several fragments use directly.
                return Preconditions.checkNotNullFromComponent(appComponent.getStore());
            }
        }

        /**
         * Despite its name, returns an AccountUseCase taken from getProfileUseCase.
         */
        private static final class ProfileUseCaseProvider implements Provider<AccountUseCase> {
            private final ForefrontDependencies appComponent;

            ProfileUseCaseProvider(ForefrontDependencies appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AccountUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getProfileUseCase());
            }
        }

        private static final class OrdersUseCaseProvider implements Provider<OrdersUseCase> {
            private final ForefrontDependencies appComponent;

            OrdersUseCaseProvider(ForefrontDependencies appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OrdersUseCase get() {
                // Reads getOrdersUseCase; only the account view model takes it.
                return Preconditions.checkNotNullFromComponent(appComponent.getOrdersUseCase());
            }
        }

        /**
         * Named as a factory but is a read-through provider over getKmmUseCaseProvider.
         */
        private static final class KmmUseCaseProviderFactory implements Provider<KMMUseCaseProvider> {
            private final ForefrontDependencies appComponent;

            KmmUseCaseProviderFactory(ForefrontDependencies appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public KMMUseCaseProvider get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getKmmUseCaseProvider());
            }
        }

        private static final class WalletApiProvider implements Provider<WalletApi> {
            private final ForefrontDependencies appComponent;

            WalletApiProvider(ForefrontDependencies appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public WalletApi get() {
                // Reads getWalletApi for walletApiProvider.
                return Preconditions.checkNotNullFromComponent(appComponent.getWalletApi());
            }
        }

        /**
         * Despite its name, returns the app graph's WalletRepository from getWalletRepository; the
         * wallet interactor factory consumes it.
         */
        private static final class WalletDataProvider implements Provider<WalletRepository> {
            private final ForefrontDependencies appComponent;

            WalletDataProvider(ForefrontDependencies appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public WalletRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getWalletRepository());
            }
        }

        /**
         * Reads getResultHolder, the same getter the wallet fragments call at injection.
         */
        private static final class ResultHolderProvider implements Provider<ResultHolder> {
            private final ForefrontDependencies appComponent;

            ResultHolderProvider(ForefrontDependencies appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ResultHolder get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getResultHolder());
            }
        }

        /**
         * Returns an AccountRepository taken from getSettingsRepository.
         */
        private static final class SettingsRepositoryProvider implements Provider<AccountRepository> {
            private final ForefrontDependencies appComponent;

            SettingsRepositoryProvider(ForefrontDependencies appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AccountRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getSettingsRepository());
            }
        }

        private static final class RamadanTimerUseCaseProvider implements Provider<RamadanTimerUseCase> {
            private final ForefrontDependencies appComponent;

            RamadanTimerUseCaseProvider(ForefrontDependencies appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RamadanTimerUseCase get() {
                // Reads getRamadanTimerUseCase; only the language view model takes it.
                return Preconditions.checkNotNullFromComponent(appComponent.getRamadanTimerUseCase());
            }
        }

        /**
         * Reads getContext; the checkout use case and the achievement image cache use case take
         * it.
         */
        private static final class ContextProvider implements Provider<Context> {
            private final ForefrontDependencies appComponent;

            ContextProvider(ForefrontDependencies appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getContext());
            }
        }

        /**
         * Despite its name, returns an AsyncStringCheck taken from getAsyncStringCheck.
         */
        private static final class CheckoutRepositoryProvider implements Provider<AsyncStringCheck> {
            private final ForefrontDependencies appComponent;

            CheckoutRepositoryProvider(ForefrontDependencies appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AsyncStringCheck get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getAsyncStringCheck());
            }
        }

        /**
         * Returns a LocationRepository taken from getLocationProvider2.
         */
        private static final class LocationProvider implements Provider<LocationRepository> {
            private final ForefrontDependencies appComponent;

            LocationProvider(ForefrontDependencies appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LocationRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getLocationProvider2());
            }
        }

        /**
         * Despite its name, returns a StringProvider taken from getStringProvider.
         */
        private static final class ColorProvider implements Provider<StringProvider> {
            private final ForefrontDependencies appComponent;

            ColorProvider(ForefrontDependencies appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public StringProvider get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getStringProvider());
            }
        }

        /**
         * Despite its name, returns a VoucherFetcher taken from getVoucherFetcher.
         */
        private static final class HomeStateProvider implements Provider<VoucherFetcher> {
            private final ForefrontDependencies appComponent;

            HomeStateProvider(ForefrontDependencies appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VoucherFetcher get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getVoucherFetcher());
            }
        }

        /**
         * Reads getQuestRepository; QuestUseCaseFactory is the only consumer.
         */
        private static final class QuestRepositoryProvider implements Provider<QuestRepository> {
            private final ForefrontDependencies appComponent;

            QuestRepositoryProvider(ForefrontDependencies appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public QuestRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getQuestRepository());
            }
        }
    }
}
