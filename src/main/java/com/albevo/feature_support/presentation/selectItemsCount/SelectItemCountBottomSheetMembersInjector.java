/*
 * Holds a provider of SelectItemCountViewModelHolder. Its static setter writes a holder into a
 * SelectItemCountBottomSheet's viewModelFactory field; unlike the other sheets here, no chat
 * launcher is set.
 */
package com.albevo.feature_support.presentation.selectItemsCount;

import javax.inject.Provider;

public final class SelectItemCountBottomSheetMembersInjector {
    private final Provider<SelectItemCountViewModelHolder> factoryProvider;

    public SelectItemCountBottomSheetMembersInjector(Provider<SelectItemCountViewModelHolder> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    /**
     * Stores the argument as is; the field must be visible from this package.
     */
    public static void injectViewModelFactory(SelectItemCountBottomSheet instance, SelectItemCountViewModelHolder factoryProvider) {
        instance.viewModelFactory = factoryProvider;
    }

}
