/*
 * Static setters write a CommerceMerchantPageFragment's dependencies straight into its fields: a
 * user store, a feature manager, adapter delegates, a ViewStateHolder and a provider for the view
 * model. Each setter assigns one field and touches nothing else, so they can run in any order. An
 * instance only keeps the five providers passed to its constructor.
 */
package com.calleria.merchantPage.presentation.commerce;

import com.calleria.merchantPage.presentation.commerce.adapter.CommerceAdapterDelegates;
import com.calleria.merchantPage.presentation.commerce.adapter.ViewStateHolder;
import com.calleria.store.UserStore;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class CommerceMerchantPageFragmentMembersInjector {

    private final Provider<UserStore> storeProvider;

    private final Provider<FeatureManager> featureToggleProvider;

    private final Provider<CommerceAdapterDelegates> adapterDelegatesProvider;

    private final Provider<ViewStateHolder> adapterProvider;

    /**
     * Typed as javax.inject.Provider, the same type that injectViewModelProvider stores in the
     * fragment.
     */
    private final Provider<CommerceMerchantPageViewModel> viewModelProvider;

    public CommerceMerchantPageFragmentMembersInjector(Provider<UserStore> storeProvider,
                                                       Provider<FeatureManager> featureToggleProvider,
                                                       Provider<CommerceAdapterDelegates> adapterDelegatesProvider,
                                                       Provider<ViewStateHolder> adapterProvider,
                                                       Provider<CommerceMerchantPageViewModel> viewModelProvider) {
        this.storeProvider = storeProvider;
        this.featureToggleProvider = featureToggleProvider;
        this.adapterDelegatesProvider = adapterDelegatesProvider;
        this.adapterProvider = adapterProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static void injectFeatureToggle(CommerceMerchantPageFragment fragment,
                                           FeatureManager featureToggle) {
        fragment.featureManager = featureToggle;
    }

    public static void injectAdapterDelegates(CommerceMerchantPageFragment fragment,
                                              CommerceAdapterDelegates adapterDelegates) {
        fragment.adapterDelegates = adapterDelegates;
    }

    /**
     * The ViewStateHolder goes into lastOpenedProductAdapterHolder, so the parameter name, the
     * field name and the type do not line up; a later call overwrites the earlier value.
     */
    public static void injectAdapter(CommerceMerchantPageFragment fragment,
                                     ViewStateHolder adapter) {
        fragment.lastOpenedProductAdapterHolder = adapter;
    }

    public static void injectStore(CommerceMerchantPageFragment fragment, UserStore store) {
        fragment.userStore = store;
    }

    /**
     * Stores the provider itself rather than a view model, so the fragment decides when get() runs
     * and may run it more than once; each call yields whatever the bound provider returns.
     */
    public static void injectViewModelProvider(CommerceMerchantPageFragment fragment,
                                               Provider<CommerceMerchantPageViewModel> viewModelProvider) {
        fragment.viewModelProvider = viewModelProvider;
    }
}
