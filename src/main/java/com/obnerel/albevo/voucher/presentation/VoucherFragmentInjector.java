/*
 * Sets the two injected fields of a VoucherFragment through static methods, each assigning one
 * field without a null check, so a null argument leaves that field null. DaggerVoucherComponent
 * calls these directly with values it has already checked.
 */
package com.obnerel.albevo.voucher.presentation;

import com.calleria.core.merchant.ui.CategoryOpenListener;

import javax.inject.Provider;

public final class VoucherFragmentInjector {

    private final Provider<VoucherViewModelOwner> viewModelFactoryProvider;
    private final Provider<CategoryOpenListener> uiProvider;

    public VoucherFragmentInjector(Provider<VoucherViewModelOwner> viewModelFactoryProvider,
                                   Provider<CategoryOpenListener> uiProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.uiProvider = uiProvider;
    }

    /**
     * The parameter named ui is stored in the merchantCategoryNavigator field.
     */
    public static void injectUi(VoucherFragment instance, CategoryOpenListener ui) {
        instance.merchantCategoryNavigator = ui;
    }

    public static void injectViewModelFactory(VoucherFragment instance, VoucherViewModelOwner viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
