/*
 * Dagger scope: a binding with it gets one instance per scoped component.
 */
package com.albevo.feature_shop_list_builder.presentation.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ShopListBuilderScope
