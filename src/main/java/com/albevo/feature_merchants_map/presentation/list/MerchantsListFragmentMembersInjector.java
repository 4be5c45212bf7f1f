/*
 * Gives a merchants list fragment its view model factory, feature manager and page event sender by
 * assigning the three fragment fields directly from static methods. The constructor keeps one
 * provider per field, in the same order as those fields, while the static methods take the values
 * themselves.
 */
package com.albevo.feature_merchants_map.presentation.list;

import com.albevo.featuretoggle.FeatureManager;
import app.analytics.di.MerchantPageEventSender;

public final class MerchantsListFragmentMembersInjector  {
    private final javax.inject.Provider<MerchantsListView> viewModelFactoryProvider;
    private final javax.inject.Provider<FeatureManager> featureManagerProvider;
    private final javax.inject.Provider<MerchantPageEventSender> merchantPageEventSenderProvider;

    public MerchantsListFragmentMembersInjector(javax.inject.Provider<MerchantsListView> viewModelFactoryProvider,javax.inject.Provider<FeatureManager> featureManager,javax.inject.Provider<MerchantPageEventSender> merchantPageEventSender) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.featureManagerProvider = featureManager;
        this.merchantPageEventSenderProvider = merchantPageEventSender ;
    }

    /**
     * The parameter is named featureToggles but is written to the fragment's featureManager field;
     * the value is stored exactly as passed.
     */
    public static void injectFeatureToggles(MerchantsListFragment instance, FeatureManager featureToggles) {
        instance.featureManager = featureToggles;
    }

    public static void injectMerchantPageEventSender(MerchantsListFragment instance, MerchantPageEventSender merchantPageEventSender) {
        instance.merchantPageEventSender = merchantPageEventSender;
    }

    /**
     * The field receives a MerchantsListView, the interface MerchantsListViewModelFactory
     * implements, so any implementation of that interface can be placed here.
     */
    public static void injectViewModelFactory(MerchantsListFragment instance, MerchantsListView viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
