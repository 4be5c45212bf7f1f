/*
 * Keeps Providers for a UserStore and a NationalityViewModelContract, and offers static methods
 * that assign a store and a view-model contract straight into a NationalityDialog's fields.
 */
package com.calleria.forefront.account.presentation.edit;

import com.calleria.store.UserStore;

import javax.inject.Provider;

public final class NationalityDialog_MembersInjector {
    private final Provider<UserStore> storeProvider;

    private final Provider<NationalityViewModelContract> viewModelProvider;

    public NationalityDialog_MembersInjector(Provider<UserStore> storeProvider,
                                             Provider<NationalityViewModelContract> viewModelProvider) {
        this.storeProvider = storeProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static void injectStore(NationalityDialog instance, UserStore store) {
        instance.store = store;
    }

    public static void injectViewModelProvider(NationalityDialog instance,
                                               NationalityViewModelContract viewModelProvider) {
        // The object is stored in viewModelFactory; its create(SavedStateHandle) method builds a
        // NationalityViewModel for a given handle.
        instance.viewModelFactory = viewModelProvider;
    }
}
