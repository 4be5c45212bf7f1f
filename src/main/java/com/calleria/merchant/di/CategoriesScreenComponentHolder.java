package com.calleria.merchant.di;

/**
 * Implemented by the activities hosting the category screens (the main shell, MerchantCategoryActivity);
 * the screens inject themselves from the one component it holds.
 */
public interface CategoriesScreenComponentHolder {
    MerchantFragmentComponent getMerchantComponent();

    default MerchantFragmentComponent getCategoriesScreenComponent() {
        return getMerchantComponent();
    }
}
