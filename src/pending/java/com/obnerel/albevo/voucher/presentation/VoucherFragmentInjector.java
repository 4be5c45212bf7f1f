package com.obnerel.albevo.voucher.presentation;

import com.calleria.core.merchant.ui.CategoryOpenListener;

import ji.a_2;

/**
 * The static methods write straight into the fragment's fields; the instance fields are set only
 * by the constructor and not used again.
 */
public final class VoucherFragmentInjector {

    private final a_2<VoucherViewModelOwner> viewModelFactoryProvider;
    private final a_2<CategoryOpenListener> uiProvider;

    public VoucherFragmentInjector(a_2<VoucherViewModelOwner> viewModelFactoryProvider,
                                   a_2<CategoryOpenListener> uiProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.uiProvider = uiProvider;
    }

    /**
     * Assigns the listener with no null check; the component checks it before calling.
     */
    public static void injectUi(VoucherFragment instance, CategoryOpenListener ui) {
        instance.merchantCategoryNavigator = ui;
    }

    public static void injectViewModelFactory(VoucherFragment instance, VoucherViewModelOwner viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
