/*
 * Registers field helpers and the product API, repository and action as Koin singletons, each
 * created lazily on first request and then shared; every get() is resolved by the constructor
 * parameter's type, from this or another loaded module.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.data.network.ProductApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.data.network.ProductApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.data.repository.ProductRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.data.repository.ProductRepositoryImpl
import fields.FieldBinder
import app.form.ui.FieldChangeListener
import fields.FieldFormatter
import fields.FieldSetter
import fields.FieldValidator
import com.albevo.feature_favorite_product.presentation.viewmodel.ProductAction
import action.ProductActionImpl
import provider.FieldProvider
import store.FieldCoordinator
import store.FieldStore
import org.koin.dsl.module

/**
 * Declaration order here does not matter, because Koin resolves each get() when the instance is
 * first created, not when the module is read.
 */
val productModule = module {
    single { FieldBinder() }
    single { FieldSetter(get()) }
    single { FieldStore() }
    single { FieldProvider() }
    single { FieldCoordinator(get(), get()) }
    single { FieldFormatter() }
    single { FieldValidator() }
    single { FieldChangeListener(get(), get(), get()) }

    // Registered only under the ProductApi interface, so a lookup for ProductApiImpl itself finds
    // no definition.
    single<ProductApi> { ProductApiImpl(get(),get()) }
    single<ProductRepository> { ProductRepositoryImpl(get(), get(), get()) }
    single<ProductAction> { ProductActionImpl(get()) }
}
