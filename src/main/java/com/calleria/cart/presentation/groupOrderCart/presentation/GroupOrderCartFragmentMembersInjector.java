/*
 * Holds providers for four fragment dependencies and offers static setters that each write one
 * ready instance into a package-visible field of a GroupOrderCartFragment. The setters take their
 * values as arguments and never read the stored providers, so a caller resolves each dependency
 * itself before injecting it.
 */
package com.calleria.cart.presentation.groupOrderCart.presentation;

import app.analytics.di.MerchantPageEventSender;
import com.calleria.store.UserStore;
import com.albevo.featuretoggle.FeatureManager;
import javax.inject.Provider;

public final class GroupOrderCartFragmentMembersInjector {
    private final Provider<GroupOrderCartViewModel2> viewModelFactory;
    private final Provider<FeatureManager> featureToggle;
    private final Provider<UserStore> store;
    private final Provider<MerchantPageEventSender> navigator;

    /**
     * Only stores the providers; no get is called here, so nothing is resolved at construction.
     */
    public GroupOrderCartFragmentMembersInjector(Provider<GroupOrderCartViewModel2> viewModelFactory, Provider<FeatureManager> featureToggle, Provider<UserStore> store, Provider<MerchantPageEventSender> navigator) {
        this.viewModelFactory = viewModelFactory;
        this.featureToggle = featureToggle;
        this.store = store;
        this.navigator = navigator;
    }

    /**
     * Each setter overwrites its field; a null argument is stored as null, with no check.
     */
    public static void injectFeatureToggle(GroupOrderCartFragment instance, FeatureManager featureToggle) {
        instance.featureToggle = featureToggle;
    }

    public static void injectNavigator(GroupOrderCartFragment instance, MerchantPageEventSender merchantPageEventSender) {
        instance.merchantPageEventSender = merchantPageEventSender;
    }

    public static void injectStore(GroupOrderCartFragment instance, UserStore userStore) {
        instance.userStore = userStore;
    }

    public static void injectViewModelFactory(GroupOrderCartFragment instance, GroupOrderCartViewModel2 viewModel2) {
        instance.viewModelFactory = viewModel2;
    }
}
