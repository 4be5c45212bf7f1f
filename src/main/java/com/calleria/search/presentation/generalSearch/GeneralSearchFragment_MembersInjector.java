/*
 * Sets dependencies on a GeneralSearchFragment. Each of the three static methods writes one given
 * object straight into a fragment field and overwrites any earlier value without a null check, so
 * the last call wins. The instance also keeps three providers of the same types.
 */
package com.calleria.search.presentation.generalSearch;

import app.analytics.di.MerchantPageEventSender;

import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;
public final class GeneralSearchFragment_MembersInjector {
    private final Provider<GeneralSearchViewModelRef> generalSearchViewModelFactoryProvider;
    private final Provider<MerchantPageEventSender> searchDependencyProvider;
    private final Provider<FeatureManager> featureToggleProvider;

    public GeneralSearchFragment_MembersInjector(
            Provider<GeneralSearchViewModelRef> generalSearchViewModelFactoryProvider,
            Provider<MerchantPageEventSender> searchDependencyProvider,
            Provider<FeatureManager> featureToggleProvider) {
        this.generalSearchViewModelFactoryProvider = generalSearchViewModelFactoryProvider;
        this.searchDependencyProvider = searchDependencyProvider;
        this.featureToggleProvider = featureToggleProvider;
    }

    public static void injectFeatureToggle(GeneralSearchFragment instance,
            FeatureManager featureToggle) {
        instance.featureManager = featureToggle;
    }

    /**
     * This writes into the fragment's merchantPageEventSender field, whatever the method's name
     * suggests.
     */
    public static void injectSearchDependency(GeneralSearchFragment instance,
            MerchantPageEventSender merchantPageEventSender) {
        instance.merchantPageEventSender = merchantPageEventSender;
    }

    public static void injectViewModelFactory(GeneralSearchFragment instance,
            GeneralSearchViewModelRef viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
