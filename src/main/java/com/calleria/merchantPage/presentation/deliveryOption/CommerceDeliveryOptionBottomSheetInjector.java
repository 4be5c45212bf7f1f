/*
 * Sets the dependencies of a CommerceDeliveryOptionBottomSheet by writing its fields directly: the
 * UserStore into userStore, the DeliveryOptionPreferences into preferences, and a view model
 * Provider into viewModelProvider. Each static inject method writes exactly one field, so the
 * methods can run in any order. The target fields must be accessible from this package.
 */
package com.calleria.merchantPage.presentation.deliveryOption;

import com.calleria.store.UserStore;

import javax.inject.Provider;

public final class CommerceDeliveryOptionBottomSheetInjector {
    private final Provider<UserStore> storeProvider;
    private final Provider<DeliveryOptionPreferences> deliveryManagerProvider;
    private final Provider<CommerceDeliveryOptionViewModel> viewModelProvider;

    public CommerceDeliveryOptionBottomSheetInjector(
        Provider<UserStore> storeProvider,
        Provider<DeliveryOptionPreferences> deliveryManagerProvider,
        Provider<CommerceDeliveryOptionViewModel> viewModelProvider
    ) {
        this.storeProvider = storeProvider;
        this.deliveryManagerProvider = deliveryManagerProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static void injectDeliveryManager(CommerceDeliveryOptionBottomSheet instance, DeliveryOptionPreferences deliveryManager) {
        instance.preferences = deliveryManager;
    }

    public static void injectStore(CommerceDeliveryOptionBottomSheet instance, UserStore store) {
        instance.userStore = store;
    }

    /**
     * The sheet receives the Provider itself rather than a view model, so no view model exists
     * until the sheet calls get on it.
     */
    public static void injectViewModelProvider(
        CommerceDeliveryOptionBottomSheet instance,
        Provider<CommerceDeliveryOptionViewModel> viewModelProvider
    ) {
        instance.viewModelProvider = viewModelProvider;
    }
}
