/*
 * Dagger component for the product feature, built through its factory from a ProductDependencies
 * instance and then used to inject ProductFragment and ChangeProductsDialog once they exist.
 */
package com.calleria.feature_product.di

import com.calleria.feature_product.presentation.ProductFragment
import com.calleria.feature_product.presentation.changeProductsSheet.ChangeProductsDialog
import dagger.Component

@Component(dependencies = [ProductDependencies::class])
interface ProductComponent {

    @Component.Factory
    interface Factory {
        fun create(productDependencies: ProductDependencies): ProductComponent
    }

    fun inject(fragment: ProductFragment)
    fun injectChangeProductsDialog(dialogFragment: ChangeProductsDialog)
}
