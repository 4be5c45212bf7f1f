/*
 * Lets callers get the MerchantFragmentComponent itself through the inherited holder method.
 */
package com.calleria.merchant.di

interface MerchantComponentProvider : CategoriesScreenComponentHolder {
    override fun getMerchantComponent(): MerchantFragmentComponent
}
