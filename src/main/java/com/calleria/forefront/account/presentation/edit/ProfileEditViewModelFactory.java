/*
 * Produces ProfileEditViewModel instances for the Dagger graph from four providers:
 * ProfileUseCase, UserStore, AnalyticsSender and FeatureManager. get() resolves them in that order
 * and forwards them to the static newProfileEditViewModel, which calls the constructor with the
 * same order. Apart from the use case, these are the dependencies
 * ProfileEditFragment_MembersInjector places on the fragment, so fragment and view model see one
 * store, sender and feature manager when those Providers return shared objects.
 */
package com.calleria.forefront.account.presentation.edit;

import com.calleria.forefront.account.domain.profile.usecase.ProfileUseCase;
import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileEditViewModelFactory implements Factory<ProfileEditViewModel> {
    private final Provider<ProfileUseCase> useCaseProvider;

    private final Provider<UserStore> storeProvider;

    private final Provider<AnalyticsSender> analyticsProvider;

    private final Provider<FeatureManager> featureToggleProvider;

    public ProfileEditViewModelFactory(Provider<ProfileUseCase> useCaseProvider,
                                       Provider<UserStore> storeProvider,
                                       Provider<AnalyticsSender> analyticsProvider,
                                       Provider<FeatureManager> featureToggleProvider) {
        this.useCaseProvider = useCaseProvider;
        this.storeProvider = storeProvider;
        this.analyticsProvider = analyticsProvider;
        this.featureToggleProvider = featureToggleProvider;
    }

    @Override
    public ProfileEditViewModel get() {
        // A new view model is built on every call, and each of the four Providers is queried once
        // per call.
        return newProfileEditViewModel(useCaseProvider.get(), storeProvider.get(),
                analyticsProvider.get(), featureToggleProvider.get());
    }

    public static ProfileEditViewModelFactory create(Provider<ProfileUseCase> useCaseProvider,
                                                     Provider<UserStore> storeProvider,
                                                     Provider<AnalyticsSender> analyticsProvider,
                                                     Provider<FeatureManager> featureToggleProvider) {
        return new ProfileEditViewModelFactory(useCaseProvider, storeProvider, analyticsProvider, featureToggleProvider);
    }

    public static ProfileEditViewModel newProfileEditViewModel(ProfileUseCase profileUseCase,
                                                               UserStore userStore,
                                                               AnalyticsSender analytics,
                                                               FeatureManager featureToggle) {
        // Argument order must follow the constructor: use case, store, analytics, feature toggle;
        // swapping store and analytics would not compile since their types differ.
        return new ProfileEditViewModel(profileUseCase, userStore, analytics, featureToggle);
    }
}
