package com.calleria.merchant.di

import javax.inject.Scope

/** One instance per FiltersFragmentComponent (one filters screen). */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FiltersScope
