/*
 * Builds AccountViewModel instances through Dagger's Factory interface from seven dependencies,
 * each held as a Provider. The constructor and create only store those providers. get asks each
 * provider for a value and passes all seven, in a fixed order, to the static newInstance, which
 * calls the AccountViewModel constructor. Nothing is cached, so each get yields a separate view
 * model, while the dependencies inside may be new or shared depending on the providers. A caller
 * holding ready instances can call newInstance directly.
 */
package com.calleria.forefront.account.presentation.main;

import com.calleria.forefront.account.domain.profile.usecase.AccountUseCase;
import com.calleria.forefront.account.domain.profile.usecase.ProfileUseCase;
import com.calleria.forefront.homepage.domain.usecase.HomepageUseCase;
import com.calleria.store.UserStore;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.order.domain.usecase.OrdersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModelProvider implements Factory<AccountViewModel> {
    private final Provider<HomepageUseCase> homepageUseCaseProvider;
    private final Provider<ProfileUseCase> profileUseCaseProvider;
    /**
     * Holds the AccountUseCase provider even though the field is named for profile stats; likewise
     * storeSourceProvider holds UserStore and orderStatusUseCaseProvider holds OrderUseCase.
     */
    private final Provider<AccountUseCase> profileStatsUseCaseProvider;
    private final Provider<UserStore> storeSourceProvider;
    private final Provider<OrdersUseCase> ordersUseCaseProvider;
    private final Provider<OrderUseCase> orderStatusUseCaseProvider;
    private final Provider<FeatureManager> featureToggleProvider;

    /**
     * The last parameter, featureManagerProvider, is stored as featureToggleProvider; create
     * passes its arguments here by position, so the two parameter lists must keep the same order.
     */
    public AccountViewModelProvider(Provider<HomepageUseCase> homepageUseCaseProvider, Provider<ProfileUseCase> profileUseCaseProvider, Provider<AccountUseCase> profileStatsUseCaseProvider, Provider<UserStore> storeSourceProvider, Provider<OrdersUseCase> ordersUseCaseProvider, Provider<OrderUseCase> orderStatusUseCaseProvider, Provider<FeatureManager> featureManagerProvider) {
        this.homepageUseCaseProvider = homepageUseCaseProvider;
        this.profileUseCaseProvider = profileUseCaseProvider;
        this.profileStatsUseCaseProvider = profileStatsUseCaseProvider;
        this.storeSourceProvider = storeSourceProvider;
        this.ordersUseCaseProvider = ordersUseCaseProvider;
        this.orderStatusUseCaseProvider = orderStatusUseCaseProvider;
        this.featureToggleProvider = featureManagerProvider;
    }

    public static AccountViewModelProvider create(Provider<HomepageUseCase> homepageUseCaseProvider, Provider<ProfileUseCase> profileUseCaseProvider, Provider<AccountUseCase> profileStatsUseCaseProvider, Provider<UserStore> storeSourceProvider, Provider<OrdersUseCase> ordersUseCaseProvider, Provider<OrderUseCase> orderStatusUseCaseProvider, Provider<FeatureManager> featureToggleProvider) {
        return new AccountViewModelProvider(homepageUseCaseProvider, profileUseCaseProvider, profileStatsUseCaseProvider, storeSourceProvider, ordersUseCaseProvider, orderStatusUseCaseProvider, featureToggleProvider);
    }

    /**
     * Parameters follow the AccountViewModel constructor exactly; OrdersUseCase and OrderUseCase
     * are distinct types, so swapping those two arguments fails to compile rather than wiring the
     * wrong object.
     */
    public static AccountViewModel newInstance(HomepageUseCase homepageUseCase, ProfileUseCase profileUseCase, AccountUseCase AccountUseCase, UserStore UserStore, OrdersUseCase ordersUseCase, OrderUseCase OrderUseCase, FeatureManager featureManager) {
        return new AccountViewModel(homepageUseCase, profileUseCase, AccountUseCase, UserStore, ordersUseCase, OrderUseCase, featureManager);
    }

    @Override
    public AccountViewModel get() {
        // Java evaluates these arguments left to right, so the homepage provider is asked first
        // and the feature manager provider last; if any get throws, the providers after it are not
        // called and no view model is created.
        return newInstance(this.homepageUseCaseProvider.get(), this.profileUseCaseProvider.get(), this.profileStatsUseCaseProvider.get(), this.storeSourceProvider.get(), this.ordersUseCaseProvider.get(), this.orderStatusUseCaseProvider.get(), this.featureToggleProvider.get());
    }
}
